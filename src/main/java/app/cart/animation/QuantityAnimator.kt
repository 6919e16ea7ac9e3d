package app.cart.animation

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.R
import java.util.Locale

/**
 * Holds no state of its own. Whether the add to cart button is GONE or VISIBLE decides which
 * layout is showing, and each function returns early when its layout is already shown.
 */
class QuantityAnimator {
    companion object{
        /**
         * Show the quantity controls (plus and minus buttons) with an animation, hiding the add to cart button.
         *
         * @param context Used to retrieve the animation.
         * @param addToCartButton This is the button that is initially visible, the one that is hidden in this function
         * @param quantitySetLayout The whole block of views that contains the quantity text and the buttons
         * @param quantityText The text view that displays the quantity value.
         * @param decreaseQuantityButton The button (-) that will be shown.
         * @param increaseQuantityButton The button (+) that will be shown.
         */
        fun showQuantityControls(
            context: Context,
            addToCartButton: View,
            quantitySetLayout: View,
            quantityText: View,
            decreaseQuantityButton: View,
            increaseQuantityButton: View
        ) {
            // Only the language code "ar", in any case, selects the mirrored slide directions;
            // every other language uses the left-to-right ones.
            val lang =
                AppComponentHolder.getComponent().baseSharedPreferences().getCurrentLanguage().lowercase(Locale.getDefault())
            val isArabic = lang == "ar"

            val slideOutBottom = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            val slideInLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left) // Left button
            val slideInRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_right) // Right button
            val slideInBottom = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)

            // Nothing to do if the quantity controls are already shown.
            if (addToCartButton.visibility == View.GONE) return

            // The outgoing button gets its animation before it is set to GONE, while incoming
            // views are made VISIBLE before their animations start.
            addToCartButton.startAnimation(slideOutBottom)
            addToCartButton.visibility = View.GONE

            // The container is shown first so the child views can appear inside it.
            quantitySetLayout.visibility = View.VISIBLE

            quantityText.visibility = View.VISIBLE
            quantityText.startAnimation(slideInBottom)

            decreaseQuantityButton.visibility = View.VISIBLE
            // In Arabic the minus and plus buttons swap sides, so their slide directions swap too
            // and each button enters from its own edge.
            decreaseQuantityButton.startAnimation(if (isArabic) slideInRight else slideInLeft)

            increaseQuantityButton.visibility = View.VISIBLE
            increaseQuantityButton.startAnimation(if (isArabic) slideInLeft else slideInRight)
        }

        /**
         * Show the add to cart button, hiding the plus and minues buttons. When the animation is finished
         * `quantitySetLayout` hides itself.
         *
         * @param context Used to retrieve the animation.
         * @param addToCartButton The add to cart button that will be shown.
         * @param quantitySetLayout The whole block of views that contains the quantity text and the buttons, the views
         * that we are going to hide.
         * @param quantityText The text view that displays the quantity value.
         * @param decreaseQuantityButton The button (-) that will be hidden.
         * @param increaseQuantityButton The button (+) that will be hidden.
         */
        fun showAddToCartButton(
            context: Context,
            addToCartButton: View,
            quantitySetLayout: View,
            quantityText: View,
            decreaseQuantityButton: View,
            increaseQuantityButton: View
        ) {
            val slideInBottom = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
            val slideOutLeft = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
            val slideOutRight = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
            val slideOutBottom= AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            val lang =
                AppComponentHolder.getComponent().baseSharedPreferences().getCurrentLanguage().lowercase(Locale.getDefault())
            val isArabic = lang == "ar"

            // The container is hidden only when the add to cart button finishes sliding in, not
            // when the quantity views finish sliding out.
            slideInBottom.setAnimationListener(HideOnEndListener(quantitySetLayout))

            // Nothing to do if the add to cart button is already shown.
            if (addToCartButton.visibility == View.VISIBLE) return

            // Until the listener fires, the container stays VISIBLE while these views slide out.
            quantityText.startAnimation(slideOutBottom)
            decreaseQuantityButton.startAnimation(if (isArabic) slideOutRight else slideOutLeft)
            increaseQuantityButton.startAnimation(if (isArabic) slideOutLeft else slideOutRight)

            quantityText.visibility = View.GONE
            decreaseQuantityButton.visibility = View.GONE
            increaseQuantityButton.visibility = View.GONE

            addToCartButton.visibility = View.VISIBLE
            addToCartButton.startAnimation(slideInBottom)
        }

        /**
         * An animation listener that is used to hide the view when the
         * animation ends. It is used by `showAddToCartButton`
         * functions, it sets visibility to gone once the animation ends.
         */
        private class HideOnEndListener(private val view: View) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            /**
             * Only the end callback acts; the start and repeat callbacks do nothing.
             */
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        }
    }

}
