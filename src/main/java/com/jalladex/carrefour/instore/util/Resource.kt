package com.jalladex.carrefour.instore.util

import androidx.annotation.Keep
import com.cysanex.base.model.error.ErrorEntity

@Keep
sealed class Resource<T> {
    /**
     * Result of the Resource is loading
     */
    class Loading<T> : Resource<T>()

    /**
     * Result of the Resource is success
     */
    class Success<T>(val data: T) : Resource<T>()

    /**
     * Result of the Resource is error
     */
    class Error<T>(val errorEntity: ErrorEntity) : Resource<T>()
}
