/*
 * Declares a final class with no members, so it holds no state and has no behaviour.
 */
package app.util;

public final class EmptyHolder {

}
