/*
 * Creates a save card web view for a given context, with layout parameters that fill its parent in
 * both width and height.
 */
package com.jalladex.carrefouruae.feature.checkout

import android.content.Context
import android.view.ViewGroup
import com.teldatec.features.payment.view.non_hosted_cyberource.SaveCardWebView

internal object StoreViewFactory : (Context) -> SaveCardWebView {
    override fun invoke(it: Context) = SaveCardWebView(it).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
