/*
 * Holds a payout's intent, transaction and brand settings, any of which may be null, and lets the
 * result travel both through kotlinx serialization and through an Android Parcel. writeToParcel
 * puts a presence flag before each field, and the private Parcel constructor reads them back in
 * the same order, so the two must change together.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcel
import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import kotlinx.serialization.Serializable

@Serializable
data class PayoutResult(
    val intent: PayoutIntent?,
    val transaction: PayoutTransaction?,
    val brandSettings: BrandSettings?,
) : Parcelable {
    /**
     * Reads flag and payload pairs in the writer's order: a flag of 1 is followed by that object's
     * own parcel data, while a 0 means null and no payload follows.
     */
    private constructor(parcel: Parcel) : this(
        intent = parcel.readInt().takeIf { it != 0 }?.let { PayoutIntent.CREATOR.createFromParcel(parcel) },
        transaction = parcel.readInt().takeIf { it != 0 }?.let { PayoutTransaction.CREATOR.createFromParcel(parcel) },
        brandSettings = parcel.readInt().takeIf { it != 0 }?.let { BrandSettings.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (1 = present, 0 = null).
        intent?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        transaction?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        brandSettings?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayoutResult> {
            override fun createFromParcel(parcel: Parcel): PayoutResult {
                return PayoutResult(parcel)
            }

            override fun newArray(size: Int): Array<PayoutResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
