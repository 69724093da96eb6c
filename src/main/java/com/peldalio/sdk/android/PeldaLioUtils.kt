package com.peldalio.sdk.android

import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payout.PayoutResult
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Utility functions for the PeldaLio Android SDK.
 * This object provides conversion methods for various result types to JSON format.
 */
object PeldaLioUtils {

    /**
     * Converts a CardResult object to a JSON string.
     *
     * @param value The CardResult object to convert
     * @return JSON string representation of the CardResult object
     */
    fun convertCardResultToJson(value: CardResult): String {
        // Uses the default Json configuration, so default-valued properties are left out and the
        // result class must be marked serializable.
        return Json.encodeToString(value)
    }

    /**
     * Converts a PaymentResult object to a JSON string.
     *
     * @param value The PaymentResult object to convert
     * @return JSON string representation of the PaymentResult object
     */
    fun convertPaymentResultToJson(value: PaymentResult): String {
        // Encoding is resolved at compile time from the static type PaymentResult, so a subclass
        // instance is written only with PaymentResult's properties.
        return Json.encodeToString(value)
    }

    /**
     * Converts a PayoutResult object to a JSON string.
     *
     * @param value The PayoutResult object to convert
     * @return JSON string representation of the PayoutResult object
     */
    fun convertPayoutResultToJson(value: PayoutResult): String {
        // Output is a single compact line with no pretty printing, suited to passing across a
        // bridge or storing as-is.
        return Json.encodeToString(value)
    }
}
