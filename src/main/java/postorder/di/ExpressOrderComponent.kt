/*
 * Injects dependencies into the express orders widget and into each express order item view.
 */
package postorder.di

import app.expressorder.ExpressOrdersWidget
import com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem
import javax.inject.Singleton

@Singleton
interface ExpressOrderComponent {
    fun injectOrderComponent(expressOrdersWidget: ExpressOrdersWidget)
    fun injectExpressOrderItem(expressOrderItem: ExpressOrderItem)
}
