/*
 * Starts PayoutActivity for a payout intent id and result type, then turns the activity's reply
 * into a PayoutStatus.
 */
package com.peldalio.sdk.android.payout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.ResultType

class PayoutResultContract : ActivityResultContract<Pair<String, ResultType>, PayoutStatus?>() {
    override fun createIntent(context: Context, input: Pair<String, ResultType>): Intent {
        val intent = Intent(context, PayoutActivity::class.java)
        intent.putExtra("PAYOUT_INTENT_ID", input.first)
        intent.putExtra("RESULT_TYPE", input.second)
        return intent
    }

    /**
     * Returns null unless resultCode is RESULT_OK and the RESULT extra is present and is a
     * PayoutStatus.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PayoutStatus? {
        val result = intent?.getParcelableExtra("RESULT") as? PayoutStatus?

        return if (resultCode == Activity.RESULT_OK && result != null) result else null
    }
}
