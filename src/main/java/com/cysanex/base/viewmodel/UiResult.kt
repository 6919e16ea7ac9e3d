/*
 * Sealed UI outcome: MessageSuccess with optional data, MessageError with an optional ErrorEntity,
 * or MessageLoading, each able to carry a message or a message resource id. The base constructor
 * stores nothing, so values are read from each subclass's own properties.
 */
package com.cysanex.base.viewmodel

import com.cysanex.base.model.error.ErrorEntity

sealed class UiResult<T> private constructor(
    data: T?,
    message: String?,
    messageResId: Int?,
    errorEntity: ErrorEntity?
) {
    data class MessageSuccess<T>(val data: T? = null, val message: String? = null, val messageResId: Int? = null) : UiResult<T>(data, message, messageResId, null)
    data class MessageError<T>(val message: String? = null, val messageResId: Int? = null,val errorEntity: ErrorEntity? = null) : UiResult<T>(null, message, messageResId, errorEntity)
    data class MessageLoading<T>(val message: String? = null, val messageResId: Int? = null) : UiResult<T>(null, message, messageResId, null)
}
