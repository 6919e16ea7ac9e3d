/*
 * Chooses a review launcher from the device's detected mobile services: PlayReviewLauncher for
 * GMS, HmsReviewLauncher for HMS, and null for unknown devices, which callers must handle.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity
import wrapper.maps.DeviceType
import wrapper.maps.MobileServicesDetector

class ReviewLauncherFactory {

    fun createLauncher(activity: AppCompatActivity): ReviewLauncher? =
        when (MobileServicesDetector.detectDevice(activity)) {
            DeviceType.GmsDevice -> PlayReviewLauncher(activity)
            DeviceType.HmsDevice -> HmsReviewLauncher(activity)
            DeviceType.UnknownDevice -> null
        }

}
