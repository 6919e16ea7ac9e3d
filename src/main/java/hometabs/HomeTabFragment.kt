package hometabs

import androidx.fragment.app.Fragment
import postorder.amend.ui.StartAddingItemsDialog

/**
 * The home tab HomeActivityV2 hosts while the new express (Now) journey is on, with the extras of
 * the activity's intent as its arguments. When an order is being amended the activity puts it in
 * add-items mode, which asks the user to start adding items to that order.
 */
class HomeTabFragment : Fragment() {

    fun showAddItemsMode() {
        StartAddingItemsDialog.newInstance().show(childFragmentManager, "")
    }
}
