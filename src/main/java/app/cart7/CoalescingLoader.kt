package app.cart7

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield
import kotlinx.coroutines.Dispatchers
import app.logging.Logger2

class CoalescingLoader<T> {
    private val mutex = Mutex()

    private var job: Job = SupervisorJob()
    private val handler =
        LoggingExceptionHandler(CoroutineExceptionHandler)

    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + handler)

    class LoggingExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.error("on error: " + exception)
        }
    }

    private val pending = AtomicReference<Deferred<T>?>()

    /** Отменяет предыдущий вызов (если он есть) и выполняет [block]; одновременно активен только один вызов. */
    suspend fun loadShared(block: suspend () -> T): T {

        // если уже есть активный вызов — отменяем его и ждём завершения
        pending.get()?.cancelAndJoin()

        return coroutineScope {

            // Lazy start keeps block from running until await, which happens only after deferred owns the
            // slot.
            val deferred = async(
                start = CoroutineStart.LAZY,

                ) {
                block()
            }

            // Clears the slot only if it still holds deferred, so a newer call's deferred is never
            // removed.
            deferred.invokeOnCompletion {
                pending.compareAndSet(deferred, null)
            }

            // пока слот занят другим вызовом — отменяем его и пробуем снова
            while (!pending.compareAndSet(null, deferred)) {
                pending.get()?.cancelAndJoin()
                yield()
            }

            deferred.await()
        }
    }
}
