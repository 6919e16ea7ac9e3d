package com.teldatec.features.postorder.myorders.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.postorder.orderdetails.PostOrderViewModel
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.state.ReturnRequestState
import javax.inject.Inject

/**
 * The items of the consignment in the return flow (ReturnRequestState.consignment) that can still
 * be returned; picking one keeps it as the selected item and moves on to its return details.
 */
class ReturnableItemsFragment : Fragment() {

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var dataHolder: ReturnRequestState

    @Inject
    lateinit var returnCreationVM: ReturnCreationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as MyOrdersActivityV3).getComponent().injectReturnableItemsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val content = ComposeContentLambda(this@ReturnableItemsFragment)
            // the items are listed once the stand-in has told which may go back, and by when
            returnCreationVM.windowClosed.observe(viewLifecycleOwner) { returnable ->
                if (returnable) setContent { content() }
            }
            returnCreationVM.checkConsignmentReturnable(dataHolder.consignment, true)
        }

    fun getConsignment(): Consignment? = dataHolder.consignment

    @Composable
    fun ConsignmentItems(consignment: Consignment) {
        LazyColumn(content = LazyColumnContentBuilder(consignment, this))
    }

    @Composable
    fun ItemRow(item: Item) {
        Text(
            text = item.productName?.getString(navigationViewModel.currentLanguage).orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // the return is requested for this item, as from its item details
                    dataHolder.returnRequestId = item.productCode
                    dataHolder.selectedItem = item
                    navigationViewModel.notifyReturnCompleted()
                }
                .padding(16.dp)
        )
    }
}
