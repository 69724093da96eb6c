/*
 * Describes one payout method with its icon strings, display name and method code, and can be
 * decoded from JSON or passed as a Parcelable. The three fields are written and read back in the
 * same order.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutMethod(
  val checkoutIcons: List<String>? = null,
  @SerialName("payoutMethodName")
  val paymentMethodName: String? = null,
  @SerialName("payoutMethod")
  val paymentMethod: String? = null) : Parcelable {
  public override fun describeContents(): Int {
    return 0
  }

  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeStringList(checkoutIcons)
    out.writeString(paymentMethodName)
    out.writeString(paymentMethod)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PayoutMethod> = object :
        Parcelable.Creator<PayoutMethod> {
      public override fun createFromParcel(parcel: Parcel): PayoutMethod {
        // createStringArrayList yields null when a null list was written.
        return PayoutMethod(parcel.createStringArrayList(),
        	parcel.readString(),
        	parcel.readString())
      }

      public override fun newArray(size: Int): Array<PayoutMethod?> {
        return arrayOfNulls(size)
      }
    }
  }
}
