/*
 * Mutable group of Article items; id and position default to 0 when left out.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

data class Section(
    var title: String?,
    var id: Int =0,
    var position: Int = 0,
    var redirectUrl: String?,
    var redirectTitle: String?,
    var articles: ArrayList<Article>
)
