/*
 * Declares an empty singleton object with no members.
 */
package app.util4

object Utils
