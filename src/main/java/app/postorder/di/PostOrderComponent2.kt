/*
 * Declares a component type that extends AppComponent. For each of several post-order activities,
 * fragments, bottom sheets and a foreground service it adds one method that takes that object as
 * its only argument, and it adds one accessor that returns an OrderDetailsViewModel. The interface
 * holds no state and has no method bodies, so all behaviour comes from whichever class implements
 * it. PostOrderComponentFactory.create is the shown way to obtain one.
 */
package app.postorder.di

import app.postorder.orderdetails.OrderDetailsViewModel
import com.teldatec.features.postorder.buyagain.fragments.FragmentBuyAgainPostOrder
import com.teldatec.features.postorder.detail.view.activity.TrackingWebViewActivity
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.myorders.fragments.ItemReturnMoreDetailsFragment
import com.teldatec.features.postorder.myorders.fragments.MyOrdersListFragment
import com.teldatec.features.postorder.myorders.fragments.OrderSummaryBottomSheetFragment
import com.teldatec.features.postorder.myorders.fragments.PaymentRefundModeFragment
import com.teldatec.features.postorder.myorders.fragments.ReturnConfirmedFragment
import com.teldatec.features.postorder.myorders.fragments.ReturnMethodsFragment
import com.teldatec.features.postorder.myorders.fragments.ReturnQuantityBottomSheet
import com.teldatec.features.postorder.myorders.fragments.ReturnQuantityInfoBottomSheet
import com.teldatec.features.postorder.myorders.fragments.ReturnReasonsBottomSheet
import com.teldatec.features.postorder.myorders.fragments.ReturnStoresListBottomSheet
import com.teldatec.features.postorder.myorders.fragments.ReturnableItemsFragment
import com.teldatec.features.postorder.myorders.fragments.ReviewReturnFragment
import com.teldatec.features.postorder.myorders.fragments.ShipmentDetailsFragment
import com.teldatec.features.postorder.myorders.fragments.ShipmentItemDetailsFragment
import com.teldatec.features.postorder.widgets.services.ForegroundServiceActiveOrder
import injection.AppComponent

/**
 * Because it extends AppComponent, an implementation must also provide every member AppComponent
 * declares, and an instance can be passed wherever an AppComponent is expected.
 */
interface PostOrderComponent2 : AppComponent {
    /**
     * Every inject method returns Unit, so whatever it supplies can reach the caller only through
     * changes to the instance passed in. Each further class that should be handled the same way
     * needs its own method here.
     */
    fun injectMyOrdersListFragment(myOrdersListFragment: MyOrdersListFragment)
    fun injectFragmentBuyAgainPostOrder(fragmentBuyAgainPostOrder: FragmentBuyAgainPostOrder)
    fun injectTrackingWebViewActivity(trackingWebViewActivity: TrackingWebViewActivity)
    fun injectOrderSummaryBottomSheetFragment(orderSummaryBottomSheetFragment: OrderSummaryBottomSheetFragment)
    fun injectMyOrdersActivityV3(myOrdersActivityV3: MyOrdersActivityV3)
    /**
     * This is the only member that hands a value back instead of taking one. Its parameterless
     * signature leaves it to the implementation whether each call gives a fresh
     * OrderDetailsViewModel or a shared one.
     */
    fun getOrderDetailsProvider(): OrderDetailsViewModel
    fun injectReturnMethodsFragment(returnMethodsFragment: ReturnMethodsFragment)
    fun injectReturnableItemsFragment(returnableItemsFragment: ReturnableItemsFragment)
    fun injectPaymentRefundModeFragment(paymentRefundModeFragment: PaymentRefundModeFragment)
    fun injectShipmentDetailsFragment(shipmentDetailsFragment: ShipmentDetailsFragment)
    fun injectShipmentItemDetailsFragment(shipmentItemDetailsFragment: ShipmentItemDetailsFragment)
    fun injectReviewReturnFragment(reviewReturnFragment: ReviewReturnFragment)
    fun injectReturnConfirmedFragment(returnConfirmedFragment: ReturnConfirmedFragment)
    fun injectReturnReasonsBottomSheet(returnReasonsBottomSheet: ReturnReasonsBottomSheet)
    fun injectReturnStoresListBottomSheet(returnStoresListBottomSheet: ReturnStoresListBottomSheet)
    fun injectForegroundServiceActiveOrder(foregroundServiceActiveOrder: ForegroundServiceActiveOrder)
    fun injectReturnQuantityBottomSheet(returnQuantityBottomSheet: ReturnQuantityBottomSheet)
    fun injectReturnQuantityInfoBottomSheet(returnQuantityInfoBottomSheet: ReturnQuantityInfoBottomSheet)
    fun injectItemReturnMoreDetailsFragment(itemReturnMoreDetailsFragment: ItemReturnMoreDetailsFragment)
}
