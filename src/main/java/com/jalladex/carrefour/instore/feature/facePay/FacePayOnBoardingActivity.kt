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
import app.instore.facepay.InStoreProductOnBoardingComposable
import app.store.OnboardingItem
import com.jalladex.carrefour.instore.style.R
import com.cysanex.base.utils.StoreReceiptIntents
import com.jalladex.carrefouruae.app.base.BaseActivity

/**
 * The Face Pay onboarding screen that the More screen, the in-store landing page and the deep link
 * open, with the "keyLauncher" extra (and, from More, "is_female_gender"). Its start sends a guest
 * to sign in first; a signed-in user is registered for face pay (the face enrolment itself is the
 * provider's, not part of this app), after which the button starts face pay. Its how-it-works link
 * shows face pay's instruction pages, which close (or skip) back to it.
 */
class FacePayOnBoardingActivity : BaseActivity() {

    /** Bumped when the registration changes, so the screen reads its button's label again. */
    private var registrations by mutableStateOf(0)

    private var howItWorks by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isFemale = intent.getBooleanExtra("is_female_gender", false)
        val pages = howItWorksPages(isFemale)
        setContent {
            if (howItWorks) InStoreProductOnBoardingComposable(
                drawableId = com.cysanex.base.R.drawable.ic_facepay_logo,
                list = pages,
                onCtaClick = { howItWorks = false },
                onCancelClick = { howItWorks = false },
                onPageSwipe = { _, _ -> }
            )
            else key(registrations) { FacePayHomeScreen(isFemale = isFemale, clickEvents = ::onClick) }
        }
    }

    private fun onClick(event: FacePayClickEvent) {
        val preferences = AppComponentHolder.getInstance().getBaseSharedPreferences()
        when (event) {
            FacePayClickEvent.CloseButtonAction -> finish()
            FacePayClickEvent.HowItWorksClickAction -> howItWorks = true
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

    /** Face pay's three steps, each an animation (for the user's gender where it has two) over its title and text. */
    private fun howItWorksPages(isFemale: Boolean) = listOf(
        OnboardingItem("lottie", if (isFemale) R.raw.face_pay_instruction_one_female else R.raw.face_pay_instruction_one_male,
            getString(R.string.face_pay_instruction_one), getString(R.string.face_pay_description_one)),
        OnboardingItem("lottie", if (isFemale) R.raw.face_pay_instruction_two_female else R.raw.face_pay_instruction_two_male,
            getString(R.string.face_pay_instruction_two), getString(R.string.face_pay_description_two)),
        OnboardingItem("lottie", R.raw.face_pay_instruction_three,
            getString(R.string.face_pay_instruction_three), getString(R.string.face_pay_description_three))
    )
}
