/*
 * Empty final ListingState type with no fields, methods or subclasses.
 */
package listingmodel;

public final class ListingState {}
