/*
 * String constants for payment actions and outcomes; note REQUIRE_EXTERNAL_ACTION holds the value
 * EXTERNAL_ACTION.
 */
package com.peldalio.shared.domain.model

object PaymentActions {
    const val CONFIRMATION = "CONFIRMATION"
    const val SUCCESSFUL = "SUCCESSFUL"
    const val REDIRECT = "REDIRECT"
    const val REQUIRE_EXTERNAL_ACTION = "EXTERNAL_ACTION"
    const val PENDING_APPROVAL = "PENDING_APPROVAL"
    const val FAILED = "FAILED"
    const val INLINE_FAILED = "INLINE_FAILED"
}
