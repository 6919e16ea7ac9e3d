/*
 * A contract that passes back the tag string whose cross was tapped.
 */
package wishlist.view

import wishlist.ui.ActionProvider

interface TagItemCallbacks : ActionProvider {
    val onCrossClicked: (String) -> Unit
}
