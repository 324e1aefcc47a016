/*
 * Mutable stream id and push token, filled through setters that return this for chaining; toString
 * prints both values, including the token.
 */
package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

/**
 * 推流参数
 */
public class PublishStreamParams {
    private String streamId;
    private String streamToken;

    public PublishStreamParams setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public PublishStreamParams setStreamToken(String streamToken) {
        this.streamToken = streamToken;
        return this;
    }

    @Override
    public String toString() {
        return "PublishStreamParams{streamId='" + streamId + "', streamToken='" + streamToken + "'}";
    }
}
