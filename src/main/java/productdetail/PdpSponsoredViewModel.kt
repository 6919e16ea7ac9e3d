package productdetail

import androidx.lifecycle.LiveData
import app.singlesource.FlagshipProductsViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.AdtechComponent
import com.cysanex.base.model.data.adtech.FlagshipData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import javax.inject.Inject

/**
 * The product page's sponsored products: the ad placements configured for its components, and
 * the products of the ad response's sponsored entries, mapped as the flagship lists map theirs.
 */
class PdpSponsoredViewModel @Inject constructor(
    private val flagshipProductsViewModel: FlagshipProductsViewModel
) {

    private var adtechComponents: List<AdtechComponent>? = null

    fun fetchAdtechConfig() {
        adtechComponents = FeatureToggleHelperImp.getComponentPlacementIdList()
    }

    fun getAdtechComponents(): List<AdtechComponent>? = adtechComponents

    fun loadSponsoredProducts(sponsoredProducts: Map<String, FlagshipData>?) {
        flagshipProductsViewModel.loadFlagships(sponsoredProducts)
    }

    fun getSponsoredProductsLiveData(): LiveData<ArrayList<SingleSourceContract>> =
        flagshipProductsViewModel.getProductsLiveData()
}
