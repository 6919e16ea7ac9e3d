/*
 * Binds one saved Address into a fixed-width card, where the constructor's ViewSizeType decides
 * how the screen width is divided. The init block sizes the card once from the system display
 * width and dimension resources, so the width does not change while the holder lives. bindAddress
 * then fills the card. It picks the selected or normal look through applySelectionState, toggles
 * the selection icon and the default marker, and falls back to a label string. It also normalizes
 * the phone number with CountryConfigManager's country code and hides the address line when
 * AddressFormatter yields nothing. Each bind restyles the background and all five texts, so a
 * recycled holder keeps no look from an earlier address.
 */
package app.address.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import address.databinding.ItemExistingAddressBinding
import app.address3.AddressFormatter
import app.country.CountryConfigManager
import app.impression.getContextString
import app.ui.binding.hide
import app.ui.binding.makeInvisible
import app.ui.binding.show
import app.ui.holder.BindingViewHolder
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.utils.StringUtils

class ExistingAddressViewHolder(
    dataBinding: ItemExistingAddressBinding,
    type: ViewSizeType
) : BindingViewHolder<ItemExistingAddressBinding>(dataBinding.root) {

    /**
     * Extra pixels subtracted from the screen width on top of the large and medium margins. It is
     * zero for Single and the medium margin for the other sizes.
     */
    private var itemspacing = 0
    /**
     * Divisors of the remaining width: Single uses the whole width, Double splits it in two and
     * Multiple divides it by 2.2.
     */
    private val columnDivisor = 1.0
    private val doubleDivisor = 2.0
    private val multipleDivisor = 2.2

    private var context: Context

    override val layout: Int
        get() = R.layout.item_existing_address

    /**
     * Read only at construction, where it picks the divisor and the extra spacing.
     */
    enum class ViewSizeType {
        Single,
        Double,
        Multiple
    }
    init {
        // Must run first, because getMediumMargin and getTotalMargin read binding.root.resources.
        binding = dataBinding
        var divider = columnDivisor
        when (type) {
            ViewSizeType.Single -> {
                divider = columnDivisor
                itemspacing = 0
            }
            ViewSizeType.Double -> {
                itemspacing = getMediumMargin()
                divider = doubleDivisor
            }
            else -> {
                itemspacing = getMediumMargin()
                divider = multipleDivisor
            }
        }
        // The width is (screen width − (large + medium margin + itemspacing)) / divider,
        // truncated. E.g. a 1080 px screen, 96 px of margins and 48 px spacing give (1080 − 144) /
        // 2.0 = 468 px for Double and 936 / 2.2 ≈ 425 px for Multiple. Resources.getSystem() gives
        // the whole display width, not the parent's width.
        binding.rootLayout.layoutParams.width =
            ((Resources.getSystem().displayMetrics.widthPixels - (getTotalMargin() + itemspacing)) / divider).toInt()

        // Cached for applySelectionState and for the label fallback in bindAddress.
        context = binding.root.context
    }

    /**
     * getDimension returns pixels as a Float, and toInt drops the fraction.
     */
    private fun getMediumMargin() =
        binding.root.resources.getDimension(com.jalladex.carrefouruae.landeria.R.dimen.margin_medium).toInt()
    private fun getTotalMargin() =
        (binding.root.resources.getDimension(com.jalladex.carrefouruae.landeria.R.dimen.margin_large).toInt()
            + binding.root.resources.getDimension(com.jalladex.carrefouruae.landeria.R.dimen.margin_medium).toInt())


    /**
     * Each branch sets the background and the color of all five text views, so switching state
     * never leaves a view in the other state's color.
     */
    private fun applySelectionState(selected: Boolean) {
        if (selected) {
            binding.rootLayout.background = context.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.existing_address_bg_selected
                )
            }
            binding.phoneText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.cysanex.base.R.color.carrefour_blue
                )
            })
            binding.nameText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.cysanex.base.R.color.carrefour_blue
                )
            })
            binding.cityText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.cysanex.base.R.color.carrefour_blue
                )
            })
            binding.defaultText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.cysanex.base.R.color.carrefour_blue
                )
            })
            binding.addressText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.cysanex.base.R.color.carrefour_blue
                )
            })
        } else {
            binding.rootLayout.background = context.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.existing_address_bg_normal
                )
            }
            binding.phoneText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.jalladex.carrefouruae.landeria.R.color.text_light_gray
                )
            })
            binding.nameText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.jalladex.carrefouruae.landeria.R.color.text_light_gray
                )
            })
            binding.cityText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.jalladex.carrefouruae.landeria.R.color.text_light_gray
                )
            })
            binding.defaultText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.jalladex.carrefouruae.landeria.R.color.text_light_gray
                )
            })
            binding.addressText.setTextColor(context.let {
                ContextCompat.getColor(
                    it,
                    com.jalladex.carrefouruae.landeria.R.color.text_light_gray
                )
            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindAddress(address: Address) {
        address.let {
            val addressIcon = binding.addressIcon
            // One flag drives both the card style and whether addressIcon is shown.
            if (it.isAddressSelected) {
                applySelectionState(true)
                show(addressIcon)
            } else {
                applySelectionState(false)
                hide(addressIcon)
            }
            // Falls back to the str_no_label string when StringUtils.isEmpty reports the label
            // empty. The result is shown in phoneText.
            val labelText = if (!StringUtils.isEmpty(it.addressLabel)) it.addressLabel else getContextString(
                context,
                R.string.str_no_label
            )
            binding.phoneText.text = labelText
            // nameText serves as the default-address marker. It is shown for the default address
            // and made invisible through makeInvisible otherwise.
            val addressIsDefault = binding.nameText
            if (it.defaultAddress) {
                show(addressIsDefault)
            } else {
                addressIsDefault.makeInvisible()
            }

            // Prefix the phone number with "+" or with the country code
            var phone = it.phone
            // A number with a space and no leading "+" gets "+" in front after trimming, e.g. "971 50 123" becomes
            // "+971 50 123". One without a "+" gets the country code prepended with no separator.
            // Anything else is kept as is.
            phone = phone?.let {
                if (it.contains(" ") && !it.trim().startsWith("+")) {
                    "+${it.trim()}"
                } else if (!it.contains("+")) {
                    CountryConfigManager.getPhoneCountryCode().plus(it)
                } else {
                    it
                }
            }
            // A null phone is shown as an empty string.
            val receiverPhone = phone ?: ""
            /*Receiver name starts*/
            val receiverFirstName = it.firstName
            val receiverLasName = StringUtils.safeString(it.lastName)
            // trim drops the joining space when the last name is empty, e.g. "Sara" with "" gives
            // "Sara". The name goes to cityText and the phone to defaultText.
            val receiverName = (receiverFirstName + " " + receiverLasName).trim()
            binding.cityText.text = receiverName

            /*Receiver phone No*/
            binding.defaultText.text = receiverPhone

            val receiverAddress = AddressFormatter.buildAddressLine(it)
            val addressText = binding.addressText
            // Text is set only for a non-empty line. An empty line makes addressText invisible and
            // leaves its earlier text in place.
            if (StringUtils.isEmpty(receiverAddress)) {
                addressText.makeInvisible()
            } else {
                show(addressText)
                addressText.text = receiverAddress
            }
        }
    }
}
