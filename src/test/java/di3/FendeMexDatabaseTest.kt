/*
 * Exercises the database that DatabaseModule builds and the DAOs that DaoModule provides, on
 * Robolectric's application. Each test writes rows through a DAO, reads them back with
 * blockingFirst on the DAO's stream, then clears the table and checks it is empty.
 */
package di3

import app.store.data.StoreEntity
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FendeMexDatabaseTest {

    /**
     * The id is fixed at b1, so two calls collide on one row; the two counts follow the item
     * list's size.
     */
    private fun basket(status: String, items: List<BasketItems>) = BasketResponse(
        "b1", null, null, status, "12.50", "user", "store", "card", "t1", items.size, items, items.size,
        "Store", null, null, "12.50", null, null, true, false, null, null, null, null, null
    )

    @Test
    fun basketRowIsReplacedOnItsIdAndItsItemsComeBackFromJson() = runBlocking(Dispatchers.IO) {
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        val dao = DaoModule().provideBasketDao(database)

        dao.insertBasketInfo(basket("OPEN", listOf(BasketItems(itemBarCode = "111", unitQty = 2))))
        // This second insert has the same id, so it replaces the first: the stored row is PAID and
        // holds only barcode 222, with no merged items.
        dao.insertBasketInfo(basket("PAID", listOf(BasketItems(itemBarCode = "222", unitQty = 1))))

        val stored = dao.getBasketInfo.blockingFirst()
        assertEquals("PAID", stored.basketStatus)
        assertEquals(listOf("222"), stored.items?.map { it.itemBarCode })
        assertEquals(true, stored.isEnable)

        dao.clearBasketInfoTable()
        // The emptiness is checked with raw SQL on the table rather than through the DAO.
        assertEquals(0, database.query("SELECT * FROM BasketResponse", null).count)
    }

    @Test
    fun storePrefixCodesAreListedUntilTheTableIsCleared() = runBlocking(Dispatchers.IO) {
        val dao = DaoModule().providesStoreDao(DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()))

        dao.insertStore(StoreEntity().apply { pfxCode = "A1"; storeName = "One" })
        dao.insertStore(StoreEntity().apply { pfxCode = "B2"; storeName = "Two" })
        assertEquals(listOf("A1", "B2"), dao.getAllPfxCode().blockingFirst())

        dao.clearTable()
        // After clearTable the stream emits an empty list, so blockingFirst returns instead of
        // waiting.
        assertEquals(emptyList<String>(), dao.getAllPfxCode().blockingFirst())
    }
}
