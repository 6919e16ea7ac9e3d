/*
 * Shows a full-height bottom sheet that offers extended-warranty service products for one cart
 * product. onCreate injects the cart view model and copies the product details and service list
 * from it. The view setup then fills the header and a vertical list whose adapter reports picks
 * back to this sheet. A pick that has a service code is added to the cart, the host activity is
 * notified through ExtendedWarrantyCallback, and the sheet is dismissed.
 */
package warranty

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ServiceProductAdapter
import app.cart.CartViewModel
import app.databinding3.ListPanelBinding
import app.deeplink.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.product.termandcondition.view.activity.WarrantyTermsAndConditionsActivity
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.R as BaseR
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * The layout id is supplied by the constructor, and create() passes the same value as the default.
 */
class ExtendedWarrantyBottomSheet(private val layoutId: Int = R.layout.fragment_extended_warranty) : BaseBottomSheetFragment<ListPanelBinding>(),
    ServiceProductAdapter.Listener {
    /**
     * These fields are filled in onCreate from the view model and read later, when the view is
     * built and when a cart line is made.
     */
    private var offer: Boolean? = null
    private var extraFlag: Boolean? = null
    private var cartProducts: List<CartProduct>? = null

    /**
     * The view model must be injected before anything reads it, or lateinit access throws.
     */
    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    private var price: Double? = null
    private var imageUrl: String? = null
    private var title: String? = null
    private var productId: String? = null
    private var sellerCode: String? = null

    override val layout: Int
        get() = layoutId

    private fun initBottomSheetBehaviour(dialog: DialogInterface) {
        //for set the height of the dialog to full expanded
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout
        // The sheet takes the full screen height, and falls back to 0 when no activity is
        // attached.
        bottomSheet.layoutParams?.height = activity?.resources?.displayMetrics?.heightPixels ?: 0
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = activity?.resources?.displayMetrics?.heightPixels?: 0
        // The sheet opens fully expanded, and the peek height set above also equals the screen
        // height.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initiView() {
        setupViews()
    }

    private fun setupViews() {
        ImageLoader.loadImageResized(context, imageUrl, R.drawable.emptystate_placeholder, binding.productImage)
        binding.productNameText.text = title
        // The adapter gets the service list, this sheet as its listener, and the view model's last
        // updated entry.
        val serviceProductAdapter = ServiceProductAdapter(
            context,
            cartProducts,
            this,
            addUpdateViewModel.lastUpdatedEntry
        )
        binding.recyclerView.adapter = serviceProductAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )

        binding.termsAndConditionsText.setOnClickListener { view: View -> this.openWarrantyTerms(view) }
    }

    private fun openWarrantyTerms(view: View) {
        startActivity(Intent(context, WarrantyTermsAndConditionsActivity::class.java))
    }

    override fun getTheme(): Int {
        return BaseR.style.BottomSheetDialogTheme
    }

    override fun onServiceProductSelected(serviceProduct: CartProduct) {
        // A service product without a code is ignored, and the sheet stays open.
        if (serviceProduct.productCodeId != null) {
            // Builds the cart line from the captured product id, price and seller code, plus the
            // service's title and thumbnail.
            val cartProduct = com.jalladex.carrefouruae.api.model.cart.CartProduct(
                productId, price.toString(),
                sellerCode, serviceProduct.productTitle, serviceProduct.productThumbnailUrl,
                null, extraFlag, ""
            )

            cartProduct.serviceProductCode = serviceProduct.productCodeId

            // The offer flag is copied only when it was captured; otherwise the cart line keeps
            // its own default.
            if(offer != null)
            cartProduct.isOffer = offer!!

            addUpdateViewModel.addToCart(cartProduct, true, context)
            (activity as ExtendedWarrantyCallback).onExtendedWarrantyChanged()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the lines after it read the view model.
        CarrefourApplication.getInstance().getAppComponent().inject(this)
        cartProducts = addUpdateViewModel.cartProducts
        price = addUpdateViewModel.orderTotal
        // Each of these view-model properties is read as the sheet's product id, seller code,
        // title, image URL and flags, exactly as mapped here.
        productId = addUpdateViewModel.giftMessage
        sellerCode = addUpdateViewModel.selectedEntryId
        title = addUpdateViewModel.deliveryNote
        imageUrl = addUpdateViewModel.promoCode
        offer = addUpdateViewModel.cartReadyFlag
        extraFlag = addUpdateViewModel.cartSyncFlag
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing waits until the dialog is shown, when its bottom-sheet container can be looked
        // up.
        dialog.setOnShowListener { dialogInterface -> this.initBottomSheetBehaviour(dialogInterface) }

        return dialog
    }


    companion object {
        fun create(): ExtendedWarrantyBottomSheet {
            return ExtendedWarrantyBottomSheet(R.layout.fragment_extended_warranty)
        }
    }
}
