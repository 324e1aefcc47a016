/*
 * The reply body of /user/wechat/unlock: a type code, title, description, two URL strings and a
 * nested Gift, which is null when the reply has none. Gift carries an id, name, image, a price
 * kept as a string, a count and an svga_url string. Both classes have getters only, so all values
 * come from parsing.
 */
package com.lansator.needou.user.mvp.model.entity;

public class UserWeChatInfo {
    private int type;
    private String title;
    private String desc;
    private String info_url;
    private String code_url;
    private Gift gift;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getInfo_url() {
        return info_url;
    }

    public String getCode_url() {
        return code_url;
    }

    public Gift getGift() {
        return gift;
    }

    public static class Gift {
        private String giftId;
        private String giftName;
        private String giftImg;
        private String giftPrice;
        private int giftNum;
        private String svga_url;

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getSvga_url() {
            return svga_url;
        }
    }
}
