/*
 * Activity-scoped state that CardActivity and CardFragment both read and write during one card
 * flow.
 */
package com.peldalio.sdk.android.card

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.ResultType

class CardActivityViewModel : ViewModel() {
    var cardIntentId: String? = null
    var cardStatus: CardStatus? = null
    var resultType: ResultType? = null
}
