/*
 * Runs the payment flow inside one activity. start() passes the payment intent id and result type
 * to the caller's launcher. onViewBound reads the id and result type from the intent extras,
 * stores them in the view model and adds PaymentFragment. Pressing back returns the view model's
 * payment status to the caller and closes the activity.
 */
package com.peldalio.sdk.android.payment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentActivity : BindingActivity<ActivityPeldalioBinding>() {

    companion object {

        const val PAYMENT_ID = "PAYMENT_INTENT_ID"
        const val RESULT_TYPE = "RESULT_TYPE"
        const val RESULT = "RESULT"

        fun start(
            paymentIntentId: String,
            resultType: ResultType,
            launcher: ActivityResultLauncher<Pair<String, ResultType>>
        ) {

            launcher.launch(Pair(paymentIntentId, resultType))
        }
    }

    /**
     * Koin supplies this view model, so the id, result type and status survive configuration
     * changes.
     */
    override val viewModel: PaymentActivityViewModel by viewModel()

    // Override the functionality of the device's back button
    override fun onBackPressed() {
        // super is never called, so back only closes the activity through setResult's finish().
        setResult()
    }

    private fun setResult() {
        // Set response result on Activity closed from back button
        val paymentStatus = viewModel.paymentStatus ?: PaymentStatus.Cancelled
        val intent = Intent()
        intent.putExtra(RESULT, paymentStatus)
        // RESULT_OK is sent even for Cancelled, so callers must read the RESULT extra to learn the
        // outcome.
        setResult(RESULT_OK, intent)

        finish()
    }

    override fun createViewBinding(): ActivityPeldalioBinding =
        ActivityPeldalioBinding.inflate(layoutInflater)

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val paymentIntentId = intent.extras?.getString(PAYMENT_ID)
        // A missing extra, or one that is not a ResultType, falls back to
        // RESULT_SCREEN_WITH_CALLBACK.
        val resultType = intent.extras?.getSerializable(RESULT_TYPE) as? ResultType
            ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        when {
            // A null or empty id throws here, before any fragment is added.
            paymentIntentId.isNullOrEmpty() -> {
                // Throw an exception if the payment intent id is not available for payment processing
                throw IllegalArgumentException("Payment Intent Id is required to start the payment flow")
            }
            else -> {
                // Start the payment processing
                with(viewModel) {
                    this.paymentIntentId = paymentIntentId
                    this.resultType = resultType
                }
                // The view model fields are set before the fragment is added.
                this.addFragment(PaymentFragment(), R.id.fragment_container)
            }
        }
    }
}
