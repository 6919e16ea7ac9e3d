/*
 * ListingManager declares nothing, and this class adds nothing to it.
 */
package listing

class ListingManagerImpl : ListingManager
