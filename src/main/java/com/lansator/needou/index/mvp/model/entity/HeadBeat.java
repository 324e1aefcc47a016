/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.lansator.needou.index.mvp.model.entity;

public class HeadBeat {
}
