/*
 * Empty final ListingFilter type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingFilter {}
