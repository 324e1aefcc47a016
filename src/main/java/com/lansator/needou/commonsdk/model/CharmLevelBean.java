/*
 * Empty model class with no fields or methods.
 */
package com.lansator.needou.commonsdk.model;

public class CharmLevelBean {
}
