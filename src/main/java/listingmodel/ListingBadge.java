/*
 * Empty final ListingBadge type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingBadge {}
