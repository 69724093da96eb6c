/*
 * Launches PaymentActivity with a payment intent id and a result type, and turns the activity's
 * reply into a PaymentStatus for the Activity Result API.
 */
package com.peldalio.sdk.android.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.ResultType

class PaymentResultContract : ActivityResultContract<Pair<String, ResultType>, PaymentStatus?>() {
    override fun createIntent(context: Context, input: Pair<String, ResultType>): Intent =
        Intent(context, PaymentActivity::class.java).apply {
            putExtra("PAYMENT_INTENT_ID", input.first)
            putExtra("RESULT_TYPE", input.second)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentStatus? {
        val result = intent?.getParcelableExtra<PaymentStatus>("RESULT")
        // Both a RESULT_OK code and a RESULT extra are required; a cancel, any other code or a
        // missing extra yields null.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            null
        }
    }
}
