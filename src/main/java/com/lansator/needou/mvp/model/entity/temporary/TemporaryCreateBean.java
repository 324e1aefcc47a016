/*
 * An empty class, with nothing declared beyond the default constructor.
 */
package com.lansator.needou.mvp.model.entity.temporary;

public class TemporaryCreateBean {
}
