/*
 * Mutable payment state for PaymentActivity; a null paymentStatus is reported as Cancelled.
 */
package com.peldalio.sdk.android.payment

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.ResultType

class PaymentActivityViewModel : ViewModel() {
    var paymentIntentId: String? = null
    var resultType: ResultType? = null
    var paymentStatus: PaymentStatus? = null
}
