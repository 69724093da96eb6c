/*
 * Holds a payment intent's fields as a serializable, nullable data model that is also made
 * Parcelable by hand. writeToParcel and CREATOR must handle the fields in the same order and with
 * the same presence flags. If one changes without the other, later fields are read from the wrong
 * positions.
 */
package com.peldalio.sdk.android.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentIntent(
    val id: String?,
    val amount: Double?,
    val amountValue: String?,
    val currency: String?,
    val isLive: Boolean?,
    val selectedMethod: String?,
):android.os.Parcelable {


    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For amount = null and isLive = true, this writes: id, 0, amountValue, currency, 1, 1,
     * selectedMethod.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable values are prefixed with a presence flag
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(amountValue)
        parcel.writeString(currency)
        if (isLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLive) 1 else 0)
        }
        parcel.writeString(selectedMethod)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<PaymentIntent> {
            override fun createFromParcel(parcel: android.os.Parcel): PaymentIntent {
                return PaymentIntent(
                    id = parcel.readString(),
                    amount = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    amountValue = parcel.readString(),
                    currency = parcel.readString(),
                    isLive = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    selectedMethod = parcel.readString()
                )
            }

            // Returns an empty slot array that the Parcelable framework fills.
            override fun newArray(size: Int): Array<PaymentIntent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
