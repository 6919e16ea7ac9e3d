/*
 * Renders the checkout driver tip section: a title, then either a horizontal row of tip chips or,
 * once a tip is held in selectedTip, a note in place of the row. Tapping a chip writes the tip
 * into the caller's selectedTip state, reports it through onTipSelected and opens an info bottom
 * sheet through the given FragmentManager. The open sheet is kept in the file-level infoSheet
 * variable so it can be closed from outside its own content. Both ways of closing it, the "got it"
 * button and a five-second timer, go through setSheetDismissed, which lowers a per-sheet boolean
 * state, dismisses the sheet and clears the reference.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.jalladex.carrefouruae.landeria.R as StyleR
import com.teldatec.features.cart.R
import kotlinx.coroutines.delay
import app.base.compose.ComposableBottomSheet
import app.color.Color2
import dimens.Dimens as Spacing
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource as appStringResource
import shapes.AppRadius
import app.typography.TextStyleBuilderImpl

// Driver tip info sheet that is currently shown, if any
private var infoSheet: ComposableBottomSheet? = null

@Composable
fun DriverTipView(
  modifier: Modifier = Modifier,
  fragmentManager: FragmentManager,
  selectedTip: MutableState<String>,
  tips: List<String>,
  onTipSelected: (String) -> Unit
) {
  Column(
    modifier = modifier.testTag("driver_tips_view").fillMaxWidth(),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top
  ) {
    Text(
      modifier = Modifier.testTag("driver_tips_title").fillMaxWidth().padding(bottom = Spacing.contentPadding),
      text = appStringResource(R.string.title_driver_tips),
      style = TextStyleBuilderImpl()
        .withFontDetail(FontFamilyBuilder().build().title())
        .build()
    )
    // An empty string means no tip has been chosen. As soon as a chip sets selectedTip, the next
    // recomposition swaps the row for the note, so no other tip can be picked from this view.
    if (selectedTip.value.isEmpty()) {
      TipsLazyRow(
        fragmentManager = fragmentManager,
        selectedTip = selectedTip,
        tips = tips,
        onTipSelected = onTipSelected
      )
    } else {
      TipSelectedNote()
    }
  }
}

@Composable
private fun TipSelectedNote(
  modifier: Modifier = Modifier
) {
  Text(
    modifier =
      modifier
        .testTag("driver_tip_selection_captured")
        .fillMaxWidth()
        .background(
          color = colorResource(id = StyleR.color.color_F3F7FB),
          shape = RoundedCornerShape(AppRadius.Dp12Radius.radius)
        ).padding(Spacing.contentPadding),
    text = appStringResource(R.string.driver_tip_description),
    style =
    TextStyleBuilderImpl()
      .withFontDetail(
      FontFamilyBuilder().build().body()
      ).withTextAlign(TextAlign.Center)
      .build()
  )
}

@Composable
private fun TipView(
  label: String,
  selected: Boolean,
  onClick: () -> Unit
) {
  // A selected chip gets the light tint background with accent text, and any other chip gets the
  // surface and regular text colours.
  val background = if (selected) {
    colorResource(id = StyleR.color.color_F3F7FB)
  } else {
    Color2.surface.value
  }
  val textColor = if (selected) {
    Color2.accent
  } else {
    Color2.text
  }
  val shape = RoundedCornerShape(Spacing.chipCornerRadius)

  // Clicks are disabled on the selected chip, so tapping it again neither repeats the callback nor
  // opens another sheet.
  Text(
    modifier =
      Modifier
        .testTag("driver_tip_amount_chip")
        .background(background, shape)
        .clip(shape)
        .clickable(enabled = !selected, onClick = onClick)
        .padding(
          horizontal = Spacing.sectionSpacing,
          vertical = Spacing.compactPadding
        ),
    text = label,
    textAlign = TextAlign.Center,
    style =
    TextStyleBuilderImpl()
      .withFontDetail(FontFamilyBuilder().build().label())
      .withColor(
        color = textColor
      ).build()
  )
}

@Composable
private fun TipsLazyRow(
  fragmentManager: FragmentManager,
  selectedTip: MutableState<String>,
  tips: List<String>,
  onTipSelected: (String) -> Unit
) {
  LazyRow(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(Spacing.contentPadding),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Highlighting compares the tip string with selectedTip. If tips held "5" twice and one of
    // them were tapped, both chips would show as selected.
    items(tips.size) { index ->
      val tip = tips[index]
      // selectedTip is written before onTipSelected runs and before the sheet is shown. The caller
      // therefore already sees the new value inside the callback.
      TipView(
        label = tip,
        selected = selectedTip.value == tip,
        onClick = {
          selectedTip.value = tip
          onTipSelected(tip)
          showDriverTipInfoBottomSheet(
            fragmentManager = fragmentManager
          )
        }
      )
    }
  }
}

private fun showDriverTipInfoBottomSheet(fragmentManager: FragmentManager) {
  // This flag is created fresh for each sheet and starts as true. The "got it" button and the
  // timer inside the content share it, so either one can close the sheet and stop the other.
  val autoDismissState = mutableStateOf(true)
  // The returned sheet replaces whatever infoSheet held. setSheetDismissed acts only on this
  // latest reference.
  infoSheet = ComposableBottomSheet.show(
    fragmentManager = fragmentManager,
    tag = "DriverTipInfoBottomSheet",
    content = {
      Column(
        modifier =
          Modifier
            .testTag("driver_tip_greeting_bottom_sheet")
            .fillMaxWidth()
            .padding(
              horizontal = Spacing.contentPadding, vertical = Spacing.sectionSpacing
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.sectionSpacing)
      ) {
        Text(
          modifier = Modifier.wrapContentHeight(),
          text = appStringResource(R.string.title_driver_tips),
          style = TextStyleBuilderImpl()
            .withFontDetail(FontFamilyBuilder().build().title())
            .build()
        )
        Image(
          painter = painterResource(id = R.drawable.ic_driver_tip),
          contentDescription = "",
          modifier = Modifier
            .height(250.dp)
            .fillMaxWidth()
        )
        Text(
          modifier = Modifier.wrapContentHeight(),
          text = appStringResource(R.string.driver_tip_description),
          textAlign = TextAlign.Center,
          style = TextStyleBuilderImpl()
            .withFontDetail(FontFamilyBuilder().build().body())
            .build()
        )
        Text(
          modifier =
            Modifier
              .testTag("driver_tip_bottom_sheet_got_it_button")
              .fillMaxWidth()
              .background(
                color = colorResource(id = StyleR.color.color_F3F7FB),
                shape = RoundedCornerShape(AppRadius.Dp12Radius.radius)
              ).clip(RoundedCornerShape(AppRadius.Dp12Radius.radius))
              .clickable {
                // Lowering the flag here also changes the key of the timer's LaunchedEffect. That
                // cancels the pending five-second delay, so the timer never tries to close the
                // sheet a second time.
                setSheetDismissed(autoDismissState)
              }.padding(
                vertical = Spacing.compactPadding
              ),
          text = appStringResource(R.string.got_it_label),
          style = TextStyleBuilderImpl()
            .withFontDetail(FontFamilyBuilder().build().label())
            .withColor(color = Color2.accent)
            .withTextAlign(TextAlign.Center)
            .build()
        )
      }
      AutoDismissBottomSheet(showSheet = autoDismissState)
    }
  )
}

// Closes the info sheet on its own after five seconds while it is still shown
@Composable
private fun AutoDismissBottomSheet(showSheet: MutableState<Boolean>) {
  val isVisible = showSheet.value
  // Keying on the flag's value makes the effect restart whenever the flag changes. When it turns
  // false, the running delay is cancelled and the relaunched block skips its body.
  LaunchedEffect(isVisible) {
    if (showSheet.value) {
      delay(5000)
      setSheetDismissed(showSheet)
    }
  }
}

/**
 * After a tap at two seconds, this sets the flag to false, dismisses the sheet and sets infoSheet
 * to null. Any later call only sets the flag again, because the null-safe call then has no sheet
 * to dismiss.
 */
private fun setSheetDismissed(showSheet: MutableState<Boolean>) {
  showSheet.value = false
  infoSheet?.dismiss()
  infoSheet = null
}
