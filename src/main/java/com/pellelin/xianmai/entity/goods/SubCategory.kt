/*
 * Carries a shop subcategory's id, picture URL and name between screens as a Parcelable.
 * writeToParcel writes the id and then the two strings, and the parcel constructor reads them back
 * in the same order, turning a null string into an empty one.
 */
package com.pellelin.xianmai.entity.goods

import android.os.Parcel
import android.os.Parcelable

/**
 * A subcategory of a shop category; screens hand lists of them on in intents.
 */
data class SubCategory(
    val subId: Int,
    val subCategoryUrl: String,
    val subCategoryName: String
) : Parcelable {

    /**
     * The reads must keep writeToParcel's order; swapping them would put the URL into the name.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subId)
        parcel.writeString(subCategoryUrl)
        parcel.writeString(subCategoryName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory = SubCategory(parcel)

        override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
    }
}
