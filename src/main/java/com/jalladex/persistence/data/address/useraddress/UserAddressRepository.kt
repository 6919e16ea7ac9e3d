/*
 * Contract for the stored user address: a stream of the saved row plus Completable insert, update
 * and clear operations.
 */
package com.jalladex.persistence.data.address.useraddress

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface UserAddressRepository {
    fun getUserAddress(): Flowable<UserAddress>
    fun insertUserAddress(user: UserAddress): Completable
    fun clearDb(): Completable
    fun updateUserAddress(user: UserAddress): Completable
}
