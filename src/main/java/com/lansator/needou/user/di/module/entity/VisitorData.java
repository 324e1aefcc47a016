/*
 * An empty outer class whose only member is the empty static nested VisitorBean class.
 */
package com.lansator.needou.user.di.module.entity;

public class VisitorData {

    public static class VisitorBean {
    }
}
