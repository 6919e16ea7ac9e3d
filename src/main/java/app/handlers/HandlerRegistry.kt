/*
 * Keeps one process-wide map from each exporter's integer type to that exporter, for lookup by
 * type.
 */
package app.handlers

import android.util.SparseArray
import app.export.Exporter

object HandlerRegistry {
    private val handlers = SparseArray<Exporter>()

    fun getHandler(type: Int): Exporter? {
        return handlers[type]
    }

    fun registerHandler(handler: Exporter) {
        handlers.append(handler.type, handler)
    }
}
