/*
 * Abstract FrameLayout base that is typed by an item type T and adds no members of its own.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseFrameItemView<T>(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet)
