package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SubscriptionItemBinding
import app.impression.getContextFormattedString
import app.ui.support.SubscriptionNavigator
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Frequency
import com.jalladex.carrefouruae.api.model.sns.GetSubscriptionListItem
import com.cysanex.base.utils.DateUtils
import app.logging.Logger2

/**
 * Adapter class to show the list of subscriptions in the my subscription screen
 */
class SubscriptionListAdapter : RecyclerView.Adapter<SubscriptionListAdapter.SubscriptionViewHolder>() {

    /**
     * Empty until setSubscriptions is called, so the list shows no rows before that.
     */
    private var subscriptions = listOf<GetSubscriptionListItem>()
    private var navigator: SubscriptionNavigator? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_my_subscription,
            parent,
            false
        ) as SubscriptionItemBinding
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(subscriptions[position])
    }

    override fun getItemCount() = subscriptions.size

    /**
     * Update the list of subscriptions and refresh the view
     * @param list The new list of subscriptions to use for this adapter
     */
    fun setSubscriptions(list: List<GetSubscriptionListItem>) {
        subscriptions = list
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * Navigator object for this adapter
     * @param navigationController A subscriptionNavigator instance that the adapter will use for navigation
     */
    fun setNavigator(navigationController: SubscriptionNavigator) {
        navigator = navigationController
    }

    /**
     * View holder class to hold onto the binding objects for display
     */
    inner class SubscriptionViewHolder(private val binding: SubscriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private val context: Context = binding.root.context

        init {
            binding.actionButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
        }

        /**
         * Binds the subscription item to the views
         * @param mySubscription A Subscription item to bind to the view holder for display
         */
        fun bind(mySubscription: GetSubscriptionListItem) {

            /* Set view parameters base on the currnet item being bound */
            binding.subscriptionItem = mySubscription
            // True only for monthly subscriptions; weekly and any other frequency give false.
            binding.subscribed = (mySubscription.frequency == Frequency.Monthly.value)

            // nextDeliveryDate is parsed as a Long. A non-numeric value is logged and shown as an
            // empty string instead of failing the bind.
            val basketId = try {
                DateUtils.formatDateLocalized(
                    mySubscription.nextDeliveryDate.toLong(),
                    "dd MMMM yyyy"
                )
            } catch (e: NumberFormatException) {
                Logger2.logError(e)
                ""
            }

            binding.basketId = basketId
            binding.frequency =
                formatDeliveryDay(
                    mySubscription.frequency,
                    mySubscription.deliveryDay
                )
            // Applies the bound values immediately, so a recycled row does not briefly show the
            // previous item's data.
            binding.executePendingBindings()


            // This replaces the listener set in init, so each bind points the button at the
            // current item's id and frequency.
            binding.actionButton.setOnClickListener {
                // Without a navigator the tap does nothing.
                if (navigator != null) {
                    navigator?.navigateToManageSubscriptionFromListing(
                        mySubscription.id,
                        mySubscription.frequency == Frequency.Monthly.value
                    )
                }
            }
        }

        /**
         * Formats the delivery day passed in based on the delivery frequency passed
         * @param frequency A string that contains weekly or monthly
         * @param day A day of the month if monthly or the day of the week
         * @return A formatted string according to the paramaters passed
         */
        private fun formatDeliveryDay(frequency: String, day: Int): String {
            // Monthly passes the day as text plus its suffix, e.g. day 3 passes "3" and
            // DateUtils.getOrdinalSuffix(3). Weekly maps the day number to a weekday name.
            // Unknown frequencies, or any exception while formatting, give an empty string.
            try {
                return when (frequency) {
                    Frequency.Monthly.value -> context.getContextFormattedString(
                        R.string.sns_delivery_monthly,
                        "$day",
                        DateUtils.getOrdinalSuffix(day)
                    )
                    Frequency.Weekly.value -> DateUtils.getWeekDayName(day, context)
                    else -> ""
                }
            } catch (e: Exception) {
                Logger2.logError(e)
            }
            return ""
        }
    }
}
