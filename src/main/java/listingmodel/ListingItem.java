/*
 * Empty final ListingItem type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingItem {}
