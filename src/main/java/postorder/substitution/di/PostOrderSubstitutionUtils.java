/*
 * Empty final class with no fields or methods, so it offers nothing to call.
 */
package postorder.substitution.di;

public final class PostOrderSubstitutionUtils {
}
