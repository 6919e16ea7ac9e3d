/*
 * Declares a single release() operation that takes and returns nothing, for implementers to
 * define.
 */
package app.http.lifecycle

interface ResponseReleasable {

    fun release()
}
