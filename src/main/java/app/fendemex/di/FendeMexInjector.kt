/*
 * Declares the injection entry points for the FendeMex UI: one method per target class, each
 * taking the instance to be filled in. The interface extends PaymentInjector, so any
 * FendeMexInjector, including the one returned by FendeMexComponentFactory.create, also carries
 * that interface's members. Callers pick the method that matches their exact class, since no
 * method accepts a shared base type.
 */
package app.fendemex.di

import app.injection.PaymentInjector
import com.jalladex.carrefouruae.fendemex.ui.addcardoption.view.AddCardOptionBottomSheet
import com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment.BasketItemsListFragment
import com.jalladex.carrefouruae.fendemex.ui.bus.view.fragment.RennoRelQRCodeFragment
import com.jalladex.carrefouruae.fendemex.ui.discover.ScngDiscoverFragment
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.carrefouruae.fendemex.ui.instructions.view.fragment.InstructionsMainFragment
import com.jalladex.carrefouruae.fendemex.ui.more.view.fragment.SCNGMoreFragment
import com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment.FendeMexOnBoardingFragment
import com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment.AddNewCardFragmentScng
import com.jalladex.carrefouruae.fendemex.ui.orderhistory.view.fragment.SNGOrderHistoryFragment
import com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment.POSPaymentFragment
import com.jalladex.carrefouruae.fendemex.ui.paymentconfirmation.fragment.PaymentConfirmationFragment
import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ProductScanningFragment
import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ScngScannedItemDetailFragment
import com.jalladex.carrefouruae.fendemex.ui.savedcard.ScngSavedCardListFragment
import com.jalladex.carrefouruae.fendemex.ui.settings.view.fragment.SCNGSettingsFragment
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.AvailableStoresFragment
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.SCNGAvailableStoreMapDetailsScreen

/**
 * There are eighteen inject methods, each typed to one concrete class, so adding a screen means
 * adding a method here, and an implementation must support all of them.
 */
interface FendeMexInjector: PaymentInjector {

    fun injectOnBoarding(fragment: FendeMexOnBoardingFragment)

    fun injectDiscover(fragment: ScngDiscoverFragment)

    fun injectScannedItemDetail(fragment: ScngScannedItemDetailFragment)

    fun injectMore(fragment: SCNGMoreFragment)

    fun injectInstructions(fragment: InstructionsMainFragment)

    fun injectProductScanning(fragment: ProductScanningFragment)

    fun injectPayment(fragment: POSPaymentFragment)

    /**
     * This is the only method here that takes an activity; every other parameter is a fragment,
     * bottom sheet or screen class.
     */
    fun injectActivity(activity: FendeMexActivity)

    fun injectSavedCardList(fragment: ScngSavedCardListFragment)

    fun injectSettings(fragment: SCNGSettingsFragment)

    fun injectOrderHistory(fragment: SNGOrderHistoryFragment)

    fun injectBasket(fragment: BasketItemsListFragment)

    fun injectAddNewCard(fragment: AddNewCardFragmentScng)

    /**
     * Named for the bottom sheet, its parameter is called bottomSheet rather than fragment, but it
     * follows the same pattern.
     */
    fun injectAddCardOption(bottomSheet: AddCardOptionBottomSheet)

    fun injectAvailableStores(fragment: AvailableStoresFragment)

    /**
     * This screen class is injected the same way as the fragments, through its own dedicated
     * method.
     */
    fun injectStoreMapDetails(screen: SCNGAvailableStoreMapDetailsScreen)

    fun injectPaymentConfirmation(fragment: PaymentConfirmationFragment)

    fun injectBusQrCode(fragment: RennoRelQRCodeFragment)

}
