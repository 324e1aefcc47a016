// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMTextElem (the IM SDK is not served in a usable form): a text message's body.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
