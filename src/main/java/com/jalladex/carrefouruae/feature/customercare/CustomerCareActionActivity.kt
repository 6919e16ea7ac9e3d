/*
 * Opens a send-message screen for one help-center option. launch wraps a type string in an Option
 * and puts it in the intent. onCreate passes that option to a SendMessageFragment in
 * R.id.container, and onResume shows the option's text as the toolbar title. The up arrow hides
 * the keyboard and goes back.
 */
package com.jalladex.carrefouruae.feature.customercare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.data.model.helpcenter.Option
import app.helpcenter.SendMessageFragment
import navigation.FragmentNavigator

class CustomerCareActionActivity : BaseActivity() {

    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            // the title is the layout's toolbar_title (which onResume sets), not the app's label beside it
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return false
    }

    override fun logScreenOpenEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injects from appComponent rather than mainAppComponent, and does so after
        // super.onCreate.
        CarrefourApplication.getInstance().appComponent.inject(this)

        setContentView(R.layout.activity_customer_care_action)

        // This is null when the extra is missing, and the fragment then receives a null option.
        val option: Option? = intent.getParcelableExtra("_option")

        val sendMessageFragment = SendMessageFragment()
        val bundle = Bundle()
        bundle.putParcelable("_option", option)
        sendMessageFragment.arguments = bundle
        // The fragment is added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentNavigator.navigateTo(
                supportFragmentManager, sendMessageFragment, R.id.container
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The option is read again on every resume. The title is set only when both the option and
        // its text are non-null; otherwise the current title stays.
        val option: Option? = intent.getParcelableExtra("_option")
        if (option != null) {
            option.text?.let { setToolbarTitle(it) }
        }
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
        fun launch(context: Context, type: String) {
            // Only the last argument comes from the caller; the other four are fixed empty strings
            // and 0.
            val option = Option(
                "", "", 0, "", type
            )
            val intent = Intent(context, CustomerCareActionActivity::class.java)
            intent.putExtra("_option", option)
            context.startActivity(intent)
        }
    }
}
