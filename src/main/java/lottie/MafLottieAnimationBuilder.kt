/*
 * Builds a Compose LottieAnimation through chained setters, where each setter stores one value and
 * returns the same builder. Call the setters, then buildLottieAnimation inside a composable. At
 * draw time, the active flag picks one of two dynamic property sets. The stored modifier is
 * extended to fill the available width and height.
 */
package lottie

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

class MafLottieAnimationBuilder {

    private var activeDynamicProperties: LottieDynamicProperties? = null
    private var inActiveDynamicProperties: LottieDynamicProperties? = null
    /**
     * This is lateinit, so buildLottieAnimation throws UninitializedPropertyAccessException unless
     * setProgressProvider has been called.
     */
    private lateinit var progressProvider: (() -> Float)
    private var composition: LottieComposition? = null
    private var modifier: Modifier = Modifier
    private var active: Boolean = false

    @Composable
    fun buildLottieAnimation() {

        // Fill sizing is appended after the caller's modifier, so constraints set earlier in that
        // chain still apply first.
        val modifier =this.modifier.fillMaxWidth().fillMaxHeight()


        LottieAnimation(
            dynamicProperties = if (active) activeDynamicProperties else inActiveDynamicProperties,
            composition = composition,
            progress = progressProvider,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    }


    fun setActiveDynamicProperties(activeLottieDynamicProperties: LottieDynamicProperties): MafLottieAnimationBuilder {
        this.activeDynamicProperties = activeLottieDynamicProperties
        return this
    }

    fun setInActiveDynamicProperties(inActiveLottieDynamicProperties: LottieDynamicProperties): MafLottieAnimationBuilder {
        this.inActiveDynamicProperties = inActiveLottieDynamicProperties
        return this
    }

    //This is used to apply the dynamic properties
    fun setActive (active : Boolean) : MafLottieAnimationBuilder {
        this.active = active
        return this
    }

    /**
     * A null composition is stored unchanged and passed straight to LottieAnimation.
     */
    fun setComposition(composition: LottieComposition?): MafLottieAnimationBuilder {
        this.composition = composition
        return this
    }

    fun setModifier(modifier: Modifier): MafLottieAnimationBuilder {
        this.modifier = modifier
        return this
    }

    fun setProgressProvider(progressProvider: () -> Float): MafLottieAnimationBuilder {
        this.progressProvider = progressProvider
        return this
    }
}
