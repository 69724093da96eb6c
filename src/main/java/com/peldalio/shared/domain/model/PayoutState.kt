/*
 * Sealed outcomes of a payout intent, with the same six cases as PaymentState but holding a
 * PayoutIntentResult; only Unknown and Error carry no result.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.payout.PayoutIntentResult

sealed class PayoutState {
    class Success(val payoutResult: PayoutIntentResult) : PayoutState()
    class Redirect(val payoutResult: PayoutIntentResult, val redirectUrl: String) : PayoutState()
    class Failed(val payoutResult: PayoutIntentResult, val errors: List<String>) : PayoutState()
    object Unknown : PayoutState()
    class RequireExtraAction(val actions: List<String>, val payoutResult: PayoutIntentResult) : PayoutState()
    class Error(val errors: List<String>) : PayoutState()
}
