package com.jalladex.persistence.data.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product's variants entry; no field of it is read. */
@Parcelize
class Variants : Parcelable
