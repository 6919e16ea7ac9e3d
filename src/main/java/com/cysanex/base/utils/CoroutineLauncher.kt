/*
 * Helpers that start a coroutine on the main, IO or default dispatcher and run a block there. They
 * return nothing, so callers can neither cancel nor await the work, and only launchSuspendOnIo
 * accepts a suspending block.
 */
package com.cysanex.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Runs the block in a fresh scope bound to the dispatcher
fun launchOnMain(block: (CoroutineScope.() -> Unit)) {
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}

fun launchOnIo(block: (CoroutineScope.() -> Unit)) {
    GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}

fun launchOnDefault(block: (CoroutineScope.() -> Unit)) {
    GlobalScope.launch(Dispatchers.Default) {
        block()
    }
}

fun launchSuspendOnIo(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}
