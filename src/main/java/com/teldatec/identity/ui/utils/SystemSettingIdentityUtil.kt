/*
 * Raises an activity's window brightness to 0.9 when its current screenBrightness is lower,
 * keeping the earlier value in systemBrightness. The default -1, which means follow the system
 * setting, also counts as lower and is replaced.
 */
package com.teldatec.identity.ui.utils

import android.app.Activity
import android.view.WindowManager

class SystemSettingIdentityUtil {
    private val defaultBrightness: Float = 0.9F
    private var systemBrightness: Float = 0.5F
    private var systemLayoutAttributes: WindowManager.LayoutParams? = null
    fun adjustScreenBrightness(activity: Activity?) {
        systemLayoutAttributes = activity?.window?.attributes
        systemLayoutAttributes?.let {
            systemBrightness = systemLayoutAttributes!!.screenBrightness
            if (systemBrightness < defaultBrightness) {
                systemLayoutAttributes!!.screenBrightness = defaultBrightness
                activity?.window?.attributes = systemLayoutAttributes
            }
        }
    }
}
