/*
 * Shows referral coupons in a RecyclerView and lets the user copy one code by tapping its row. A
 * tap stores the row in selectedPosition, copies the code to the clipboard, shows a snackbar when
 * the row sits in a CoordinatorLayout, and rebinds every row so ReferralCodeViewHolder.bind can
 * give the selected one its copied look. The copied state is undone when a five-second
 * CountDownTimer finishes or when the snackbar action calls onClick. Both paths reset the same two
 * fields and rebind, and the timer is cancelled when the adapter is detached.
 */
package app.referral2

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import com.jalladex.bridevik.R
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import referral.model.CouponItem
import bridevik.databinding.ReferralCouponItemBinding

class ReferralCodeAdapter(private val referralCodes: List<CouponItem>) :
    RecyclerView.Adapter<ReferralCodeViewHolder>(), View.OnClickListener {

    private var selectedPosition = RecyclerView.NO_POSITION
    private var copied: Boolean = false
    /**
     * The timer runs for delay ms and ticks every interval ms, but ticks do nothing, so only the
     * 5000 ms total matters.
     */
    private val delay: Long = 5000L
    private val interval: Long = 1000L

    private var countDownTimer: CountDownTimer? = null


    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so a holder created for one position is never reused
     * at another.
     */
    override fun getItemViewType(position: Int): Int = position

    private fun onHolderClick(holder: ReferralCodeViewHolder, position: Int, it: View) {
        // A tap on the row that is already selected does nothing, so it neither copies again nor
        // restarts the timer.
        if (selectedPosition != holder.adapterPosition) {
            selectedPosition = holder.adapterPosition
            copyReferralCode(holder.binding, referralCodes[position].code)
        }
    }

    private fun copyReferralCode(binding: ReferralCouponItemBinding, code: String) {
        // The code is read from the tag, not the text, because bindCopyState replaces the visible
        // text with the copied message while the tag keeps the real code.
        AndroidUtils.copyToClipboard(
            binding.couponLayout.context,
            "referral_code",
            binding.couponCodeText.getTag(binding.couponCodeText.id).toString()
        )

        // The snackbar appears only when the row root is a ConstraintLayout whose grandparent is a
        // CoordinatorLayout; otherwise the copy still happens with no message. Passing this as the
        // listener sends the action tap to onClick.
        val coordinator =
            (binding.root as? ConstraintLayout)?.parent?.parent as? CoordinatorLayout
        coordinator?.let { parentView ->
            AlertDialogUtils.showSnackbar(
                parentView,
                binding.couponCodeText.context,
                String.format(
                    getContextString(
                        binding.couponCodeText.context, R.string.bottom_coupon_msg
                    ), code
                ),
                "TYPE_SUCCESS",
                getContextString(
                    binding.couponCodeText.context, R.string.ref_bottomSheet_dismiss
                ),
                this,
                5000,
                R.drawable.ic_copied,
                R.drawable.snackbar_background
            )
        }
        copied = true
        // Rebinds every row so the new selection shows its copied state and any earlier selection
        // goes back to its normal look.
        notifyDataSetChanged()
        // The old timer is cancelled before a new one starts, so a tap on another row gets a full
        // five seconds instead of being reset early by the earlier timer.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(delay, interval) {
            override fun onTick(millisUntilFinished: Long) {
                //no implementation
            }

            override fun onFinish() {
                // If onClick has already reset the state, the timer skips a second rebind.
                if (copied) {
                    copied = false
                    selectedPosition = RecyclerView.NO_POSITION
                    notifyDataSetChanged()
                }
            }
        }.start()


    }

    override fun getItemCount(): Int {
        return referralCodes.size
    }

    /**
     * Runs from the snackbar action and ends the copied state at once, without waiting for the
     * timer.
     */
    override fun onClick(v: View?) {
        if (copied) {
            copied = false
            selectedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops a pending timer from rebinding rows after the adapter leaves its RecyclerView.
        countDownTimer?.cancel()
    }

    override fun onBindViewHolder(holder: ReferralCodeViewHolder, position: Int) {

        // The listener is set before bind, so showDisabledState, which runs inside bind for
        // completed coupons, can turn clickability off afterwards.
        holder.itemView.setOnClickListener {
            onHolderClick(holder, position, it)
        }

        holder.bind(referralCodes[position], selectedPosition)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralCodeViewHolder {
        val binding = ReferralCouponItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReferralCodeViewHolder(binding)
    }
}
