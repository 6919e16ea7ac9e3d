/*
 * Defines a pipeline over HttpRequestBuilder subjects with the phases Before, State, Monitoring,
 * Engine and Receive, run in that order.
 */
package net.draralix

import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

public class ReceiveClientPhases(override val developmentMode: Boolean) :
    Pipeline<Any, HttpRequestBuilder>(BeforePhase, StatePhase, MonitoringPhase, EnginePhase, ReceivePhase) {

    public companion object {
        /**
         * Only EnginePhase and ReceivePhase are public, so only those two can be referenced from
         * outside to intercept.
         */
        private val BeforePhase: PipelinePhase = PipelinePhase("Before")
        private val StatePhase: PipelinePhase = PipelinePhase("State")
        private val MonitoringPhase: PipelinePhase = PipelinePhase("Monitoring")
        public val EnginePhase: PipelinePhase = PipelinePhase("Engine")
        public val ReceivePhase: PipelinePhase = PipelinePhase("Receive")
    }
}
