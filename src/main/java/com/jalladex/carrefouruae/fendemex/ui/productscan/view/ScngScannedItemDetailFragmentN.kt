/*
 * Composable body of the scanned-item detail screen. It draws a full-size column with a coloured
 * background, then a toolbar titled with the product-details string whose back icon pops the
 * fragment's navigation stack, and then the basket content.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefouruae.fendemex.R
import app.impression.composeStringResource
import app.color.Color2
import instore.ui.AddInStoreToolBar

@Composable
internal fun ScngScannedItemDetailFragmentN(fragment: ScngScannedItemDetailFragment) {
    // The colour is read during composition from Color2's colors value.
    val background = Color2.Companion.colors().getValue()
    Column(modifier = Modifier.fillMaxSize().background(background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        AddInStoreToolBar(composeStringResource(R.string.product_details), StyleR.drawable.back_blue, {
            // findNavController throws if the fragment is not hosted in a navigation graph.
            // popBackStack returns to the previous destination.
            val navController = fragment.findNavController()
            navController.popBackStack()
        })
        // Because the column stacks its children from the top, the basket appears directly below
        // the toolbar.
        ScngScannedItemDetailFragment.ScngScannedItemDetailBasket(fragment)
    }
}
