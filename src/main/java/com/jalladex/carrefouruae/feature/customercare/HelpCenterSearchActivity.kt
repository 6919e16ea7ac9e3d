/*
 * Shows help-center search results for a term carried in the launching intent. start() stores the
 * term under EXTRA_SEARCH_TERM, and onCreate reads it back. The term then goes both to the search
 * listener's state and to a SearchHelpCenterFragment, under that same key. New text from the
 * TextListener callback launches another instance of this screen rather than updating the current
 * fragment.
 */
package com.jalladex.carrefouruae.feature.customercare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import app.helpcenter.SearchHelpCenterFragment
import app.helpcenter2.TextListener
import feature.customercare.helper.HelpCenterSearchListener
import navigation.FragmentNavigator

class HelpCenterSearchActivity : BaseActivity(), TextListener {
    override fun getActionItemId(): Int {
        return R.id.more_action_item
    }

    override fun isDefaultMenuEnabled(): Boolean {
        return false
    }

    override fun setupToolbar(toolbar: Toolbar, view: TextView) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private var searchTerm: String? = null
    private val searchListener: HelpCenterSearchListener by lazy { HelpCenterSearchListener(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_help_center_search)

        // Null when the activity is opened without the extra, for example not through start().
        searchTerm = intent.getStringExtra(EXTRA_SEARCH_TERM)
        // Set in onCreate, which runs before onCreateOptionsMenu, so this state is in place when
        // setupSearchMenu builds the menu.
        searchListener.setSearchState(true, searchTerm)


        val fragment = SearchHelpCenterFragment()
        // A fresh bundle holding only the term, unlike the help-center home screen, which forwards
        // every extra.
        fragment.arguments = Bundle().apply {
            putString(EXTRA_SEARCH_TERM, searchTerm)
        }
        FragmentNavigator.showFragment(supportFragmentManager, fragment, R.id.container)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        searchListener.setupSearchMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        currentFocus?.let { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The same key names the intent extra and the fragment argument.
         */
        private const val EXTRA_SEARCH_TERM = "search_term"
        fun start(context: Context, searchTerm: String) {
            val intent = Intent(context, HelpCenterSearchActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_TERM, searchTerm)
            context.startActivity(intent)
        }
    }

    override fun logScreenOpenEvent() {
    }

    override fun onTextChanged(text: String?) {
        // Null text is ignored; any other value starts a new search screen with the new term.
        text?.let { start(this, it) }
    }
}
