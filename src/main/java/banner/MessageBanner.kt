package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.color.Color2

/**
 * A message bar: the icon and the message on the background colour, with the action text at the
 * end when it is not empty. A tap anywhere on the bar runs onClick.
 */
@Composable
fun MessageBanner(
    message: String,
    actionText: String,
    textColor: Color2,
    backgroundColor: Color2,
    onClick: () -> Unit,
    iconResId: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor.value)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(iconResId), contentDescription = null, tint = textColor.value)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = message, color = textColor.value, modifier = Modifier.weight(1f))
        if (actionText.isNotEmpty()) {
            Text(text = actionText, color = textColor.value)
        }
    }
}
