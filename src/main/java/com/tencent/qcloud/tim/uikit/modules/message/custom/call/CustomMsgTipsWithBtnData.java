/*
 * Read-only holder for a tip message made of a title, text, cursors over the text, and left and
 * right button cursors; with no setters or constructor, its fields stay null unless filled by
 * reflection, as a JSON mapper does.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.call;

import com.lansator.needou.commonres.bean.CustomCursorData;

import java.util.List;

public class CustomMsgTipsWithBtnData {

    private String text;
    private String title;
    private List<CustomCursorData> textCursor;
    private CustomCursorData leftButtonCursor;
    private CustomCursorData rightButtonCursor;

    public CustomCursorData getLeftButtonCursor() {
        return leftButtonCursor;
    }

    public CustomCursorData getRightButtonCursor() {
        return rightButtonCursor;
    }

    public String getText() {
        return text;
    }

    public List<CustomCursorData> getTextCursor() {
        return textCursor;
    }

    public String getTitle() {
        return title;
    }

}
