/*
 * Kotlin extension reading a JSON member as a string; absent keys throw.
 */
package com.lansator.needou.commonsdk.utils

import com.google.gson.JsonObject

fun JsonObject.getString(key: String): String = get(key).asString
