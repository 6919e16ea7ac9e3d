/*
 * Shows a list of shareable coupons, each with an image, a subtitle, a validity text and a toggle
 * for the accepted state. Card taps and toggle changes are reported to callbacks that the caller
 * sets. The coupon list belongs to this adapter: replaceCoupons appends to or replaces it, and
 * setCouponAccepted updates one coupon by id. A toggle change writes the new state into the
 * coupon's action before the share listener is notified, so the list stays in step with what the
 * user toggled.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.callback2.Callback
import app.coupon.CouponShareListener
import app.databinding3.ShareCouponItemBinding
import app.deeplink.ImageLoader
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCoupon
import java.util.Locale

class CouponAdapter(val context: Context) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backing list for every row. Within this adapter it changes only through replaceCoupons and
     * setCouponAccepted.
     */
    private val coupons = ArrayList<ShareCoupon>()
    private var checkChangeCallback: CouponShareListener? = null
    private var actionCallback: Callback<ShareCoupon>? = null
    /**
     * One shared listener serves every row. It finds its coupon through the toggle's tag, which is
     * set in bind.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isAccepted ->
        onAcceptedChanged(compoundButton, isAccepted)
    }

    private fun onCouponClick(view: View) {
        // The card tag holds the position stored in bind, and that position is used to look up the
        // coupon for the action callback.
        val position = view.tag as Int
        actionCallback?.accept(coupons[position])
    }

    private fun onAcceptedChanged(view: CompoundButton?, isAccepted: Boolean) {
        view?.let {
            val coupon = view.tag as ShareCoupon
            // Stores the state in the coupon itself before notifying, so later binds of this
            // coupon show the same toggle state.
            coupon.action.accepted = isAccepted
            checkChangeCallback?.onCouponShared(coupon, isAccepted)
        }
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    fun replaceCoupons(list: List<ShareCoupon>, replace: Boolean) {
        // With replace false the new coupons are appended to the current ones. With replace true
        // the list is cleared first.
        if (replace) {
            coupons.clear()
        }
        coupons.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.bind(coupon, position)
        holder.getBinding().cardView.setOnClickListener { view -> onCouponClick(view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = ShareCouponItemBinding.inflate(inflater, parent, false)
        return CouponViewHolder(binding)
    }

    fun setCheckChangeCallback(callback: CouponShareListener) {
        this.checkChangeCallback = callback
    }

    fun setActionCallback(callback: Callback<ShareCoupon>) {
        this.actionCallback = callback
    }

    fun setCouponAccepted(couponId: Long, accepted: Boolean) {
        val index = coupons.indexOfFirst { it.id == couponId }
        // indexOfFirst returns -1 when no coupon has the id, so an unknown id changes nothing.
        if (index in 0 until coupons.size) {
            coupons[index].action.accepted = accepted
            notifyItemChanged(index)
        }
    }

    inner class CouponViewHolder(private val binding: ShareCouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareCoupon, position: Int) {
            // The listener is removed before isChecked is set below. This way, restoring the state
            // on a recycled row does not fire onAcceptedChanged and report a change the user did
            // not make.
            binding.toggleSwitch.setOnCheckedChangeListener(null)
            binding.cardView.tag = position
            ImageLoader.loadImageWithWidth(
                context, R.drawable.emptystate_placeholder,
                item.mobileImage, binding.iconImage
            )
            binding.valueText.text = StringUtils.toDisplayText(item.subtitle)

            // Both dates are parsed with the given pattern, and the resulting range is placed into
            // the localized validity string.
            val validity = DateUtils.formatDateRange(item.startDate, item.endDate, "yyyy-MM-dd'T'HH:mm:ss")
            val validityFormatted = String.format(
                Locale.getDefault(),
                context.getContextString(R.string.coupons_validity),
                validity
            )
            binding.statusText.text = validityFormatted

            // A null accepted state shows the toggle as off.
            val accepted = item.action.accepted ?: false
            binding.toggleSwitch.isChecked = accepted
            binding.toggleSwitch.tag = item
            binding.toggleSwitch.setOnCheckedChangeListener(checkedChangeListener)
        }

        fun getBinding(): ShareCouponItemBinding {
            return binding
        }
    }
}
