/*
 * Each call of this no-argument function inflates a new loader overlay binding through
 * LoaderHelper, using the held context.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import app.sharedui.ProgressBarOverlayBinding
import com.cysanex.base.utils.LoaderHelper

class CartServiceProvider(private val context: Context) : Function0<ProgressBarOverlayBinding> {
    override fun invoke(): ProgressBarOverlayBinding = LoaderHelper.inflateLoaderBinding(context)
}
