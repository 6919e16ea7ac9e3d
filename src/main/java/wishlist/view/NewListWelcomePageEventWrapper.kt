package wishlist.view

/**
 * New List Welcome Page events
 */
data class NewListWelcomePageEventWrapper(val userName: String,
                                          val onAddNewList: () -> Unit)
