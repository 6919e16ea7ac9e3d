/*
 * Composable returning a ManagedActivityResultLauncher that stays the same across recompositions.
 * It is backed by an ActivityResultHolder whose handler is registered with the registry under a
 * saved key. The holder is filled inside the DisposableEffect and unregistered on dispose, so
 * launching works only after the effect has run.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import contract.ActivityResultContract
import java.util.UUID

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>, onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // rememberSaveable keeps the same random key after recreation, so the registration key does
    // not change.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registryOwner = ActivityResultRegistryOwnerProvider.current
    val registry = registryOwner?.activityResultRegistry
        ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val realLauncher: ActivityResultHolder<I> = remember { ActivityResultHolder() }
    val returnLauncher: ManagedActivityResultLauncher<I, O> =
        remember { ManagedActivityResultLauncher(realLauncher, currentContract) }
    // Keyed on contract, so a new contract instance re-registers. A new onResult does not
    // re-register, because the callback reads currentOnResult.
    DisposableEffect(registry, key, contract) {
        realLauncher.launcher =
            registry.register(key, contract) {
                currentOnResult.value(it)
            }

        onDispose {
            realLauncher.unregister()
        }
    }
    return returnLauncher
}
