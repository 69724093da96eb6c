/*
 * Defines the fixed set of outcomes a payment can end in, and lets each one be passed between
 * Android components as a Parcelable. Variants that carry data hand their embedded PaymentResult
 * to its own writeToParcel and CREATOR, then add their extra fields. The two singletons write only
 * a marker int. No variant writes a tag naming itself, so whoever reads a parcel must already know
 * which variant's CREATOR to use. Within each variant, createFromParcel must read fields in
 * exactly the order writeToParcel wrote them, or later reads pick up the wrong bytes.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentStatus : Parcelable {

    /**
     * The serialized form is just the PaymentResult's own fields, with nothing around them.
     */
    class Success(val result: PaymentResult) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            this.result.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel): Success {
                    return Success(
                        PaymentResult.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Success?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    class Redirect(val result: PaymentResult, val redirectUrl: String) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The URL follows the result, so the reader must consume the whole PaymentResult before
         * readString reaches the URL.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.result.writeToParcel(out, flags)
            out.writeString(this.redirectUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Redirect> = object : Parcelable.Creator<Redirect> {
                override fun createFromParcel(parcel: Parcel): Redirect {
                    // If readString returns null, the !! throws a NullPointerException rather than
                    // building a Redirect with a null URL.
                    return Redirect(
                        PaymentResult.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Redirect?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Failed(val result: PaymentResult, val errors: List<String>) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            this.result.writeToParcel(out, flags)
            // writeStringList stores a length and then each string, and createStringArrayList in
            // the CREATOR reads that back as a new ArrayList. An empty list round-trips as empty,
            // not null.
            out.writeStringList(this.errors)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Failed> = object : Parcelable.Creator<Failed> {
                override fun createFromParcel(parcel: Parcel): Failed {
                    return Failed(
                        PaymentResult.CREATOR.createFromParcel(parcel),
                        parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<Failed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Writes one int as a marker so the object has a non-empty encoding; the value of that int is
     * never checked on read.
     */
    object Unknown : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // The int is read only to move past it. The singleton itself is returned, so
                // identity comparisons with Unknown still hold after unparceling.
                parcel.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Error(val errors: List<String>) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Error has no PaymentResult, so its parcel holds only the error list.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(this.errors)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class RequireExtraAction(val actions: List<String>, val result: PaymentResult) :
        PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Unlike the other variants, the list comes before the result, and createFromParcel
         * follows that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(this.actions)
            this.result.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequireExtraAction> =
                object : Parcelable.Creator<RequireExtraAction> {
                    override fun createFromParcel(`in`: Parcel): RequireExtraAction {
                        return RequireExtraAction(
                            `in`.createStringArrayList()!!,
                            PaymentResult.CREATOR.createFromParcel(`in`)
                        )
                    }

                    override fun newArray(size: Int): Array<RequireExtraAction?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Encoded exactly like Unknown. With no tag in the stream, the two are told apart only by
     * which CREATOR reads them.
     */
    object Cancelled : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled {
                parcel.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> {
                return arrayOfNulls(size)
            }
        }
    }

}
