/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.lansator.needou.user.di.module.entity.detail;

public class HobbiesBean {
}
