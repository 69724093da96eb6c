package com.peldalio.sdk.android.result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutStatus
import kotlinx.parcelize.Parcelize

/**
 * Converts a [PayoutStatus] object to a [ResultStatus] object.
 *
 * @receiver The [PayoutStatus] object to be converted.
 * @return The corresponding [ResultStatus] object.
 */
@JvmSynthetic
internal fun PayoutStatus.toResultStatus(): ResultStatus {
    // The when has no else, so a new PayoutStatus subtype fails to compile here until it is
    // mapped.
    return when (this) {
        is PayoutStatus.Success -> ResultStatus.Success

        is PayoutStatus.Failed -> ResultStatus.Failed
        is PayoutStatus.RequireExtraAction -> ResultStatus.RequireExtraActions(actions)

        is PayoutStatus.Unknown -> ResultStatus.Unknown

        is PayoutStatus.Error -> ResultStatus.Errors

        is PayoutStatus.Cancelled -> ResultStatus.Cancelled

        is PayoutStatus.Redirect -> ResultStatus.Redirect(redirectUrl)
    }
}

/**
 * Convert payment status to result status.
 *
 * @return The result status corresponding to the payment status.
 */
@JvmSynthetic
internal fun PaymentStatus.toResultStatus(): ResultStatus {
    // The action list and redirect URL are copied into the result status so the screen can show
    // them without the payment status.
    return when (this) {
        is PaymentStatus.Success -> ResultStatus.Success

        is PaymentStatus.Failed -> ResultStatus.Failed

        is PaymentStatus.RequireExtraAction -> ResultStatus.RequireExtraActions(actions)

        is PaymentStatus.Unknown -> ResultStatus.Unknown

        is PaymentStatus.Error -> ResultStatus.Errors

        is PaymentStatus.Cancelled -> ResultStatus.Cancelled

        is PaymentStatus.Redirect -> ResultStatus.Redirect(redirectUrl)
    }
}

/**
 * Extension function to convert a [CardStatus] object to a [ResultStatus] object.
 *
 * @return The converted [ResultStatus] object.
 */
@JvmSynthetic
internal fun CardStatus.toResultStatus(): ResultStatus {
    // Card statuses have no RequireExtraAction or Redirect case, so those result states never come
    // from a card flow.
    return when (this) {
        is CardStatus.Success -> ResultStatus.Success
        is CardStatus.Failed -> ResultStatus.Failed
        is CardStatus.Unknown -> ResultStatus.Unknown
        is CardStatus.Error -> ResultStatus.Errors
        is CardStatus.Cancelled -> ResultStatus.Cancelled
    }
}

/**
 * Represents the status or result of a financial or card operation.
 *
 * @property icon Represents the resource ID of the corresponding icon.
 *
 * @constructor Constructs a ResultStatus instance.
 * @param icon Represents the resource ID of the corresponding icon.
 */
@Keep
sealed class ResultStatus(@DrawableRes val icon: Int) : Parcelable {

    /**
     * Represents a success result.
     */
    @Keep
    @Parcelize
    object Success : ResultStatus(R.drawable.ic_payment_success)

    /**
     * Represents a failure result.
     */
    @Keep
    @Parcelize
    object Failed : ResultStatus(R.drawable.ic_payment_rejected)

    /**
     * Represents a redirect result.
     */
    @Keep
    @Parcelize
    data class Redirect(
        val redirectUrl: String,
    ) : ResultStatus(R.drawable.ic_payment_success),
        Parcelable

    /**
     * Represents the result when additional actions are required.
     *
     * @property actions The list of additional actions required.
     */
    @Keep
    @Parcelize
    data class RequireExtraActions(
        val actions: List<String>,
    ) : ResultStatus(R.drawable.ic_payment_pending),
        Parcelable

    /**
     * Represents a state where the result is unknown.
     */
    @Keep
    @Parcelize
    object Unknown : ResultStatus(R.drawable.ic_wallet_alert)

    /**
     * Represents a state where an error occurred.
     */
    @Keep
    @Parcelize
    object Errors : ResultStatus(R.drawable.ic_wallet_alert)

    /**
     * Represents a state where the operation was cancelled.
     */
    @Keep
    @Parcelize
    object Cancelled : ResultStatus(R.drawable.ic_wallet_remove)
}
