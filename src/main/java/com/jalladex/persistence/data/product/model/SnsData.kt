package com.jalladex.persistence.data.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The subscribe-and-save block of a product ("snsData"); no field of it is read. */
@Parcelize
class SnsData : Parcelable
