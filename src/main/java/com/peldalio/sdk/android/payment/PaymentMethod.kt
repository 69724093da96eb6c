/*
 * Carries a payment method's display name, identifier and checkout icon list, serializable with
 * kotlinx.serialization and passable between Android components as a Parcelable; writeToParcel and
 * CREATOR must use the same field order.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val checkoutIcons: List<String>? = null,
    val paymentMethodName: String? = null,
    val paymentMethod: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as a marker that createStringArrayList turns back into null, so a
        // missing icon list survives the round trip.
        out.writeStringList(checkoutIcons)
        out.writeString(paymentMethodName)
        out.writeString(paymentMethod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> =
            object : Parcelable.Creator<PaymentMethod> {
                override fun createFromParcel(`in`: Parcel): PaymentMethod {
                    return PaymentMethod(
                        checkoutIcons = `in`.createStringArrayList(),
                        paymentMethodName = `in`.readString(),
                        paymentMethod = `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<PaymentMethod?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
