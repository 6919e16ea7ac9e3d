/*
 * Contract for deciding whether two strings match under an implementation's own rule.
 */
package app.filter2;

public interface StringMatcher {
    boolean matches(final String s1, final String s2);
}
