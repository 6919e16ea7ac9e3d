/*
 * Warranty section of the product page. bindWarranty decides from hasWarranty, eligibility,
 * warranty type, holder and seller whether to show a free-warranty message. It also fills the
 * nested AccidentalDamageAdapterView with service plans. The view is shown when either part shows
 * and hidden otherwise. The listener from setExtendedWarrantyListener is shared with the nested
 * view under the ExtendedWarranty type. The clickable flag gates message-row clicks, and only the
 * seller-substring branch leaves it true.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.pdp.binding.AbstractAccidentalDamageBinding
import app.pdp.callback.ExtendedWarrantyListener
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.ExtendedWarranty
import com.cysanex.base.utils.AndroidUtils
import app.ui.binding.hide
import app.ui.binding.show
import app.impression.getContextString

class ExtendedWarrantyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    private val binding: AbstractAccidentalDamageBinding

    private var listener: ExtendedWarrantyListener? = null

    /**
     * Compared case-insensitively with warrantyType to choose the seller formatter.
     */
    private val sellerKey = "seller"

    /**
     * Compared case-insensitively with warrantyType to choose the manufacturer formatter.
     */
    private val manufacturerKey = "MANUFACTURER"

    /**
     * Set true by showFreeWarranty and false by clearWarrantyIcon. onClick forwards a message-row
     * click only while it is true.
     */
    private var clickable = true

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_pdp_extended_warranty, this, true)
    }

    /**
     * Captures the four relative compound drawables from the inflated layout. This works only
     * because the init block above has already assigned binding. showFreeWarranty puts them back
     * after clearWarrantyIcon removes them.
     */
    private val warrantyIcons = binding.tvFreeWarranty.compoundDrawablesRelative

    /**
     * Clears clickable and the icon. showFreeWarranty restores both for each newly shown message.
     */
    private fun clearWarrantyIcon() {
        clickable = false
        binding.tvFreeWarranty.setCompoundDrawablesRelative(null, null, null, null)
    }

    private fun hideWarrantyViews() {
        binding.tvFreeWarranty.hide()
        binding.llWarrantyMessage.hide()
    }

    private fun showFreeWarranty(warranty: String) {
        // The click listener is attached to the message row only when a message is shown.
        binding.llWarrantyMessage.setOnClickListener(this)
        clickable = true
        binding.tvFreeWarranty.setCompoundDrawablesRelative(warrantyIcons[0], warrantyIcons[1], warrantyIcons[2], warrantyIcons[3])
        // The warranty text is wrapped in bold tags and converted to a Spanned, so only the
        // warranty part renders bold.
        val text = "${context.getContextString(R.string.free_warranty)} <b>$warranty</b>"
        binding.tvFreeWarranty.text = AndroidUtils.toSpanned(text)
        showWarrantyViews()
    }

    private fun showWarrantyViews() {
        binding.tvFreeWarranty.show()
        binding.llWarrantyMessage.show()
    }

    fun bindWarranty(
        hasWarranty: Boolean,
        isEligible: Boolean,
        warrantyType: String?,
        freeWarranty: String?,
        warrantyHolder: String?,
        services: List<ServiceProductContract>?,
        serviceId: String?,
        seller: String?
    ) {
        // Each bind starts hidden, so any branch that shows nothing leaves the message invisible.
        hideWarrantyViews()
        val showWarranty = when {
            // Example: hasWarranty and isEligible are true, holder is "X" and type is "SELLER".
            // The seller formatter is used and the message shows without an icon and without
            // clicks. Any other type shows nothing, and the later branches are not tried.
            hasWarranty && isEligible && !warrantyHolder.isNullOrEmpty() -> {
                when {
                    warrantyType.equals(sellerKey, true) -> {
                        val warranty = String.format(context.getString(com.cysanex.base.R.string.seller_warranty_formatter), warrantyHolder)
                        showFreeWarranty(warranty)
                        clearWarrantyIcon()
                        true
                    }
                    warrantyType.equals(manufacturerKey, true) -> {
                        val warranty = String.format(context.getString(com.cysanex.base.R.string.manufacturer_warranty_formatter), warrantyHolder)
                        showFreeWarranty(warranty)
                        clearWarrantyIcon()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            // A seller that is present but lacks the substring, with isEligible false, shows
            // nothing. A null seller fails both seller checks and falls through to the last
            // branch.
            !isEligible && (seller?.contains("Carrefour", true) == false) -> {
                hideWarrantyViews()
                false
            }
            (seller?.contains("Carrefour", true) == true) && !freeWarranty.isNullOrEmpty() -> {
                showFreeWarranty(freeWarranty)
                true
            }
            else -> {
                false
            }
        }
        // Services are handled independently of the warranty message decision above.
        val showService = if (services.isNullOrEmpty()) {
            binding.accidentalDamageView.hide()
            false
        } else {
            binding.accidentalDamageView.showServices(services, context.getContextString(R.string.add_a_protection_plan), serviceId ?: "")
            binding.accidentalDamageView.show()
            true
        }
        // Example: no warranty message but two services means the whole view is still shown.
        if (showWarranty || showService) {
            show()
        } else {
            hide()
        }
    }

    fun getSelectedPosition(): Int {
        return binding.accidentalDamageView.getSelectedPosition()
    }

    /**
     * A terms click always reports ExtendedWarranty. A message-row click requests details only
     * when clickable is true.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.tvPdpTermsCondition.id) {
            listener?.onWarrantyTypeSelected(ExtendedWarranty)
        } else if (v?.id == binding.llWarrantyMessage.id) {
            if (clickable) {
                listener?.onWarrantyDetailsShown()
            }
        }
    }

    /**
     * The listener is also forwarded to the nested view, so its title click reports
     * ExtendedWarranty to the same listener. Call this before bindWarranty so the nested grid gets
     * an adapter.
     */
    fun setExtendedWarrantyListener(listener: ExtendedWarrantyListener) {
        this.listener = listener
        binding.accidentalDamageView.setOptions(listener, ExtendedWarranty)
    }

    fun setItemSelected(contract: ServiceProductContract?) {
        binding.accidentalDamageView.setItemSelected(contract)
    }
}
