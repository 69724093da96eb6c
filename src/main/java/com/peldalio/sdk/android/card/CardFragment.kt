/*
 * Shows the card page in a web view and turns the status it reports into the flow's result. The
 * page URL is the environment's embed URL, then the cards type, a slash and the intent id. Each
 * status callback goes to CardViewModel. When CardViewModel publishes a status, it is copied to
 * the shared view model and then either shown on IntentResultFragment or handed back through the
 * activity's onBackPressed, depending on the result type.
 */
package com.peldalio.sdk.android.card

import androidx.core.view.isVisible
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.databinding.FragmentWebviewBinding
import com.peldalio.sdk.android.extensions.replaceFragment
import com.peldalio.sdk.android.result.IntentResultFragment
import com.peldalio.sdk.android.result.toIntentResult
import com.peldalio.sdk.android.result.IntentType
import com.peldalio.sdk.android.result.toResultStatus
import com.peldalio.shared.util.Type
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardFragment : BindingFragment<FragmentWebviewBinding>() {

    override fun createViewBinding() = FragmentWebviewBinding.inflate(layoutInflater)

    override val viewModel by viewModel<CardViewModel>()
    /**
     * Resolves to the activity's CardActivityViewModel, the instance CardActivity filled in before
     * adding this fragment.
     */
    private val sharedViewModel by sharedViewModel<CardActivityViewModel>()


    override fun onViewBound(binding: FragmentWebviewBinding) {
        val cardIntentId = sharedViewModel.cardIntentId
        viewModel.setCardIntentId(cardIntentId)
        setupCardView(viewModel.environment.embedUrl + Type.CARDS.type + "/" + cardIntentId)
        setupDataObservers()
    }

    private fun setupCardView(url: String) {
        binding.paymentView.load(url) {
            viewModel.onStatusChanged(it)
        }
    }

    private fun setupDataObservers() {
        viewModel.cardStatus.observe(this) { status ->
            sharedViewModel.cardStatus = status
            if (sharedViewModel.resultType == ResultType.RESULT_SCREEN_WITH_CALLBACK) {
                requireActivity().replaceFragment(
                    IntentResultFragment.getInstance(
                        IntentType.Cards,
                        status.toResultStatus(),
                        status.toIntentResult()
                    ),
                    R.id.fragment_container
                )
            } else {
                // Any other result type finishes straight away, and CardActivity returns the
                // status just stored.
                requireActivity().onBackPressed()
            }
        }

        viewModel.loadingState.observe(this) { loading ->
            binding.progressBar.isVisible = loading
        }
    }
}
