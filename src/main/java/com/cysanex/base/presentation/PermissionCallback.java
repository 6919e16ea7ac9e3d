package com.cysanex.base.presentation;

/**
 * The answer to a runtime permission request (ConfigRepository.requestPermissions).
 */
public interface PermissionCallback {
    void onPermissionDenied();

    void onPermissionGranted();

    void onPermissionPermanentlyDenied();
}
