/*
 * A payment transaction record whose fields are all nullable, usable both with kotlinx
 * serialization and as an Android Parcelable.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?,
    val billingData: String?,
    val customFields: String?,
    val customFormAnswers: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract that createFromParcel reads back. writeString already
     * encodes null strings, but the nested PaymentMethod needs its own presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.date)
        out.writeString(this.status)
        // 0 means absent and 1 means PaymentMethod's fields follow. For example, a null method
        // writes only 0, and the reader sees 0 and returns null without calling
        // PaymentMethod.CREATOR.
        if (paymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }
        out.writeString(this.billingData)
        out.writeString(this.customFields)
        out.writeString(this.customFormAnswers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTransaction> = object : Parcelable.Creator<PaymentTransaction> {
            override fun createFromParcel(parcel: Parcel): PaymentTransaction {
                // Arguments are evaluated left to right, so the reads run in the same order as the
                // writes in writeToParcel.
                return PaymentTransaction(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
