/*
 * Turns a decoded payment response into domain results. toPaymentDetails collects intent,
 * transaction and brand fields into a PaymentIntentResult, using safe calls so that any missing
 * branch gives null. toPaymentState reads data.nextAction to choose a PaymentState and embeds
 * those details in it.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable
import com.peldalio.shared.datasource.network.model.toModel
import com.peldalio.shared.domain.extensions.toStringContent
import com.peldalio.shared.domain.model.PaymentState

/**
 * The data key has no default, so it must appear in the JSON, though its value may be null; status
 * may be omitted.
 */
@Serializable
data class PaymentInformation(
    val data: Data?,
    val status: Status? = null
)

internal fun PaymentInformation.toPaymentDetails(): PaymentIntentResult {
    /**
     * amount and currency come from the transaction, while amountValue is the intent's own amount
     * string. Text fields use ?.toString(), so null stays null.
     */
    return PaymentIntentResult(
        intent = PaymentIntent(
            id = this.data?.intent?.id,
            amount = this.data?.actionData?.transaction?.amount,
            amountValue = this.data?.intent?.amount,
            currency = this.data?.actionData?.transaction?.amountCurrency,
            isLive = this.data?.intent?.isLive,
            selectedMethod = this.data?.selectedMethod,
        ),
        transaction = PaymentTransaction(
            id = this.data?.actionData?.transaction?.id,
            date = this.data?.actionData?.transaction?.created,
            status = this.data?.actionData?.transaction?.status,
            billingData = this.data?.actionData?.transaction?.billingData?.toString(),
            paymentMethod = this.data?.intent?.paymentMethods.orEmpty().firstOrNull {
                // Picks the first intent method whose code equals selectedMethod. If the list is
                // absent or nothing matches, paymentMethod is null.
                it.paymentMethod == this.data?.selectedMethod
            }?.let { PaymentMethod(it.checkoutIcons, it.paymentMethodName, it.paymentMethod) },
            customFields = this.data?.actionData?.transaction?.customFields?.toString(),
            customFormAnswers = this.data?.actionData?.transaction?.customFormAnswers?.toString(),
        ),
        brandSettings = data?.brandSettings?.toModel(
            hideHeader = data?.intent?.hideHeader,
            hideAmountSideBar = data?.intent?.hideAmountSidebar
        ),
    )
}

/**
 * Both INLINE_FAILED and FAILED map to Failed. A missing message becomes an empty string before
 * toStringContent. Null data or any other action yields Unknown.
 */
internal fun PaymentInformation.toPaymentState() = when (this.data?.nextAction) {
    "EXTERNAL_ACTION" -> PaymentState.RequireExtraAction(
        this.data.actionData?.transaction?.externalActionMessage.orEmpty().toStringContent(),
        this.toPaymentDetails()
    )

    "REDIRECT" -> PaymentState.Redirect(
        this.toPaymentDetails(),
        this.data.actionData?.redirect?.redirect_url.orEmpty()
    )

    "CONFIRMATION" -> PaymentState.Success(
        this.toPaymentDetails()
    )

    "INLINE_FAILED",
    "FAILED" -> PaymentState.Failed(
        this.toPaymentDetails(),
        this.data.actionData?.transaction?.externalActionMessage.orEmpty().toStringContent()
    )

    else -> PaymentState.Unknown
}
