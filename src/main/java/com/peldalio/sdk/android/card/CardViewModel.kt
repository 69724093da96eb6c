/*
 * Exposes the status of one card intent as LiveData. setCardIntentId must be called before
 * getStatus, because getStatus does nothing while the id is null. Once the id is set, getStatus
 * collects card information for it and publishes each mapped status.
 */
package com.peldalio.sdk.android.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldalio.sdk.android.BaseViewModel

class CardViewModel : BaseViewModel() {
    private val _cardStatus: MutableLiveData<CardStatus> = MutableLiveData()
    private var cardIntentId: String? = null

    val cardStatus: LiveData<CardStatus>
        get() = _cardStatus

    fun setCardIntentId(cardIntentId: String?) {
        this.cardIntentId = cardIntentId
    }

    override fun getStatus() {
        // Data states without a data value leave the LiveData unchanged, so observers keep the
        // last status.
        cardIntentId?.let { cardIntentId ->
            paymentModule
                .payment
                .getCardInformation(cardIntentId)
                .collectCommon(viewModelScope) { dataState ->
                    dataState.data?.let {
                        // Setting value directly is allowed by LiveData only on the main thread.
                        _cardStatus.value = it.toCardStatus()
                    }
                }
        }
    }
}
