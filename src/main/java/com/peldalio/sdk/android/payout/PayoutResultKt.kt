/*
 * Maps the shared network-layer PayoutIntentResult into the SDK's public PayoutResult. Intent and
 * transaction fields are copied into SDK types, and brand settings are converted. Any part missing
 * from the source becomes null.
 */
@file:JvmName("PayoutResultKt")

package com.peldalio.sdk.android.payout

import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.payout.PayoutIntentResult

internal fun PayoutIntentResult.toPayoutResult() : PayoutResult {
    // Built first so it can be handed to PayoutTransaction below. It is null when either the
    // transaction or its payoutMethod is null.
    val payoutMethod = this.transaction?.payoutMethod?.let {
        PayoutMethod(
            it.checkoutIcons,
            this.transaction?.payoutMethod?.payoutMethodName,
            this.transaction?.payoutMethod?.payoutMethod,
        )
    }

    return PayoutResult(
        intent = this.intent?.let {
            PayoutIntent(
                it.id,
                it.amount,
                it.amountCurrency,
                it.isLive,
                it.maxPayoutAmount
            )
        },
        transaction = this.transaction?.let {
            // Arguments are positional, so their order must match PayoutTransaction's constructor.
            // All values pass through unchanged except payoutMethod.
            PayoutTransaction(
                it.id,
                it.date,
                it.status,
                payoutMethod,
                it.maxPayoutAmount,
                it.amount,
                it.amountCurrency,
                it.customFields,
                it.billingData,
                it.customMessage,
            )
        },
        brandSettings = this.brandSettings?.toBrandSettings()
    )
}
