/*
 * Defines a request pipeline over HttpRequestBuilder subjects, with phases that run in the order
 * Before, State, Transform, Render, Send.
 */
package net.draralix

import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

/**
 * Request pipeline phases definitions.
 */
public class ClientPhases(override val developmentMode: Boolean) :
    Pipeline<Any, HttpRequestBuilder>(
        BeforePhase,
        StatePhase,
        TransformPhase,
        RenderPhase,
        SendPhase
    ) {

    public companion object {
        public val BeforePhase: PipelinePhase = PipelinePhase("Before")
        /**
         * StatePhase is private, so outside code cannot reference it to intercept, yet it still
         * runs between Before and Transform.
         */
        private val StatePhase: PipelinePhase = PipelinePhase("State")
        public val TransformPhase: PipelinePhase = PipelinePhase("Transform")
        public val RenderPhase: PipelinePhase = PipelinePhase("Render")
        public val SendPhase: PipelinePhase = PipelinePhase("Send")
    }
}
