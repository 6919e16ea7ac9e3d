/*
 * Declares an empty internal class that @PublishedApi lets public inline functions reference.
 */
package app.text

@PublishedApi
internal class InternalMarker
