/*
 * Converts a shared-domain PayoutState into the SDK's PayoutStatus, converting each attached
 * payout result with toPayoutResult.
 */
@file:JvmName("PayoutStateListenerKt")

package com.peldalio.sdk.android.payout

import com.peldalio.shared.domain.model.PayoutState

internal fun PayoutState.toPayoutStatus(): PayoutStatus {
    // Error carries only its errors and no result. Any other PayoutState subtype falls through to
    // Unknown.
    return when (this) {
        is PayoutState.Error -> PayoutStatus.Error(this.errors)
        is PayoutState.Failed -> PayoutStatus.Failed(this.payoutResult.toPayoutResult(), this.errors)
        is PayoutState.Redirect -> PayoutStatus.Redirect(this.payoutResult.toPayoutResult(), this.redirectUrl)
        is PayoutState.RequireExtraAction -> PayoutStatus.RequireExtraAction(this.actions, this.payoutResult.toPayoutResult())
        is PayoutState.Success -> PayoutStatus.Success(this.payoutResult.toPayoutResult())
        else -> PayoutStatus.Unknown
    }
}
