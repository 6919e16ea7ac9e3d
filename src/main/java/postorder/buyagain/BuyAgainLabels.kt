package postorder.buyagain

import android.content.Context
import com.teldatec.features.postorder.R

/**
 * Texts of the buy-again entry points of the order screens.
 */
object BuyAgainLabels {
    fun getBuyAgainTitle(context: Context): String = context.getString(R.string.buy_again)

    fun getBuyAgainLabel(context: Context): String = context.getString(R.string.buy_again)
}
