package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails

interface PaymentService {
    /**
     * Looks up payment details for the given payment intent id.
     */
    suspend fun getPaymentInformation(paymentId: String): PaymentInformation

    /**
     * Looks up a card intent by its id.
     */
    suspend fun getCardInformation(cardId: String): CardDetails

    /**
     * Looks up a payout intent by its id; no format check happens here.
     */
    suspend fun getPayoutInformation(payoutId: String): PayoutDetails
}
