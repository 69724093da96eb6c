/*
 * Models each outcome of a payout as a sealed set of Parcelable subtypes, so a status can be
 * written to an Android Parcel and rebuilt from it. Each subtype that carries data writes its
 * fields in a fixed order. Its private Parcel constructor, called by its CREATOR, reads them back
 * in that same order. No type tag is written, so the reader must use the CREATOR of the exact
 * subtype that was written. The two singleton objects write one int, which their CREATOR reads and
 * discards.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcel
import android.os.Parcelable

sealed class PayoutStatus : Parcelable {
    /**
     * Completed payout; its parcel form is exactly the PayoutResult's own bytes, with nothing
     * added before or after.
     */
    class Success(val result: PayoutResult) : PayoutStatus() {
        /**
         * Reads the PayoutResult through its CREATOR, matching writeToParcel, which delegates
         * wholly to result.
         */
        private constructor(source: Parcel) : this(
            PayoutResult.CREATOR.createFromParcel(source)
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = result.writeToParcel(dest, flags)

        companion object {
            // @JvmField exposes CREATOR as a static field on Success, which is where the Android
            // Parcelable machinery looks for it.
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                override fun createFromParcel(source: Parcel): Success = Success(source)
                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Payout that points on to redirectUrl; it is parceled as the result followed by the URL
     * string.
     */
    class Redirect(val result: PayoutResult, val redirectUrl: String) : PayoutStatus() {
        /**
         * The order must mirror writeToParcel: result first, then the string. The !! holds because
         * redirectUrl is non-null, so the writer never stores a null string.
         */
        private constructor(source: Parcel) : this(
            PayoutResult.CREATOR.createFromParcel(source),
            source.readString()!!
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            result.writeToParcel(dest, flags)
            dest.writeString(redirectUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Redirect> = object : Parcelable.Creator<Redirect> {
                override fun createFromParcel(source: Parcel): Redirect = Redirect(source)
                override fun newArray(size: Int): Array<Redirect?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Failed payout with its error messages; an empty errors list round-trips as an empty list,
     * not null.
     */
    class Failed(val result: PayoutResult, val errors: List<String>) : PayoutStatus() {
        private constructor(source: Parcel) : this(
            PayoutResult.CREATOR.createFromParcel(source),
            source.createStringArrayList()!!
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            result.writeToParcel(dest, flags)
            dest.writeStringList(errors)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Failed> = object : Parcelable.Creator<Failed> {
                override fun createFromParcel(source: Parcel): Failed = Failed(source)
                override fun newArray(size: Int): Array<Failed?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with no data. It writes one int so its parcel slot is not empty, and its CREATOR
     * consumes that int and returns this same instance rather than a new one.
     */
    object Unknown : PayoutStatus() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown {
                // The value is thrown away; reading it keeps the parcel position aligned with what
                // writeToParcel wrote.
                source.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the other failure case, Error carries only messages and no PayoutResult, so its
     * parcel holds just the string list.
     */
    class Error(val errors: List<String>) : PayoutStatus() {
        private constructor(source: Parcel) : this(
            source.createStringArrayList()!!
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(errors)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                override fun createFromParcel(source: Parcel): Error = Error(source)
                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The field order is reversed compared with Success, Redirect and Failed: the action list is
     * written and read first, then the PayoutResult.
     */
    class RequireExtraAction(val actions: List<String>, val result: PayoutResult) : PayoutStatus() {
        private constructor(source: Parcel) : this(
            source.createStringArrayList()!!,
            PayoutResult.CREATOR.createFromParcel(source)
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(actions)
            result.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequireExtraAction> =
                object : Parcelable.Creator<RequireExtraAction> {
                    override fun createFromParcel(source: Parcel): RequireExtraAction =
                        RequireExtraAction(source)

                    override fun newArray(size: Int): Array<RequireExtraAction?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Parceled like Unknown: one placeholder int is written and read back, and the shared
     * Cancelled instance is returned.
     */
    object Cancelled : PayoutStatus() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(source: Parcel): Cancelled {
                source.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }
}
