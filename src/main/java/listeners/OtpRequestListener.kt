package listeners

import linkcard.LinkCardView

/** The complete-profile screen as the card tasks' view: the generated card, or a failed request. */
interface OtpRequestListener : LinkCardView {
    fun onOtpRequestFailed(localizedMessage: String)
}
