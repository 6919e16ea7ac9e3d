/*
 * Renders option pickers as Compose UI: horizontally scrolling rows of image buttons or text
 * buttons, a two-choice Yes/No radio group, and a confirm button. Each picker keeps its own
 * selected index in remembered state, highlights the chosen button, shows that option's
 * description under the row, and reports the option's title and id to the caller. The image and
 * text pickers also set shared MutableState flags, and the confirm button reads those same flags,
 * so the caller must pass one set of flag objects to every picker and to the button. The confirm
 * button forwards the collected names and ids only when both flags are true.
 */
package app.pdp.customview

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.jalladex.carrefouruae.feature.pdp.R.drawable
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Option
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R
import app.theme2.AppFonts
import app.typography.FontSizeBuilder
import app.ui.AppColors

@Composable
public fun ConfirmCustomizationButton(
    onClickListener: Function2<String, String, Unit>,
    name: String,
    list: List<String>,
    listIds: MutableList<Int>,
    isIdSelected: MutableState<Boolean>,
    isListSelected: MutableState<Boolean>
) {
  Column(modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally) {
    TextButtonWithoutBorder(1, name, R.color.red_btn_bg_color, R.color.white,
        com.google.zxing.client.android.R.color.zxing_transparent) {
      // The callback fires only when the list is non-empty and both flags are true; isIdSelected
      // is set by CreateImageButtonOption and isListSelected by CreateTextButtonOption. For list
      // ["A", "B"] and listIds [7, 3], it receives "A, B" and "7|3".
      if (list.isNotEmpty() && isIdSelected.value && isListSelected.value) {
        onClickListener(list.joinToString(), listIds.joinToString("|"))
      }
      // Keep the ids in descending order
      listIds.sortWith { first: Int?, second: Int? -> second?.compareTo(first ?: 0) ?: 0 }
    }
  }
}

@Composable
public fun CreateImageButtonOption(
    list: List<Option>?,
    s: String?,
    isDefault: MutableState<Boolean>,
    isIdSelected: MutableState<Boolean>,
    onClickListener: Function2<String, Int, Unit>
) {
  val scrollState = rememberScrollState()
  // A value of -1 means nothing is chosen yet; being remembered, it survives recomposition, and
  // each picker call has its own value.
  val selectedIndex = remember { mutableStateOf(-1) }
  Column(modifier = Modifier.fillMaxWidth()) {
    if (s?.isNotEmpty() ?: false) {
      Text(modifier = Modifier.padding(top = AppColors.titlePadding()), text = s ?: "", style =
          getBoldTitleStyle())
      Spacer(modifier = Modifier.height(AppColors.titleSpacing()))
    }
    Row(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState)) {
      list?.forEachIndexed { index, data ->
        var textColor: Int
        var buttonBackgroundColor: Int
        var imageBackgroundColor: Int
        // Only the chosen button gets the highlight background and white text; every other button
        // uses a white background and black text, so selecting one item unhighlights the rest on
        // the next recomposition.
        if(selectedIndex.value == index) {
          buttonBackgroundColor = LandeRiaR.color.color_0E5AA7
          textColor = R.color.white
          imageBackgroundColor = LandeRiaR.color.color_0E5AA7
        } else {
          buttonBackgroundColor = R.color.white
          textColor = LandeRiaR.color.blackTextColor
          imageBackgroundColor = LandeRiaR.color.blackTextColor
        }
        // An option with no media falls back to the small placeholder drawable.
        ButtonWithImage(index, data.media ?: drawable.ic_placeholder_small,
            data.title, buttonBackgroundColor, textColor, imageBackgroundColor) {
          // A click clears isDefault, marks the image choice as made for the confirm button, and
          // stores the index passed back by the button; a null title is sent as "" and a null id
          // as 0.
          isDefault.value = false
          isIdSelected.value = true
          selectedIndex.value = it
          onClickListener(data.title.orEmpty(), data.id ?: 0)
        }
      }
    }
    // The bounds check skips the description while nothing is chosen, and also when the list is
    // null (size taken as 0) or has shrunk below the stored index. For example, index 3 with a
    // 3-item list shows nothing.
    if(selectedIndex.value > -1 && selectedIndex.value < list?.size ?: 0) {
      val description: String? = list?.get(selectedIndex.value)?.description
      if(description?.isNotEmpty() ?: false) {
        Spacer(modifier = Modifier.height(AppColors.descriptionSpacing()))
        Text(text = description ?: "", style = TextStyle(color = colorResource(R.color.black),
            fontSize = FontSizeBuilder.getFontSize12().getSize(), fontWeight =
            FontWeight.ExtraBold, fontFamily = AppFonts.getGoogleSansStyle(), ))
        Spacer(modifier = Modifier.height(AppColors.descriptionSpacing()))
      }
    }
  }
}

