/*
 * Read-only order summary, with its titles and prices held as strings, plus the add-on plans in
 * listAll. The getters return the stored lists themselves, so changes a caller makes show up in
 * the bean. Each Item is read-only except its isShow and isSelect flags, which start false and are
 * set from outside.
 */
package com.lansator.needou.commonres.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-on plans offered after an order: the order's titles and prices, and the plans to add.
 */
public class VipPlusListBean {
    private List<String> orderTitle;
    private String orderPrice;
    private String orderNewPrice;
    private String savePrice;
    private ArrayList<Item> listAll;

    public List<String> getOrderTitle() {
        return orderTitle;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderNewPrice() {
        return orderNewPrice;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public ArrayList<Item> getListAll() {
        return listAll;
    }

    public static class Item {
        private int id;
        private int sort_id;
        private String title;
        private String n_price;
        private String automaticDeduction;
        /**
         * The add-on price is an int here, while n_price is a string.
         */
        private int plus_buy_price;
        private String tips;
        private String copy;
        private int isMonthly;
        private boolean isShow;
        private boolean isSelect;

        public int getId() {
            return id;
        }

        public int getSort_id() {
            return sort_id;
        }

        public String getTitle() {
            return title;
        }

        public String getN_price() {
            return n_price;
        }

        public String getAutomaticDeduction() {
            return automaticDeduction;
        }

        public int getPlus_buy_price() {
            return plus_buy_price;
        }

        public String getTips() {
            return tips;
        }

        public String getCopy() {
            return copy;
        }

        public int getIsMonthly() {
            return isMonthly;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Sets this item only: nothing here clears isSelect on the other items of listAll, so
         * keeping a single choice is up to the caller.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
