/*
 * Card packages and their count, read through getters only. Without setters, the fields come from
 * whatever fills them directly. vipList stays null when nothing is filled.
 */
package com.lansator.needou.expose.model.videoprice;

import java.util.List;

/**
 * The card packages on sale, with the minutes of video chat a card gives each day and the note
 * shown under them.
 */
public class VideoCardBean {
    /**
     * May be null rather than empty; check it before iterating.
     */
    private List<VipListBean> vipList;
    private int videoCardCount;
    private String note;

    public List<VipListBean> getVipList() {
        return vipList;
    }

    public int getVideoCardCount() {
        return videoCardCount;
    }

    public String getNote() {
        return note;
    }

    /**
     * One package: an id, giveGolds, duration, two price strings and automaticDeduction, all
     * read-only.
     */
    public static class VipListBean {
        private int id;
        private int giveGolds;
        private int duration;
        /**
         * The prices are strings; parse them before any arithmetic.
         */
        private String o_price;
        private String n_price;
        private String automaticDeduction;

        public int getId() {
            return id;
        }

        public int getGiveGolds() {
            return giveGolds;
        }

        public int getDuration() {
            return duration;
        }

        public String getO_price() {
            return o_price;
        }

        public String getN_price() {
            return n_price;
        }

        public String getAutomaticDeduction() {
            return automaticDeduction;
        }
    }
}
