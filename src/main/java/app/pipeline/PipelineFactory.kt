/*
 * Picks the PipelineContext implementation for one run from the immediate flag.
 */
package app.pipeline

import kotlin.coroutines.CoroutineContext

fun <TSubject : Any, TContext : Any> createPipeline(
    context: TContext,
    interceptors: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>,
    subject: TSubject,
    coroutineContext: CoroutineContext,
    immediate: Boolean
): PipelineContext<TSubject, TContext> {
    // Only ExecutionPipeline receives coroutineContext; SuspendPipeline takes the subject first,
    // then context and interceptors.
    return if (immediate)
        ExecutionPipeline(context, interceptors, subject, coroutineContext)
    else
        SuspendPipeline(subject, context, interceptors)
}
