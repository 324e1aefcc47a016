/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.lansator.needou.expose.model.voicematch;

import java.io.Serializable;

public class CustomMsgVoiceMatch implements Serializable {
}
