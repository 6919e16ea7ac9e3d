package com.jalladex.carrefouruae.feature.more.view.activity

import com.jalladex.carrefouruae.app.base.BaseActivity

/** The currency screen the Flutter profile's currency route opens (ProfileFragment). */
class CurrencyActivity : BaseActivity()
