/*
 * A shared DefaultPool, given 128, producing fresh 4096-byte arrays.
 */
package app.pool

/**
 * ByteArray pool.
 */
public val ByteArrayPool: ObjectPool<ByteArray> = object : DefaultPool<ByteArray>(128) {

    override fun produceInstance(): ByteArray = ByteArray(4096)
}
