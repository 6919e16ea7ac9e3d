/*
 * Builds the fragment's transaction list: one row per element counted by g(), then a single header
 * item appended after every row, so it appears at the list's end.
 */
package injectors2

import androidx.compose.foundation.lazy.LazyListScope

class LazyListBuilder(
    private val fragment: WalletTransactionFragment2
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {
        val transactionContent = TransactionItemContent(fragment)
        val headerContent = HeaderItemContent(fragment)

        items(
            count = fragment.lazyTransactionItem.g(),
            itemContent = { index ->
                with(transactionContent) { render(index) }
            }
        )

        item {
            with(headerContent) { renderHeader() }
        }
    }
}
