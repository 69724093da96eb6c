/*
 * Lazily creates one PaymentUseCase on first access from NetworkModule's paymentService, then
 * reuses it.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.payment.PaymentUseCase

class PaymentInformationModule(private val networkModule: NetworkModule) {

    val payment: PaymentUseCase by lazy { PaymentUseCase(networkModule.paymentService) }
}
