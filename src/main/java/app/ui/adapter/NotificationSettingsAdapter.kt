/*
 * Shows one row per notification setting and reports switch changes to the listener given at
 * construction. onBindViewHolder passes each NotificationList and its position to
 * NotificationViewHolder.bind. bind sets the row text from the setting's name, sets the switch
 * from value, and enables the switch only when isEnabled is true. The list passed to the
 * constructor is the one the adapter reads, and the shown code never replaces it. A listener is
 * attached on each bind and forwards toggles together with that bind's position.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.databinding3.NotificationSettingsBinding
import app.ui.adapter.NotificationSettingsAdapter.NotificationViewHolder
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.braze.NotificationList

class NotificationSettingsAdapter(
        val context: Context,
        notificationSettingList: List<NotificationList>,
        val listener: OnSettingChangedListener
) : RecyclerView.Adapter<NotificationSettingsAdapter.NotificationViewHolder>() {

    /**
     * Gets the adapter position and NotificationList object captured when the row was bound, plus
     * the switch's new checked state.
     */
    interface OnSettingChangedListener {
        fun onSettingChanged(position: Int, notificationSetting: NotificationList, isEnabled: Boolean)
    }

    private var notificationSettings = notificationSettingList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NotificationViewHolder(
                    NotificationSettingsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )

    override fun getItemCount() = notificationSettings.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notificationSetting = notificationSettings[position]
        holder.bind(notificationSetting, position)
    }

    inner class NotificationViewHolder(private val binding: NotificationSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notificationSetting: NotificationList, position: Int) {


            // Only the names "myOrders" and "marketing" set the three texts, so any other name
            // leaves whatever text the reused row view already had.
            if ("myOrders" == notificationSetting.name) {
                binding.actionView.text = context.getContextString(R.string.notification_control_my_order)
                binding.descriptionView.text =
                    context.getContextString(R.string.notification_control_latest_updates)
                binding.titleView.text =
                    context.getContextString(R.string.notification_control_always_enable)

            } else if ("marketing" == notificationSetting.name) {
                binding.actionView.text = context.getContextString(R.string.notification_control_marketing)
                binding.descriptionView.text =
                    context.getContextString(R.string.notification_control_offers)
                binding.titleView.text =
                    context.getContextString(R.string.notification_control_always_service)
            }

            // The switch shows the stored value, while isEnabled decides separately whether the
            // user may change it.
            binding.toggleSwitch.isChecked = notificationSetting.value
            // titleView is shown only for a setting that cannot be toggled, for example a disabled
            // "myOrders" row shows its always-enable text under a greyed switch.
            if (notificationSetting.isEnabled) {
                binding.toggleSwitch.isEnabled=true
                InStoreHelper.hideView(binding.titleView)
            } else {
                binding.toggleSwitch.isEnabled=false
                binding.titleView.visibility = View.VISIBLE
            }

            // Setting a new listener on every bind replaces the one from the holder's previous
            // use, so callbacks carry the current position and setting.
            binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if(buttonView.isShown) {
                    if (isChecked) {
                        listener.onSettingChanged(position, notificationSetting, isChecked)
                    } else {
                        listener.onSettingChanged(position, notificationSetting, isChecked)
                    }
                }

            }
        }
    }
}
