/*
 * Serializable holder that declares no fields; IMConfigBean keeps a list of these.
 */
package com.lansator.needou.expose.model;

import java.io.Serializable;

public class ChatRoomBean implements Serializable {
}
