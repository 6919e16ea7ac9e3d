/*
 * Declares an empty singleton object with no members.
 */
package app.config

object PlaceholderHolder
