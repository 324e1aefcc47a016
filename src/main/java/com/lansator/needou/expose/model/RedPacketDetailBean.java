/*
 * Serializable class with no fields or methods declared in it.
 */
package com.lansator.needou.expose.model;

import java.io.Serializable;

public class RedPacketDetailBean implements Serializable {
}
