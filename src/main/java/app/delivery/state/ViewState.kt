/*
 * UI request states: a loading flag, a non-null success payload, or an ErrorEntity failure.
 */
package app.delivery.state

import com.cysanex.base.model.error.ErrorEntity

sealed class ViewState<out T> {
    data class Loading(val loading: Boolean) : ViewState<Nothing>()
    data class RenderSuccess<out T : Any>(val output: T) : ViewState<T>()
    data class RenderFailure(val errorEntity: ErrorEntity) : ViewState<Nothing>()
}
