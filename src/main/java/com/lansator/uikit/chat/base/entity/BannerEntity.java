package com.lansator.uikit.chat.base.entity;

/**
 * One page of the live chat's banner.
 */
public class BannerEntity {
}
