package com.cysanex.base.utils

import android.content.Context
import android.content.Intent
import app.base.AppComponentHolder
import com.cysanex.base.model.data.store_receipts.StoreReceipt

object StoreReceiptIntents {

    /**
     * The app component supplies this mapper, and the object only forwards to it.
     */
    interface StoreReceiptIntentMapper {
        fun createReceiptIntent(context: Context, storeReceipt: StoreReceipt): Intent
        fun createDefaultIntent(context: Context): Intent
        fun createFallbackIntent(context: Context): Intent
    }

    /**
     * The mapper is resolved on first use, so AppComponentHolder must be ready before any intent
     * is built.
     */
    private val mapperLazy = lazy { AppComponentHolder.getInstance().mapper }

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
