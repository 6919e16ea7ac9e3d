/*
 * Generic IAcceptableResponse wrapper with a nullable payload of type T, optional messages and
 * error, and a result flag that defaults to false.
 */
package com.cysanex.base.model.data

import com.jalladex.persistence.data.base.IAcceptableResponse

class MatrixBaseResponse<T> : IAcceptableResponse {

    var data: T? = null

    var messages: List<MatrixMessage>? = null

    var error: MatrixBaseError? = null

    var result: Boolean = false

}
