package com.peldalio.sdk.android.payment

import com.peldalio.shared.domain.model.PaymentState

/**
 * Each branch but Error carries the converted result. States with no branch map to Unknown.
 */
fun PaymentState.toPaymentStatus() = when (this) {
    is PaymentState.Success -> PaymentStatus.Success(paymentIntentResult.toPaymentResult())
    is PaymentState.Redirect -> PaymentStatus.Redirect(
        paymentIntentResult.toPaymentResult(),
        redirectUrl
    )

    is PaymentState.Failed -> PaymentStatus.Failed(
        paymentIntentResult.toPaymentResult(),
        errors
    )

    is PaymentState.RequireExtraAction -> PaymentStatus.RequireExtraAction(
        actions,
        paymentIntentResult.toPaymentResult()
    )

    is PaymentState.Error -> PaymentStatus.Error(errors)
    else -> PaymentStatus.Unknown
}
