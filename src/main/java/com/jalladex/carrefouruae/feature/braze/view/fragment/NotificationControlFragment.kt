/*
 * Shows the user's push-notification preferences as a list of switches and sends each toggle back
 * through NotificationSettingsViewModel. The fragment starts a load and observes two LiveData
 * streams: one for the full settings list and one for the result of a single update. Each stream's
 * LOADING, SUCCESS and ERROR states drive the shared loader, the list, and an empty-card error
 * view. A successful update sends a Braze boolean event for the two known setting names. A failed
 * update redraws the list and then shows either the offline error view or a dialog.
 */
package com.jalladex.carrefouruae.feature.braze.view.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.braze.BrazeEventTracker
import app.impression.getFragmentString
import app.notification.NotificationSettingsViewModel
import app.ui.adapter.NotificationSettingsAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.braze.view.activity.ContentCardActivity
import com.jalladex.persistence.data.braze.NotificationList
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AlertDialogUtils
import app.databinding3.BrazeCardBinding
import network.NetworkUtils
import javax.inject.Inject

/**
 * Acts as its own click listener for the header close button and the error retry button, and as
 * the adapter's callback for switch changes.
 */
class NotificationControlFragment : BaseLoadingBindingFragment<BrazeCardBinding>(),
    View.OnClickListener, NotificationSettingsAdapter.OnSettingChangedListener {

    /**
     * Field-injected in initiView, so it cannot be used before that method's first line has run.
     */
    @Inject
    lateinit var notificationSettingViewModel: NotificationSettingsViewModel
    /**
     * Assigned only when the settings list loads successfully. The update-error path touches it,
     * so that path relies on an earlier successful load.
     */
    lateinit var notificationSettingAdapter: NotificationSettingsAdapter

    override fun getLayout(): Int = R.layout.fragment_notification_control

    override fun initiView() {
        // Injection must come first because the calls below read the view model.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)

        setupViews()
        // The load is started before the observers are attached. Its states arrive through the
        // list LiveData observed next.
        notificationSettingViewModel.loadNotifications()
        observeNotificationSettings()
        observeNotificationUpdates()
    }

    private fun showContent() {
        binding.titleText.setVisible()
        binding.cardList.setVisible()
        // Hides the empty card's error views so a later successful load or retry replaces any
        // earlier error state.
        binding.emptyCard.hideErrorViews()
    }

    private fun hideLoader() {
        hideProgressBar(binding.container)
    }

    private fun setupViews() {
        binding.emptyCard.binding.errorButton.setOnClickListener(this)
        // The header's enabled state follows the new-journey feature toggle.
        binding.includedHeader.setEnabled(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
        binding.includedHeader.apply {
            labelText.text = getString(R.string.notification_setting)
            notificationControlButton.setGone()
            // Clicks arrive in onClick, which routes them by view id to close_btn.
            closeButton.setOnClickListener(this@NotificationControlFragment)
        }
    }

    private fun observeNotificationSettings() {
        notificationSettingViewModel.getNotificationListLiveData().observe(this) { dataWrapper ->
            handleSettingsLoaded(dataWrapper)
        }
    }

    // States: 0 loading, 1 success, 2 error
    private fun handleSettingsLoaded(dataWrapper: DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>) {
        // A SUCCESS with a null payload builds no adapter and leaves the loader showing.
        when (dataWrapper.status.currentState) {
            DataState.State.LOADING -> showLoader()
            DataState.State.SUCCESS -> {
                dataWrapper.data?.data?.let {
                    // A new adapter is built on every successful load, including retries, and
                    // replaces the previous one on the RecyclerView.
                    notificationSettingAdapter = NotificationSettingsAdapter(
                        requireContext(),
                        it,
                        this
                    )
                    binding.cardList.adapter = notificationSettingAdapter
                    binding.cardList.layoutManager = LinearLayoutManager(context)
                    hideLoader()
                    showContent()
                }
            }
            DataState.State.ERROR -> {
                // Offline errors get the internet-specific empty state; any other failure gets the
                // generic one.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    showErrorState(true)
                }else{
                    showErrorState(false)
                }
                hideLoader()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_btn -> {
                // Closing works only when the host is ContentCardActivity; in any other activity
                // the click does nothing.
                if (activity is ContentCardActivity) {
                    (activity as ContentCardActivity).onSupportNavigateUp()
                }
            }

            R.id.error_button -> {
                // Retry reuses the initial load, so its result comes back through
                // handleSettingsLoaded.
                notificationSettingViewModel.loadNotifications()
            }
        }
    }

    override fun onSettingChanged(position: Int, notificationSetting: NotificationList, isChecked: Boolean) {
        // Only the setting id and the new checked state are sent; the position is not used.
        notificationSettingViewModel.updateNotificationSetting(notificationSetting.id, isChecked)
    }

    fun observeNotificationUpdates() {
        notificationSettingViewModel.getNotificationSettingLiveData().observe(this)
        { dataWrapper ->
            handleSettingUpdated(dataWrapper)
        }
    }

    private fun handleSettingUpdated(dataWrapper: DataWrapper<MatrixBaseResponse<NotificationList>>) {
        when (dataWrapper.status.currentState) {
            DataState.State.LOADING -> showLoader()
            DataState.State.SUCCESS -> {
                // The response body is read without a null check on data, unlike the list handler.
                val updatedSetting = dataWrapper.data.data
                updatedSetting?.let {
                    // Only "myOrders" and "marketing" produce a Braze event; any other name still
                    // shows the content but tracks nothing.
                    when (it.name) {
                        "myOrders" ->
                            BrazeEventTracker.trackBooleanEvent(
                                requireContext(),
                                "c4_push_myorders_subscribe",
                                it.value
                            )

                        "marketing" ->
                            BrazeEventTracker.trackBooleanEvent(
                                requireContext(),
                                "c4_push_marketing_subscribe",
                                it.value
                            )
                    }
                    showContent()
                    hideLoader()
                }
            }
            DataState.State.ERROR -> {
                hideLoader()
                // Rebinds every row from the adapter's list so switches redraw from that data
                // after the update fails.
                notificationSettingAdapter.notifyDataSetChanged()
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    showErrorState(true)
                }else{
                    // Online update failures keep the list on screen and report the error in a
                    // dialog rather than replacing the list.
                    showErrorDialog(getString(R.string.error_while_updating_your_setting))
                }

            }
        }
    }

    /**
     * Hides the title and list and fills the empty card; isInternetError picks the drawable and
     * messages.
     */
    private fun showErrorState(isInternetError: Boolean) {
        binding.titleText.setGone()
        binding.cardList.setGone()

        if (isInternetError) {
            binding.emptyCard.setBackgroundDrawables(
                ContextCompat.getDrawable(requireContext(),
                    com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection
                )
            )
            binding.emptyCard.setErrorMessage(getFragmentString(this, com.jalladex.carrefouruae.landeria.R.string.no_internet_title))
            binding.emptyCard.setDescriptionErrorMessage(getFragmentString(this, com.jalladex.carrefouruae.landeria.R.string.no_internet_msg))
            // Only the offline branch also sets a description message.
            binding.emptyCard.showErrorContent(isInternetError)
        } else {
            binding.emptyCard.setBackgroundDrawables(
                ContextCompat.getDrawable(requireContext(),
                    com.cysanex.base.R.drawable.system_error
                )
            )
            binding.emptyCard.setErrorMessage(getFragmentString(this, com.jalladex.carrefour.instore.style.R.string.in_store_we_are_experiencing_some_technical_difficulties))
            binding.emptyCard.showErrorContent(false)
        }
    }


    private fun showLoader() {
        // The loader ImageView is looked up inside the container on each call.
        val loaderView = binding.container.findViewById<ImageView>(R.id.maf_loaderview)
        showProgressBar(loaderView, binding.container)
    }

    private fun showErrorDialog(errorMessage: String) {
        AlertDialogUtils.showAlertDialog(requireContext(), errorMessage, "ERROR",
            getString(com.jalladex.carrefouruae.landeria.R.string.ok), null, null)
    }

}
