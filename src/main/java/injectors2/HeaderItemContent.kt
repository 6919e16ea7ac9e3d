/*
 * Holds the fragment so its TransactionHeader composable can be drawn inside a lazy list item
 * scope.
 */
package injectors2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class HeaderItemContent(
    private val fragment: WalletTransactionFragment2
)
{
    @Composable
    fun LazyItemScope.renderHeader() {
        fragment.TransactionHeader()
    }
}
