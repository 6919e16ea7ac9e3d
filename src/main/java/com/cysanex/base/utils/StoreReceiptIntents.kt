/*
 * A singleton entry point for building store receipt intents. It forwards each call to a
 * StoreReceiptIntentMapper, and the mapper is an AccountIntentFactory created the first time any
 * method is called. Kotlin's default lazy is synchronized, so concurrent first calls share one
 * instance.
 */
package com.cysanex.base.utils

import android.content.Context
import android.content.Intent
import app.deeplink.AccountIntentFactory
import com.cysanex.base.model.data.store_receipts.StoreReceipt

object StoreReceiptIntents {

    /**
     * The app supplies this mapper (AccountIntentFactory), and the object only forwards to it.
     */
    interface StoreReceiptIntentMapper {
        fun createReceiptIntent(context: Context, storeReceipt: StoreReceipt): Intent
        fun createDefaultIntent(context: Context): Intent
        fun createFallbackIntent(context: Context): Intent
    }

    /**
     * The mapper is made on first use.
     */
    private val mapperLazy = lazy<StoreReceiptIntentMapper> { AccountIntentFactory() }

    /**
     * Every read goes through the lazy value, so the factory is constructed only once, however
     * many times the mapper is used.
     */
    private val mapper: StoreReceiptIntentMapper
        get() = mapperLazy.value

    const val ITEM_LIMIT = 8

    fun createReceiptIntent(context: Context, storeReceipt: StoreReceipt): Intent {
        return mapper.createReceiptIntent(context, storeReceipt)
    }

    fun createDefaultIntent(context: Context): Intent {
        return mapper.createDefaultIntent(context)
    }

    fun createFallbackIntent(context: Context): Intent {
        return mapper.createFallbackIntent(context)
    }
}
