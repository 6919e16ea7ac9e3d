/*
 * Lifecycle callback that remembers the activity most recently created, started or resumed, held
 * behind a weak reference so the tracker never keeps an activity alive. It only updates once
 * registered with the Application's activity lifecycle callbacks.
 */
package com.cysanex.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var currentActivity: WeakReference<Activity>? = null
    private fun setCurrentActivity(activity: Activity?) {
        currentActivity = WeakReference(activity)
    }
    /**
     * Null until the first callback. Pause, stop and destroy never clear it, so the referent may
     * be a paused or destroyed activity, or null once collected.
     */
    fun getCurrentActivity(): WeakReference<Activity>? {
        return currentActivity
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
    }
    override fun onActivityStarted(activity: Activity) {
        setCurrentActivity(activity)
    }
    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
