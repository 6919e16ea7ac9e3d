/*
 * Declares the search history operations: reads as Flowable streams of entity lists, and insert,
 * update, delete and per-language clear as Completables.
 */
package com.jalladex.persistence.data.search

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface SearchHistoryRepository {

    /**
     * tabId may be null; SearchHistoryImpl passes it straight to the query.
     */
    fun getSearchHistoryForSelectedLanguage(selectedLanguage: String, tabId: String?): Flowable<List<SearchHistoryEntity>>

    fun getAllSearchHistory():Flowable<List<SearchHistoryEntity>>

    fun insertSearchHistory(searchHistoryEntity: SearchHistoryEntity):Completable

    fun updateSearchHistory(vararg searchHistoryEntity: SearchHistoryEntity):Completable

    fun deleteSearchHistory(searchHistoryEntity: SearchHistoryEntity):Completable

    fun clearDb(language: String?):Completable

}
