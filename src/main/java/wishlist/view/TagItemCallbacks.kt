package wishlist.view

import wishlist.ui.ClickActionProvider

interface TagItemCallbacks : ClickActionProvider {
    /**
     * Receives the tag name, which is what TagItem passes on the cross click.
     */
    val onCrossClicked: (String) -> Unit
}
