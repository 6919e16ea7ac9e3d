package app.coupon.share

import adapterdelegates.AdapterDelegate
import adapterdelegates.PricingContext
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CashbackCouponItemBinding
import app.databinding3.MyCouponsRowBinding
import app.common.CashbackCouponItem
import app.common.FallbackCouponItem
import app.common.SealedBase
import app.coupon.CartItemListener
import coupons.CashbackCouponViewHolder
import coupons.MyClubCouponViewHolder

/**
 * Shows CashbackCouponItem and FallbackCouponItem rows, each through a delegate chosen by item
 * type. Other SealedBase types have no delegate here.
 */
class SelectableListAdapter : PricingContext<List<SealedBase>>() {
    private var items: List<SealedBase> = listOf()
    private var recyclerView: RecyclerView? = null
    private var callback: CartItemListener? = null
    init{
        delegatesManager.addDelegate(OptionItemDelegate()).addDelegate(CheckableItemDelegate())
        // The list starts empty until setItems is called.
        delegateItems = ArrayList()
        submitItems(delegateItems)
    }



    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setItems(items: List<SealedBase>?) {
        // A null list is stored as an empty one.
        this.items = items ?: emptyList()
        submitItems(this.items)
        notifyDataSetChanged()
    }

    fun setCallback(callback: CartItemListener) {
        this.callback = callback
    }

    inner class CheckableItemDelegate : AdapterDelegate<CashbackCouponItem, SealedBase, CashbackCouponViewHolder>() {

        override fun isForItem(item: SealedBase, items: List<SealedBase>, position: Int): Boolean {
            return item is CashbackCouponItem
        }


        override fun onCreateViewHolder(parent: ViewGroup): CashbackCouponViewHolder {
            val binding: CashbackCouponItemBinding = CashbackCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CashbackCouponViewHolder(binding)
        }

        override fun bindItem(item: CashbackCouponItem, viewHolder: CashbackCouponViewHolder, payloads: List<Any>) {

            // Detach the old listener first. A recycled holder still carries the previous item's
            // listener, and bind may set the switch state, which would report a change for the
            // wrong item.
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener(null)
            viewHolder.bind(item)
            viewHolder.itemView.setOnClickListener { view ->
                onClickItem(item, view)
            }
            // Attached only after bind, so only toggles made by the user reach onCartItemUpdated.
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener { compoundButton, checked ->

                onCheckedChange(item, compoundButton, checked)
            }
        }

        private fun onClickItem(item: CashbackCouponItem, view: View) {

            // A tap anywhere on the row reports removal. With no callback set, taps and toggles
            // are ignored.
            callback?.onCartItemRemoved(item)
        }

        private fun onCheckedChange(item: CashbackCouponItem, compoundButton: CompoundButton, checked: Boolean) {

            callback?.onCartItemUpdated(item, checked)
        }
    }




    inner class OptionItemDelegate : AdapterDelegate<FallbackCouponItem, SealedBase, MyClubCouponViewHolder>() {


        override fun isForItem(item: SealedBase, items: List<SealedBase>, position: Int): Boolean {
            return item is FallbackCouponItem
        }


        override fun onCreateViewHolder(parent: ViewGroup): MyClubCouponViewHolder {
            val binding: MyCouponsRowBinding = MyCouponsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyClubCouponViewHolder(binding)
        }

        override fun bindItem(item: FallbackCouponItem, viewHolder: MyClubCouponViewHolder, payloads: List<Any>) {

            // Same order as in CheckableItemDelegate: clear the listener, bind, then reattach, so
            // binding never fires onCartItemUpdated.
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

            callback?.onCartItemUpdated(item, checked)
        }
    }



}
