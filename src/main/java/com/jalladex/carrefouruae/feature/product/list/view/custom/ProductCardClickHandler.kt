package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.color.Color2
import com.jalladex.carrefouruae.landeria.R
import dimens.AppDimens

/**
 * The wishlist heart of a horizontal product card (the content WishListButtonContent holds): the
 * heart is dark while the product is liked, grey otherwise, and a tap runs onClick.
 */
@Composable
fun ProductCardClickHandler(onClick: () -> Unit, isLiked: Boolean) {
    IconButton(onClick = onClick, modifier = Modifier.size(AppDimens.iconSize)) {
        Icon(
            painterResource(R.drawable.ic_heart_rect),
            "wish list",
            Modifier.size(AppDimens.iconSize),
            (if (isLiked) Color2.activeIcon() else Color2.inactiveIcon()).value
        )
    }
}
