package app.callbacks3

import app.postorder.injection.ZenreRioView

/**
 * Callers receive one ZenreRioView through onResult.
 */
interface ResultCallback {
    fun onResult(result: ZenreRioView)
}
