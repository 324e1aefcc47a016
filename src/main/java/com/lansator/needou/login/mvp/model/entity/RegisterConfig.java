/*
 * Holds the registration settings answered by /user/register-config: suggested nicknames, default
 * avatars, and a bounced/button text pair for each sex, nested as Text and then SexText. No field
 * has an initializer or setter, so each getter returns null for anything the response did not
 * fill.
 */
package com.lansator.needou.login.mvp.model.entity;

import java.util.List;

/**
 * Registration settings: random nicknames, default avatars and the texts shown per sex.
 */
public class RegisterConfig {
    private List<String> randomName;
    private List<String> imgArr;
    private Text text;

    public List<String> getRandomName() {
        return randomName;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public Text getText() {
        return text;
    }

    public static class Text {
        private SexText man;
        private SexText woman;

        public SexText getMan() {
            return man;
        }

        public SexText getWoman() {
            return woman;
        }
    }

    /**
     * One sex's texts. Text keeps a separate instance for man and for woman.
     */
    public static class SexText {
        private String bounced;
        private String button;

        public String getBounced() {
            return bounced;
        }

        public String getButton() {
            return button;
        }
    }
}
