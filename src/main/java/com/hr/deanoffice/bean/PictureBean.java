/*
 * Serializable holder of an image path and a delete mark.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class PictureBean implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps stored instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String imagePath;
	/**
	 * Starts false until setIsdelete marks the picture.
	 */
	private boolean isdelete=false;
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public boolean isIsdelete() {
		return isdelete;
	}
	public void setIsdelete(boolean isdelete) {
		this.isdelete = isdelete;
	}
	
}
