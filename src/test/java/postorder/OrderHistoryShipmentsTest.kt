/*
 * Checks two model operations on a Gson-parsed order history, with no Android screen involved.
 * segregateItems splits a food consignment's items into groups by status, and a chain of
 * consignment comparators orders the shipments by type.
 */
package postorder

import app.postorder.orderdetails.ClickCollectComparator
import app.postorder.orderdetails.ExpressComparator
import app.postorder.orderdetails.FoodOnlyComparator
import app.postorder.orderdetails.MarketPlaceComparator
import app.postorder.orderdetails.NonFoodComparator
import app.postorder.orderdetails.QcommComparator
import app.postorder.orderdetails.QelecComparator
import com.google.gson.Gson
import com.teldatec.features.postorder.data.models.orderhistory.Orders
import com.teldatec.features.postorder.data.models.orderhistory.segregateItems
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderHistoryShipmentsTest {

    /**
     * One order with five consignments of different types; only C-FOOD mixes item statuses, holds
     * a bundle, and flags a packing item.
     */
    private val json = """
        {"orders":[{"code":"O1","status":"DELIVERED","consignments":[
          {"code":"C-MP","type":"MARKETPLACE","items":[{"productCode":"p1","itemStatus":"DELIVERED"}]},
          {"code":"C-FOOD","type":"STANDARD_FOOD","items":[
            {"productCode":"p2","itemStatus":"DELIVERED","bundleId":"b1"},
            {"productCode":"p3","itemStatus":"DELIVERED","bundleId":"b1"},
            {"productCode":"p4","itemStatus":"OOS"},
            {"productCode":"p5","itemStatus":"CANCELLED"},
            {"productCode":"p6","itemStatus":"SUBSTITUTED"},
            {"productCode":"bag","itemStatus":"DELIVERED","isPackingItem":true}]},
          {"code":"C-NOW","type":"EXPRESS","items":[]},
          {"code":"C-Q","type":"QCOMM","items":[]},
          {"code":"C-CNC","type":"CNC","items":[]}
        ]}]}
    """

    @Test
    fun historyItemsAreSplitByStatusWithBundlesKeptTogetherAndTheBagLeftOut() {
        val order = Gson().fromJson(json, Orders::class.java).segregateItems().orders!!.first()
        val food = order.consignments!!.first { it.code == "C-FOOD" }

        // p2 and p3 share bundleId b1 and come out as one group of two. The bag is DELIVERED too,
        // but it is left out and reached only through getShipmentPackagingItem.
        assertEquals(listOf(listOf("p2", "p3")), food.availableItems.map { g -> g.items.map { it.productCode } })
        assertEquals(listOf("p4"), food.oosItems.flatMap { g -> g.items.map { it.productCode } })
        assertEquals(listOf("p5"), food.cancelledItems.flatMap { g -> g.items.map { it.productCode } })
        assertEquals(listOf("p6"), food.substitutedItems.flatMap { g -> g.items.map { it.productCode } })
        assertEquals("bag", food.getShipmentPackagingItem()?.productCode)
    }

    @Test
    fun shipmentsSortQuickCommerceExpressAndPickupBeforeFoodNonFoodAndMarketplace() {
        val consignments = Gson().fromJson(json, Orders::class.java).orders!!.first().consignments!!
        // Each comparator wraps the next. With the fixture's order MP, FOOD, NOW, Q, CNC, the
        // chain yields Q, NOW, CNC, FOOD, MP; no consignment here exercises QelecComparator.
        val chain = QcommComparator(ExpressComparator(QelecComparator(ClickCollectComparator(
            FoodOnlyComparator(NonFoodComparator(MarketPlaceComparator()))))))

        assertEquals(listOf("C-Q", "C-NOW", "C-CNC", "C-FOOD", "C-MP"), consignments.sortedWith(chain).map { it.code })
    }
}
