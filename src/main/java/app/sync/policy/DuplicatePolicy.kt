/*
 * Three duplicate-handling levels, each holding a private integer code from 0 to 2.
 */
package app.sync.policy

enum class DuplicatePolicy(private val intValue: Int) {
    NO_DUPLICATES(0),

    NORMAL(1),

    UNRESTRICTED(2);
}
