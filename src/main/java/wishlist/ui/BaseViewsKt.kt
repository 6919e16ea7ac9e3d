/*
 * Builds two Compose pieces: a sheet with rounded top corners and a circular close image over its
 * top-right corner, and a flat button that fills the width. BaseCrossDialog draws the close image
 * after the Surface in one Box, so the image sits on top of the content. BaseSubmitButton passes
 * its click lambda and color to a Material Button.
 */
package wishlist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.typography2.Typography
import com.jalladex.carrefouruae.R.drawable
import com.cysanex.base.R.color

@Composable
fun BaseCrossDialog(
    onClose: (() -> Unit)? = null,
    content: @Composable () -> Unit) {

    // The 30 dp top padding leaves room for the close image, which is moved 20 dp upward and so
    // sticks out above the sheet.
    Box(modifier = Modifier.padding(top = 30.dp)) {

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        ) {
            content()
        }

        // Declared after the Surface, so it is drawn over the content and takes taps within its 40
        // dp square first.
        Image(
            painterResource(id = drawable.ic_close_wishlist_dialog),
            contentDescription = null,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
                .align(Alignment.TopEnd)
                .offset((-19).dp, (-20).dp)
                .clip(CircleShape)
                .clickable { onClose?.invoke() },
        )

    }
}

@Composable
fun BaseSubmitButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.padding(vertical = 9.dp),
    text: String,
    containerColor: Color = colorResource(id = color.red_btn_bg_color),
    textStyle: TextStyle = Typography.inputHint.copy(color = Color.White),
    enabled: Boolean = true,
    OnClickButton: () -> Unit,
) {
    // fillMaxWidth is added after the caller's modifier, so the button always spans the available
    // width. Both elevations are 0 dp, so it stays flat whether enabled or disabled.
    Button(
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        onClick = { OnClickButton() },
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, disabledElevation = 0.dp)
    ) {
        Text(
            text = text,
            modifier = textModifier,
            style = textStyle,
        )
    }
}
