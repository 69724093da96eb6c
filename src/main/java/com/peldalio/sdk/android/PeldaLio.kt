package com.peldalio.sdk.android

import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.card.CardActivity
import com.peldalio.sdk.android.payment.PaymentActivity
import com.peldalio.sdk.android.payout.PayoutActivity
import org.koin.core.KoinApplication

/**
 * Main entry point for the PeldaLio Android SDK.
 *
 * This singleton object provides methods to initiate different payment flows:
 * - Payment processing via [startPaymentFlow]
 * - Card tokenization via [startCardFlow]
 * - Payout processing via [startPayoutFlow]
 *
 * The SDK uses its own Koin application for dependency injection.
 */
object PeldaLio {

    /**
     * Internal Koin application instance for dependency injection.
     */
    internal val koinApplication = KoinApplication.init()

    /**
     * Runs once, on first access to PeldaLio, so the SDK view models are registered before any
     * activity asks Koin for them.
     */
    init {
        koinApplication.modules(listOf(peldaLioModule))
    }

    /**
     * Initiates a card tokenization flow using the provided card intent ID.
     *
     * This method launches the SDK's card activity to handle card tokenization
     * for the specified card intent.
     *
     * @param cardIntentId The unique identifier for the card intent
     * @param launcher The activity result launcher that will receive the result
     * @param resultType The type of UI screen to display for the result (default: RESULT_SCREEN_WITH_CALLBACK)
     */
    fun startCardFlow(
        cardIntentId: String,
        launcher: ActivityResultLauncher<kotlin.Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    ) {
        // The result comes back through the caller's launcher as a pair of the intent ID and
        // result type, not through a return value.
        CardActivity.start(
            cardIntentId,
            resultType,
            launcher
        )
    }

    /**
     * Initiates a payment processing flow using the provided payment intent ID.
     *
     * This method launches the SDK's payment activity to handle payment processing
     * for the specified payment intent.
     *
     * @param paymentIntentId The unique identifier for the payment intent
     * @param launcher The activity result launcher that will receive the result
     * @param resultType The type of UI screen to display for the result (default: RESULT_SCREEN_WITH_CALLBACK)
     */
    fun startPaymentFlow(
        paymentIntentId: String,
        launcher: ActivityResultLauncher<kotlin.Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    ) {
        // Any ResultType may be passed; RESULT_SCREEN_WITH_CALLBACK is used when the caller leaves
        // it out.
        PaymentActivity.start(
            paymentIntentId,
            resultType,
            launcher
        )
    }

    /**
     * Initiates a payout processing flow using the provided payout intent ID.
     *
     * This method launches the SDK's payout activity to handle payout processing
     * for the specified payout intent.
     *
     * @param payoutIntentId The unique identifier for the payout intent
     * @param launcher The activity result launcher that will receive the result
     * @param resultType The type of UI screen to display for the result (default: RESULT_SCREEN_WITH_CALLBACK)
     */
    fun startPayoutFlow(
        payoutIntentId: String,
        launcher: ActivityResultLauncher<kotlin.Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    ) {
        // Each call launches a new activity; the intent ID is passed through without checks here,
        // so an empty ID reaches the activity unchanged.
        PayoutActivity.start(
            payoutIntentId,
            resultType,
            launcher
        )
    }

}
