package com.jalladex.carrefouruae.util.ui

import com.jalladex.carrefouruae.app.base.BaseActivity

/** The feature-toggle test screen the Flutter profile's "featureToggle" route opens (ProfileFragment). */
class FeatureTestActivity : BaseActivity()
