package com.lansator.live.mvp.model.entity;

/**
 * The games a call offers.
 */
public class GameListBean {
    /**
     * One game: its name and icon.
     */
    public static class ListGame {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
