/*
 * Feeds a ViewPager2 one TransactionTypeFragment per item, and hands each fragment the item at its
 * page position. A null list reports zero pages.
 */
package app.payment.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.transactions.TransactionTypeFragment
import app.wallet.TransactionTypeItem

class PaymentPagerAdapter(
    private var items: List<TransactionTypeItem>?,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Replaces the list without notifying the adapter, so the visible pages do not change from
     * this call alone.
     */
    fun setItems(items: List<TransactionTypeItem>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = TransactionTypeFragment()
        fragment.setTransactionType(items!![position])
        return fragment
    }
}
