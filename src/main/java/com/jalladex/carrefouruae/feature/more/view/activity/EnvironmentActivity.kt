package com.jalladex.carrefouruae.feature.more.view.activity

import com.jalladex.carrefouruae.app.base.BaseActivity

/**
 * The developer screen the Flutter profile's "environmentToggle" route opens (ProfileFragment); the
 * app component injects it.
 */
class EnvironmentActivity : BaseActivity()
