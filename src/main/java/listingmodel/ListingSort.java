/*
 * Empty final ListingSort type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingSort {}
