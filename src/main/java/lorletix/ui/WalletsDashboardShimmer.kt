/*
 * Draws loading placeholders for the wallets dashboard: three full-width rounded blocks, 80, 176
 * and 104 dp tall, painted with the caller's brush and separated by 24dp gaps. No layout container
 * wraps them, so the parent layout that calls this decides how these siblings are arranged.
 */
package lorletix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun WalletsDashboardShimmer(brush: Brush) {
    // Every block receives the same brush, so a single gradient paints all three placeholders.
    Spacer(
        Modifier
        .background(brush, RoundedCornerShape(12.dp))
        .fillMaxWidth()
        .height(80.dp))

    // A Spacer with only top padding takes 24dp of height and no width, which serves as the
    // vertical gap between blocks.
    Spacer(modifier = Modifier.padding(top = 24.dp))

    Spacer(
        Modifier
            .background(brush, RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(176.dp)
    )

    Spacer(modifier = Modifier.padding(top = 24.dp))

    Spacer(
        Modifier
            .background(brush, RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(104.dp))
}
