/*
 * Shows a nationality picker as a scaffold. The search field on top sends typed text to the view
 * model, whose countriesList flow fills a lazy list of tappable rows, and the confirm button at
 * the bottom passes the chosen Nationality to the caller. The selection is held only in local
 * remembered state, and rows are matched by code to decide which one is highlighted.
 * keyboardAsState listens to global layout changes of the hosting view to report whether the soft
 * keyboard is showing, which the bottom bar uses on short screens.
 */
package com.teldatec.identity.ui.registration

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.search.IconLayout
import app.search.SearchViewRadius
import app.search.SearchViewWithOutCTA
import app.typography.TextStyleBuilderImpl
import com.jalladex.persistence.data.nationality.Nationality
import com.teldatec.identity.R

@Composable
internal fun NationalityComposeUI(
    viewModel: RegistrationViewModel,
    onConfirmClickListener: ((Nationality) -> Unit),
) {
    // screenHeightDp is in dp, so both the scaffold height below and the 580 threshold in the
    // bottom bar are measured in dp.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    val isKeyboardOpen by keyboardAsState()
    val countriesList by viewModel.countriesList.collectAsState()
    // The selection stays null until a row is tapped, and while it is null the confirm button does
    // nothing.
    var selectedCountry by remember { mutableStateOf<Nationality?>(null) }
    // The scaffold height is 75% of the screen height, computed with integer math before
    // converting to dp; for example, 800 gives 800 * 75 / 100 = 600dp.
    Scaffold(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                isContainer = true
            }
            .padding(all = Dimens.defaultPadding)
            .height((screenHeight * 75 / 100).dp)
            .background(color = Color2.background.value)
        ,
        topBar = {
            SearchViewWithOutCTA(
                modifier = Modifier
                    .testTag("search"),
                onSearchTextChanged = {
                    viewModel.onSearchTextChange(it)
                },
                size = IconLayout.IconLayoutDefault,
                placeholderText = stringResource(id = R.string.hint_scarch),
                textStyle = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().regular()),
                searchViewRadius = SearchViewRadius.CustomRadius(5.dp)
            )
        }, bottomBar = {
            // The confirm button is hidden while the keyboard is open on short screens
            if (isKeyboardOpen == Keyboard.Closed || screenHeight > 580) {
                // The button is shown when the keyboard is closed or the screen is taller than
                // 580dp. On a 560dp screen with the keyboard open, the button is left out of
                // composition entirely.
                MafButtonImpl().defaultButton(
                    buttonSize = Modifier
                        .fillMaxWidth()
                        .background(color = Color2.background.value)
                        .padding(top = Dimens.defaultPadding)
                        .testTag("confirm"),
                    enabled = true,
                    buttonColor = ButtonColorImpl().secondaryColor(),
                    borderStroke = ButtonBorderStroke.withColor(Color2.primary),
                    buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
                    buttonClickListener = {
                        selectedCountry?.let {
                            // This runs only for a non-null selection, so a tap with nothing
                            // selected is a silent no-op.
                            onConfirmClickListener.invoke(it)
                        }
                    },
                    contentPadding = PaddingValues(all = Dimens.defaultPadding),
                    content = {
                        Text(stringResource(R.string.confirm))
                    }
                )
            }
        }
    ) {
        // padding(it) applies the scaffold's inner padding, which keeps the list from being drawn
        // under the search bar or the confirm button.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(color = Color2.background.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier.padding(
                    top = Dimens.defaultPadding
                ),
            )
            // A null list shows the no-value message instead. An empty but non-null list shows an
            // empty LazyColumn rather than the message.
            countriesList?.let { countryList ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Dimens.horizontalPadding)
                ) {
                    // Tapping a row replaces the selection, and tapping the selected row again
                    // keeps it selected with no toggle. Highlighting compares code, so any rows
                    // that share a code are all highlighted together.
                    items(countryList) { country ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("nationalityItem")
                                .clickable(
                                    onClick = { selectedCountry = country }
                                )
                                .background(
                                    color =
                                    if (selectedCountry?.code == country.code)
                                        Color2.primary.withAlpha(0.2f).value
                                    else
                                        Color2.background.value,
                                    shape = RoundedCornerShape(Dimens.verticalPadding)
                                )
                        ) {
                            // The selected row's name uses the emphasized font and every other row
                            // uses the regular font, matching the tinted background above.
                            Text(
                                text = country.Country_name,
                                style = if (selectedCountry?.code == country.code)
                                    TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().emphasized()).build()
                                else {
                                    TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().regular()).build()
                                },
                                modifier = Modifier
                                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
                            )
                        }
                    }
                }
            } ?: Text(
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                text = stringResource(R.string.error_no_value_found),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().emphasized()).build()
            )
        }
    }
}

@Composable
fun keyboardAsState(): State<Keyboard> {
    // Reports Closed until the first global layout callback runs.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current

    // Keyed on the view, so if the hosting view changes, the old listener is removed and a new one
    // is attached.
    DisposableEffect(view) {
        // Treats the keyboard as open when it covers more than 15% of the root view
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The root view height is in pixels, the same unit as the visible display frame it is
            // compared against.
            val screenHeight = view.rootView.height
            // The keyboard height is the root height minus the bottom edge of the visible window
            // area. For example, a root of 2000 with a visible bottom of 1100 gives 900, which is
            // above 2000 * 0.15 = 300, so the state becomes Opened.
            val keypadHeight = screenHeight - Rect().let {
                view.getWindowVisibleDisplayFrame(it)
                it.bottom
            }
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        // Removing the listener when leaving composition keeps it from outliving this composable
        // and writing to state that is no longer read.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    // Returns the State itself so callers can read it by delegation and recompose on each change.
    return keyboardState
}
