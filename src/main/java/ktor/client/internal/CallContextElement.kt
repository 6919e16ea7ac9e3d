package ktor.client.internal

import kotlin.coroutines.CoroutineContext

/**
 * Explicitly stores call context in a coroutine context.
 */
internal class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    /**
     * Pointing key at the companion lets coroutineContext[CallContextElement] find this element.
     */
    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * One key for every instance, so a context holds at most one call context.
     */
    companion object Key : CoroutineContext.Key<CallContextElement>
}
