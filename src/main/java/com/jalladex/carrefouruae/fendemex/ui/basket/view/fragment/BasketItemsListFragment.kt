package com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment

import androidx.fragment.app.Fragment
import app.fendemex.viewmodel.FendeMexViewModel
import basket.items.BasketItemsViewModel
import basket.items.BasketViewModel
import store.select.StoreSelectViewModel

/**
 * The scan-and-go basket list screen, as far as its callers reach it: the FendeMex injector fills
 * these view models (BasketItemsListFragment_MembersInjector assigns the fields by these names).
 */
class BasketItemsListFragment : Fragment() {
    @JvmField
    var s0: BasketItemsViewModel? = null

    @JvmField
    var u0: BasketViewModel? = null

    @JvmField
    var r0: FendeMexViewModel? = null

    @JvmField
    var t0: StoreSelectViewModel? = null
}
