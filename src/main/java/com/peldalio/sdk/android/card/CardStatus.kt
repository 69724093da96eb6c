/*
 * Models the outcome of a card flow as a sealed Parcelable hierarchy, so it can travel back in an
 * activity result Intent. Each subclass writes its own parcel body, and its CREATOR must read
 * exactly what was written, in the same order. Success and Failed hand the parcel to CardResult's
 * generated code, Error writes a string list, and the two objects write one placeholder int. No
 * subclass tag is written here. Android's parcelable extras store the concrete class name, and
 * that name picks the matching CREATOR.
 */
package com.peldalio.sdk.android.card

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class CardStatus : Parcelable {
    class Success(val result: CardResult) : CardStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // No header is written, so the body holds only CardResult's own fields and
            // createFromParcel passes the parcel straight to CardResult's creator.
            result.writeToParcel(dest, flags)
        }

        /**
         * A companion object named CREATOR becomes a static CREATOR field, which is what the
         * Android framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcelableCreator<CardResult>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Failed(val result: CardResult) : CardStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            result.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(parcelableCreator<CardResult>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Error(val errors: List<String>) : CardStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the list length followed by each string, which is the layout
            // createStringArrayList reads back.
            dest.writeStringList(errors)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // The !! would throw on a null-list marker, but writeToParcel always writes a
                // non-null list.
                val errors = parcel.createStringArrayList()!!

                return Error(errors)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Unknown : CardStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The creator must consume this int so the parcel position stays aligned for whatever
            // follows.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            // Returns the singleton instead of a new instance, so equality and when branches on
            // Unknown still match after unparceling.
            override fun createFromParcel(parcel: Parcel): Unknown = Unknown.apply {
                // This ignores the read Int
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int layout as Unknown and also returns its singleton when read.
     */
    object Cancelled : CardStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled = Cancelled.apply {
                // This ignores the read Int
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }
}
