/*
 * Empty final ListingPromo type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingPromo {}
