/*
 * Sealed outcomes of a payment intent, so a when over them can be exhaustive; every case but
 * Unknown and Error keeps the PaymentIntentResult, and Redirect adds a URL string.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult

sealed class PaymentState {
    class Success(val paymentIntentResult: PaymentIntentResult) : PaymentState()
    class Redirect(val paymentIntentResult: PaymentIntentResult, val redirectUrl: String) : PaymentState()
    class Failed(val paymentIntentResult: PaymentIntentResult, val errors: List<String>) : PaymentState()
    object Unknown : PaymentState()
    class Error(val errors: List<String>) : PaymentState()
    /**
     * Takes the action strings first, then the result, unlike the other cases.
     */
    class RequireExtraAction(val actions: List<String>, val paymentIntentResult: PaymentIntentResult) : PaymentState()
}
