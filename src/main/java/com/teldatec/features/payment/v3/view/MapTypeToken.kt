/*
 * A Gson type token for Map<String, String>, so the generic type is kept at runtime.
 */
package com.teldatec.features.payment.v3.view

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
