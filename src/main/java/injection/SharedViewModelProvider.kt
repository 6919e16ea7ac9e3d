package injection

/**
 * A screen that hands its view model on to the fragments it hosts.
 */
interface SharedViewModelProvider {
    fun getSharedViewModel(): Any
}
