package com.pellelin.xianmai.entity.company

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user's company entry: its details, the licence picture, the other pictures
 * (infoPic, comma-separated URLs) and the review state (0 waiting, 1 passed, 2 refused). The
 * company screen hands it to the entry screen for a new application.
 */
data class CompanyInfo(
    val companyName: String,
    val contact: String,
    val phone: String,
    val companyDesc: String,
    val licensePic: String,
    val infoPic: String,
    val auditState: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(contact)
        parcel.writeString(phone)
        parcel.writeString(companyDesc)
        parcel.writeString(licensePic)
        parcel.writeString(infoPic)
        parcel.writeInt(auditState)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompanyInfo> {
        override fun createFromParcel(parcel: Parcel): CompanyInfo = CompanyInfo(parcel)

        override fun newArray(size: Int): Array<CompanyInfo?> = arrayOfNulls(size)
    }
}
