package com.cyrano.tvlauncher.phone

import org.json.JSONArray
import org.json.JSONObject

/** The value under key as text, null when it is missing or JSON null. */
fun JSONObject.getStringOrNull(key: String): String? = if (isNull(key)) null else getString(key)

/** Calls action with the index and item of the first len items. */
fun JSONArray.forEach(len: Int, action: (index: Int, item: Any) -> Unit) {
    for (i in 0 until len) action(i, get(i))
}
