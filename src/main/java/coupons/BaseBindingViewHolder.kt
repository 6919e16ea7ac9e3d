/*
 * Binding view holder base shared by the coupon rows, adding nothing.
 */
package coupons

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.holder.BindingViewHolder

abstract class BaseBindingViewHolder<B : ViewDataBinding>(view: View) :
    BindingViewHolder<B>(view)
