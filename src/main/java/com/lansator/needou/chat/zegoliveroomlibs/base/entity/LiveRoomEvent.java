package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

/**
 * 直播间事件
 */
public class LiveRoomEvent {
}
