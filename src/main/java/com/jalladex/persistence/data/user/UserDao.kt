/*
 * Room DAO for the user table; it streams all users as a Flowable and finds one by a LIKE pattern
 * on user_name.
 */
package com.jalladex.persistence.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class UserDao {

    @Query("SELECT * FROM user")
    abstract fun getAllUsers(): Flowable<List<UserEntity>>

    @Query("SELECT * FROM user WHERE user_name LIKE :userName LIMIT 1")
    abstract fun findUserByName(userName: String): Single<UserEntity>

    /**
     * REPLACE deletes any row with a clashing key before inserting, so a duplicate overwrites the
     * stored user.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(mUser: UserEntity): Long?

    @Delete
    abstract fun deleteUser(mUser: UserEntity): Int

    @Update
    abstract fun updateUser(vararg mUser: UserEntity): Int
}
