/*
 * Draws one transaction row: the TransactionView for the element at the given index, followed by a
 * thin divider.
 */
package injectors2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cysanex.base.R
import lorletix.ui.TransactionView

class TransactionItemContent(
    private val fragment: WalletTransactionFragment2
) {

    @Composable
    fun LazyItemScope.render(index: Int) {
        TransactionView(fragment.lazyTransactionItem.f(index))
        // Modifier order matters here: padding surrounds a 1dp-tall area and the background is
        // applied inside it. Only the 1dp line is coloured, while the divider takes 1 + 8 + 12 =
        // 21dp of height and spans the width minus 16dp on each side.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
                .height(1.dp)
                .background(colorResource(id = R.color.default_background))
                .fillMaxWidth()
        )
    }
}
