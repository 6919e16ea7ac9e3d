package com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment

/**
 * The five onboarding steps. Each is a singleton object, so states compare by identity.
 */
sealed class OnboardingState {
    object Step1 : OnboardingState()
    object Step2 : OnboardingState()
    object Step3 : OnboardingState()
    object Step4 : OnboardingState()
    object Step5 : OnboardingState()
}
