/*
 * A closed set of feedback states, each carrying a lowercase string label.
 */
package app.base.compose

sealed class FeedbackStatus(val label: String) {
    object Success : FeedbackStatus("success")
    object Retry : FeedbackStatus("retry")
    object Warning : FeedbackStatus("warning")
}
