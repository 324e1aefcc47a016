/*
 * An empty class with no fields, no methods and only the default constructor.
 */
package com.lansator.needou.mvp.model.entity;

public class MainTabClickEvent {
}
