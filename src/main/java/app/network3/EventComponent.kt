/*
 * Extends AppComponent with entry points that take a PreorderSubstitutionSheet and a
 * CartReorderAdapter.
 */
package app.network3

import app.preorder.PreorderSubstitutionSheet
import app.recommendation.CartReorderAdapter
import di.AppComponent

interface EventComponent : AppComponent {
    fun handleEvent(preorderSubstitutionSheet: PreorderSubstitutionSheet)

    fun registerListener(cartReorderAdapter: CartReorderAdapter)
}
