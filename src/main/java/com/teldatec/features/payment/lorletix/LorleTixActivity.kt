/*
 * Runs a payment wallet flow inside an activity that picks the navigation start screen from
 * whether a wallet exists. onCreate injects dependencies first, then setupView sets up the toolbar
 * and navigator and takes one of two paths. If preferences already record a wallet, the graph
 * starts at once; otherwise the view model's wallet-exists result is observed and a load is
 * requested. A successful result stores the flag and sets the start screen, while errors or
 * missing data show a Compose retry view. A companion object keeps a callback passed to open
 * before the activity starts.
 */
package com.teldatec.features.payment.lorletix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.base.AppComponentHolder
import app.base.compose.createActivityDialog
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseDataBindingActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatec.features.payment.R
import app.di5.AppContextModule
import app.payment.databinding.LorleTixToolbarBinding
import lorletix.ui.WalletApiError
import paymentdi.AppMappingComponent
import paymentlisteners.LorleTixListener
import app.lorletix.di.LorleTixApiModule
import lorletix.navigation.LorleTixNavigator
import app.lorletix.LorleTixViewModel
import javax.inject.Inject

internal class LorleTixActivity : BaseDataBindingActivity<LorleTixToolbarBinding>(), LorleTixListener {

    @Inject
    lateinit var lorleTixViewModel: LorleTixViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    private lateinit var lorleTixNavController: LorleTixNavigator
    private lateinit var tryComposeView: ComposeView
    var bottomSheetFragment: BottomSheetDialogFragment? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.lorletix_view
    }

    override fun setupView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, BaseR.style.fontOnlyMedium)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar stays hidden until the view model's payment-enabled state emits true.
        binding.setToolbarVisible(false)
        lorleTixNavController = LorleTixNavigator(supportFragmentManager)
        tryComposeView = binding.retryView
        // This is observed before the branch, so the toolbar follows the view model on both paths.
        observeBooleanState()
        if (baseSharedPreferences.hasLorleTixWallet()) {
            setNavGraphStartDestination(true)
        } else {
            observeLorleTixState()
            lorleTixViewModel.loadWalletExists()
        }
    }

    /**
     * A true value starts the graph at walletsLandingPage and false at lorletix_boarding; if
     * navController is null, no graph is set at all.
     */
    private fun setNavGraphStartDestination(walletEnabled: Boolean) {
        lorleTixNavController.navController?.apply {
            val graph = navInflater.inflate(R.navigation.lorletix_nav_graph)
            graph.setStartDestination(if (walletEnabled) {
                R.id.walletsLandingPage
            } else {
                R.id.lorletix_boarding
            })

            // The graph is assigned only after its start destination is chosen, so navigation
            // opens on the selected screen.
            lorleTixNavController.navController?.apply {
                this.graph = graph
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDependencies()
        // Injection runs before super.onCreate, so the lateinit fields are assigned before any
        // base-class code can read them; reading them earlier would throw.
        super.onCreate(savedInstanceState)
    }

    private fun initDependencies() {
        AppMappingComponent.builder()
            .appContextModule(AppContextModule(AppComponentHolder.getApplication()))
            .build()
            .lorleTixApiModule(LorleTixApiModule())
            .inject(this)
    }

    private fun observeBooleanState() {
        lorleTixViewModel.getPaymentEnabled().observe(this) { state ->
            binding.setToolbarVisible(state)
        }
    }

    private fun observeLorleTixState() {
        lorleTixViewModel.getWalletExistsResultFlow().observe(this) { state ->
            when (state) {
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.progressBarBinding.mafLoaderview, binding.progressBarBinding.progressBarLayout)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.progressBarBinding.progressBarLayout)
                    showRetryError { lorleTixViewModel.loadWalletExists() }
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.progressBarBinding.progressBarLayout)
                    // Null data counts as a failure, just like an error. A saved flag lets later
                    // launches take the preference branch and skip the load.
                    state.data?.let { response ->
                        baseSharedPreferences.saveHasLorleTixWallet(response)
                        setNavGraphStartDestination(response)
                    } ?: run {
                        showRetryError { lorleTixViewModel.loadWalletExists() }
                    }
                }
            }
        }
    }

    /**
     * Tapping retry runs the reload first and then hides the view; a null retry just hides it.
     */
    private fun showRetryError(retry: (() -> Unit)?) {
        tryComposeView.visibility = View.VISIBLE
        tryComposeView.setContent {
            WalletApiError(onRetry = {
                retry?.invoke()
                tryComposeView.visibility = View.GONE
            })
        }
    }

    /**
     * Each call replaces bottomSheetFragment, so the dismiss inside onRetry acts on the newest
     * sheet.
     */
    fun showBottomSheetRetryError(retry: (() -> Unit)?) {
        bottomSheetFragment = createActivityDialog {
            WalletApiError(onRetry = {
                retry?.invoke()
                bottomSheetFragment?.dismiss()
            })
        }
        bottomSheetFragment?.show(supportFragmentManager, "ComposableBottomSheet")
    }

    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        // Up behaves like Back, after the keyboard is hidden; returning true marks the event as
        // handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        /**
         * Held in the companion object, this callback outlives any one activity instance, and each
         * registration replaces the last one.
         */
        private var openSyreVexCallback: ((Context, (Void?) -> Unit) -> Unit)? = null

        fun registerOpenCallback(function: ((Context, (Void?) -> Unit) -> Unit)?) {
            openSyreVexCallback = function
        }

        fun open(context: Context?, openSyreVex: (Context, (Void?) -> Unit) -> Unit) {
            registerOpenCallback(openSyreVex)
            val intent = Intent(context, LorleTixActivity::class.java)
            // With a null context nothing starts, but the callback has already been registered.
            context?.startActivity(intent)
        }
    }
}
