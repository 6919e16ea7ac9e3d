/*
 * Room entity for one row of synced_barcode_table, keyed by cardID.
 */
package com.jalladex.persistence.data.barcode

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "synced_barcode_table")
class SyncedBarCode {
    /**
     * Must be assigned before it is read, or lateinit throws.
     */
    @PrimaryKey
    lateinit var cardID: String
    var barCode: String? = null
    var lastSyncDate: Date? = null
    var barCodeExpirationTime: Date? = null
}
