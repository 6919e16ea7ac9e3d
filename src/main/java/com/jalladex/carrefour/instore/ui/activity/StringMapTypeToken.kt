/*
 * Gson type token carrying the full Map<String, String> type, which erasure would otherwise drop
 * when deserializing.
 */
package com.jalladex.carrefour.instore.ui.activity

import com.google.gson.reflect.TypeToken

object StringMapTypeToken : TypeToken<Map<String, String>>()
