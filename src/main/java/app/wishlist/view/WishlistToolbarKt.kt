/*
 * Draws the wishlist screen's top bar with a back button at the start, a centred title and an add
 * button at the end, each click forwarded to the caller's lambda. One feature-toggle check picks
 * between two looks. One is a light background with no elevation and black content; the other is
 * the default toolbar colour and elevation with white content. Toolbar is private, so it can only
 * be used from within this file.
 */
package app.wishlist.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.extensions.localeAware
import app.impression.composeFormattedStringResource as appStringResource
import app.ui.theme.toolbarBackgroundColor
import com.jalladex.carrefouruae.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

@Composable
private fun Toolbar(onBackClick: () -> Unit, onAddClick: () -> Unit) {
    // Read once per composition and reused for the background, the elevation and every tint, so
    // all parts of the bar follow the same look.
    val isNewCnowJourneyEnabled = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = if (isNewCnowJourneyEnabled) colorResource(BaseR.color.colorF7F8F9) else toolbarBackgroundColor,
        elevation = if (isNewCnowJourneyEnabled) 0.dp else AppBarDefaults.TopAppBarElevation
    ) {
        // The Box fills the bar so each child can be pinned with align; the title is centred
        // across the full width rather than between the buttons, so its position does not depend
        // on the buttons' sizes.
        Box(modifier = Modifier.fillMaxSize()) {
            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // Only the back icon gets localeAware with the current Context; the add icon below
                // is drawn without it in every locale.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_wishlist),
                    contentDescription = appStringResource(R.string.wishlist_app_bar_label_content),
                    modifier = Modifier.localeAware(LocalContext.current),
                    tint = if (isNewCnowJourneyEnabled) Color.Black else Color.White
                )
            }
            Text(
                text = appStringResource(R.string.wishlist_app_bar_label),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (isNewCnowJourneyEnabled) Color.Black else Color.White,
                    fontSize = 20.sp
                )
            )
            IconButton(
                onClick = { onAddClick() },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_new_list),
                    contentDescription = appStringResource(R.string.wishlist_app_bar_label_content),
                    tint = if (isNewCnowJourneyEnabled) Color.Black else Color.White
                )
            }
        }
    }
}
