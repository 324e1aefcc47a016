/*
 * An empty class with no fields or methods, holding no data.
 */
package com.lansator.needou.expose.net.entity;

public class AppUpdateBean {
}
