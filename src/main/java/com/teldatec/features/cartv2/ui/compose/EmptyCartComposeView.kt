/*
 * Shows the empty-cart screen as a Compose view that sits inside a classic view hierarchy: a
 * Lottie animation, a heading, a body line and a start-shopping button, stacked and centred in one
 * column. The init block registers the composable content once, so the whole layout comes from
 * renderEmptyCart. The only mutable state is the click callback, which the button reads at the
 * moment of each click. Callers may therefore call setOnButtonClickListener before or after the
 * view is attached, and the latest callback wins.
 */
package com.teldatec.features.cartv2.ui.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.color.TextColor
import com.cysanex.base.R
import com.cysanex.base.compose.ui.BaseComposeView
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.CartViewConfigData
import com.teldatec.features.cart.R as CartR
import app.font.FontFamilyBuilder
import app.base.compose.ComposeLottieAnimation
import palette.PrimaryBlue as primaryColor
import app.impression.composeStringResource
import app.ui.AppColors
import app.typography.TextStyleBuilderImpl

/**
 * Takes a nullable attribute set, so the view can be inflated from XML or built in code with null.
 */
class EmptyCartComposeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    BaseComposeView(context, attributeSet) {

    /**
     * Stays null until a caller sets it; while it is null, button taps do nothing.
     */
    private var onButtonClickListener: (() -> Unit)? = null

    /**
     * setContent runs during construction, before any listener can be set. This works only because
     * the click lambda reads the field when the tap happens rather than capturing it here.
     */
    init {
        setContent {
            renderEmptyCart()
        }
    }

    @Composable
    fun renderEmptyCart() {
        Column(
            modifier = Modifier
                .background(
                    colorResource(R.color.colorF7F8F9)
                )
                .padding(
                    bottom = AppColors.bottomSpacing()
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The config may be absent; in that case null flows through as the animation source
            // instead of failing here.
            val cartViewConfigData: CartViewConfigData? = LottieFilesHelperImp.getCartViewConfigData()
            ComposeLottieAnimation(Modifier, cartViewConfigData?.emptyList)
            Text(
                text = composeStringResource(id = CartR.string.looking_for_something),
                modifier = Modifier.padding(
                    top = 48.dp
                ),
                style = TextStyleBuilderImpl().withFontDetail(
                    FontFamilyBuilder().build().headingFont()
                ).withColor(TextColor.primary()).build(),
            )
            Text(
                text = composeStringResource(id = CartR.string.add_your_favourite_items_to_your_cart),
                modifier = Modifier.padding(
                    top = 4.dp
                ),
                style = TextStyleBuilderImpl().withFontDetail(
                    FontFamilyBuilder().build().bodyFont()
                ).withColor(TextColor.primary()).build(),
            )
            // The button is always enabled, so every tap reaches the listener check.
            Button(
                onClick = { onButtonClickListener?.invoke() },
                modifier = Modifier
                    .padding(top = AppColors.buttonTopSpacing())
                    .wrapContentWidth(),
                shape = RoundedCornerShape(4.dp),
                enabled = true,
                colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = primaryColor,
                    disabledBackgroundColor = primaryColor.copy(alpha = 0.2f)
                ),
                contentPadding = PaddingValues(
                    horizontal = 18.dp,
                    vertical = 14.dp
                ),
                content = ({
                    // uppercase() with no locale argument uses invariant casing rules, so the
                    // label looks the same on every device locale.
                    Text(
                        text = composeStringResource(id = CartR.string.start_shopping).uppercase(),
                        style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().build().bodyFont()
                        ).withColor(TextColor.primary()).build(),
                    )
                })
            )
        }
    }

    /**
     * Passing null clears the callback, which turns later taps into no-ops.
     */
    fun setOnButtonClickListener(onItemClickListener: (() -> Unit)?) {
        this.onButtonClickListener = onItemClickListener
    }
}
