/*
 * Holds one payout transaction's fields and can carry them both through kotlinx.serialization and
 * through an Android Parcel. The parcel form is a fixed sequence: three strings, then the payout
 * method and the two amounts, then four more strings. writeToParcel writes this sequence, and the
 * private constructor called by CREATOR reads it back in the same order.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PayoutTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val payoutMethod: PayoutMethod?,
    val maxPayoutAmount: Double?,
    val amount: Double?,
    val amountCurrency: String?,
    val customFields: String?,
    val billingData: String?,
    val customMessage: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else PayoutMethod.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(date)
        writeString(status)
        // Parcel.writeString accepts null, but these object and double fields do not, so each gets
        // an int flag first. For amount = 12.5 the parcel holds 1 and then 12.5; for a null amount
        // it holds just 0.
        if (payoutMethod == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested PayoutMethod bytes sit inline here, so the constructor must read them
            // with PayoutMethod.CREATOR at exactly this point.
            payoutMethod.writeToParcel(this, flags)
        }
        if (maxPayoutAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(maxPayoutAmount)
        }
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount)
        }
        writeString(amountCurrency)
        writeString(customFields)
        writeString(billingData)
        writeString(customMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutTransaction> = object : Parcelable.Creator<PayoutTransaction> {
            override fun createFromParcel(source: Parcel): PayoutTransaction = PayoutTransaction(source)
            override fun newArray(size: Int): Array<PayoutTransaction?> = arrayOfNulls(size)
        }
    }
}
