package app.analytics4

// Intentionally does nothing.
public fun attachAlertListener(alertButtonClick: CustomAlertDialog.AlertButtonListener?) {
}
