/*
 * Declares an empty final class; only the implicit public no-argument constructor exists.
 */
package di;

public final class PlaceholderWhiskey {
}
