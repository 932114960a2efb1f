/*
 * Wraps one FloorDetail together with an int type, an int leave and three boolean flags. The
 * single constructor sets all of them at once, and setters can change them afterwards.
 */
package com.hr.deanoffice.bean;

import com.hr.deanoffice.entity.FloorDetail;

public class OAPublicBook {

    private int type;
    private int leave;
    /**
     * The three flags are independent booleans, and nothing here keeps them consistent with each
     * other. Their getters use the isX form, while their setters take the name without the is
     * prefix.
     */
    private boolean isSelect,isExpand,isChoose;
    private FloorDetail oaPublicBook;

    public OAPublicBook(int type, int leave, boolean isSelect, boolean isExpand, boolean isChoose, FloorDetail oaPublicBook) {
        this.type = type;
        this.leave = leave;
        this.isSelect = isSelect;
        this.isExpand = isExpand;
        this.isChoose = isChoose;
        this.oaPublicBook = oaPublicBook;
    }

    public int getLeave() {
        return leave;
    }

    public FloorDetail getOaPublicBook() {
        return oaPublicBook;
    }

    public int getType() {
        return type;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setOaPublicBook(FloorDetail oaPublicBook) {
        this.oaPublicBook = oaPublicBook;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The wrapped FloorDetail is added by string concatenation, so its own toString decides
        // that part of the text, and a null reference prints as null.
        return "OAPublicBook{" +
                "type=" + type +
                ", leave=" + leave +
                ", isSelect=" + isSelect +
                ", isExpand=" + isExpand +
                ", isChoose=" + isChoose +
                ", oaPublicBook=" + oaPublicBook +
                '}';
    }
}
