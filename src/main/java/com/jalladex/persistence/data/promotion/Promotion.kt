/*
 * Describes one promotion entry; every field has a default, so an entry built without values has
 * nulls, position 0, restricted false and visible true.
 */
package com.jalladex.persistence.data.promotion

data class Promotion (
    val mediaData: MediaData?=null,
    val name:String?=null,
    val nameLoc:String?=null,
    val pageId:String?=null,
    val position:Int=0,
    val restricted:Boolean=false,
    val slotId:String?=null,
    val subtitle:String?=null,
    val typeCode:String?=null,
    val uid:String?=null,
    val visible:Boolean=true
)
