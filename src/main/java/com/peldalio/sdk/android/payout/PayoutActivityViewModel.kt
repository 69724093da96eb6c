/*
 * Holds the payout id, result type and latest status shared by the activity and its fragment.
 */
package com.peldalio.sdk.android.payout

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.ResultType

class PayoutActivityViewModel : ViewModel() {
    var payoutIntentId: String? = null

    var payoutStatus: PayoutStatus? = null
    var resultType: ResultType? = null
}
