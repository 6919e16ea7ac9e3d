/*
 * Closed set of phase placements: after a phase, before one, or default.
 */
package app.pipeline

internal sealed class PhaseOrdering {
    internal class After(
        val relativeTo: Phase
    ) : PhaseOrdering()

    internal class Before(
        private val relativeTo: Phase
    ) : PhaseOrdering()

    object Default : PhaseOrdering()
}
