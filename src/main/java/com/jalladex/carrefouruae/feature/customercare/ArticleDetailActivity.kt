/*
 * Shows one help-center article. launch passes an article id, and onCreate adds an
 * ArticleDetailFragment that gets the id in its arguments. The title comes from the view model's
 * section-title LiveData, which is observed from onCreate. The options menu holds a search field,
 * and its text changes reach onTextChanged, which opens the help-center search with that text.
 */
package com.jalladex.carrefouruae.feature.customercare

import di.mainAppComponent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment
import feature.customercare.helper.HelpCenterSearchListener
import javax.inject.Inject
import app.helpcenter2.TextListener
import navigation.FragmentNavigator
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory

class ArticleDetailActivity :
    BaseActivity(), TextListener {

    @Inject
    lateinit var factory: HelpCenterViewModelFactory

    /**
     * Lazy because factory is only injected in onCreate; reading viewModel before injection would
     * fail on the uninitialised lateinit.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, factory)[HelpCenterViewModel::class.java]
    }

    private val viewModel get() = viewModelLazy.value

    private val optionsMenuHelperLazy = lazy {
        // Built on first use with this activity as both context and text listener, so search text
        // typed in the menu comes back to onTextChanged.
        HelpCenterSearchListener(this, this)
    }

    private val optionsMenuHelper get() = optionsMenuHelperLazy.value


    private fun observeTitle() {
        // The observer is bound to this activity's lifecycle. It is registered after injection in
        // onCreate, so the view model can be built.
        viewModel.getSectionTitle().observe(this) { title ->
            onTitleChanged(title)
        }
    }

    private fun onTitleChanged(title: String?) {
        // The layout's title view holds the title; the bar's own title is off (setupToolbar).
        setToolbarTitle(title)
    }

    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return false
    }

    override fun logScreenOpenEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_article_detail)
        observeTitle()
        // The fragment is added only on a fresh start; after recreation, the fragment manager
        // restores the existing one together with its arguments.
        if (savedInstanceState == null) {
            val articleDetailFragment = ArticleDetailFragment()
            val bundle = Bundle()
            bundle.putInt(
                "article_id",
                intent.getIntExtra(
                    "article_id",
                    -1
                )
            )
            articleDetailFragment.arguments = bundle
            FragmentNavigator.navigateTo(supportFragmentManager, articleDetailFragment, R.id.container)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The helper adds the search entry before the base class builds the rest of the menu.
        optionsMenuHelper.setupSearchMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        val view: View? = currentFocus
        if (view != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
        // The keyboard is hidden first so it does not linger after leaving; returning true marks
        // the up action as handled.
        onBackPressed()
        return true
    }

    override fun onTextChanged(newText: String?) {
        // Each non-null text that is reported opens the search screen with that text; null is
        // ignored.
        if (newText != null) {
            HelpCenterSearchActivity.start(this, newText)
        }
    }

    override fun getActionItemId(): Int {
        return R.id.more_action_item
    }

    companion object {
        fun launch(context: Context, articleId: Int) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra(
                "article_id",
                articleId
            )
            context.startActivity(intent)
        }
    }
}
