/*
 * No-argument callback that clears a Compose state flag, then calls j() on the fragment's
 * lazyTransactionItem.
 */
package injectors2

import androidx.compose.runtime.q1_2

class ClearFlagAction(
    private val flag: q1_2<Boolean>,
    private val fragment: WalletTransactionFragment2
) : () -> Unit {

    override fun invoke() {
        flag.value = false
        fragment.lazyTransactionItem.j()
    }
}
