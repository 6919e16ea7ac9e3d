/*
 * Closed set of two toast styles, Error and Success, that ToastHelper reads.
 */
package app.ui.feedback

sealed class ToastType {
    object Error : ToastType()
    object Success : ToastType()
}
