/*
 * Loads the payout page into the embedded payment view and passes its status callbacks to
 * PayoutViewModel. Each emitted status is copied into the activity's shared view model, then
 * either shown on a result screen or handed back through the activity's back handling.
 */
package com.peldalio.sdk.android.payout

import androidx.core.view.isVisible
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.databinding.FragmentWebviewBinding
import com.peldalio.sdk.android.extensions.replaceFragment
import com.peldalio.sdk.android.result.IntentResultFragment
import com.peldalio.sdk.android.result.IntentType
import com.peldalio.sdk.android.result.toIntentResult
import com.peldalio.sdk.android.result.toResultStatus
import com.peldalio.shared.util.Type
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayoutFragment : BindingFragment<FragmentWebviewBinding>() {

    override val viewModel: PayoutViewModel by viewModel()

    /**
     * Scoped to the hosting activity, so the id and result type set in PayoutActivity are visible
     * here.
     */
    private val sharedViewModel: PayoutActivityViewModel by sharedViewModel()

    override fun createViewBinding(): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(layoutInflater)
    }

    override fun onViewBound(binding: FragmentWebviewBinding) {
        //retrieve data from view model
        val payoutId = sharedViewModel.payoutIntentId
        viewModel.setPayoutId(payoutId)
        // The URL is the environment's embed base, then the payout type segment, a slash and the
        // payout id.
        setupPayoutView(viewModel.environment.embedUrl + "${Type.PAYOUT.type}/$payoutId")
        setupDataObservers()
    }

    private fun setupPayoutView(url: String) {
        binding.paymentView.load(url) {
            viewModel.onStatusChanged(it)
        }
    }

    private fun setupDataObservers() {
        viewModel.payoutStatus.observe(this) {
            // Stored before navigating so that PayoutActivity.setResult returns this status rather
            // than Cancelled.
            sharedViewModel.payoutStatus = it
            if (sharedViewModel.resultType == ResultType.RESULT_SCREEN_WITH_CALLBACK && it !is PayoutStatus.Redirect) {
                val resultStatus = it.toResultStatus()
                val intentResult = it.toIntentResult()
                requireActivity().replaceFragment(
                    IntentResultFragment.getInstance(
                        IntentType.Payout,
                        resultStatus,
                        intentResult
                    ), R.id.fragment_container
                )
            } else {
                // Redirect statuses, and any status when no result screen is wanted, end the flow
                // through the activity's onBackPressed, which finishes with the stored status.
                requireActivity().onBackPressed()
            }
        }
        viewModel.loadingState.observe(this) { isLoading ->
            binding.progressBar.isVisible = isLoading
        }
    }

}
