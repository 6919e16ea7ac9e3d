/*
 * Keeps two composable row-content lambdas as single shared instances. One shows the cancel label
 * in the outline-button text colour, and the other shows the book-slot label in the default-button
 * text colour. The getters return those stored lambdas, so every call gives back the same
 * reference.
 */
package app.checkout.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.AppColors
import app.impression.composeStringResource
import app.typography.TextStyleBuilder
import typography.AppTypography
import com.cysanex.base.R
import com.teldatec.features.cart.R as CartR

object ComposableSingletons{

  /**
   * The TextStyleBuilder chain sits inside the lambda body, so the style is built again each time
   * the lambda composes.
   */
  internal val lambda_cancel_button: @Composable RowScope.() -> Unit = {
    Text(
      composeStringResource(R.string.cancel),
      style = TextStyleBuilder()
        .font(AppTypography().fonts().buttonFont())
        .color(AppColors.outlineButtonText())
        .build()
    )
  }

  internal val lambda_book_slot_button: @Composable RowScope.() -> Unit = {
    Text(
      composeStringResource(CartR.string.book_slot_text),
      style = TextStyleBuilder()
        .font(AppTypography().fonts().buttonFont())
        .color(AppColors.defaultButtonText())
        .build()
    )
  }

   fun getCancelButton(): @Composable RowScope.() -> Unit{
    return lambda_cancel_button
  }

  fun getBookButton(): @Composable RowScope.() -> Unit{
    return lambda_book_slot_button
  }


}
