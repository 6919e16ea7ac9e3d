/*
 * Renders each menu section as a row holding an optional header, an optional info area and a
 * nested vertical list of that section's items built with the item adapter. The adapter passes
 * itself as the item click listener. Item taps from the nested lists therefore come back through
 * onMenuItemClick and are forwarded to the header listener's onItemClick. Taps on the info area go
 * to onHeaderClick with the section.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.more.MoreMenuItem
import app.more.MoreMenuSection
import app.ui.binding.hide
import app.ui.callbacks.AccountMenuHeaderClickListener
import app.ui.callbacks.AccountMenuItemClickListener
import app.databinding3.SectionCustomRowBinding
import com.jalladex.carrefouruae.app.base.setVisible

class AccountMenuHeaderAdapter(
    private val moreMenuModelViewList: List<MoreMenuSection>,
    private val accountMenuHeaderClickListener: AccountMenuHeaderClickListener
) : RecyclerView.Adapter<AccountMenuHeaderAdapter.AccountMenuHeaderViewHolder>(),
    AccountMenuItemClickListener {

    override fun getItemCount(): Int {
        return moreMenuModelViewList.size
    }

    /**
     * Relays a tap from any nested item list. The position is the one within that section's list,
     * not within this adapter.
     */
    override fun onMenuItemClick(v: View, position: Int, moreMenuItemModelView: MoreMenuItem) {
        accountMenuHeaderClickListener.onItemClick(v, position, moreMenuItemModelView)
    }

    fun getMenuItems(): List<MoreMenuSection> = moreMenuModelViewList

    override fun onBindViewHolder(holder: AccountMenuHeaderViewHolder, position: Int) {
        holder.bind(moreMenuModelViewList[position], this@AccountMenuHeaderAdapter, accountMenuHeaderClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountMenuHeaderViewHolder {
        val binding = SectionCustomRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountMenuHeaderViewHolder(binding)
    }

    class AccountMenuHeaderViewHolder(private val binding: SectionCustomRowBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MoreMenuSection?,
            clickListener: AccountMenuItemClickListener,
            accountMenuHeaderClickListener: AccountMenuHeaderClickListener
        ) {
            // Only the literal title "none" hides the header; any other value, including null, is
            // shown as the header text.
            if (item?.title != "none") {
                binding.headerView.text = item?.title
                binding.headerView.visibility = View.VISIBLE
            } else {
                binding.headerView.visibility = View.GONE
            }
            // The info area is shown and clickable only when hasDivider is true; otherwise it is
            // hidden.
            if (item?.hasDivider == true) {
                binding.llInfoLayout.setVisible()
                binding.llInfoLayout.setOnClickListener { view ->
                    notifyHeaderClick(accountMenuHeaderClickListener, item, view)
                }
            } else {
                hide(binding.llInfoLayout)
            }
            binding.itemsList.setHasFixedSize(true)
            // The nested list does not scroll on its own, so scroll gestures go to the enclosing
            // scrolling view.
            binding.itemsList.isNestedScrollingEnabled = false

            val layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.VERTICAL, false
            )
            binding.itemsList.layoutManager = layoutManager

            // A new item adapter is built on every bind, so a recycled row shows this section's
            // items. A null section gives a null list, which the item adapter treats as zero rows.
            val adapter = AccountMenuAdapter(item?.items, clickListener)
            binding.itemsList.adapter = adapter
        }

        private fun notifyHeaderClick(
            accountMenuHeaderClickListener: AccountMenuHeaderClickListener,
            item: MoreMenuSection?, view: View
        ) {
            // Only the section is passed on; the tapped view is not used.
            accountMenuHeaderClickListener.onHeaderClick(item)
        }

    }
}
