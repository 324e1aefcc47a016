package com.lansator.needou.commonsdk.utils

import com.google.gson.JsonObject

/**
 * The string value of a member of a JSON object.
 */
fun JsonObject.getString(key: String): String = get(key).asString
