package com.jalladex.carrefour.instore.feature.facePay

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.AppComponentHolder
import app.instore.event.FacePayClickEvent
import app.instore.facepay.FacePayHomeScreen
import com.cysanex.base.utils.StoreReceiptIntents
import com.jalladex.carrefouruae.app.base.BaseActivity

/**
 * The Face Pay onboarding screen that the More screen, the in-store landing page and the deep link
 * open, with the "keyLauncher" extra (and, from More, "is_female_gender"). Its start sends a guest
 * to sign in first; a signed-in user is registered for face pay (the face enrolment itself is the
 * provider's, not part of this app), after which the button starts face pay.
 */
class FacePayOnBoardingActivity : BaseActivity() {

    /** Bumped when the registration changes, so the screen reads its button's label again. */
    private var registrations by mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isFemale = intent.getBooleanExtra("is_female_gender", false)
        setContent {
            key(registrations) { FacePayHomeScreen(isFemale = isFemale, clickEvents = ::onClick) }
        }
    }

    private fun onClick(event: FacePayClickEvent) {
        val preferences = AppComponentHolder.getInstance().getBaseSharedPreferences()
        when (event) {
            FacePayClickEvent.CloseButtonAction -> finish()
            FacePayClickEvent.HowItWorksClickAction -> Unit
            FacePayClickEvent.StartFacePayAction -> when {
                !preferences.isUserLoggedIn -> startActivity(StoreReceiptIntents.createDefaultIntent(this))
                !preferences.isFacePayEnabled -> {
                    preferences.setFacePayEnabled(true)
                    registrations++
                }
                else -> finish()
            }
        }
    }
}
