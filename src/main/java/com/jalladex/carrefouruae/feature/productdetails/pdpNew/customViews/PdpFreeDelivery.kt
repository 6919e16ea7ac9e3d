/*
 * Shows a full-width row with a delivery icon followed by a two-part message. The first part is in
 * a regular font and the second in bold, and both are black. Both parts go into one annotated
 * string, so a single Text renders them with their separate styles.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.color.Color2
import app.impression.composeStringResource

import com.jalladex.carrefouruae.R

import app.typography.SpanStyleBuilder
import app.font.FontFamilyBuilder

@Composable
fun PdpFreeDelivery() {
    // The spans are appended one after the other and do not overlap, so each resource string keeps
    // only the style of its own block.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyleBuilder()
                .color(Color2.Black)
                .fontFamily(FontFamilyBuilder().fonts().regular())
                .build()
        ) {
            append(composeStringResource(id = R.string.pdp_get_free_delivery))
        }

        // This block sets both a bold font family and FontWeight.Bold. Changing only one of them
        // can leave the second part looking like the first.
        withStyle(
            style = SpanStyleBuilder()
                .color(Color2.Black)
                .fontFamily(FontFamilyBuilder().fonts().bold())
                .fontWeight(FontWeight.Bold)
                .build()
        ) {
            append(" ")// it is needed to add space in between
            append(composeStringResource(id = R.string.pdp_get_free_delivery_part2))
        }
    }


    Row(
        modifier = Modifier
            .background(Color(0x66E6F1F4))
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a fixed size of 33x32 dp and sits 4 dp in from the row's 8 dp padding.
        Image(
            painter = painterResource(id = R.drawable.ic_pdp_free_delivery),
            contentDescription = "pdp_free_delivery_icon",
            modifier = Modifier
                .padding(start = 4.dp)
                .size(33.dp, 32.dp)
        )
        // This Spacer has no size of its own, so its 8 dp start padding is what puts the gap
        // between the icon and the text.
        Spacer(modifier = Modifier.padding(start = 8.dp))
        Text(
            text = annotatedString
        )
    }
}
