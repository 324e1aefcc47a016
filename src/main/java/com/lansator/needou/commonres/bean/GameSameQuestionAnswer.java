/*
 * Declares no fields or methods and only marks the type Serializable.
 */
package com.lansator.needou.commonres.bean;

import java.io.Serializable;

public class GameSameQuestionAnswer implements Serializable {
}
