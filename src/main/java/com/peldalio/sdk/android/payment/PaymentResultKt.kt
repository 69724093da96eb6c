/*
 * Converts the network layer's PaymentIntentResult into the SDK's PaymentResult, rebuilding the
 * nested method, intent and transaction objects field by field. A null source object yields a null
 * target. The method is built first because the transaction embeds it. Java callers see the
 * function as a static method of PaymentResultKt.
 */
@file:JvmName("PaymentResultKt")

package com.peldalio.sdk.android.payment

import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult

fun PaymentIntentResult.toPaymentResult(): PaymentResult {
    // Only the method's three fields are copied, and the result is null when either the
    // transaction or its method is absent.
    val paymentMethod = if (transaction?.paymentMethod == null) {
        null
    } else {
        PaymentMethod(
            checkoutIcons = transaction?.paymentMethod?.checkoutIcons,
            paymentMethodName = transaction?.paymentMethod?.paymentMethodName,
            paymentMethod = transaction?.paymentMethod?.paymentMethod,
        )
    }
    val paymentIntent: PaymentIntent? = if (intent == null) {
        null
    } else {
        PaymentIntent(
            id = intent?.id,
            amount = intent?.amount,
            amountValue = intent?.amountValue,
            currency = intent?.currency,
            isLive = intent?.isLive,
            selectedMethod = intent?.selectedMethod
        )
    }
    val paymentTransaction = if (transaction == null) {
        null
    } else {
        PaymentTransaction(
            id = transaction?.id,
            date = transaction?.date,
            status = transaction?.status,
            paymentMethod = paymentMethod,
            billingData = transaction?.billingData,
            customFields = transaction?.customFields,
            customFormAnswers = transaction?.customFormAnswers,
        )
    }
    // Brand settings go through toBrandSettings only when present; otherwise they stay null.
    return PaymentResult(
        intent = paymentIntent,
        transaction = paymentTransaction,
        brandSettings = brandSettings?.toBrandSettings()
    )
}
