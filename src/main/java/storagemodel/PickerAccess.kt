package storagemodel

/** Where a picker request may look: Default is the app's own storage, which needs no permission. */
sealed class PickerAccess {
    object Default : PickerAccess()
}
