/*
 * Holds optional brand colours, icon, policy links and header or sidebar visibility flags, with
 * every field defaulting to null. It is serializable with kotlinx.serialization and parcelled by
 * hand. Strings are written and read in declaration order. Each nullable Boolean is stored as a
 * presence int, followed by its value only when present. So writeToParcel and CREATOR must keep
 * the same field order and the same encoding.
 */
package com.peldalio.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BrandSettings(
    val brandPrimaryColor: String? = null,
    val brandAccentColor: String? = null,
    val icon: String? = null,
    val privacyPolicy: String? = null,
    val termsOfService: String? = null,
    val hideHeader: Boolean? = null,
    val hideAmountSidebar: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(brandPrimaryColor)
        writeString(brandAccentColor)
        writeString(icon)
        writeString(privacyPolicy)
        writeString(termsOfService)
        // For example, hideHeader = false writes 1 then 0. Null writes only 0, and the reader then
        // skips the value read.
        if (hideHeader == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (hideHeader) 1 else 0)
        }
        if (hideAmountSidebar == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (hideAmountSidebar) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandSettings> = object : Parcelable.Creator<BrandSettings> {
            override fun createFromParcel(parcel: Parcel): BrandSettings = parcel.run {
                BrandSettings(
                    brandPrimaryColor = readString(),
                    brandAccentColor = readString(),
                    icon = readString(),
                    privacyPolicy = readString(),
                    termsOfService = readString(),
                    hideHeader = if (readInt() == 0) null else readInt() != 0,
                    hideAmountSidebar = if (readInt() == 0) null else readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<BrandSettings?> = arrayOfNulls(size)
        }
    }
}
