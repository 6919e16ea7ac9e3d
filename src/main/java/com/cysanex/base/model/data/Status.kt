/*
 * Three-way state flag: success, error or still loading.
 */
package com.cysanex.base.model.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
