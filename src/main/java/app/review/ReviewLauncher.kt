/*
 * Starts a review flow and optionally reports a Boolean outcome to onResult.
 */
package app.review

interface ReviewLauncher {

    fun launch(onResult: ((Boolean) -> Unit)?)
}
