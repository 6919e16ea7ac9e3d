/*
 * Renders one row for each menu item of a section inside a RecyclerView, filling the icon, title,
 * optional subtitle, badges and divider from each item. Row taps go to the supplied listener along
 * with the row position and the item. Rows are inflated from the custom row binding in
 * onCreateViewHolder and filled in the holder's bind. That bind also reads the session cache for
 * guest status and the stored notification count for the notification center row.
 */
package app.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import app.more.MoreMenuItem
import app.impression.getContextString
import app.ui.callbacks.AccountMenuItemClickListener
import app.databinding3.CustomRowBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible

class AccountMenuAdapter(
    private val menuItems: List<MoreMenuItem>?,
    private val accountMenuClickListener: AccountMenuItemClickListener
) : RecyclerView.Adapter<AccountMenuAdapter.AccountMenuViewHolder>() {

    override fun getItemCount(): Int {
        // A null list yields zero rows, so bind is never called for it.
        return menuItems?.size ?: 0
    }

    fun getMenuItems(): List<MoreMenuItem>? = menuItems

    override fun onBindViewHolder(holder: AccountMenuViewHolder, position: Int) {
        holder.bind(menuItems, position, accountMenuClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountMenuViewHolder {
        val binding = CustomRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountMenuViewHolder(binding)
    }


    class AccountMenuViewHolder(private val binding: CustomRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            listOfItems: List<MoreMenuItem>?,
            position: Int,
            accountMenuClickListener: AccountMenuItemClickListener
        ) {
            // The whole list is passed in so the holder can tell whether this is the last row. If
            // the list is null, item stays null and each item-based field below is skipped or set
            // to null.
            val item = listOfItems?.get(position)

            if (item != null) {
                binding.titleIcon.setImageResource(item.icon)
            }

            binding.titleText.text = item?.title

            // A null or empty subtitle leaves the subtitle text as it is.
            if (!TextUtils.isEmpty(item?.subtitle)) {
                binding.subtitleText.text = item?.subtitle
            }

            // The lambda captures position and item at bind time, so a tap reports the values from
            // the latest bind of this holder.
            binding.container.setOnClickListener { view ->
                notifyItemClick(accountMenuClickListener, position, item, view)
            }

            // The new-feature icon is shown only for enabled items when the session is not a guest.
            val isGuest = AppComponentHolder.getComponent().getSessionCache().isGuestUser()

            if (item?.isEnabled == true && !isGuest) {
                binding.newFeatureIcon.visibility = View.VISIBLE
            }

            // Last-row check: with 5 items, position 4 equals 5 - 1, so that row's divider is made
            // invisible, which keeps its space in the layout.
            if (position == (listOfItems?.size ?: 0) - 1) {
                binding.divider.visibility = View.INVISIBLE
            }
            val context = binding.root.context
            // The badge appears only on the row whose title equals the localized notification
            // center string, and only when the stored count is non-zero.
            if (context.getContextString(R.string.notification_center) == item?.title && CarrefourApplication.getInstance()
                    .getPreferences().getNotificationCount() != 0
            ) {
                binding.notificationCountText.visibility = View.VISIBLE
                // Counts above 99 show the limit string instead of the number. For example, 150
                // shows the limit text, while 42 shows "42".
                binding.notificationCountText.text = if (CarrefourApplication.getInstance().getPreferences().getNotificationCount() > 99) {
                    binding.notificationCountText.context.getContextString(R.string.notification_limit)
                } else {
                    CarrefourApplication.getInstance().getPreferences().getNotificationCount().toString()
                }
            }

            // The live icon follows the item's isVisible flag and is gone when the flag is false
            // or the item is null.
            if (item?.isVisible == true) {
                binding.ivLiveIcon.setVisible()
            } else {
                binding.ivLiveIcon.setGone()
            }
        }

        private fun notifyItemClick(
            clickListener: AccountMenuItemClickListener,
            position: Int,
            item: MoreMenuItem?,
            view: View
        ) {
            clickListener.onMenuItemClick(view, position, item)
        }
    }
}
