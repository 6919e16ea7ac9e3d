/*
 * Models the status of one paging load as one of three kinds, each carrying
 * endOfPaginationReached. Error and Loading always pass false for it, so only NotLoading can
 * report the end. Equality compares kind and flag, plus the Throwable for Error. This lets
 * LoadStateAdapter.setLoadState skip updates when a new state equals the old one.
 */
package f8

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?): Boolean {
            // Throwable does not override equals, so two Errors match only when they hold the same
            // exception instance.
            return other is Error &&
                endOfPaginationReached == other.endOfPaginationReached &&
                error == other.error
        }

        override fun hashCode(): Int = endOfPaginationReached.hashCode() + error.hashCode()

        override fun toString(): String =
            "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
    }

    object Loading : LoadState(endOfPaginationReached = false) {
        override fun equals(other: Any?): Boolean {
            return other is Loading && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String = "Loading(endOfPaginationReached=$endOfPaginationReached)"
    }

    class NotLoading constructor(
        endOfPaginationReached: Boolean
    ) : LoadState(endOfPaginationReached = endOfPaginationReached) {

        override fun equals(other: Any?): Boolean {
            return other is NotLoading && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"

        companion object {
            val Complete = NotLoading(true)
            val Incomplete = NotLoading(false)
        }
    }
}
