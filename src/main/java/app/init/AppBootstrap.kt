/*
 * Extends BarcodeScannerViewModel unchanged, forwarding the application and scheduler provider,
 * which it also keeps privately.
 */
package app.init

import android.app.Application
import barcodescan.BarcodeScannerViewModel
import com.cysanex.base.utils.SchedulerProvider

class AppBootstrap(
    application: Application,
    private val schedulerProvider: SchedulerProvider
) : BarcodeScannerViewModel(application, schedulerProvider)
