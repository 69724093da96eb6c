package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails

interface PaymentService {
    /**
     * Looks up payment details for the given token.
     */
    suspend fun getPaymentInformation(token: String): PaymentInformation

    /**
     * Looks up a card by its UUID string.
     */
    suspend fun getCardInformation(cardUUID: String): CardDetails

    /**
     * Looks up a payout by its UUID string; no format check happens here.
     */
    suspend fun getPayoutInformation(payoutUUID: String): PayoutDetails
}
