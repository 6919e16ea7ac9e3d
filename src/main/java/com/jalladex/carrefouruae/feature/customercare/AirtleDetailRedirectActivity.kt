/*
 * Shows a web page in a fragment. launch puts a URL and a title into the intent, and onCreate
 * reads them back, adds a RedirectWebViewFragment for that URL to R.id.container and sets the
 * toolbar title. The toolbar gets an up arrow that hides the keyboard and goes back.
 */
package com.jalladex.carrefouruae.feature.customercare

import di.mainAppComponent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import app.helpcenter.RedirectWebViewFragment
import navigation.FragmentNavigator

class AirtleDetailRedirectActivity : SearchBaseActivity() {

    private var redirectTitle: String? = null

    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun setupContent() {
        applySearchState(false, false, false, true, false)
        hideScanLayout()
    }

    public override fun logScreenOpenEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate in this activity.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_redirect_web_view)
        val redirectURL: String? = intent.getStringExtra("redirect_url")
        redirectTitle = intent.getStringExtra("redirect_title")
        // A missing "redirect_url" extra passes null to newInstance. If newInstance returns null,
        // no fragment is added, but the title below is still set.
        val fragment = RedirectWebViewFragment.RedirectWebViewFragmentHelper.newInstance(
            redirectURL
        )
        if (fragment != null) {
            // The fragment is tagged with its class name so that it can be found again under that
            // tag.
            FragmentNavigator.navigateToWithTag(
                supportFragmentManager, fragment, R.id.container, RedirectWebViewFragment::class.java.name
            )
        }
        setToolbarTitle(redirectTitle)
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

    override fun getActionItemId(): Int {
        return R.id.more_action_item
    }

    companion object {
        fun launch(context: Context, redirectURL: String, redirectTitle: String) {
            val intent = Intent(context, AirtleDetailRedirectActivity::class.java)
            intent.putExtra("redirect_url", redirectURL)
            intent.putExtra("redirect_title", redirectTitle)
            context.startActivity(intent)
        }
    }
}
