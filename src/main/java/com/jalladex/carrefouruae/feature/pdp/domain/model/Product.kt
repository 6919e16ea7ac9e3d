/*
 * Holds one product as Gson maps it from JSON, and lets Android pass it between components as a
 * Parcelable. writeToParcel and the private Parcel constructor must walk the fields in exactly the
 * same order. Nullable nested objects get a 0/1 flag, lists get a flag and a count, variants and
 * dietary go through writeParcelable, and ageDisclaimer then reviews come last. CREATOR is the
 * entry point Android uses to rebuild an instance. A field added on one side must be added at the
 * same position on the other, or every later read shifts.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts
import com.jalladex.persistence.data.product.model.Dietary
import com.google.gson.annotations.SerializedName
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Review
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * reviews and ageDisclaimer sit in the class body, so the generated equals, hashCode, toString and
 * copy ignore them; copy() gives a product with null reviews and ageDisclaimer false.
 */
data class Product(
    @SerializedName("id")
    val id: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url")
    val urlLink: String?,

    @SerializedName("attributes")
    val attributes: Attributes?,

    @SerializedName("CompetitiveAttributes")
    val competitiveAttributes: CompetitiveAttribute?,

    @SerializedName("classificationAttributes")
    val classificationAttributes: List<ClassificationAttribute>?,

    @SerializedName("media")
    val media: List<Image>?,

    @SerializedName("categories")
    val categories: List<Category>?,

    @SerializedName("seoAttributes")
    val seoAttributes: SeoAttribute?,

    @SerializedName("badges")
    val badges: Badges?,

    @SerializedName("offers")
    val offers: ArrayList<Offer>?,

    @SerializedName("variants")
    val variants: VariantOptionsMatrix?,

    @SerializedName("dietary")
    val dietary: Dietary?,

    @SerializedName("freshcuts")
    val freshcuts: Freshcuts?,

    ) : Parcelable {
    // The product's reviews, as the listing models (ProductV3) read them; written to the parcel as JSON after freshcuts.
    @SerializedName("reviews")
    var reviews: List<Review>? = null

    // The product's age check (tobacco, nicotine), as the listing models (SingleSourceProduct) read it; written to the parcel after freshcuts.
    @SerializedName("ageDisclaimer")
    var ageDisclaimer: Boolean = false

    // Lists are read as a presence flag, then a size, then the elements without per-element markers.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CompetitiveAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ClassificationAttribute>(size)
            repeat(size) { list.add(ClassificationAttribute.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Image?>(size)
            // Unlike the other lists, each image goes through readParcelable, which reads a class
            // name before the item and may yield null, hence the nullable element type and the
            // cast that follows.
            repeat(size) { list.add(parcel.readParcelable(Product::class.java.classLoader)) }
            @Suppress("UNCHECKED_CAST")
            list as List<Image>
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Category>(size)
            repeat(size) { list.add(Category.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else SeoAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Badges.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Offer>(size)
            repeat(size) { list.add(Offer.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readParcelable(Product::class.java.classLoader),
        parcel.readParcelable(Product::class.java.classLoader),
        if (parcel.readInt() == 0) null else Freshcuts.CREATOR.createFromParcel(parcel)
    ) {
        // This block runs after the primary constructor has consumed every earlier field, so these
        // two reads land exactly where writeToParcel put its last two values.
        ageDisclaimer = parcel.readInt() != 0
        // A null string means reviews was null; an empty list was written as [] and comes back
        // empty. The TypeToken keeps the List<Review> element type that erasure would otherwise
        // lose.
        reviews = parcel.readString()?.let {
            Gson().fromJson<List<Review>>(it, object : TypeToken<List<Review>>() {}.type)
        }
    }

    /**
     * Writes in the order the private constructor reads. For example, with attributes null its
     * slot is the single int 0, while a media list of two images becomes 1, then 2, then two
     * parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(urlLink)
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        if (competitiveAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            competitiveAttributes.writeToParcel(parcel, flags)
        }
        if (classificationAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classificationAttributes!!.size)
            for (classificationAttribute in classificationAttributes!!) {
                classificationAttribute.writeToParcel(parcel, flags)
            }
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media!!.size)
            for (image in media!!) {
                parcel.writeParcelable(image, flags)
            }
        }
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            for (category in categories!!) {
                category.writeToParcel(parcel, flags)
            }
        }
        if (seoAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seoAttributes.writeToParcel(parcel, flags)
        }
        if (badges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badges.writeToParcel(parcel, flags)
        }
        if (offers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offers!!.size)
            for (offer in offers!!) {
                offer.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(variants, flags)
        parcel.writeParcelable(dietary, flags)
        if (freshcuts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            freshcuts.writeToParcel(parcel, flags)
        }
        // Stored as an int because the constructor reads it back with readInt() != 0.
        parcel.writeInt(if (ageDisclaimer) 1 else 0)
        // The whole list goes out as one JSON string rather than element by element, matching the
        // Gson read in the constructor.
        parcel.writeString(reviews?.let { Gson().toJson(it) })
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            // Used when Android builds typed arrays of Product; every slot starts null.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
