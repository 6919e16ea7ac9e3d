/*
 * Hosts the gift card flow in a navigation host and turns three LiveData streams from the injected
 * view model into screen changes. A balance result moves to the redeem screen with its bundle. A
 * redemption success returns RESULT_OK with the bundle's extras and closes the activity. A reset
 * opens barcode scanning with the barcode pattern as an argument. setupView must assign
 * navController before it binds the observers, because every callback reads it.
 */
package com.teldatec.features.payment.giftcard.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.injection4.ActivityInjector
import com.cysanex.base.presentation.BaseDataBindingActivity
import screen.ScreenLifecycle
import com.teldatec.features.payment.R
import app.payment.databinding.PaymentToolbarBinding
import app.giftcard.viewmodel.GiftCardRedemptionViewModel
import javax.inject.Inject

class GiftCardActivity:BaseDataBindingActivity<PaymentToolbarBinding>(), ScreenLifecycle {

    @Inject
    lateinit var navigationViewModel: GiftCardRedemptionViewModel

    private lateinit var navController: NavController

    /**
     * Matches exactly 24 ASCII digits, and \z anchors at the very end of input, so "123…" with 23
     * or 25 digits fails.
     */
    private val barcodeRegex = "^([0-9]{24})\\z"

    /**
     * A ScreenLifecycle screen is injected from the app's graph as it is created, before its view
     * is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_card
    }

    override fun setupView() {
        binding.toolbar.setTitleTextAppearance(this, com.cysanex.base.R.style.fontOnlyMedium)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast throws if the container holds no NavHostFragment.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.fcv_gift_card) as NavHostFragment
        navController = hostFragment.navController
        // Runs last so that the lateinit navController is set before any observer can fire.
        bindViewModelObservers()
    }

    private fun bindViewModelObservers() {
        val bundleIntent = fun  (data:Bundle?) {
            navController.navigate(R.id.action_validateGiftCardFragment_to_redeemGiftCardFragment, data)
        }
        navigationViewModel.giftCardBalance.observe(this,GiftCardActivityLiveDataObserver(bundleIntent))

        val bundleIntentRedeemed = fun  (data:Bundle?) {
            val intent = Intent()
            // A null bundle still finishes with RESULT_OK, just with an empty intent.
            if(data != null)
            intent.putExtras(data)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        navigationViewModel.redemptionSuccess.observe(this,GiftCardActivityLiveDataObserver(bundleIntentRedeemed))

        // The emitted bundle is ignored and the scanner always gets the pattern under
        // "BarcodeRegex".
        val bundleIntentReset = fun  (data:Bundle?) {
            val args = Bundle().apply {
                putString("BarcodeRegex", barcodeRegex)
            }
            navController.navigate(R.id.action_validateGiftCardFragment_to_barcodeScanningFragment,args)
        }
        navigationViewModel.reset.observe(this,GiftCardActivityLiveDataObserver(bundleIntentReset))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar up arrow through the back dispatcher, so registered back callbacks
        // run, and true marks it handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
