package com.cysanex.base.feature.featuretoggle

import start.settle
import app.analytics.KafkaConfigModel
import backend.BackendServer
import com.cysanex.base.utils.ProductCategories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feature toggles as the app reads them once GrowthBook has loaded the stand-in server's features. */
@RunWith(RobolectricTestRunner::class)
class FeatureToggleTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private fun loadFeatures() {
        var loaded = false
        val viewModel = FeatureToggleViewModel()
        viewModel.setInitializeListener { loaded = true }
        viewModel.fetchFeatureToggleData()
        settle(null) { loaded }
        assertTrue("features loaded", loaded)
    }

    /**
     * revamp.home.enabled is served off, so the home screen is the native one; a flag the server does
     * not serve is off once features are loaded, even where its getter falls back to on without
     * them (the checkout delivery note); numbers and JSON configs come through typed.
     */
    @Test
    fun servedFeaturesDecideTheFlags() {
        loadFeatures()

        assertFalse(FeatureToggleHelperImp.isHomeRevampEnabled())
        assertFalse(FeatureToggleHelperImp.shouldShowCheckoutDeliveryNote())
        assertEquals(100, FeatureToggleHelperImp.getIntValueFromConfig("analytics.label_max_length.config"))
        assertEquals(KafkaConfigModel("", false), FeatureToggleHelperImp.getKafkaConfig(KafkaConfigModel::class.java))
        assertEquals(ProductCategories.categories, FeatureToggleHelperImp.getWhitelistedDeliveryServices())
    }
}
