/*
 * Wraps Firebase Remote Config. Each access to remoteConfig takes the shared instance and
 * re-applies the XML defaults and default settings, both asynchronously. getStringValue therefore
 * returns defaults until fetchConfig's fetchAndActivate completes.
 */
package app.config2

import com.cysanex.base.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigHolder {
    companion object {
        fun getStringValue(key: String): String = remoteConfig.getString(key)

        val remoteConfig: FirebaseRemoteConfig
            get() {
                val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                val configSettings = FirebaseRemoteConfigSettings.Builder().build()
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                return mFirebaseRemoteConfig
            }

        fun fetchConfig() {
            remoteConfig.fetchAndActivate()
        }
    }
}
