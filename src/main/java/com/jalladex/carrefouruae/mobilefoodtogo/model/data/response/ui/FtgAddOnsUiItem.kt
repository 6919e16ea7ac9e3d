/*
 * Holds one add-on option for display, with price, selection and list-position flags.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui

/**
 * Only isSelected is var, so selection can change in place without copy().
 */
data class FtgAddOnsUiItem(
    val id:String,
    val parentId:String,
    val title:String,
    val subTitle:String,
    val price:Double,
    var isSelected:Boolean,
    val type:Int,
    val multiple:Boolean,
    val isLast: Boolean = false,
    val isFirst: Boolean = false,
)
