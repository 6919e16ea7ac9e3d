package com.jalladex.carrefour.instore.feature.facePay

import com.jalladex.carrefouruae.app.base.BaseActivity

/**
 * The Face Pay onboarding screen that the More screen, the in-store landing page and the deep link
 * open, with the "keyLauncher" extra (and, from More, "is_female_gender").
 */
class FacePayOnBoardingActivity : BaseActivity()
