package app.callback2

/**
 * Basic callback with two parameters
 *
 * For example:
 *
 *   fun setCallback(callback: BiCallback) {
 *     //do the work
 *     callback.accept2(someNumber, someString)
 *   }
 * */
interface BiCallback {
  /**
   * Both arguments are untyped and nullable, so caller and receiver must agree on their order and
   * types.
   */
  fun accept2(
    a: Any?,
    b: Any?
  )
}
