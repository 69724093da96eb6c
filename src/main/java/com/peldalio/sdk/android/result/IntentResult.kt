package com.peldalio.sdk.android.result

import android.os.Parcel
import android.os.Parcelable

import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutResult
import com.peldalio.sdk.android.payout.PayoutStatus

data class IntentResult(
    val id: String?,
    val amount: Double?,
    val currency: String?,
    val date: String?,
    val transactionId: String?,
    val methodName: String?,
    val methodIcons: List<String>?,
    val brandSettings: BrandSettings?
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly; reordering either side misreads every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0/1 flag precedes the double, since Parcel has no nullable double; null writes only
        // the flag.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(currency)
        parcel.writeString(date)
        parcel.writeString(transactionId)
        parcel.writeString(methodName)
        parcel.writeStringList(methodIcons)
        // Same flag scheme for brandSettings: its fields follow only when the flag is 1.
        if (brandSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brandSettings.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntentResult> {
        override fun createFromParcel(parcel: Parcel): IntentResult {
            return IntentResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else BrandSettings.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IntentResult?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Converts a [PayoutResult] to an [IntentResult].
 *
 * @receiver The [PayoutResult] object to be converted.
 * @return An [IntentResult] object containing relevant information extracted from the
 * [PayoutResult] object.
 */

internal fun PayoutResult.toIntentResult(): IntentResult {
    // Every field goes through a safe call, so a result with no intent or no transaction still
    // converts and leaves the matching fields null instead of throwing.
    return IntentResult(
        id = intent?.id,
        amount = intent?.amount,
        currency = intent?.amountCurrency,
        date = transaction?.date,
        transactionId = transaction?.id,
        methodName = transaction?.payoutMethod?.paymentMethodName,
        methodIcons = transaction?.payoutMethod?.checkoutIcons?.toList(),
        brandSettings = brandSettings,
    )
}

/**
 * Extension function to convert a [PaymentResult] object to an [IntentResult] object.
 *
 * @return An [IntentResult] object containing specific details extracted from the [PaymentResult].
 */
internal fun PaymentResult.toIntentResult(): IntentResult {
    // Same mapping as for payouts, except the currency comes from currency rather than
    // amountCurrency and the method from paymentMethod rather than payoutMethod.
    return IntentResult(
        id = intent?.id,
        amount = intent?.amount,
        currency = intent?.currency,
        date = transaction?.date,
        transactionId = transaction?.id,
        methodName = transaction?.paymentMethod?.paymentMethodName,
        methodIcons = transaction?.paymentMethod?.checkoutIcons?.toList(),
        brandSettings = brandSettings,
    )
}

/**
 * Converts a [CardResult] to an [IntentResult] model.
 *
 * @receiver The [CardResult] object to be converted.
 * @return The converted [IntentResult] model.
 */
internal fun CardResult.toIntentResult(): IntentResult {
    // A card result carries no amount or transaction, so only the id and brand settings are kept
    // and every payment field is null.
    return IntentResult(
        id = id,
        amount = null,
        currency = null,
        date = null,
        transactionId = null,
        methodName = null,
        methodIcons = null,
        brandSettings = brandSettings,
    )
}

/**
 * Extension function to convert the result value of [PaymentStatus] to [IntentResult].
 *
 * @return The converted value of [IntentResult], or null if the status carries no [PaymentResult].
 */
internal fun PaymentStatus.toIntentResult(): IntentResult? {
    // Only the statuses listed here carry a PaymentResult; every other status falls to else and
    // yields null, so callers must handle a missing result.
    return when (this) {
        is PaymentStatus.Success -> result.toIntentResult()

        is PaymentStatus.Failed -> result.toIntentResult()

        is PaymentStatus.RequireExtraAction -> {
            // A pending action still has a result, so the screen can show the amount and method
            // while extra steps are outstanding.
            result.toIntentResult()
        }

        else -> null
    }
}

/**
 * Extension function to convert the result value of [CardStatus] to [IntentResult].
 *
 * @return The converted value of [IntentResult], or null if the status carries no [CardResult].
 */
internal fun CardStatus.toIntentResult(): IntentResult? {
    // Cards have no extra-action branch; only Success and Failed carry a CardResult.
    return when (this) {
        is CardStatus.Success -> result.toIntentResult()

        is CardStatus.Failed -> result.toIntentResult()

        else -> null
    }
}

/**
 * Extension function to convert the result value of [PayoutStatus] to [IntentResult].
 *
 * @return The converted value of [IntentResult], or null if the status carries no [PayoutResult].
 */
internal fun PayoutStatus.toIntentResult(): IntentResult? {
    // Mirrors the payment mapping: Success, Failed and RequireExtraAction carry a result, and all
    // other statuses give null.
    return when (this) {
        is PayoutStatus.Success -> result.toIntentResult()

        is PayoutStatus.Failed -> result.toIntentResult()

        is PayoutStatus.RequireExtraAction -> {
            result.toIntentResult()
        }

        else -> null
    }
}
