/*
 * Pairs a list of notice records with a total count; total is stored separately and is not derived
 * from the size of rows.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class NoticeDetialList {
    private List<NoticDetialInfo> rows;
    private int total;

    public List<NoticDetialInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<NoticDetialInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
