package com.lansator.needou.expose.model.gift;

import java.io.Serializable;

/**
 * A seal of the gift panel: its name, picture and price in gold.
 */
public class SealItem implements Serializable {
    private String id;
    private String name;
    private String img;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
