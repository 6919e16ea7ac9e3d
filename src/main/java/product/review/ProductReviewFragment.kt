/*
 * Shows a product's reviews, taken from the "productData" argument, and lets the user open the
 * write-review screen. initiView binds the product and hides the host's search view. release
 * starts the write-review screen with request code 1212, and onActivityResult shows a success
 * message when that request returns RESULT_OK. onDestroyView restores the host's search and
 * delivery UI, and every host step runs only inside a ProductDetailActivity.
 */
package product.review

import android.app.Activity
import android.content.Intent
import app.databinding.ProductInfoBinding
import app.http.lifecycle.ResponseReleasable
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.productdetails.reviews.writereview.WriteReviewActivity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AlertDialogUtils

class ProductReviewFragment : BaseLoadingBindingFragment<ProductInfoBinding>(), ResponseReleasable {

    private var product: ProductContract? = null

    override fun getLayout(): Int = R.layout.fragment_product_details_review_list_all

    override fun release() {
        if (activity is ProductDetailActivity) {
            // If no product was loaded, a null product code is passed to the write-review intent.
            startActivityForResult(WriteReviewActivity.createIntent(context, product?.productCode), 1212)
        }
    }

    override fun initiView() {
        arguments?.let { product = it.getParcelable("productData") }
        // When the argument is missing, nothing is bound and the search view stays visible.
        if (product != null) {
            if (activity is ProductDetailActivity) (activity as ProductDetailActivity).hideSearchView()
            // The assertion relies on the null check above.
            binding.product = product!!
            // The fragment itself is handed to the layout so its bindings can reach this object.
            binding.galleryModel = this
        }
    }

    companion object


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or ones that were not RESULT_OK, show no message.
        if (Activity.RESULT_OK == resultCode && requestCode == 1212) {
            AlertDialogUtils.showStatusMessage(
                context,
                getString(R.string.review_posted_successfully_text),
                "TYPE_SUCCESS",
                binding.coordinatorLayout,
                com.cysanex.base.R.drawable.ic_check,
                4000
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the hideSearchView call from initiView when the view goes away.
        if (activity is ProductDetailActivity) {
            (activity as ProductDetailActivity).applySearchState(false, true, false, false, true)
            (activity as ProductDetailActivity).refreshDeliveryVisibility()
            (activity as ProductDetailActivity).showSearchViewWidget()
        }
    }
}
