/*
 * Shows a title over a bold message in a padded column, and wraps that layout in a dialog created
 * from the activity so callers only pass the two strings.
 */
package checkout.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.base.compose.createActivityDialogWithOptions
import app.typography2.Typography

@Composable
fun FBCInfo(modifier: Modifier = Modifier, title: String, message: String) {
    // The caller's modifier comes first in the chain, so the fixed padding (24 top, 16 bottom, 16
    // each side) is added on top of whatever it already carries.
    Column(modifier = modifier.padding(top = 24.dp, bottom = 16.dp).padding(horizontal = 16.dp)) {
        Text(text = title, modifier = Modifier.padding(bottom = 8.dp), style = Typography.bodyRegular.copy(color = AppColors.color8))
        Text(text = message, style = Typography.bodyRegular.copy(color = AppColors.color8, fontWeight = FontWeight.Bold))
    }
}

/**
 * Only the content lambda is passed, so every other dialog option keeps the helper's defaults.
 */
fun showBottomSheet(activity: AppCompatActivity, title: String, message: String) {
    activity.createActivityDialogWithOptions(
        content = {
            FBCInfo(title = title, message = message)
        }
    )
}
