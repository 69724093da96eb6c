package com.peldalio.sdk.android.result

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.peldalio.sdk.android.R

/**
 * Kept from shrinking so the enum names stay stable wherever they are looked up by name.
 */
@Keep
enum class IntentType {
    Payment,
    Payout,
    Cards,
    /**
     * Each message and icon lookup below is an exhaustive when, so a new constant fails to compile
     * until every lookup handles it.
     */
    ;

    /**
     * Returns the resource ID for the success message based on the current instance of [IntentType].
     *
     * @return The resource ID of the success message.
     */
    @StringRes
    fun getSuccessMessage(): Int {
        return when (this) {
            Payment -> R.string.your_payment_was_successful
            Payout -> R.string.your_payout_sent_successful
            Cards -> R.string.your_card_added_successful
        }
    }

    /**
     * Retrieves the failed message resource ID based on the enum value.
     *
     * @return The failed message resource ID.
     */
    @StringRes
    fun getFailedMessage(): Int {
        return when (this) {
            Payment -> R.string.your_payment_failed
            Payout -> R.string.your_payout_request_failed_to_send
            Cards -> R.string.failed_to_add_your_card_information
        }
    }

    /**
     * Retrieves the icon resource ID based on the intent type.
     *
     * @return The icon resource ID.
     */
    @DrawableRes
    fun getIcon(): Int {
        return when (this) {
            Payment -> R.drawable.ic_money_recive
            Payout -> R.drawable.ic_money_send
            Cards -> R.drawable.ic_add_card
        }
    }

    /**
     * Returns the message associated with a pending state based on the current [IntentType].
     *
     * @return The resource ID of the pending message, or 0 for [Cards].
     */
    @StringRes
    fun getPendingMessage(): Int {
        return when (this) {
            Payment -> R.string.your_payment_pending
            Payout -> R.string.your_payout_is_pending
            // Zero is not a valid resource ID, so callers must check for it before loading a
            // string for a card.
            Cards -> 0
        }
    }

    /**
     * Returns the appropriate hint message resource ID based on the current [IntentType].
     *
     * @return The resource ID of the hint message, or 0 for [Cards].
     */
    @StringRes
    fun getPendingHint(): Int {
        return when (this) {
            Payment -> R.string.follow_below_instructions
            Payout -> R.string.please_complete_payout_steps
            // Cards have no pending steps, so this returns 0; a caller must check for 0 rather
            // than resolve it.
            Cards -> 0
        }
    }

    @StringRes
    fun getUnknownMessage(): Int {
        // The same message is used for every intent type.
        return R.string.unknown_error_status
    }
}
