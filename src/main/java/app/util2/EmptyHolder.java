/*
 * Declares a final class with no members, so it has no state or behavior.
 */
package app.util2;

public final class EmptyHolder {
}
