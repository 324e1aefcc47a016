package com.lansator.needou.commonres.bean;

/**
 * A chat tip the AI server wrote; status 1 when delivered, 2 when it couldn't be had.
 */
public class AiTipText {
    private int status;
    private String text;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }
}
