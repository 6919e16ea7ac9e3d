/*
 * Wraps an integer state code where 1 is loading and 3 is error.
 */
package app.ftg.cart

data class FtgUiState(val state: Int, val message: String? = null) {
    companion object {
        fun loading() = FtgUiState(state = 1)
        fun error() = FtgUiState(state = 3)
    }

    fun isLoading() = state == 1
    fun isError() = state == 3
}
