/*
 * Mutable message entry pairing a nullable type string with its message text.
 */
package com.cysanex.base.model.data

class MatrixMessage {
    var type: String? = null
    var message: String? = null
}
