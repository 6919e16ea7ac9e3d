/*
 * Names four data origins as plain constants with no attached values: memory cache, memory, disk
 * and network.
 */
package image.source

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
