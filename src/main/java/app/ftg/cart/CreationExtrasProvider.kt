/*
 * Supplies the producer's extras when it gives any, otherwise the activity's default view model
 * creation extras, read at call time.
 */
package app.ftg.cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun creationExtrasProviderOf(
    extrasProducer: (() -> CreationExtras)?,
    owner: ComponentActivity
): () -> CreationExtras = { extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras }
