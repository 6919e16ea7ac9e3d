package com.jalladex.persistence.data.user

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "user", primaryKeys = ["user_name"])
class UserEntity {
    @JvmField
    @ColumnInfo(name = "user_name")
    var Username: String? = null

    @ColumnInfo(name = "last_sync_date")
    var lastSyncDate: String? = null
}
