/*
 * Holds mutable nullable strings, a retry count starting at zero, and phone number parts.
 */
package app.config

class ValueHolder {

    var firstValue: String? = null
    var secondValue: String? = null
    var thirdValue: String? = null
    var fourthValue: String? = null
    var retryCount: Int? = 0
    var mobileNumber: String? = null
    var dialCode: String? = null
}
