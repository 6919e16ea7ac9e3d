/*
 * Holds one caret-down icon lambda, shown as the trailing icon of MafCountryDropDown while it is
 * enabled. Each call to the lambda draws a thin caret at size 18 with the shared icon tint.
 */
package address.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.color.Color2
import com.cysanex.designsystem.R
import app.icons.IconBuilder
import app.icons.IconSize

/**
 * Holds reusable composable lambdas for [MafCountryDropDown].
 */
internal object MafCountrySingletons {

    val caretIcon: @Composable () -> Unit = {
        IconBuilder()
            .setPainter(painter = painterResource(id = R.drawable.ic_caret_down_thin))
            .setIconSize(size = IconSize.Size18.instance)
            .setTintColor(color = Color2.iconTint)
            .buildIcon()
    }
}
