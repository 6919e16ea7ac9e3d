/*
 * Drives the help center search box in an activity's toolbar. It inflates the search menu only
 * when the helpcenter_search feature is on, styles the SearchView as it opens or closes, and
 * passes submitted queries to a TextListener. The expanded state and query text are stored through
 * setSearchState and applied only when setupSearchMenu next runs, so they must be set before the
 * menu is built if they are to be restored. Typing is ignored, and only a submit reaches the
 * listener.
 */
package feature.customercare.helper

import android.content.Context
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.helpcenter2.TextListener

class HelpCenterSearchListener(context: BaseActivity, listner: TextListener) :
    SearchView.OnQueryTextListener {
    private val activity: BaseActivity = context
    private val listener: TextListener = listner
    private var searchExpanded: Boolean = false
    private var savedQuery: String? = null
    /**
     * Returning true marks each keystroke as handled, so nothing reacts until a submit.
     */
    override fun onQueryTextChange(newText: String?): Boolean = true

    /**
     * The keyboard is hidden only if some view has focus. The query is then forwarded, with null
     * turned into an empty string, and returning true stops the SearchView's default submit
     * action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Once User Sbmit the Text hide the key Board.
        activity.currentFocus?.let {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        listener.onTextChanged(query.orEmpty())
        return true
    }

    fun setupSearchMenu(menu: Menu?) {
        if (FeatureToggleHelperImp.isFeatureSupported("helpcenter_search")) {
            activity.menuInflater.inflate(R.menu.search_menu, menu)
            menu?.findItem(R.id.action_search)?.actionView?.let {
                val searchView: SearchView? = it.findViewById(R.id.search_view)
                val searchIconView: ImageView? =
                    it.findViewById(R.id.search_icon)
                searchView?.apply {
                    // A saved expanded state starts the view open instead of collapsed to an icon.
                    setIconifiedByDefault(!searchExpanded)
                    setOnQueryTextListener(this@HelpCenterSearchListener)
                    setOnSearchClickListener { clickedView ->
                        onSearchClick(searchIconView, this@HelpCenterSearchListener, clickedView)
                    }
                    setOnCloseListener { onSearchClose(this) }

                    // Reapplies the opened look that onSearchClick gives, plus the saved query,
                    // without submitting it.
                    if (searchExpanded) {
                        setBackgroundResource(com.jalladex.carrefouruae.fendemex.R.drawable.search_help_center_bg)
                        searchIconView?.visibility = View.VISIBLE
                        setQuery(savedQuery, false)
                        setPaddingRelative(
                            activity.resources.getDimension(com.jalladex.carrefouruae.titaniumfeatures.R.dimen.searchview_text_padding_start).toInt(),
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }
    }

    private fun onSearchClick(
        searchIconView: ImageView?,
        searchListener: HelpCenterSearchListener,
        searchView: View
    ) {
        searchView.setBackgroundResource(com.jalladex.carrefouruae.fendemex.R.drawable.search_help_center_bg)
        searchIconView?.visibility = View.VISIBLE
        // Add a padding to the search_view
        searchView.setPaddingRelative(
            searchListener.activity.resources.getDimension(com.teldatec.features.cart.R.dimen.height32).toInt(),
            0,
            0,
            0
        )
    }

    /**
     * Clearing the background undoes the styling from onSearchClick; returning false lets the
     * SearchView carry on with its own close handling.
     */
    private fun onSearchClose(searchView: SearchView): Boolean {
        searchView.setBackgroundResource(0)
        return false
    }

    fun setSearchState(expanded: Boolean, query: String?) {
        searchExpanded = expanded
        savedQuery = query
    }
}
