/*
 * Holds one regex that accepts emails whose domain ends in a 2–8 letter suffix.
 */
package com.cysanex.base.feature.loginV2

class RegexConstants {
    companion object {
        const val EMAIL_VALIDATION_REGEX: String = "^(([a-zA-Z0-9]+(((\\.)|(\\_)|(\\+)|(\\-))[a-zA-Z0-9+_-]+|([a-zA-Z0-9]+[_\\-+]))*))@(([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,8})$"
    }
}
