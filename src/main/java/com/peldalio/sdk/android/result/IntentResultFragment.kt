/*
 * Shows the result screen for an intent of a given IntentType. The screen has a status header,
 * optional brand header, optional actions list and optional payment details. getInstance packs the
 * type, status and result into the fragment arguments, and onViewBound reads them back and
 * validates them. setupView then picks one status layout, applies brand settings and fills in the
 * details from the same IntentResult. The fragment is only usable when created through
 * getInstance, since the type and status arguments are mandatory.
 */
package com.peldalio.sdk.android.result

import android.view.View

import androidx.core.os.bundleOf

import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.databinding.FragmentIntentResultBinding
import com.peldalio.sdk.android.extensions.copyToClipboard
import com.peldalio.sdk.android.extensions.toDateFormat
import com.peldalio.sdk.android.model.BrandSettings

import org.koin.androidx.viewmodel.ext.android.viewModel

class IntentResultFragment : BindingFragment<FragmentIntentResultBinding>() {

    companion object {
        private const val INTENT_TYPE = "INTENT_TYPE"
        private const val RESULT_STATUS = "RESULT_STATUS"
        private const val INTENT_RESULT = "INTENT_RESULT"

        /**
         * The result may be null, for example when a status carries no result, and then only the
         * status layout is shown.
         */
        fun getInstance(
            intentType: IntentType,
            status: ResultStatus,
            result: IntentResult?
        ) = IntentResultFragment().apply {
            arguments = bundleOf(
                INTENT_TYPE to intentType,
                RESULT_STATUS to status,
                INTENT_RESULT to result
            )
        }
    }

    override val viewModel: IntentResultViewModel by viewModel()

    override fun createViewBinding(): FragmentIntentResultBinding =
        FragmentIntentResultBinding.inflate(layoutInflater)

    override fun onViewBound(binding: FragmentIntentResultBinding) {
        // The as? casts give null both for a missing key and for a value of the wrong type, so the
        // checks below catch either case.
        val intentType = arguments?.get(INTENT_TYPE) as? IntentType
        val status = arguments?.get(RESULT_STATUS) as? ResultStatus
        val result = arguments?.get(INTENT_RESULT) as? IntentResult

        // Both require and requireNotNull throw IllegalArgumentException with the given message,
        // and they smart-cast intentType and status to non-null for setupView.
        require(intentType != null) {
            "Intent type is required to show the result screen"
        }

        requireNotNull(status) {
            "Intent status is required to show the result screen"
        }

        setupView(intentType, status, result)
    }

    private fun setupView(intentType: IntentType, status: ResultStatus, result: IntentResult?) {
        // Success and Failed are compared by equality, while RequireExtraActions is matched by
        // type because it carries its own actions list; every other status falls through to the
        // unknown layout.
        when {
            status == ResultStatus.Success -> setSuccessView(intentType)
            status == ResultStatus.Failed -> setupFailedView(intentType)
            status is ResultStatus.RequireExtraActions -> setActionView(
                result?.brandSettings,
                status.actions,
                intentType
            )
            else -> setUnknownView(intentType)
        }

        // The brand header and details run after the status layout whatever the status is, but
        // only when a result exists.
        result?.brandSettings?.let { settings ->
            setupBrandSetting(settings)
        }
        result?.let {
            showResultDetails(intentType, result)
        }
    }

    private fun setSuccessView(intentType: IntentType) {
        binding.statusWidget.apply {
            setStatusImage(R.drawable.ic_payment_success)
            setTitle(getString(intentType.getSuccessMessage()))
        }
    }

    private fun setupFailedView(intentType: IntentType) {
        binding.statusWidget.apply {
            setStatusImage(R.drawable.ic_payment_rejected)
            setTitle(getString(intentType.getFailedMessage()))
        }
    }

    private fun setUnknownView(intentType: IntentType) {
        binding.statusWidget.apply {
            setStatusImage(R.drawable.ic_payment_pending)
            setTitle(getString(intentType.getUnknownMessage()))
            setSubTitle(getString(R.string.try_again_later))
        }
    }

    private fun setActionView(
        brandSettings: BrandSettings?,
        actions: List<String>,
        intentType: IntentType
    ) {
        // The actions widget is only made visible in this branch, and it gets brand settings
        // before the actions list is submitted.
        brandSettings?.let { binding.actionsWidget.setBrandSettings(it) }
        binding.statusWidget.apply {
            setStatusImage(R.drawable.ic_payment_pending)
            setTitle(getString(intentType.getPendingMessage()))
            setSubTitle(getString(intentType.getPendingHint()))
        }
        binding.actionsWidget.apply {
            visibility = View.VISIBLE
            submitActionsList(actions)
        }
    }

    private fun setupBrandSetting(brandSettings: BrandSettings) {
        val hideHeader = brandSettings.hideHeader ?: false
        val logo = brandSettings.icon
        // A null hideHeader counts as false, so the header is shown only if it is not hidden and
        // the icon is non-empty. For example, hideHeader null with icon "" gives a hidden header.
        val isShownHeader = !hideHeader && logo.isNullOrEmpty().not()
        binding.headerWidget.apply {
            visibility = if (isShownHeader) View.VISIBLE else View.GONE
            // setLogo still receives an empty string when the icon is null, even though the header
            // is hidden then.
            setLogo(logo ?: "")
        }
    }

    private fun showResultDetails(intentType: IntentType, result: IntentResult) {
        // Returning here leaves the details widget at its layout default visibility.
        if (intentType == IntentType.Cards) {
            // no details are shown for card payments
            return
        }
        binding.detailsWidget.apply {
            visibility = View.VISIBLE
            // Missing fields become 0.0, empty strings or an empty list instead of hiding their
            // rows.
            setAmount(result.amount ?: 0.0, result.currency ?: "")
            setTransactionId(result.transactionId ?: "")
            setCheckoutIcons(result.methodIcons ?: emptyList())
            setPaidWith(result.methodName ?: "")
            setPaidDate(result.date?.toDateFormat() ?: "")
            // The callback captures this result, so it copies an empty string when there is no
            // transaction id.
            copyClickCallback = {
                requireContext().copyToClipboard(result.transactionId ?: "")
            }
        }
    }
}
