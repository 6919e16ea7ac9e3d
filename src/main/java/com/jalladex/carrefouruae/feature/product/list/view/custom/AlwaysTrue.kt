package com.jalladex.carrefouruae.feature.product.list.view.custom

/**A supplier that always returns `true`.*/
internal object AlwaysTrue : () -> Boolean {

    /**
     * Holds no state, so this single instance can be shared wherever a () -> Boolean is expected.
     */
    override fun invoke(): Boolean = true
}
