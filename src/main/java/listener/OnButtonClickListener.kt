package listener

/**
 * Click of BottomTotalAmountView's button; action names what the button stands for
 * ("finish_shopping", "show_history", ...).
 */
interface OnButtonClickListener {
    fun onActionClick(action: String)
}
