/*
 * Empty final ListingFooter type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingFooter {}
