/*
 * Empty final ListingHeader type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingHeader {}
