/*
 * Holds a part's name and size, both as strings, so any unit or number in the size is left to the
 * caller.
 */
package com.hr.deanoffice.bean;

public class PartInfoBean {

	private String partSize;
	private String partName;

	public String getPartName() {
		return partName;
	}

	public String getPartSize() {
		return partSize;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public void setPartSize(String partSize) {
		this.partSize = partSize;
	}


}
