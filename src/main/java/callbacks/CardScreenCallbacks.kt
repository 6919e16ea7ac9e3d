/*
 * Declares the three callbacks a card screen receives: item selection, a filter change with a
 * nullable request, and a card action.
 */
package callbacks

import injection.AppComponent
import app.entity.ValuePackEntity
import app.icons.IconRequest
import app.valuepack.ValuePackChildItem

interface CardScreenCallbacks : AppComponent {
    fun onItemSelected(productItem: ValuePackChildItem)
    fun onFilterChanged(item: IconRequest?)
    fun onCardAction(item: ValuePackEntity)
}
