/*
 * Empty final ListingCard type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingCard {}
