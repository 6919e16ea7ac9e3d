/*
 * Supplies six parameterless composable icons, each from a new IconBuilder chain. setModifier
 * sizes the icon to AppColors.iconWidth() by iconHeight(), setPainter loads a drawable through
 * painterResource, and buildIcon emits it. The six lambdas use three drawables, each one twice.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.teldatec.identity.R
import app.icons.IconBuilder
import app.ui.AppColors

// Icon lambdas used by LoyaltyCardSummeryBottomSheet.kt
internal object LoyaltyCardSummeryBottomSheetLambdas {
    /**
     * Builds the ic_customer_support icon. lambda_4 builds the identical icon.
     */
    val lambda_1: @Composable () -> Unit = {
        IconBuilder()
            .setModifier(Modifier.size(AppColors.iconWidth(), AppColors.iconHeight()))
            .setPainter( painterResource(id = R.drawable.ic_customer_support))
            .buildIcon()
    }


    /**
     * Builds the ic_free_delivery icon, the same one lambda_5 builds.
     */
    val lambda_2: @Composable () -> Unit = {
        IconBuilder()
            .setModifier(Modifier.size(AppColors.iconWidth(), AppColors.iconHeight()))
            .setPainter( painterResource(id = R.drawable.ic_free_delivery))
            .buildIcon()
    }

    /**
     * Builds the ic_dedicated_checkout_lane icon, the same one lambda_6 builds.
     */
    val lambda_3: @Composable () -> Unit = {
        IconBuilder()
            .setModifier(Modifier.size(AppColors.iconWidth(), AppColors.iconHeight()))
            .setPainter( painterResource(id = R.drawable.ic_dedicated_checkout_lane))
            .buildIcon()
    }


    /**
     * Same drawable and size as lambda_1. A new builder runs each time it composes.
     */
    val lambda_4: @Composable () -> Unit = {
        IconBuilder()
            .setModifier(Modifier.size(AppColors.iconWidth(), AppColors.iconHeight()))
            .setPainter( painterResource(id = R.drawable.ic_customer_support))
            .buildIcon()
    }



    /**
     * Same icon as lambda_2.
     */
    val lambda_5: @Composable () -> Unit = {
        IconBuilder()
            .setModifier(Modifier.size(AppColors.iconWidth(), AppColors.iconHeight()))
            .setPainter( painterResource(id = R.drawable.ic_free_delivery))
            .buildIcon()
    }






    /**
     * Same icon as lambda_3.
     */
    val lambda_6: @Composable () -> Unit = {
        IconBuilder()
            .setModifier(Modifier.size(AppColors.iconWidth(), AppColors.iconHeight()))
            .setPainter( painterResource(id = R.drawable.ic_dedicated_checkout_lane))
            .buildIcon()
    }




}
