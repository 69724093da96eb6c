/*
 * Maps a network PayoutDetails response into the app's payout models and a PayoutState.
 * toPayoutState chooses the state from data.nextAction and calls toPayoutResult to attach the
 * mapped intent, transaction and brand settings. Every lookup is null-safe, so a sparse response
 * still yields non-null intent and transaction objects whose fields are null.
 */
package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.datasource.network.model.toModel
import com.peldalio.shared.domain.extensions.toStringContent
import com.peldalio.shared.domain.model.PayoutState

internal fun PayoutDetails.toPayoutResult(): PayoutIntentResult {
    // Read once because the intent and the transaction both take their amount from the
    // transaction, not from the intent.
    val transactionModel = data?.actionData?.transaction
    // The payout method is the entry in intent.payoutMethods whose payoutMethod equals
    // selectedMethod; with no match or no list it stays null. customFields and billingData are
    // flattened with toString.
    return PayoutIntentResult(
        intent = PayoutIntent(
            id = data?.intent?.id,
            amount = transactionModel?.amount,
            amountCurrency = data?.intent?.amountCurrency,
            isLive = data?.intent?.isLive,
            maxPayoutAmount = data?.intent?.maxPayoutAmount
        ),
        transaction = PayoutTransaction(
            id = transactionModel?.id,
            date = transactionModel?.created,
            status = transactionModel?.status,
            payoutMethod = (data?.intent?.payoutMethods ?: emptyList()).firstOrNull { it.payoutMethod == data?.selectedMethod }
                ?.let { response ->
                    PayoutMethod(
                        checkoutIcons = response.checkoutIcons,
                        payoutMethodName = response.payoutMethodName,
                        payoutMethod = response.payoutMethod,
                        confirmationRequired = response.confirmationRequired
                    )
                },
            maxPayoutAmount = transactionModel?.maxPayoutAmount,
            amount = transactionModel?.amount,
            amountCurrency = transactionModel?.amountCurrency,
            customFields = transactionModel?.customFields?.toString(),
            billingData = transactionModel?.billingData?.toString(),
            customMessage = transactionModel?.customMessage
        ),
        brandSettings = data?.brandSettings?.toModel(
            hideHeader = data?.intent?.hideHeader,
            hideAmountSideBar = data?.intent?.hideAmountSidebar
        )
    )
}

internal fun PayoutDetails.toPayoutState(): PayoutState {
    // A null data or nextAction falls through to Unknown.
    return data?.nextAction?.let {
        val actionData = data?.actionData
        // Missing messages become an empty list, so the Failed and RequireExtraAction branches
        // always get a non-null list to convert.
        val externalActionMessages = actionData?.transaction?.externalActionMessage ?: emptyList()
        // Matching is exact and case-sensitive; for example "failed" reaches else and gives
        // Unknown.
        when (it) {
            "INLINE_FAILED", "FAILED" -> {
                PayoutState.Failed(
                    payoutResult = toPayoutResult(),
                    errors = externalActionMessages.toStringContent()
                )
            }

            "PENDING_APPROVAL", "EXTERNAL_ACTION" -> {
                PayoutState.RequireExtraAction(
                    actions = externalActionMessages.toStringContent(),
                    payoutResult = toPayoutResult(),
                )
            }

            "CONFIRMATION" -> {
                PayoutState.Success(payoutResult = toPayoutResult())
            }

            "REDIRECT" -> {
                // A missing redirect or redirect_url becomes an empty string.
                PayoutState.Redirect(
                    payoutResult = toPayoutResult(),
                    redirectUrl = actionData?.redirect?.redirect_url.orEmpty()
                )
            }

            else -> PayoutState.Unknown
        }
    } ?: PayoutState.Unknown
}
