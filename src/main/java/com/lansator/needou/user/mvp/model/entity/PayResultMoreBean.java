/*
 * An empty class: no fields, no constructors beyond the default, no methods.
 */
package com.lansator.needou.user.mvp.model.entity;

public class PayResultMoreBean {
}
