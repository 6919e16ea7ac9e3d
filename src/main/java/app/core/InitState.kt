package app.core

/**
 * Enum to represent different initialization states
 */
enum class InitState {
    /**
     * States only; nothing in this enum enforces which transitions are allowed.
     */
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    RETRYING,
    FAILED
}
