/*
 * An empty type that declares no fields, constructors or methods.
 */
package com.lansator.needou.commonres.bean;

public class PrivacySettingBean {
}
