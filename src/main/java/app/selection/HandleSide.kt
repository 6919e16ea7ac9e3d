/*
 * Three anchor sides for a selection handle, used by the anchor field of SelectionHandleInfo.
 */
package app.selection

internal enum class HandleSide {
    Left,
    Middle,
    Right,
}
