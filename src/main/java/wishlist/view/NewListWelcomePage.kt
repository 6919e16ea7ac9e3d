/*
 * Renders the welcome screen for creating a first wishlist: an animation, a greeting with the
 * user's name, two icon-and-text benefit rows and a create-list button. Its only inputs come from
 * NewListWelcomePageEventWrapper, where userName fills the greeting and onAddNewList runs when the
 * button is tapped. The content column takes the height left over and scrolls, while the button
 * and bottom spacer sit below it.
 */
package wishlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.compose.ComposeLottieAnimation
import com.jalladex.carrefouruae.R
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp
import wishlist.ui.BaseSubmitButton
import app.impression.composeFormattedStringResource as localizedFormattedString
import app.impression.localizedString
import theme.titleTextStyle

/**
 *  New Wishlist Welcome Page Composable
 */
@Composable
fun NewWishlistWelcomePage(stateData: NewListWelcomePageEventWrapper) {
    val verticalPadding = 4.dp
    // Used both as the button's side padding and as the bottom spacer's height, so changing it
    // moves both.
    val horizontalPadding = 16.dp

    Box {
        Column(modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.colorF7F8F9))) {
            // weight(1f) gives this column whatever height the button and spacer leave, and
            // verticalScroll keeps the content reachable when that height is too small, instead of
            // pushing the button off screen.
            Column(verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                            .padding(horizontal = 60.dp, vertical = verticalPadding)
                            .verticalScroll(rememberScrollState())
                            .weight(1f)) {
                // The safe call passes null instead of throwing when no wishlist animation config
                // is available.
                ComposeLottieAnimation(
                        modifier = Modifier,
                        LottieFilesHelperImp.getWishlistViewConfigData()?.emptyList
                )
                // The user's name is inserted into the localized title's format argument.
                Text(text = localizedFormattedString(R.string.wishlis_welcome_title_msg, stateData.userName),
                        modifier = Modifier.padding(vertical = 5.dp),
                        style = titleTextStyle,
                        textAlign = TextAlign.Center)
                IconWithTextView(painter = painterResource(id = R.drawable.ic_clock),
                        title = localizedString(R.string.save_time),
                        text = localizedString(R.string.save_time_desc))
                IconWithTextView(painter = painterResource(id = R.drawable.ic_discount),
                        title = localizedString(R.string.save_money),
                        text = localizedString(R.string.save_money_desc))
            }
            // Kept outside the scrolling column, so the button stays in place however long the
            // content is.
            BaseSubmitButton(text = localizedString(R.string.wishlist_page_create_new_list),
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    OnClickButton = { stateData.onAddNewList() })
            // Adds a 16dp gap below the button.
            Spacer(modifier = Modifier.height(height = horizontalPadding))
        }
    }
}
