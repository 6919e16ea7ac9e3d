/*
 * Serializable instruction entry; imageTop and imageMid default to 0, and @Keep guards the class
 * from code shrinking.
 */
package com.jalladex.carrefour.instore.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InStoreInstructionModel(
    val title: String,
    val description: String,
    val imageBg: Int,
    val animation: Boolean,
    val imageTop: Int = 0,
    val imageMid: Int = 0
) : Serializable
