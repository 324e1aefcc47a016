package com.lansator.needou.commonsdk.model;

/**
 * Whether the signed-in user likes a user (1 like, 0 dislike) and how many likes that user has.
 */
public class SelectLikeBean {
    public Integer status;
    public String likeNum;
}
