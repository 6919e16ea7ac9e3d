/*
 * Mutable error holder with a code and a message, both null until set.
 */
package com.cysanex.base.model.data

class MatrixBaseError {
    var code: String? = null
    var message: String? = null
}
