/*
 * Callback contract that delivers either a typed result or a failure throwable.
 */
package app.callback

interface  ResultCallback<T> {

    fun onResult(result:T)

    fun onError(throwable: Throwable)
}
