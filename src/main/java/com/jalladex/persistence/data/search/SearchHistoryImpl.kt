/*
 * Adapts SearchHistoryDao to the RxJava repository interface: reads pass the DAO's Flowables
 * straight through, while each write is wrapped in Completable.fromCallable so it runs only when
 * subscribed, on whatever scheduler the subscriber chooses.
 */
package com.jalladex.persistence.data.search

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.logging.Logger2

class SearchHistoryImpl(private val searchHistoryDao: SearchHistoryDao): SearchHistoryRepository {

    override fun getSearchHistoryForSelectedLanguage(selectedLanguage: String, tabId: String?): Flowable<List<SearchHistoryEntity>> {
        return searchHistoryDao.searchHistoryListByLanguage(selectedLanguage, tabId)
    }

    override fun getAllSearchHistory():Flowable<List<SearchHistoryEntity>>{
        return searchHistoryDao.getAllSearchHistoryList()
    }

    override fun insertSearchHistory(searchHistoryEntity: SearchHistoryEntity): Completable {

        // The returned row id is dropped; the Completable only signals completion or an error
        // thrown by the insert.
        return Completable.fromCallable {
            searchHistoryDao.insertSearchValue(searchHistoryEntity)
        }

    }

    override fun updateSearchHistory(vararg searchHistoryEntity: SearchHistoryEntity): Completable {

        return Completable.fromCallable{searchHistoryDao.updateSearchValue(*searchHistoryEntity)}
    }

    override fun deleteSearchHistory(searchHistoryEntity: SearchHistoryEntity): Completable{
        return Completable.fromCallable{searchHistoryDao.deleteSearchValue(searchHistoryEntity)}
    }

    override fun clearDb(language: String?): Completable {
        return  Completable.fromCallable {
            // Exceptions are caught and logged here, so this Completable completes even when the
            // delete fails; the true/false value never reaches subscribers.
            try {
                searchHistoryDao.clearDb(language)
                true
            }catch (e: Exception){
                Logger2.error(e.localizedMessage)
                false
            }
        }
    }
}
