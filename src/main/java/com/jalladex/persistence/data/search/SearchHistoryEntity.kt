package com.jalladex.persistence.data.search

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

const val SEARCH_HISTORY_TABLE = "searchHistory"

@Entity(tableName = SEARCH_HISTORY_TABLE)
class SearchHistoryEntity {

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null


    var timeStamp: String? = null

    var tabId: String? = null

    /**
     * Assign before insert; reading a lateinit property while unset throws.
     */
    @NonNull
    lateinit var name: String

    var language: String? = null

}
