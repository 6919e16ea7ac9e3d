/*
 * Declares an empty final class with no fields or methods.
 */
package app.postorder.di;

public final class PostOrderMarker {}
