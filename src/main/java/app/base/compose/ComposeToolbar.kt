/*
 * Builds a toolbar composable from a title text and a navigation icon button that calls onClick
 * when pressed. The light flag switches the text colour, icon tint, container colour and elevation
 * together between two fixed sets.
 */
package app.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import com.cysanex.base.R
import compose.modifier.mirrorForRtl
import m3.c_2
import u1.h_2
import u1.i_2
import u1.m1_2
import u1.n1_2
import u1.y3_2
import app.util4.b_2
import v2.u1_2
import x1.a_2

@Composable
fun ComposeToolbar(
    title: String,
    onClick: () -> Unit,
    contentDescription: String = "",
    light: Boolean = false
) {
    // With light true, the text and icon use u1_2.b.a(), the container uses the colorF7F8F9
    // resource and the elevation is 0.dp. Otherwise they use u1_2.b.i(), AppColors.getColor16()
    // and h_2.a.b().
    i_2.d(
        title = {
            y3_2.b(
                text = title,
                color = if (light) u1_2.b.a() else u1_2.b.i()
            )
        },
        navigationIcon = {
            m1_2.a(onClick = { onClick() }) {
                n1_2.b(
                    imageVector = a_2.a(b_2.a),
                    contentDescription = contentDescription,
                    modifier = Modifier.mirrorForRtl(g1_2.g().current),
                    tint = if (light) u1_2.b.a() else u1_2.b.i()
                )
            }
        },
        containerColor = if (light) c_2.a(R.color.colorF7F8F9) else AppColors.getColor16(),
        elevation = if (light) 0.dp
        else h_2.a.b()
    )
}
