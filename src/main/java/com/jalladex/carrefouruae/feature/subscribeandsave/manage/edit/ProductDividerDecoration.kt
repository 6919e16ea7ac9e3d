/*
 * Draws vertical dividers between rows of the products list.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

internal class ProductDividerDecoration(context: Context) :
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
