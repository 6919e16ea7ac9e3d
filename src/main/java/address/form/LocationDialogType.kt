/*
 * Dialog kinds; the fragment passes ADD_MORE_INFORMATION to open its bottom sheet.
 */
package address.form

enum class LocationDialogType {
    CHOOSE_LOCATION,
    ADD_MORE_INFORMATION
}
