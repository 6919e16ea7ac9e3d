/*
 * Room row for one PDF, keyed by name. Because name is lateinit, it must be set before Room
 * inserts the object.
 */
package com.jalladex.persistence.data.pdf

import androidx.room.Entity

@Entity(primaryKeys = ["name"])
class PdfEntity {
    lateinit var name: String
    var expiryDate: Long? = null
    var fileSize: String? = null
    var file: String? = null
    var order = 0
    var caption: String? = null
    var startDate: Long? = null
    var thumbnailImage: String? = null
    var subtitle: String? = null
    var type: String? = null
    var countryStoreID: String? = null
}
