/*
 * Builds the address bar as a full-width outlined button holding an optional media icon, an
 * optional title, the address text and a trailing arrow icon. AddressBarViewCompose reads the
 * address string from its State and passes it, with the components State, to SquareAddressBarView.
 * That button wraps AddressViewContainer, which lays out IconView and AddressBarColumn in one row.
 * Every click on the button goes straight to the caller's onAddressSlotClicked callback.
 */
package ui.addressbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.AppButtons
import buttons.ButtonColorProvider
import buttons.ButtonShapes
import colors.AppColor
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.pagestructure.model.Components
import dimens.Dimens
import modifiers.forContext
import n3.w_2
import paddings.ButtonPaddings
import app.typography.TextStyleBuilder
import typography.AppTypography
import u1.y3_2

@Composable
internal fun AddressBarViewCompose(components: State<Components>?, addressText: State<String>,
                                   onAddressSlotClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .semantics { w_2.a(this, true) }
            .testTag("address_bar_row")
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = Dimens.rowHorizontalPadding,
                vertical = Dimens.rowVerticalPadding
            ),
        verticalAlignment = Alignment.Top

    ) {
        // The address State is unwrapped here, while components stays a State and is read later
        // inside AddressViewContainer.
        SquareAddressBarView(components, onAddressSlotClicked, addressText.value)

    }

}

@Composable
internal fun AddressBarColumn(title:String?, addressText:String) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = Dimens.columnHorizontalPadding,
                end = Dimens.columnHorizontalPadding
            ),verticalArrangement  = Arrangement.Center ,
        horizontalAlignment = Alignment.Start

    ) {
        // Both a null and an empty title skip this block, so only the address line shows; the
        // check is what makes the title!! below non-null.
        if (!title.isNullOrEmpty()) {
            // The title is capped at two lines with an ellipsis, while the address below gets one
            // line.
            y3_2.b(
                text = title!!,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyleBuilder()
                    .font(AppTypography()
                        .fonts()
                        .titleFont())
                    .build(),
            )
        }
        y3_2.b(
            text = addressText,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyleBuilder()
                .font(AppTypography()
                    .fonts()
                    .addressFont())
                .build(),

            )
    }
}



@Composable
internal fun SquareAddressBarView(components: State<Components>?, onAddressSlotClicked: () -> Unit, addressText: String) {
    // The same color is passed for all three arguments, and the border at the outline button is
    // derived from this same result.
    val buttonColor = ButtonColorProvider().customColors(
        AppColor.addressBarButton,
        AppColor.addressBarButton,
        AppColor.addressBarButton
    )



    // Long clicks are enabled here, but onClick is the only handler passed, so the caller's
    // callback is the one action wired to the bar.
    AppButtons().outlineButton(
        modifier = Modifier
            .testTag("address_bar_component")
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = Dimens.barHorizontalPadding,
                end = Dimens.barHorizontalPadding
            ),
        buttonColors = buttonColor,
        isLongClickable = true,
        border = buttonColor.border(),
        buttonShape = ButtonShapes.addressBarShape,
        onClick = onAddressSlotClicked,
        contentPadding = ButtonPaddings.Outline.contentPadding(),
        content = { AddressViewContainer(components, addressText)

        },

    )

}


@Composable
internal fun AddressViewContainer(components: State<Components>?, addressText: String) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()  ,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // No leading icon is drawn when the State is null, its media is null, or the media value
        // is empty; otherwise that value is handed to IconView as its model.
        components?.value?.media?.takeUnless {it.isEmpty()}?.let {
            IconView(it,  Dimens.mediaIconSize)
        }

        // The weight of 1f gives the text column the width left after the icons and the 8.dp
        // spacer, so long text is ellipsized rather than pushing the arrow out of the row.
        Box(
            modifier = Modifier.weight(1f),
        ){
            // A null components State yields a null title, which AddressBarColumn treats as no
            // title.
            AddressBarColumn(components?.value?.title, addressText)
        }


        Spacer(modifier = Modifier.width(8.dp))
        IconView(R.drawable.ic_right_arrow, Dimens.arrowIconSize)

    }
}

@Composable
internal fun IconView(model: Any?, size: Dp) {
    // The model may be the media value or a drawable resource id, as at the arrow above; the same
    // size is used for height and width, so the icon area is square.
    v9.i_2.a(
        ea.i_2.a_2(LocalContext.current).e(model).a(false)
            .d(true).b(),
        "",
        modifier = Modifier
            .height(size)
            .width(size)
            .forContext(LocalContext.current)
    )

}
