/*
 * Opens the app's database through AppDatabase.getDatabase under Robolectric and checks two DAOs.
 * The page structure cache keeps only the newest entry per key. The user address stream emits
 * nothing for a row it does not read. Both tests run inside runBlocking on Dispatchers.IO, off the
 * main thread.
 */
package com.jalladex.persistence

import org.robolectric.RuntimeEnvironment
import com.jalladex.persistence.data.address.useraddress.UserAddress
import com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun opensAndInsertOrUpdateReplacesTheCachedPageStructure() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).pageStructureDao()
        // A key with nothing stored gives null as the flow's first value.
        assertNull(dao.getData("home").first())

        dao.insertOrUpdate(PageStructureEntity("home", listOf(PageStructure("v1"))))
        // The second insert is ignored on the key, so insertOrUpdate falls back to update.
        dao.insertOrUpdate(PageStructureEntity("home", listOf(PageStructure("v2"))))

        // first() takes only the flow's current value. single() also checks that the update
        // replaced the stored list instead of adding to it.
        assertEquals("v2", dao.getData("home").first()?.pageStructure?.single()?.pageStructureUid)
    }

    @Test
    fun theUserAddressesAreReadFromTheirOwnRowOnly() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).userAddressDao()
        // firstElement would wait forever on a stream that never emits. The two-second timeout
        // below switches to an empty Maybe, so blockingGet returns null instead of hanging.
        dao.insertUserAddress(UserAddress(1, emptyList()))

        // Only a row with another id is stored, so nothing is emitted.
        assertNull(dao.getAllAddress.firstElement().timeout(2, TimeUnit.SECONDS, Maybe.empty()).blockingGet())
    }
}
