/*
 * Room access object for the PdfEntity table. Reads return Flowable or Single. Writes run blocking
 * on the calling thread, so PdfDataImpl wraps them in Completable.
 */
package com.jalladex.persistence.data.pdf

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class PdfDao {

    /**
     * Room re-emits this list whenever PdfEntity changes.
     */
    @Query("Select * from PdfEntity")
    abstract fun getAllPdfs(): Flowable<List<PdfEntity>>

    @Query("DELETE FROM PdfEntity")
    abstract fun clearTable()

    @Delete
    abstract fun deletePdf(pdf: PdfEntity): Int

    /**
     * LIKE matches only what the caller passes, so wildcards must be in name. If no row matches,
     * the Single errors.
     */
    @Query("SELECT * FROM PdfEntity WHERE name LIKE :name LIMIT 1")
    abstract fun findUserByName(name: String): Single<PdfEntity>

    /**
     * One entry per distinct type, in ascending order.
     */
    @Query("SELECT DISTINCT type FROM PdfEntity ORDER BY type")
    abstract fun getAllTypes(): Flowable<List<String>>

    /**
     * The default conflict strategy aborts, so a duplicate name throws.
     */
    @Insert
    abstract fun insertPdf(pdf: PdfEntity): Long?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updatePdf(vararg pdf: PdfEntity): Int
}
