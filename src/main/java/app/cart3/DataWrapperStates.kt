package app.cart3

import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper

/**
 * Hands the wrapper to the block of its state, as DataViewModel.switchState does: 0 loading,
 * 1 success, 2 error; any other state calls none.
 */
internal fun <T> DataWrapper<T>.switchState(
    loading: (DataWrapper<T>) -> Unit = {},
    success: (DataWrapper<T>) -> Unit = {},
    error: (DataWrapper<T>) -> Unit = {}
) {
    when (status?.currentState) {
        DataState.State.LOADING -> loading(this)
        DataState.State.SUCCESS -> success(this)
        DataState.State.ERROR -> error(this)
    }
}
