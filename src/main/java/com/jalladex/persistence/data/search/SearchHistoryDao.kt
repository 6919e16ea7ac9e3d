/*
 * Room DAO for search history rows: the two reads return Flowables that Room re-emits when the
 * table changes, while the writes run synchronously on the calling thread.
 */
package com.jalladex.persistence.data.search

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class SearchHistoryDao {

    /**
     * Yields up to eight rows for one language and tab, highest id first; a null tabId matches
     * nothing, since = NULL is never true in SQL.
     */
    @Transaction
    @Query("SELECT * FROM search_table WHERE language =:SelectedLanguage AND tabId=:tabId ORDER BY id DESC Limit 8")
    abstract fun searchHistoryListByLanguage(SelectedLanguage: String, tabId: String?): Flowable<List<SearchHistoryEntity>>

    @Query("Select * FROM search_table ORDER BY id DESC Limit 8")
    abstract fun getAllSearchHistoryList(): Flowable<List<SearchHistoryEntity>>

    /**
     * REPLACE overwrites a row whose primary key exists; a null id gets a new generated one.
     * Returns the row id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
   abstract fun insertSearchValue(searchHistoryEntity: SearchHistoryEntity): Long?


    @Delete
    abstract fun deleteSearchValue(searchHistoryEntity: SearchHistoryEntity):Int

    @Update
    abstract fun updateSearchValue(vararg searchHistoryEntity: SearchHistoryEntity): Int

    /**
     * A null language deletes no rows, as = NULL never matches.
     */
    @Query("DELETE FROM search_table WHERE language=:selectedLanguage")
    abstract fun clearDb(selectedLanguage: String?)
}
