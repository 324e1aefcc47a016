/*
 * Declares an empty class with no fields or methods.
 */
package com.lansator.needou.commonsdk.thirty;

public class TencentCosSecretBean {
}
