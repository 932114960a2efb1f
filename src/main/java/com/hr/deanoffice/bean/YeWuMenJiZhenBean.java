/*
 * Holds one row of figures as a mutable bean: a String index, integer counts and String-typed
 * values, each read and written through its own getter and setter with no validation or derived
 * values. The int fields start at 0 and the String fields at null until set, and toString prints
 * every field in declaration order.
 */
package com.hr.deanoffice.bean;

public class YeWuMenJiZhenBean {

    private String index;

    private int passengers;

    private int addsLastM;

    /**
     * Kept as a String while addsLastM is an int, and nothing computes one from the other, so
     * callers must fill both; the same holds for addPerLastY beside addsLastY.
     */
    private String addPerLastM;

    private int addsLastY;

    private String addPerLastY;

    private String ratio;

    public String getAddPerLastM() {
        return addPerLastM;
    }

    public String getAddPerLastY() {
        return addPerLastY;
    }

    public int getAddsLastM() {
        return addsLastM;
    }

    public int getAddsLastY() {
        return addsLastY;
    }

    public String getIndex() {
        return index;
    }

    public int getPassengers() {
        return passengers;
    }

    public String getRatio() {
        return ratio;
    }

    public void setAddPerLastM(String addPerLastM) {
        this.addPerLastM = addPerLastM;
    }

    public void setAddPerLastY(String addPerLastY) {
        this.addPerLastY = addPerLastY;
    }

    public void setAddsLastM(int addsLastM) {
        this.addsLastM = addsLastM;
    }

    public void setAddsLastY(int addsLastY) {
        this.addsLastY = addsLastY;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and ints bare, so index "A" with passengers 5
        // gives index='A', passengers=5, while an unset index appears as index='null'.
        return "YeWuMenJiZhenBean{" +
                "index='" + index + '\'' +
                ", passengers=" + passengers +
                ", addsLastM=" + addsLastM +
                ", addPerLastM='" + addPerLastM + '\'' +
                ", addsLastY=" + addsLastY +
                ", addPerLastY='" + addPerLastY + '\'' +
                ", ratio='" + ratio + '\'' +
                '}';
    }
}
