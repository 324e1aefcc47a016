package com.lansator.needou.commonres.bean;

/**
 * A guardianship package on sale: its days and price, whether it renews monthly, and whether it
 * is the chosen one.
 */
public class BuyGuardItemBean {
    private int id;
    private int days;
    private String n_price;
    private int isMonthly;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public String getN_price() {
        return n_price;
    }

    public int getIsMonthly() {
        return isMonthly;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
