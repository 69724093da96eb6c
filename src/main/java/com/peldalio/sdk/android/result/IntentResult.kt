package com.peldalio.sdk.android.result

import android.os.Parcel
import android.os.Parcelable

import com.peldalio.sdk.android.model.BrandSettings

data class IntentResult(
    val id: String?,
    val amount: Double?,
    val currency: String?,
    val date: String?,
    val transactionId: String?,
    val methodName: String?,
    val methodIcons: List<String>?,
    val brandSettings: BrandSettings?
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly; reordering either side misreads every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0/1 flag precedes the double, since Parcel has no nullable double; null writes only
        // the flag.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(currency)
        parcel.writeString(date)
        parcel.writeString(transactionId)
        parcel.writeString(methodName)
        parcel.writeStringList(methodIcons)
        // Same flag scheme for brandSettings: its fields follow only when the flag is 1.
        if (brandSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brandSettings.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntentResult> {
        override fun createFromParcel(parcel: Parcel): IntentResult {
            return IntentResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else BrandSettings.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IntentResult?> {
            return arrayOfNulls(size)
        }
    }
}
