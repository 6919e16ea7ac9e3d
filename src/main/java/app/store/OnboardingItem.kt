package app.store

/**
 * One page of an in-store onboarding (InStoreProductOnBoardingComposable): an image, or with any
 * other type a Lottie animation, from [image], over its title and message.
 */
data class OnboardingItem(
    val type: String,
    val image: Int,
    val title: String,
    val message: String
)
