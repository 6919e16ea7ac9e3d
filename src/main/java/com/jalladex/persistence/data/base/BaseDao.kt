/*
 * Generic DAO contract. Its default insertOrUpdate first tries insert and calls update when insert
 * returns -1.
 */
package com.jalladex.persistence.data.base

interface BaseDao<T> {
    fun insert(`object`: T): Long
    fun update(`object`: T)
    fun delete(`object`: T)
    fun insertOrUpdate(`object`: T) {
        val result = insert(`object`)
        if (result == -1L) {
            update(`object`)
        }
    }
}
