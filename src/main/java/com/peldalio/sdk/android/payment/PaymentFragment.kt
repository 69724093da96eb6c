/*
 * Shows a payment page in a web view and turns its status updates into navigation. The payment id
 * comes from the activity-scoped view model and is used to build the page URL. Status callbacks
 * from the web view go to this fragment's view model. Its paymentStatus stream is observed here:
 * each status is copied back to the shared view model, and the fragment then either opens the
 * result screen or goes back.
 */
package com.peldalio.sdk.android.payment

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

internal class PaymentFragment : BindingFragment<FragmentWebviewBinding>() {

    /**
     * Scoped to the hosting activity, so the payment id, the result type and the final status are
     * shared with it.
     */
    private val sharedViewModel: PaymentActivityViewModel by sharedViewModel()
    override val viewModel: PaymentViewModel by viewModel()

    override fun createViewBinding(): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(layoutInflater)
    }

    override fun onViewBound(binding: FragmentWebviewBinding) {
        val paymentId = sharedViewModel.paymentIntentId
        viewModel.setPaymentId(paymentId)
        // The environment's embed URL is joined directly to the payment type string, then a slash
        // and the id are added. Any separator between the first two parts must already be in one
        // of them.
        val paymentUrl = "${viewModel.environment.embedUrl + Type.PAYMENT.type}/$paymentId"
        setupPaymentView(paymentUrl)
        setupDataObservers()
    }

    private fun setupDataObservers() {
        // The status is stored on the shared view model before navigating, so the activity can
        // still read it after this fragment is replaced or popped.
        viewModel.paymentStatus.observe(this){ status ->
            sharedViewModel.paymentStatus = status
            // Show the result screen unless the payment is redirecting elsewhere
            if (sharedViewModel.resultType == ResultType.RESULT_SCREEN_WITH_CALLBACK && status !is PaymentStatus.Redirect) {
                requireActivity().replaceFragment(
                    IntentResultFragment.getInstance(
                        IntentType.Payment,
                        status.toResultStatus(),
                        status.toIntentResult()
                    ),
                    R.id.fragment_container
                )
            }else{
                // Runs for every other result type and for any Redirect status, leaving the
                // payment view through normal back handling.
                requireActivity().onBackPressed()
            }
        }

        viewModel.loadingState.observe(this){ isLoading ->
            binding.progressBar.isVisible = isLoading
        }
    }

    private fun setupPaymentView(paymentUrl: String){
        with(binding.paymentView) {
            // Statuses from the page go to the view model, which publishes the paymentStatus value
            // observed above.
            load(paymentUrl) { status ->
                viewModel.onStatusChanged(status)
            }
        }
    }
}
