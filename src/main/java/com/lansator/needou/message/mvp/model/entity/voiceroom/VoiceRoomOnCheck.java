/*
 * Mutable holder for a voice room's stream id and its separate pull and push stream tokens. Each
 * field is null until its setter is called, and the setters accept any value without checks.
 */
package com.lansator.needou.message.mvp.model.entity.voiceroom;

public class VoiceRoomOnCheck {

    private String pullStreamToken;

    private String pushStreamToken;

    private String streamId;

    public String getPullStreamToken() {
        return pullStreamToken;
    }

    public String getPushStreamToken() {
        return pushStreamToken;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setPullStreamToken(String pullStreamToken) {
        this.pullStreamToken = pullStreamToken;
    }

    public void setPushStreamToken(String pushStreamToken) {
        this.pushStreamToken = pushStreamToken;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }
}
