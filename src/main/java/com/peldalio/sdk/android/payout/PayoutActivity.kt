/*
 * Hosts the payout flow: it reads the payout intent id and result type from the launching intent,
 * stores them in the activity-scoped view model and shows a PayoutFragment in the fragment
 * container. The fragment writes each new status into that same view model, and back navigation
 * turns the stored status into the activity result before finishing.
 */
package com.peldalio.sdk.android.payout

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayoutActivity : BindingActivity<ActivityPeldalioBinding>() {

    override val viewModel by viewModel<PayoutActivityViewModel>()

    /**
     * Extra keys: PAYOUT_ID and RESULT_TYPE are read back in onViewBound, and RESULT carries the
     * status returned to the caller.
     */
    companion object {
        const val PAYOUT_ID = "PAYOUT_INTENT_ID"
        const val RESULT_TYPE = "RESULT_TYPE"
        const val RESULT = "RESULT"

        fun start(
            payoutIntentId: String,
            resultType: ResultType,
            launcher: ActivityResultLauncher<Pair<String, ResultType>>
        ) {
            launcher.launch(Pair(payoutIntentId,resultType))
        }
    }

    override fun createViewBinding(): ActivityPeldalioBinding {
        return ActivityPeldalioBinding.inflate(layoutInflater)
    }

    /**
     * Always reports RESULT_OK, so the caller reads the outcome from the RESULT extra; if no
     * status has arrived yet, it receives PayoutStatus.Cancelled.
     */
    private fun setResult() {
        val result = viewModel.payoutStatus ?: PayoutStatus.Cancelled
        val resultIntent = Intent()
        resultIntent.putExtra(RESULT, result)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        //retrieve data from extras
        val payoutIntentId: String? = intent.extras?.getString(PAYOUT_ID)
        // A missing extra, or one that is not a ResultType, falls back to showing the result
        // screen with callback.
        val resultType = intent.extras?.getSerializable(RESULT_TYPE) as? ResultType
            ?: ResultType.RESULT_SCREEN_WITH_CALLBACK

        require(!payoutIntentId.isNullOrEmpty()) { "Payout Intent Id is required to start the payout flow" }
        viewModel.run {
            this.payoutIntentId = payoutIntentId
            this.resultType = resultType
        }

        //Add initial fragment
        addFragment(fragment = PayoutFragment(), containerId = R.id.fragment_container)
    }

    override fun onBackPressed() {
        setResult()
    }

}
