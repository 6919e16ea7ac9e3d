/*
 * Hosts the help-center home screen. On creation it injects dependencies, loads the layout and
 * places a CustomerCareFragment in the container, passing it the launching intent's extras. A
 * HelpCenterViewModel, built lazily from the injected factory, supplies the toolbar title and
 * contact-us data. When that data has contact options, a MoreQuestionsSectionFragment is added to
 * a second frame. The TextListener callback opens HelpCenterSearchActivity with the entered text,
 * so searching always moves to that screen.
 */
package com.jalladex.carrefouruae.feature.customercare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.bindings.TopicTileAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsInfo
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.helpcenter.CustomerCareFragment
import app.helpcenter.MoreQuestionsSectionFragment
import app.helpcenter2.TextListener
import feature.customercare.helper.HelpCenterSearchListener
import navigation.FragmentNavigator
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import javax.inject.Inject

class CustomerCareActivity : BaseActivity(), TextListener {
    @Inject
    lateinit var factory: HelpCenterViewModelFactory
    /**
     * Built on first access, which is in observeViewModel; factory is lateinit, so reading it
     * before inject at onCreate would throw.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(HelpCenterViewModel::class.java)
    }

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
            setDisplayShowTitleEnabled(false)
        }
        if (FeatureToggleHelperImp.isHomeRevampEnabled()) {
            updateToolbarStyle(false)
        }
    }

    /**
     * Created lazily when the options menu is first built; both arguments are this activity,
     * acting as context and as TextListener.
     */
    private val searchListener: HelpCenterSearchListener by lazy { HelpCenterSearchListener(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before observeViewModel, because the lazy viewModel reads factory.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_customer_care)
        val fragment = CustomerCareFragment()
        // Only the presence of the hide-more key matters, not its value; the frame is hidden only
        // if the layout contains it.
        intent.extras?.let {
            if (it.containsKey(TopicTileAdapter.getHideMoreKey())) {
                findViewById<View>(R.id.frame_more_section)?.setGone()
            }
        }
        // The fragment receives the same extras, or null arguments when the intent carries none.
        fragment.arguments = intent.extras
        FragmentNavigator.showFragment(supportFragmentManager, fragment, R.id.container)
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        searchListener.setupSearchMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the soft keyboard first, but only when some view holds focus.
        currentFocus?.let { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressed()
        return true
    }

    override fun logScreenOpenEvent() {
    }

    override fun onTextChanged(text: String?) {
        // Null text is ignored; each non-null value starts a new search screen with that text.
        text?.let { HelpCenterSearchActivity.start(this, it) }
    }

    private fun observeViewModel() {
        // All observers are tied to this activity's lifecycle, so they stop on destroy.
        viewModel?.getSectionTitle()?.observe(this) {
            updateToolbarTitle(it)
        }
        viewModel?.getLoading()?.observe(this) {
        }
        // Null emissions are skipped, so the more-questions section is only added for real data.
        viewModel?.getContactUsInfo2()?.observe(this) {
            it?.let { showMoreQuestions(it) }
        }
    }

    private fun showMoreQuestions(contactUsInfo: ContactUsInfo) {
        
        // With an empty option list nothing is added and the more-questions frame stays empty; the
        // tag is the fragment's class name so it can later be found by tag.
        if(contactUsInfo.option.isNotEmpty()) {
            val moreQuestions = MoreQuestionsSectionFragment()
            FragmentNavigator.showFragmentWithTag(
                supportFragmentManager,
                moreQuestions,
                R.id.frame_more_section,
                MoreQuestionsSectionFragment::class.java.name
            )
        }

    }

    companion object {
        /**
         * The intent has no extras, so the hide-more key is absent and the more-questions frame
         * stays visible.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, CustomerCareActivity::class.java)
        }
    }
}
