/*
 * Empty final ListingLabel type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingLabel {}
