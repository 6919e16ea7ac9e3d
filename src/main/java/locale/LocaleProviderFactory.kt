/*
 * Chooses NougatLocaleProvider on API 24 (N) and above, and LegacyLocaleProvider below that.
 */
package locale

import android.os.Build

object LocaleProviderFactory {

    fun createProvider(): LocaleProvider {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NougatLocaleProvider()
        } else {
            LegacyLocaleProvider()
        }
    }
}
