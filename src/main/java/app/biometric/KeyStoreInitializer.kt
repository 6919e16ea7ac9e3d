package app.biometric

import java.security.KeyStore

/** Loads the Android key store before a key is generated in it. */
object KeyStoreInitializer {

    /** A device without the Android key store leaves it unloaded; the key generation then fails. */
    fun initKeyStoreIfPossible() {
        try {
            KeyStore.getInstance("AndroidKeyStore").load(null)
        } catch (e: Exception) {
            app.logging.Logger2.d(e)
        }
    }
}
