/*
 * Draws the back-arrow icon used as the login top bar's navigation icon, with a localized content
 * description and the mirror modifier applied.
 */
package com.teldatec.identity.ui.login.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teldatec.identity.R
import com.cysanex.base.R as BaseR

@Composable
fun LoginTopBarNavigationIcon() {
    Icon(
        painter = painterResource(id = R.drawable.arrow_back),
        contentDescription = stringResource(BaseR.string.cd_back),
        modifier = Modifier.mirror()
    )
}
