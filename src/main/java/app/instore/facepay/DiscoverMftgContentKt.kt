/*
 * Renders a list of DiscoverItem entries in a lazily composed column, choosing how to draw each
 * entry from its trimmed type string. IMAGE entries show their image, loaded asynchronously, at a
 * fixed 240 dp height. PARAGRAPH entries show an optional bold header and an optional bold
 * description, both trimmed. Any other type, or an IMAGE entry without an image, draws nothing for
 * that row. Spacing values come from AppColors, and text styles come from AppTypography through
 * TextStyleBuilder.
 */
package app.instore.facepay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.DiscoverItem
import app.typography.TextStyleBuilder
import app.ui.AppColors
import androidx.compose.ui.text.font.FontWeight
import typography.AppTypography
import coil.compose.AsyncImage
import java.util.ArrayList

@Composable
public fun DiscoverMFTGContentView(list: ArrayList<DiscoverItem>) {
  // Padding is applied to the start, end and bottom edges only, so the top edge sits flush with
  // whatever is above.
  Column(
      modifier = Modifier.padding(
          start = AppColors.contentPadding(),
          end = AppColors.contentPadding(),
          bottom = AppColors.contentPadding()
      )
  ) {
      LazyColumn(
          modifier = Modifier.fillMaxWidth().wrapContentHeight()
      ) {
          // Rows are addressed by position with no key; the type is trimmed but compared
          // case-sensitively, so " IMAGE " draws an image while "Image" falls through to the empty
          // else branch.
          items(list.size) { index ->
              val content: DiscoverItem = list[index]

              // Each entry is rendered according to its type
              when (content.type.trim()) {
                  "IMAGE" -> {
                      // The value is copied to a local so that the null check smart-casts it for
                      // the model argument.
                      val image = content.image
                      if (image != null) {
                          // The height is fixed at 240 dp while the width wraps the loaded image,
                          // and the empty content description gives the image no spoken label.
                          AsyncImage(
                              model = image,
                              contentDescription = "",
                              modifier = Modifier
                                  .wrapContentWidth()
                                  .height(240.dp)
                                  .align(Alignment.CenterHorizontally)
                                  .testTag("dynamic_image")
                          )
                      }
                  }
                  "PARAGRAPH" -> {
                      // Top padding of one section spacing separates each paragraph from the row
                      // above, and the trailing spacer adds another gap below it.
                      Column(
                          modifier = Modifier
                              .padding(top = AppColors.sectionSpacing())
                              .fillMaxWidth()
                              .wrapContentHeight()
                      ) {
                          // A null title or subtitle is skipped entirely, so a paragraph with
                          // neither still takes up the top padding plus the trailing spacer, two
                          // section gaps in total.
                          val title = content.title
                          if (title != null) {
                              Text(
                                  text = title.trim(),
                                  modifier = Modifier.wrapContentSize().testTag("header"),
                                  textAlign = TextAlign.Start,
                                  style = TextStyleBuilder()
                                      .font(AppTypography().styles.header)
                                      .setFontWeight(FontWeight.Bold)
                                      .build()
                              )
                          }
                          val subtitle = content.subtitle
                          if (subtitle != null) {
                              // This gap appears only when a subtitle exists, so a header shown
                              // alone has no item spacing under it.
                              Spacer(modifier = Modifier.height(AppColors.itemSpacing()))
                              Text(
                                  text = subtitle.trim(),
                                  modifier = Modifier.wrapContentSize().testTag("desc"),
                                  textAlign = TextAlign.Start,
                                  style = TextStyleBuilder()
                                      .font(AppTypography().styles.description)
                                      .setFontWeight(FontWeight.Bold)
                                      .build()
                              )
                          }
                          // This spacer is always added, so two paragraphs in a row are separated
                          // by this spacer plus the next paragraph's top padding.
                          Spacer(modifier = Modifier.height(AppColors.sectionSpacing()))
                      }
                  }
                  else -> {}
              }
          }
      }
  }
}
