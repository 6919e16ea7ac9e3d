package com.jalladex.carrefouruae.app

/** Start-up work that waits until the home screen is created; the home screen calls init() last in onCreate. */
class AppStartupHelper {

    fun init() {
    }
}
