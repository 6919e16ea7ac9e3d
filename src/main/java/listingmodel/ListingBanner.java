/*
 * Empty final ListingBanner type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingBanner {}
