/*
 * Launches CardActivity with a card intent id and a result type. It reads back a CardStatus only
 * when the activity finished with RESULT_OK.
 */
package com.peldalio.sdk.android.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.ResultType

class CardResultContract : ActivityResultContract<Pair<String, ResultType>, CardStatus?>() {
    override fun createIntent(context: Context, input: Pair<String, ResultType>): Intent {
        return Intent(context, CardActivity::class.java).apply {
            putExtra("CARD_INTENT_ID", input.first)
            putExtra("RESULT_TYPE", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CardStatus? {
        // A missing intent, an absent RESULT extra or any other result code yields null. A
        // canceled activity therefore gives null rather than CardStatus.Cancelled.
        val result = intent?.getParcelableExtra<CardStatus>("RESULT")

        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            null
        }
    }
}
