/*
 * Declares an empty final class with no members.
 */
package app.postorder.di;

public final class ReturnsComponentHolder {
}
