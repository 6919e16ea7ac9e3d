/*
 * Empty open generic class whose instances act as typed event keys.
 */
package eventbus

open class Definition<T>
