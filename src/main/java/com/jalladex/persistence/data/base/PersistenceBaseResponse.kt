/*
 * Marker interface with no members, so any class can implement it.
 */
package com.jalladex.persistence.data.base

interface PersistenceBaseResponse
