/*
 * Lists the API version tags, each with its lowercase string value.
 */
package com.cysanex.base.utils

enum class ApiVersion(val value:String) {
    V3("v3"),
    V2("v2"),
    V1("v1"),
    V4("v4"),
}
