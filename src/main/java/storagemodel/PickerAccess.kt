package storagemodel

/**
 * Where a picker request may look: Default is the app's own storage, which needs no permission;
 * Downloads the public Downloads folder, where FileDownloadIntentService writes the leaflets.
 */
sealed class PickerAccess {
    object Default : PickerAccess()

    object Downloads : PickerAccess()
}
