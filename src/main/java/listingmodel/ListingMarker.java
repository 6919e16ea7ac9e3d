/*
 * Empty final ListingMarker type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingMarker {}
