/*
 * Bottom sheet that shows the referral reward offer and leads to the refer-a-friend screen. It
 * fills the details text from stored reward values, asks the referral view model to fetch
 * settings, and redraws the text whenever the view model's completion value changes. The
 * open-details button dismisses the sheet and adds ReferFriendFragment over the activity content;
 * the close image only dismisses it. The completion observer is removed when the sheet is
 * dismissed.
 */
package referral.ui

import android.content.DialogInterface
import android.view.View
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getFragmentString
import app.referral.ReferralTracker
import app.referral3.ReferralViewModel
import com.jalladex.bridevik.R
import com.cysanex.base.presentation.DataBindingBottomSheetFragment
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import bridevik.databinding.GiftDialogBinding

class ReferralBottomSheet : DataBindingBottomSheetFragment() {

    /** The app component's referral view model; every use stays null-safe as written. */
    private val viewModel:ReferralViewModel? by lazy {
        CarrefourApplication.getInstance().mainAppComponent.getDependencies()
    }

    companion object FACTORY{
        fun create(): ReferralBottomSheet {
            return ReferralBottomSheet()
        }
    }

    /**
     * The text is drawn once from current preferences before settings are fetched, and again on
     * each completion update.
     */
    override fun initiView() {
        updateUI()
        observeViewModel()
        viewModel?.fetchSettings()
        (getBinding() as GiftDialogBinding).referredFriendButton.setOnClickListener {
                    onOpenDetailsClicked(it)
                }
                (getBinding() as GiftDialogBinding).closeImage.setOnClickListener {
                    onDismissClicked(it)
                }
            // Logs the popup-shown event every time the view is initialised.
            ReferralTracker.trackReferral("show_popup", "home", "home")
    }

    override fun getLayout(): Int {
        return R.layout.referral_bottom_sheet_fragment
    }

    private fun onOpenDetailsClicked(view:View) {
        // The sheet is dismissed first, then the fragment is added onto android.R.id.content and
        // recorded in the back stack under its simple class name, so back removes it.
        dismiss()
        activity?.supportFragmentManager?.beginTransaction()?.add(android.R.id.content, ReferFriendFragment.newInstance())
            ?.addToBackStack(ReferFriendFragment::class.java.simpleName)?.commit()
    }

    private fun onDismissClicked(view:View?){
        dismiss()
    }

    override fun getTheme(): Int {
        return com.cysanex.base.R.style.DialogStyle
    }

    private fun observeViewModel(){
        viewModel?.completion?.observe(viewLifecycleOwner,::onDataChanged)
    }

    /**
     * The Boolean value is ignored; any emission, null included, triggers a redraw.
     */
    private fun onDataChanged(isCompleted:Boolean?){
        updateUI()
    }

    private fun updateUI(){
        // The format arguments go in this order: the referee reward followed by the percentage
        // string, then the currency code, then the referrer reward.
        val refereeEarnPercentageVoucher = AppComponentHolder.getInstance().preferences().getRefereeReward().toString()+ resources.getString(R.string.percentage)
        val currencyCode = CountryConfigManager.getCurrencyCode2()
        val refereeEarnTransactionLimit = AppComponentHolder.getInstance().preferences().getReferrerReward().toString()
        (getBinding() as GiftDialogBinding).detailsTextView.text = String.format(
           getFragmentString(R.string.get_10_off_up_to_aed_50),
            refereeEarnPercentageVoucher,currencyCode,refereeEarnTransactionLimit)

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Observers are removed before the base dismissal runs, using the same lifecycle owner
        // they were added with.
        viewModel?.completion?.removeObservers(viewLifecycleOwner)
        super.onDismiss(dialog)
    }
}
