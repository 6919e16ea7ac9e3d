package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.fragment.app.Fragment
import app.fendemex.viewmodel.FendeMexViewModel
import basket.items.BasketViewModel
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * The scanned item's detail screen, as far as its callers reach it: the FendeMex injector fills
 * these fields (ScngScannedItemDetailFragmentMembersInjector).
 */
class ScngScannedItemDetailFragment : Fragment() {
    @JvmField
    var basketViewModel: BasketViewModel? = null

    @JvmField
    var fendeMexViewModel: FendeMexViewModel? = null

    @JvmField
    var sharedPreferences: BaseSharedPreferences? = null
}
