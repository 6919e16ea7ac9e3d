/*
 * Interface with no members whose companion getProvider returns null every time.
 */
package app.core.nullable

interface NullableHolder {
    companion object {
        fun getProvider(): NullableHolder? {
            return null
        }
    }
}
