/*
 * Bundles the optional payment intent, transaction and brand settings of a finished payment so it
 * can be serialized or sent through a Parcel. Each field is written as an int presence flag, 0 for
 * null and 1 otherwise, followed by the field's own parcel data. CREATOR reads the fields back in
 * the same order.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcel
import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import kotlinx.serialization.Serializable

@Serializable
data class PaymentResult(
    val intent: PaymentIntent?,
    val transaction: PaymentTransaction?,
    val brandSettings: BrandSettings?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag must come before the nested data because createFromParcel reads it first to
        // decide whether to call the nested CREATOR; writing fields out of order would misalign
        // every later read.
        if (intent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            intent.writeToParcel(out, flags)
        }

        if (transaction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            transaction.writeToParcel(out, flags)
        }

        if (brandSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            brandSettings.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> =
            object : Parcelable.Creator<PaymentResult> {
                override fun createFromParcel(`in`: Parcel): PaymentResult {
                    // Arguments are evaluated top to bottom, which matches the write order of
                    // intent, transaction, then brand settings.
                    return PaymentResult(
                        if (`in`.readInt() == 0) null else PaymentIntent.CREATOR.createFromParcel(
                            `in`
                        ),
                        if (`in`.readInt() == 0) null else PaymentTransaction.CREATOR.createFromParcel(
                            `in`
                        ),
                        if (`in`.readInt() == 0) null else BrandSettings.CREATOR.createFromParcel(`in`)
                    )
                }

                override fun newArray(size: Int): Array<PaymentResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
