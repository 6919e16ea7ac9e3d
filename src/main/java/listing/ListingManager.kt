package listing

/**
 * The listing pages' manager handed to ProductListingViewModel by the listing modules.
 */
interface ListingManager
