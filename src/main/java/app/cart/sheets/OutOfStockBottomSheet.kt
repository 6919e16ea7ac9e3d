/*
 * Shows the cart out-of-stock sheet: it records its screen route, lets the base class set the
 * buttons and track the screen, then lists the modified cart items from the injected cart view
 * model. For non-food carts it swaps the title and hides the primary button. The primary click
 * starts the cart flow, and the sheet dismisses itself when loading events emit true; the
 * secondary click refreshes the cart and calls onProceedClicked.
 */
package app.cart.sheets

import app.analytics.tracker.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics3.CartAnalytics
import app.cart.CheckoutCartViewModel
import app.cart6.CheckoutAnalytics
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import javax.inject.Inject
import kotlinx.coroutines.launch

class OutOfStockBottomSheet(
    private val onProceedClicked: () -> Unit
) : BaseOutOfStockBottomSheet(
    R.string.change_address_button_text,
    R.string.proceed
) {

    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    private val screenRoute = "/cart/out_of_stock"

    override fun initiView() {
        // Must come before super.initiView, because the base calls setUpContent, which reads the
        // lateinit screenName.
        applyScreenName(screenRoute)
        super.initiView()
        binding.subtitleText.text = getString(R.string.oos_bottom_sheet_header)

        // Null cart data gives a null format, so the cart counts as not non-food and the default
        // title and button stay.
        var format = cartViewModel.getOutputCartData().value?.data?.let { CartAnalytics.cartType(it) }
        var isNonFood = format == "NON_FOOD"
        if(isNonFood) {
            binding.titleText.text = getString(R.string.oos_notification_text_non_food)
            binding.primaryButton.visibility = View.GONE
        }

        showCartModifications(cartViewModel.getModifiedCartItems())
    }

    override fun setUpContent() {
        context?.let{
            AnalyticsTracker.trackScreen(it, screenName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = CarrefourApplication.getInstance().appComponent
        // Injection happens in onCreate, before the view exists, so cartViewModel and
        // cartOOSAnalytics are set by the time initiView uses them.
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCartEmptied()
    }

    /**
     * Dismisses the sheet whenever the loading events emit true. Collection stops with the view
     * lifecycle.
     */
    private fun observeCartEmptied() {
        viewLifecycleOwner.lifecycleScope.launch {
            cartViewModel.getLoadingEvents().collect { loading ->
                loading.takeIf {
                    it
                }?.run {
                    dismiss()
                }
            }
        }
    }

    override fun onPrimaryClick(view: View) {
        cartOOSAnalytics.addressSelected()
        // Starting cart loading causes the loading-events observer to dismiss this sheet.
        cartViewModel.startNowFlow()
    }

    override fun onSecondaryClick(view: View) {
        cartOOSAnalytics.trackProceed()
        // The refresh is requested before the caller's lambda runs, so the lambda follows an
        // already started refresh.
        cartViewModel.refreshCart(true)
        onProceedClicked()
    }
}
