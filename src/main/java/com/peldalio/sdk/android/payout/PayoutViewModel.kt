/*
 * Holds a payout id and, on each getStatus call, fetches that payout's information and publishes
 * it to payoutStatus as a PayoutStatus. setPayoutId must be called with a non-null id first,
 * because until then getStatus does nothing.
 */
package com.peldalio.sdk.android.payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.peldalio.sdk.android.BaseViewModel

class PayoutViewModel : BaseViewModel() {
    private var payoutId: String? = null
    protected val _payoutStatus = MutableLiveData<PayoutStatus>()
    val payoutStatus: LiveData<PayoutStatus> = _payoutStatus

    override fun getStatus() {
        // A null id skips the request entirely, and a response whose data is null leaves the last
        // published status unchanged.
        payoutId?.let { value ->
            paymentModule.payment
                .getPayoutInformation(value)
                .collectCommon(viewModelScope) { response ->
                    response.data?.let {
                        _payoutStatus.value = it.toPayoutStatus()
                    }
                }
        }
    }

    fun setPayoutId(id: String?) {
        payoutId = id
    }
}
