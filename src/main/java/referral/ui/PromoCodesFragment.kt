/*
 * Lists the user's earned referral coupons and lets them share a referral message or close the
 * screen. Setup shows a loader, then observes the dependency object's referrals and error streams
 * on the view lifecycle before requesting a fetch. When coupons arrive, the screen switches to the
 * list layout with a highlighted count and an adapter. No coupons, a null response or an error
 * switch it to the empty layout instead.
 */
package referral.ui

import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.res.ResourcesCompat
import app.impression.getFragmentString
import app.referral.ReferralMessages
import app.text.color
import com.jalladex.bridevik.R
import com.cysanex.base.presentation.DataBindingFragment
import app.referral2.ReferralCodeAdapter
import bridevik.databinding.CouponsBinding
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import referral.model.ReferralListResponse

class PromoCodesFragment : DataBindingFragment<CouponsBinding>() {
    companion object {
        fun newInstance(): PromoCodesFragment {
            return PromoCodesFragment()
        }
    }

    /**
     * Resolved once, on first use, from the application's component. observeViewModel treats it as
     * nullable and skips both observing and fetching when it is null.
     */
    private val viewModel by lazy {
        CarrefourApplication.getInstance().mainAppComponent.getDependencies()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_referral_promo_codes
    }

    override fun initiView() {
        binding.closeImage.setOnClickListener {
            onCloseClick(it)
        }
        binding.shareLinkButton.setOnClickListener {
            shareCoupon(it)
        }
        observeViewModel()
    }

    private fun onCloseClick(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun shareCoupon(view: View) {
        activity?.let {
            ShareCompat.IntentBuilder.from(it)
                .setType("text/plain")
                .setText(getShareMessage())
                .startChooser()
        }
    }

    private fun getShareMessage(): String {
        val template = getFragmentString(R.string.referral_message)
        return ReferralMessages.buildReferralMessage(
            template,
            percentageMessage = resources.getString(R.string.percentage),
            offMessage = getFragmentString(R.string.off)
        )
    }

    private fun observeViewModel() {
        // The loader is shown over the coupons layout before any data arrives. showCouponList and
        // showEmptyState each hide it again, so either result ends the loading state.
        showProgressBar(binding.loaderImageView, binding.couponsLayout)
        binding.setVisible(true)
        viewModel?.let { vm ->
            vm.referrals.observe(viewLifecycleOwner) { response ->
                onCouponsLoaded(response)
            }
            vm.error.observe(viewLifecycleOwner) { isError ->
                onLoadingChanged(isError)
            }
            vm.fetchReferrals()
        }
    }

    private fun onCouponsLoaded(response: ReferralListResponse?) {
        val couponItems = response?.let { it.getCoupons() }
        // Covers both a null response and an empty coupon list. Past this check, couponItems is
        // non-null and holds at least one item.
        if (couponItems.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        showCouponList()
        val couponItemsCount = couponItems.size.toString()
        showCouponCount(couponItemsCount)
        binding.couponsRecyclerView.adapter =
            ReferralCodeAdapter(couponItems)
    }

    /**
     * Only a true flag changes the screen; false leaves whatever state the loader or the coupon
     * list has already set.
     */
    private fun onLoadingChanged(isError: Boolean) {
        if (isError) {
            showEmptyState()
        }
    }

    private fun showCouponCount(couponItemsCount: String) {
        // The count string is put into the template and then found by its first occurrence, which
        // is coloured red at size 20 over a white base. For count "12" first found at index 9, the
        // span runs from 9 to 11.
        val text = getFragmentString(R.string.earned_coupons).format(couponItemsCount)
        binding.valueEarnedTextView.text = text.color(
            baseColor = ResourcesCompat.getColor(resources, com.cysanex.base.R.color.white, null),
            numbersColor = ResourcesCompat.getColor(
                resources,
                com.jalladex.carrefouruae.landeria.R.color.colorRed,
                null
            ),
            startInstance = text.indexOf(couponItemsCount),
            endInstance = text.indexOf(couponItemsCount) + couponItemsCount.length,
            textSize = 20
        )
    }

    private fun showCouponList() {
        hideProgressBar(binding.couponsLayout)
        binding.setVisible(false)
        binding.emptyCouponsLayout.visibility = View.GONE
        binding.rootCoordinator.visibility =View.VISIBLE
    }

    private fun showEmptyState() {
        hideProgressBar(binding.couponsLayout)
        binding.setVisible(false)
        binding.rootCoordinator.visibility = View.GONE
        binding.emptyCouponsLayout.visibility = View.VISIBLE
    }
}
