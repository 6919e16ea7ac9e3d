/*
 * Empty final ListingFacet type; it carries no data or behaviour.
 */
package listingmodel;

public final class ListingFacet {}
