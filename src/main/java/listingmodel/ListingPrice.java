/*
 * Empty final ListingPrice type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingPrice {}
