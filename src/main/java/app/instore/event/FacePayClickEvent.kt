package app.instore.event

/** What the face pay onboarding screen (FacePayHomeScreen) reports to its host. */
sealed class FacePayClickEvent {
    object CloseButtonAction : FacePayClickEvent()
    object HowItWorksClickAction : FacePayClickEvent()
    object StartFacePayAction : FacePayClickEvent()
}
