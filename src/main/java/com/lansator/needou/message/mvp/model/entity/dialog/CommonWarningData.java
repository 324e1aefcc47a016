package com.lansator.needou.message.mvp.model.entity.dialog;

/**
 * A warning the server holds for the user; ban means the user may not use the feature.
 */
public class CommonWarningData {
    public boolean ban;
    public String title;
    public String content;
}
