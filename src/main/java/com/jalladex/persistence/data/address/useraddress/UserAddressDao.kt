/*
 * Room DAO for the UserAddress table, where insert and update replace on conflict, the getter
 * streams one row and clearDb deletes every row.
 */
package com.jalladex.persistence.data.address.useraddress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class UserAddressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserAddress(userAddress: UserAddress)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateUserAddress(userAddress: UserAddress)

    /**
     * Only the row with addressId 0 is emitted, and Room's Flowable emits again whenever the table
     * changes.
     */
    @get:Query("Select * From UserAddress where addressId = 0")
    abstract val getAllAddress: Flowable<UserAddress>

    @Query("DELETE FROM UserAddress")
    abstract fun clearDb()
}
