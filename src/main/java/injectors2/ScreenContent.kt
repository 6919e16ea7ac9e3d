/*
 * Composable entry point that renders the fragment's lazy list from the given state, calling
 * renderLazyList in the fragment's scope.
 */
package injectors2

import androidx.compose.runtime.Composable
import app.wallet.TransactionItem
import f8.s0_2
import rr0.h_2

class ScreenContent(
    private val fragment: WalletTransactionFragment2,
    private val state: h_2<s0_2<TransactionItem>>
) {

    @Composable
    fun render() = with(fragment) {
        renderLazyList(state)
    }
}
