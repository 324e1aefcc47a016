/*
 * Plain holder for one gift event. The five identity strings are final and fixed by the
 * constructor. Only the two combo counters can change afterwards, through their setters.
 */
package app.brivizo.gift;

/**
 * A gift for the gift banners: who gave which gift in which group, and its combo counts.
 */
public class GiftData {
    private final String userId;
    private final String userName;
    private final String giftId;
    private final String giftName;
    private final String groupId;
    /**
     * Starts as the value passed to the constructor and can be replaced later with setComboCount.
     */
    private int comboCount;
    /**
     * The constructor does not set this field, so it reads 0 until setHitCombo is called.
     */
    private int hitCombo;

    public GiftData(String userId, String userName, String giftId, String giftName, String groupId, int comboCount) {
        this.userId = userId;
        this.userName = userName;
        this.giftId = giftId;
        this.giftName = giftName;
        this.groupId = groupId;
        this.comboCount = comboCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getComboCount() {
        return comboCount;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public int getHitCombo() {
        return hitCombo;
    }

    public void setHitCombo(int hitCombo) {
        this.hitCombo = hitCombo;
    }
}
