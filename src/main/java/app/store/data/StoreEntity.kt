/*
 * Room row of the store table holding a prefix code and store name.
 */
package app.store.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "store")
class StoreEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
    private set

  var pfxCode: String? = null
  var storeName: String? = null
}
