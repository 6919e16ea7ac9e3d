/*
 * Room row holding a quantity for each product, delivery promise and offer combination.
 */
package com.jalladex.persistence.data.product.dao

import androidx.room.Entity

/**
 * The key has three columns, and the empty-string defaults still count as key values.
 */
@Entity(tableName = "ProductQuantity", primaryKeys = ["productId", "deliveryPromise","offerId"])
data class ProductQuantityEntity(
    val productId: String,
    var quantity : Double? = null,
    var deliveryPromise: String = "",
    var offerId : String = ""


)
