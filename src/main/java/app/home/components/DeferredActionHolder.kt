package app.home.components

/** Keeps the last submitted action until the holder is marked ready, then runs it once. */
object DeferredActionHolder {
    private var pendingAction: (() -> Unit)? = null
    private var ready: Boolean = false

    /**
     * Before the holder is ready, each submit replaces the earlier pending action, so only the
     * latest one runs. Once ready, the action runs at once.
     */
    fun submitAction(action: () -> Unit) {
        pendingAction = action
        if (ready) {
            action()
            pendingAction = null
        }
    }

    fun runPendingAction() {
        // ready is never reset, so every later submit runs immediately.
        ready = true
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * Drops the queued action but leaves ready unchanged.
     */
    fun clearPendingAction() {
        pendingAction = null
    }
}
