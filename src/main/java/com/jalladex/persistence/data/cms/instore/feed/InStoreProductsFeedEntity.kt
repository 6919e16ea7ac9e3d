/*
 * Room table that stores one in-store product list for each uniqueId primary key.
 */
package com.jalladex.persistence.data.cms.instore.feed

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalladex.persistence.data.cms.instore.model.InStoreProductsChildren

@Entity(tableName = "InStoreProductsFeedEntity")
data class InStoreProductsFeedEntity(@PrimaryKey
                                     @ColumnInfo(name = "uniqueId") val uniqueId: String,
                                     @Nullable @Embedded val inStoreProductsList: List<InStoreProductsChildren>?
)
