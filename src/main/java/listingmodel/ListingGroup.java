/*
 * Empty final ListingGroup type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingGroup {}
