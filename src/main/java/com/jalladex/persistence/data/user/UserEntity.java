/*
 * Room entity for the user table, with one row per user name. The name is the non-null primary
 * key, and the last sync date is stored as an unparsed string.
 */
package com.jalladex.persistence.data.user;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A signed-in user and the date of the last sync.
 */
@Entity(tableName = "user")
public class UserEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "user_name")
    public String Username;

    @ColumnInfo(name = "last_sync_date")
    private String lastSyncDate;

    public String getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
