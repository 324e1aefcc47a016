/*
 * An empty class that declares no members of its own.
 */
package com.lansator.needou.mvp.model.entity.share;

public class SharePosterBean {
}