@Composable
public fun CreateTextButtonOption(
    list: List<Option>?,
    s: String?,
    isDefault: MutableState<Boolean>,
    isListSelected: MutableState<Boolean>,
    onClickListener: Function2<String, Int, Unit>
) {
  val scrollState = rememberScrollState()
  val selectedIndex = remember { mutableStateOf(-1) }
  Column(modifier = Modifier.fillMaxWidth()) {
    // Unlike the image picker, the spacer below sits outside this check, so the gap appears even
    // without a title.
    if (s?.isNotEmpty() ?: false) {
      Text(text = s ?: "", style = getBoldTitleStyle())
    }
    Spacer(modifier = Modifier.height(AppColors.titleSpacing()))
    Row(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState)) {
      list?.forEachIndexed { index, data ->
        var textColor: Int
        var buttonBackgroundColor: Int
        var imageBackgroundColor: Int
        if(selectedIndex.value == index) {
          buttonBackgroundColor = LandeRiaR.color.color_0E5AA7
          textColor = R.color.white
          imageBackgroundColor = LandeRiaR.color.color_0E5AA7
        } else {
          buttonBackgroundColor = R.color.white
          textColor = LandeRiaR.color.blackTextColor
          imageBackgroundColor = LandeRiaR.color.blackTextColor
        }
        TextButton(index, data.title,
            buttonBackgroundColor, textColor, imageBackgroundColor) {
          // Same handling as the image picker, except that it sets isListSelected, the second flag
          // the confirm button requires.
          isDefault.value = false
          isListSelected.value = true
          selectedIndex.value = it
          onClickListener(data.title.orEmpty(), data.id ?: 0)
        }
      }
    }
    if(selectedIndex.value > -1 && selectedIndex.value < list?.size ?: 0) {
      val description: String? = list?.get(selectedIndex.value)?.description
      if(description?.isNotEmpty() ?: false) {
        Spacer(modifier = Modifier.height(AppColors.descriptionSpacing()))
        Text(text = description ?: "", style = TextStyle(color = colorResource(R.color.black),
            fontSize = FontSizeBuilder.getFontSize12().getSize(), fontWeight =
            FontWeight.ExtraBold, fontFamily = AppFonts.getGoogleSansStyle(), ))
        Spacer(modifier = Modifier.height(AppColors.descriptionSpacing()))
      }
    }
  }
}

@Composable
public fun CreateYesNoChoice(
    s: String?,
    list: List<Option>?,
    onClickListener: Function1<Int, Unit>
) {
  val selected = remember { mutableStateOf(-1) }
  // The group is drawn only for exactly two options; radio index 0 ("Yes") and 1 ("No") map to
  // list positions 0 and 1.
  if (list?.size == 2) {
    RadioButtonGroup(selected, s) {
      // The selection is stored before the caller is told, so the description below appears on the
      // next recomposition.
      selected.value = it
      onClickListener(it)
    }
  }
  // The same bounds check as the pickers. With -1 or a null list, no description is drawn.
  if(selected.value > -1 && selected.value < list?.size ?: 0) {
    val description: String? = list?.get(selected.value)?.description
    if(description?.isNotEmpty() ?: false) {
      Spacer(modifier = Modifier.height(AppColors.descriptionSpacing()))
      Text(text = description ?: "", style = TextStyle(color = colorResource(R.color.black),
          fontSize = FontSizeBuilder.getFontSize12().getSize(), fontWeight =
          FontWeight.ExtraBold, fontFamily = AppFonts.getGoogleSansStyle(), ))
    }
  }
}

@Composable
public fun RadioButtonGroup(
    selectedButton: MutableState<Int>,
    text: String?,
    radioGroupClickListener: Function1<Int, Unit>
) {
  // The group never writes selectedButton itself; it only reports clicks, and the caller decides
  // whether to store them.
  Column(modifier = Modifier.fillMaxWidth()) {
    if (text != null) {
      Text(text = text, style = getBoldTitleStyle())
    }
    Spacer(modifier = Modifier.padding(bottom = AppColors.titlePadding()))
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The radio widget and its title both report the same index, so tapping the label selects
      // the option just as tapping the circle does.
      RadioButtonWidget(selectedButton, 0) {
        radioGroupClickListener(it)
      }
      RadioButtonTitle("Yes", 0) {
        radioGroupClickListener(it)
      }
      Spacer(modifier = Modifier.padding(end = AppColors.optionSpacing()))
      RadioButtonWidget(selectedButton, 1) {
        radioGroupClickListener(it)
      }
      RadioButtonTitle("No", 1) {
        radioGroupClickListener(it)
      }
    }
  }
}
