/*
 * Fetches card, payment and payout records from the server by ID with GET requests, each decoded
 * into its matching model. All three build the URL the same way: the configured base URL, then the
 * path part that Type gives for that kind of record, then the ID. The calls share nothing but the
 * injected client and environment.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment
import com.peldalio.shared.util.Type
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url

internal class PaymentServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient
) : PaymentService {
    override suspend fun getCardInformation(cardId: String): CardDetails {
        return httpClient.get {
            // The parts are joined with no separator, so baseUrl and resultSuffix must supply any
            // slashes themselves.
            url("${environment.baseUrl}${Type.CARDS.resultSuffix}$cardId")
        }
    }

    override suspend fun getPaymentInformation(paymentId: String): PaymentInformation {
        return httpClient.get {
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}$paymentId")
        }
    }

    override suspend fun getPayoutInformation(payoutId: String): PayoutDetails {
        return httpClient.get {
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}$payoutId")
        }
    }

}
