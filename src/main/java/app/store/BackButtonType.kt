package app.store

/**
 * Which button a toolbar shows at its start.
 */
enum class BackButtonType {
    BACK,
    CROSS,
    NONE
}
