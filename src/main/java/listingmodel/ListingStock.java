/*
 * Empty final ListingStock type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingStock {}
