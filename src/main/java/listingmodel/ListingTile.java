/*
 * Empty final ListingTile type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingTile {}
