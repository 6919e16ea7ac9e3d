/*
 * Wraps the blocking UserAddressDao calls in RxJava types, so nothing runs until a subscriber
 * picks the thread.
 */
package com.jalladex.persistence.data.address.useraddress

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class UserAddressImpl(private val userAddressDao: UserAddressDao) : UserAddressRepository {

    override fun clearDb(): Completable {
        // Any exception from the delete is caught and turned into false, so this Completable
        // completes even when clearing fails.
        return Completable.fromCallable {
            try {
                userAddressDao.clearDb()
                true
            } catch (ex: Exception) {
                false
            }

        }
    }

    override fun getUserAddress(): Flowable<UserAddress> {
        return userAddressDao.getAllAddress
    }

    override fun insertUserAddress(user: UserAddress): Completable {
        return Completable.fromCallable {
            // Unlike clearDb, errors here are not caught, so a failing insert or update reaches
            // the subscriber as onError.
            userAddressDao.insertUserAddress(user)
        }
    }
    override fun updateUserAddress(user: UserAddress): Completable {
        return Completable.fromCallable {
            userAddressDao.updateUserAddress(user)
        }
    }

}
