package onboardingmodel

/**
 * One page of an in-store onboarding: its animation or image resource, how that resource is shown
 * ("lottie" for an animation), and the page's title and description.
 */
data class OnboardingStep(
    val resource: Int,
    val resourceType: String,
    val title: String,
    val description: String,
)
