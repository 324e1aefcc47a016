/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.lansator.needou.expose.model.gift;

public class PackagePreInitConfig {
}
