/*
 * Wraps a fragment in a supplier that always returns that same instance.
 */
package app.ftg.cart

import androidx.fragment.app.Fragment

fun fragmentProviderOf(fragment: Fragment): () -> Fragment = { fragment }
