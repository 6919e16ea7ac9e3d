package com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment

/**
 * The five actions of the onboarding dashboard. Each is a singleton object, so states compare by
 * identity.
 */
sealed class OnboardingState {
    object ScanRequested : OnboardingState()
    object FendeMexStart : OnboardingState()
    object StoresOption : OnboardingState()
    object DashboardOption : OnboardingState()
    object HomeOption : OnboardingState()
}
