/*
 * Injectable thin wrapper that delegates fetching and listener registration to
 * FeatureToggleDataManager. It also registers itself with FeatureToggleHelperImp each time data is
 * fetched.
 */
package com.cysanex.base.feature.featuretoggle

import com.sdk.growthbook.GrowthBookSDK
import javax.inject.Inject

class FeatureToggleViewModel @Inject constructor() {

    fun getfeatures(): GrowthBookSDK? = FeatureToggleDataManager.getGrowthBookInstance()

    fun fetchFeatureToggleData() {
        FeatureToggleDataManager.fetchOrRefreshFeatureToggleData()
        FeatureToggleHelperImp.setFeatureViewModel(this)
    }

    /**
     * Re-running fetch also re-registers this instance; setFeatureFlagsDirty is called only after
     * the fetch has been triggered.
     */
    fun refreshFeatureToggleData() {
        fetchFeatureToggleData()
        FeatureToggleHelperImp.setFeatureFlagsDirty()
    }

    fun setInitializeListener(initializeCompleteCallBack: () -> Unit) {
        FeatureToggleDataManager.setInitializeListener(initializeCompleteCallBack)
    }

}
