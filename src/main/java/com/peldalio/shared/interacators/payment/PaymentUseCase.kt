/*
 * Offers three lookups, for a card, a payment and a payout, each as a flow that emits loading and
 * then converts the service model with its matching to…State function. All three handle failure
 * the same way: the exception is normalised to an AppException, using NetworkErrorMapper when
 * needed, and its errors list is wrapped in the matching Error subtype. Collectors therefore
 * receive only loading and data DataStates from this class, and they tell success from failure by
 * the type of the state.
 */
package com.peldalio.shared.interacators.payment

import com.peldalio.shared.datasource.network.model.card.toCardState
import com.peldalio.shared.datasource.network.model.payment.toPaymentState
import com.peldalio.shared.datasource.network.model.payout.toPayoutState
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.domain.model.CardState
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.model.PayoutState
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper

import kotlinx.coroutines.flow.flow

class PaymentUseCase(
    private val paymentService: PaymentService,
) {
    /**
     * Loading is emitted before the service call, so a collector sees it even when the call fails
     * at once.
     */
    fun getCardInformation(cardIntentId: String): CommonFlow<DataState<out CardState>> = flow {
        try {
            emit(DataState.loading())
            val cardDetail = paymentService.getCardInformation(cardIntentId)
            emit(DataState.data(cardDetail.toCardState()))
        } catch (e: Throwable) {
            // Failures are delivered as an Error state inside the data, not as a DataState error
            val appException = (e as? AppException) ?: NetworkErrorMapper().mapThrowable(e)
            emit(
                DataState.data(
                    data = CardState.Error(appException.errors),
                ),
            )
        }
    }.asCommonFlow()

    fun getPaymentInformation(paymentId: String): CommonFlow<DataState<out PaymentState>> = flow {
        try {
            emit(DataState.loading())
            val payment = paymentService.getPaymentInformation(paymentId)
            emit(DataState.data(payment.toPaymentState()))
        } catch (e: Throwable) {
            // This uses the same normalisation as the card lookup: an AppException is kept, and
            // anything else goes through a new NetworkErrorMapper.
            val appException = (e as? AppException) ?: NetworkErrorMapper().mapThrowable(e)
            emit(
                DataState.data(
                    data = PaymentState.Error(appException.errors),
                ),
            )
        }
    }.asCommonFlow()

    fun getPayoutInformation(payoutId: String): CommonFlow<DataState<out PayoutState>> = flow {
        try {
            emit(DataState.loading())
            val payout = paymentService.getPayoutInformation(payoutId)
            emit(DataState.data(payout.toPayoutState()))
        } catch (e: Throwable) {
            // Only the errors list reaches PayoutState.Error; nothing else on the exception is
            // forwarded.
            val appException = (e as? AppException) ?: NetworkErrorMapper().mapThrowable(e)
            emit(
                DataState.data(
                    data = PayoutState.Error(appException.errors),
                ),
            )
        }
    }.asCommonFlow()
}
