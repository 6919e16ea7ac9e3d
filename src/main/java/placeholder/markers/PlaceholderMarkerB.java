/*
 * Final class with no declared fields, methods or constructors.
 */
package placeholder.markers;

public final class PlaceholderMarkerB {}
