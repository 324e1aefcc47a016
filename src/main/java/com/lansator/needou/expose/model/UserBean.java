/*
 * Empty class with no fields, methods or implemented interfaces.
 */
package com.lansator.needou.expose.model;

public class UserBean {
}
