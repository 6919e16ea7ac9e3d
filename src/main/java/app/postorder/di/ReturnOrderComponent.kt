/*
 * Declares a component extending AppComponent with one method each for a return-order activity and
 * two of its fragments, each taking that object and returning Unit.
 */
package app.postorder.di

import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import com.teldatec.features.postorder.returnorder.fragments.ReturnDetailsFragment
import com.teldatec.features.postorder.returnorder.fragments.ReturnsAndRefundsFragment
import injection.AppComponent

interface ReturnOrderComponent : AppComponent {
    fun injectReturnOrderActivity(activity: ReturnOrderActivity)
    fun injectReturnsAndRefundsFragment(fragment: ReturnsAndRefundsFragment)
    fun injectReturnDetailsFragment(fragment: ReturnDetailsFragment)
}
