package com.peldalio.sdk.android

import com.peldalio.sdk.android.card.CardActivityViewModel
import com.peldalio.sdk.android.card.CardViewModel
import com.peldalio.sdk.android.payment.PaymentActivityViewModel
import com.peldalio.sdk.android.payment.PaymentViewModel
import com.peldalio.sdk.android.payout.PayoutActivityViewModel
import com.peldalio.sdk.android.payout.PayoutViewModel
import com.peldalio.sdk.android.result.IntentResultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency injection module for the PeldaLio SDK.
 *
 * This Koin module defines ViewModels used throughout the SDK
 * for different payment operations.
 */
val peldaLioModule = module {
    // Each view model is registered in the SDK's own Koin container, so a host app's global Koin
    // cannot supply or override them.
    viewModel { CardActivityViewModel() }
    viewModel { CardViewModel() }
    viewModel { IntentResultViewModel() }
    // A new entry is needed here for any added view model, or resolving it through
    // PeldaLioSdkKoinComponent fails at runtime.
    viewModel { PaymentActivityViewModel() }
    viewModel { PaymentViewModel() }
    viewModel { PayoutViewModel() }
    viewModel { PayoutActivityViewModel() }
}
