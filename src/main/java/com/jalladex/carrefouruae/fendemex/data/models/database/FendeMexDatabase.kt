/*
 * Declares an abstract Room database base class with an empty companion object.
 */
package com.jalladex.carrefouruae.fendemex.data.models.database

import androidx.room.RoomDatabase

abstract class FendeMexDatabase : RoomDatabase() {

    companion object
}
