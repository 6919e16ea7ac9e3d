/*
 * Renders a mixed list of SealedBase items in a RecyclerView by handing each item to a delegate
 * chosen by its runtime type: CashbackCouponItem or FallbackCouponItem. Both delegates turn user
 * input into CartItemListener calls, with a row tap reported as a removal and a switch toggle
 * reported as an update carrying the new checked state. setItems replaces the whole list and
 * redraws. setCallback can be called before or after setItems, but events raised while no callback
 * is set are dropped.
 */
package app.coupon.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.databinding3.CashbackCouponItemBinding
import app.databinding3.MyCouponsRowBinding
import app.common.CashbackCouponItem
import app.common.FallbackCouponItem
import app.common.SealedBase
import app.coupon.CartItemListener
import coupons.CashbackCouponViewHolder
import coupons.MyClubCouponViewHolder

class SelectableListAdapter : ListDelegationAdapter<List<SealedBase>>() {
    /**
     * Holds the same list reference given to the superclass, so both always match after setItems.
     */
    private var selectableItems: List<SealedBase> = listOf()
    private var recyclerView: RecyclerView? = null
    private var callback: CartItemListener? = null
    init{
        // Each delegate claims items by type, and super.setItems seeds an empty list so the count
        // is zero before any real data arrives.
        delegatesManager.addDelegate(OptionItemDelegate()).addDelegate(CheckableItemDelegate())
        super.setItems(ArrayList())
    }



    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun setItems(items: List<SealedBase>?) {
        // A null argument becomes an empty list, so the adapter never holds null items.
        this.selectableItems = items ?: emptyList()
        super.setItems(this.selectableItems)
        notifyDataSetChanged()
    }

    fun setCallback(callback: CartItemListener) {
        this.callback = callback
    }

    /**
     * Binds cashback coupon rows and forwards their taps and toggles to the shared callback.
     */
    inner class CheckableItemDelegate : AbsListItemAdapterDelegate<CashbackCouponItem, SealedBase, CashbackCouponViewHolder>() {

        override fun isForViewType(item: SealedBase, items: MutableList<SealedBase>, position: Int): Boolean {
            return item is CashbackCouponItem
        }


        override fun onCreateViewHolder(parent: ViewGroup): CashbackCouponViewHolder {
            val binding: CashbackCouponItemBinding = CashbackCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CashbackCouponViewHolder(binding)
        }

        override fun onBindViewHolder(item: CashbackCouponItem, viewHolder: CashbackCouponViewHolder, payloads: MutableList<Any>) {

            // The listener is cleared before bind, so a switch state set during bind cannot report
            // an update for this or a recycled row's earlier item.
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener(null)
            viewHolder.bind(item)
            viewHolder.itemView.setOnClickListener { view ->
                onClickItem(item, view)
            }
            // Installed only after bind, so only user toggles reach onCartItemUpdated.
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener { compoundButton, checked ->

                onCheckedChange(item, compoundButton, checked)
            }
        }

        private fun onClickItem(item: CashbackCouponItem, view: View) {

            // The safe call drops the tap when no callback has been set.
            callback?.onCartItemRemoved(item)
        }

        private fun onCheckedChange(item: CashbackCouponItem, compoundButton: CompoundButton, checked: Boolean) {

            callback?.onCartItemUpdated(item, checked)
        }
    }




    /**
     * Handles FallbackCouponItem rows with the same listener order as the cashback delegate:
     * clear, bind, then attach the tap and toggle handlers.
     */
    inner class OptionItemDelegate : AbsListItemAdapterDelegate<FallbackCouponItem, SealedBase, MyClubCouponViewHolder>() {


        override fun isForViewType(item: SealedBase, items: MutableList<SealedBase>, position: Int): Boolean {
            return item is FallbackCouponItem
        }


        override fun onCreateViewHolder(parent: ViewGroup): MyClubCouponViewHolder {
            val binding: MyCouponsRowBinding = MyCouponsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyClubCouponViewHolder(binding)
        }

        override fun onBindViewHolder(item: FallbackCouponItem, viewHolder: MyClubCouponViewHolder, payloads: MutableList<Any>) {

            // Cleared before bind for the same reason as in the cashback delegate.
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener(null)
            viewHolder.bind(item)
            viewHolder.itemView.setOnClickListener { view ->
                onClickItem(item, view)
            }
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener { compoundButton, checked ->

                onCheckedChange(item, compoundButton, checked)
            }
        }

        private fun onClickItem(item: FallbackCouponItem, view: View) {

            callback?.onCartItemRemoved(item)
        }

        private fun onCheckedChange(item: FallbackCouponItem, compoundButton: CompoundButton, checked: Boolean) {

            // Passes the switch's new checked value together with the item that was bound to this
            // row.
            callback?.onCartItemUpdated(item, checked)
        }
    }



}
