package searchbar

/**
 * The search bar's state as the search screen publishes it.
 */
sealed class SearchBarState
