/*
 * Carries a payout's id, amount, currency, live flag and maximum payout amount. It can be decoded
 * by kotlinx.serialization and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, because a Parcel is read back
 * purely by position.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PayoutIntent(
  val id: String?,
  val amount: Double?,
  val amountCurrency: String?,
  val isLive: Boolean?,
  val maxPayoutAmount: Double?
) : Parcelable {
  public override fun describeContents(): Int {
    return 0
  }

  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // Each nullable number is preceded by an int marker: 0 means null and nothing follows, while 1
    // means the value follows.
    if (amount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(amount)
    }
    out.writeString(amountCurrency)
    if (isLive == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // isLive = false writes 1 then 0, while null writes only 0.
      out.writeInt((if (isLive) 1 else 0))
    }
    if (maxPayoutAmount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(maxPayoutAmount)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PayoutIntent> = object : Parcelable.Creator<PayoutIntent>
        {
      public override fun createFromParcel(parcel: Parcel): PayoutIntent {
        return PayoutIntent(
            parcel.readString(),
      	    if (parcel.readInt() == 0) null else parcel.readDouble(),
      	    parcel.readString(),
      	    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
      	    if (parcel.readInt() == 0) null else parcel.readDouble()
        )
      }

      public override fun newArray(size: Int): Array<PayoutIntent?> {
        return arrayOfNulls(size)
      }
    }
  }
}
