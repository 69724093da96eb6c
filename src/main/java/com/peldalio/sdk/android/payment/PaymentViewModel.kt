/*
 * Keeps a payment id and, when getStatus runs, collects that payment's information and publishes
 * each state as a PaymentStatus through paymentStatus. setPaymentId must be called first, because
 * with no id getStatus does nothing.
 */
package com.peldalio.sdk.android.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldalio.sdk.android.BaseViewModel

class PaymentViewModel : BaseViewModel() {

    private var paymentId: String? = null

    private val _paymentStatus = MutableLiveData<PaymentStatus>()

    val paymentStatus: LiveData<PaymentStatus>
        get() = _paymentStatus

    fun setPaymentId(paymentId: String?) {
        this.paymentId = paymentId
    }

    override fun getStatus() {
        paymentId?.let {
            // A resource whose data is null leaves the last published status in place.
            paymentModule.payment.getPaymentInformation(it).collectCommon(viewModelScope) { resource ->
                resource.data?.let { paymentState ->
                    _paymentStatus.value = paymentState.toPaymentStatus()
                }
            }
        }
    }

}
