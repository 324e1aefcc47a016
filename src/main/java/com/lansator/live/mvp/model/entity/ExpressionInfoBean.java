package com.lansator.live.mvp.model.entity;

/**
 * An expression (emoji animation) sent in a live chat.
 */
public class ExpressionInfoBean {
}
