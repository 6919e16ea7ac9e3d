/*
 * Shows a modal card dialog with a points (or cashback) value, the holder name, a currency code
 * and a barcode image that can be copied by long press. The views exist only after onCreate
 * inflates the data-binding layout, and setUpViews must run after that because it reads and writes
 * binding throughout. Which points block is shown depends on two feature toggles checked in order,
 * so the cashback text is used only when the club toggle is off.
 */
package fendabex.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.country.CountryConfigManager
import app.address3.AddressFormatter
import app.impression.getContextString
import address.databinding.FendabexCardDialogLayoutBinding
import com.jalladex.carrefouruae.address.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BarcodeGenerator
import com.cysanex.base.utils.StringUtils
import java.util.Locale

class FendaBexCardDialog(
    context: Context,
    private val points: String?,
    private val holderName: String?,
    private val barcode: String?
) : Dialog(context, R.style.WideDialog) {
    /**
     * Stays 0.0, so any points value of zero or less is shown as the default points string instead
     * of the number.
     */
    private var pointsThreshold = 0.0
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FendabexCardDialogLayoutBinding
    private var displayPoints: String? = ""
    private val BARCODE_LABEL = "Barcode_Label"

    private fun setUpViews() {
        // The dialog cannot be closed with Back or an outside tap, so the close button is the only
        // way out.
        setCancelable(false)
        binding.closeButton.setOnClickListener { v -> this.dismissOnClick(v) }
        displayPoints =
            if (StringUtils.isNotEmpty(points,true) && points != null && points.toDouble() <= pointsThreshold) {
                context.getContextString(R.string.my_club_default_points)
            } else {
                points
            }
        val countryCode: String = CountryConfigManager.getPhoneCountryCode()
        if (FeatureToggleHelperImp.isFeatureSupported("my_club")) {
            binding.pointsText.text =
                AddressFormatter.formatAmount(context, StringUtils.getNonNullString(displayPoints))
            // With an empty country code the label and text keep whatever visibility the layout
            // gives them.
            if (countryCode.isNotEmpty()) {
                // Points are hidden for the "+965" country code
                if (countryCode == "+965") {
                    binding.pointsLabel.visibility = View.GONE
                    binding.pointsText.visibility = View.GONE
                } else {
                    binding.pointsLabel.visibility = View.VISIBLE
                    binding.pointsText.visibility = View.VISIBLE
                }
            }
        } else if (FeatureToggleHelperImp.isFeatureSupported("cashback")) {
            // The formatted cashback string is used as the format pattern, and the currency string
            // fills its placeholder.
            binding.pointsText.text = String.format(
                Locale.ENGLISH,
                AddressFormatter.formatCashback(
                    context,
                    StringUtils.getNonNullString(displayPoints)
                ), context.getContextString(R.string.cashback_currency)
            )
        }
        binding.barcodeText.text = StringUtils.getNonNullString(barcode)
        binding.currencyText.text = CountryConfigManager.getCurrencyCode2()
        binding.holderNameText.text = AddressFormatter.formatAmount(context, StringUtils.getNonNullString(holderName))
        val barcodeGenerator = BarcodeGenerator()
        // The image is generated at 1000 by 1000 before it is shown in the barcode view.
        barcodeGenerator.setDimensions(1000, 1000)
        barcodeGenerator.showBarcode(binding.barcodeImage, barcode)
        // An empty barcode gets no long-press handler, so there is nothing to copy.
        if (StringUtils.isNotEmpty(barcode, true)) {
            binding.barcodeContainer.setOnLongClickListener {
                copyBarcodeToClipboard(it)
            }
        }
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    /**
     * Copies the displayed barcode text rather than the barcode field, so both must stay in sync
     * through setUpViews. Returning false leaves the long press unconsumed.
     */
    private fun copyBarcodeToClipboard(view: View?): Boolean {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(BARCODE_LABEL, binding.barcodeText.text.toString())
        if (clipboard != null) {
            // Marks the clip as sensitive so the system can hide its content in clipboard
            // previews.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val extras = PersistableBundle()
                extras.putBoolean(android.content.ClipDescription.EXTRA_IS_SENSITIVE, true)
                clip.description.extras = extras
            }
            clipboard.setPrimaryClip(clip)
            AddressFormatter.showToast(context, context.getContextString(R.string.str_card_barcode_copied_in_clipboard))
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fendabex_card_dialog_layout, null, false)
        setContentView(binding.root)
        setUpViews()
    }

}
