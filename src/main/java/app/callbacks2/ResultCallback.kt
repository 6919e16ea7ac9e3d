/*
 * Declares a callback that receives a nullable Stores result.
 */
package app.callbacks2

import app.store.Stores

interface ResultCallback {
    fun onResult(stores: Stores?)
}
