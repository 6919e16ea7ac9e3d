/*
 * Holds the three LoadState values of a paging source, one per LoadType, as an immutable value.
 * updateState returns a copy with one slot replaced; for example, EMPTY.updateState(APPEND,
 * Loading) keeps refresh and prepend Incomplete.
 */
package f8

data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
) {

    fun updateState(
        loadType:LoadType,
        newState:LoadState,
    ) = when(loadType){
        LoadType.PREPEND->copy(prepend = newState)
        LoadType.APPEND-> copy(append = newState)
        LoadType.REFRESH->copy(refresh = newState)
    }

    companion object{
        val EMPTY = LoadStates(
            refresh = LoadState.NotLoading.Incomplete,
            prepend = LoadState.NotLoading.Incomplete,
            append = LoadState.NotLoading.Incomplete
        )
    }
}
