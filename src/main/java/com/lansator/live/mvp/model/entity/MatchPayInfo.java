package com.lansator.live.mvp.model.entity;

/**
 * What a video match costs the user: the price per minute, the user's gold and video cards, and
 * whether a card package is offered.
 */
public class MatchPayInfo {
    public int price;
    public int gold;
    public int videoCard;
    public boolean cardOffer;
}
