/*
 * Bottom sheet that shows static quantity information in the return sheet style. Nothing is bound
 * in code, so everything it displays comes from its layout; PostOrderViewModel is injected but not
 * read here.
 */
package com.teldatec.features.postorder.myorders.fragments

import com.cysanex.base.presentation.BaseDaggerBottomSheetFragment
import com.teldatec.features.postorder.R
import javax.inject.Inject
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import postorder.databinding.PostorderBaseBinding

class ReturnQuantityInfoBottomSheet : BaseDaggerBottomSheetFragment<PostorderBaseBinding>() {

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    private val layoutId = R.layout.fragment_return_quantity_info_bottom_sheet

    override val layout: Int get() = layoutId

    override fun getTheme(): Int = R.style.ReturnBottomSheetStyle

    override fun initDagger() {
        component?.let { (it as PostOrderComponent2).injectReturnQuantityInfoBottomSheet(this) }
    }

    /**
     * Left empty on purpose: there is no data or listener to wire for this sheet.
     */
    override fun initiView() {
    }
}
