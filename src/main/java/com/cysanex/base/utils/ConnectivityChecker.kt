package com.cysanex.base.utils

import android.content.Context
import connectivity.ConnectivityHelper

object ConnectivityChecker {
    /**
     * Builds a new ConnectivityHelper on every call; nothing is cached.
     */
    fun isOnline(context: Context): Boolean {
        return ConnectivityHelper(context).isConnected()
    }
}
