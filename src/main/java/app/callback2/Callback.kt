package app.callback2

/**
 * Basic callback with one parameter
 *
 * For example:
 *
 *   fun setCallback(callback: Callback<Int>) {
 *     //do the work
 *     callback.accept(someNumber)
 *   }
 * */
interface Callback<T> {
  /**
   * Receives the single result; the type argument fixes what may be passed.
   */
  fun accept(t: T)
}
