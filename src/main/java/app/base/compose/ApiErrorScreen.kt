/*
 * Shows a full-size, centred error state: an illustration, a localized apology heading, the
 * caller's error text, and a coloured retry strip. The only interactive element is the retry
 * strip, which forwards taps to onRetryClicked.
 */
package app.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography
import com.cysanex.base.R
import compose.modifier.noRippleClickable

@Composable
fun ApiErrorScreen(
modifier: Modifier,
error: String,
onRetryClicked: (() -> Unit)?,
) {
Column(
modifier = modifier
.fillMaxSize(),
verticalArrangement = Arrangement.Center,
horizontalAlignment = Alignment.CenterHorizontally
) {
Image(
painter = painterResource(R.drawable.ic_api_error),
contentDescription = "",
modifier = Modifier.align(Alignment.CenterHorizontally)
)
Text(
text = composeStringResource(R.string.label_sorry),
modifier = Modifier
.padding(top = 16.dp)
.fillMaxWidth(),
fontSize = 20.sp,
textAlign = TextAlign.Center,
style = Typography.heading
)
// This text does not fill the width, so it wraps to its content and the Column's horizontal
// alignment centres it.
Text(
text = error,
modifier = Modifier
.padding(top = 28.dp),
fontSize = 16.sp,
textAlign = TextAlign.Center,
style = Typography.subtitleMedium
)
Text(
text = composeStringResource(R.string.try_again),
modifier = Modifier
.padding(top = 28.dp)
.fillMaxWidth()
.noRippleClickable {
// With a null callback, a tap does nothing, but the strip is still drawn.
onRetryClicked?.invoke()
}
.background(
color = AppColors.color35,
shape = RoundedCornerShape(4.dp)
)
.padding(vertical = 16.dp),
fontSize = 16.sp,
textAlign = TextAlign.Center,
color = Color.White,
style = Typography.headlineMedium
)
}
}
