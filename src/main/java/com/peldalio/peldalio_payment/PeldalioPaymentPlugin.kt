/*
 * Connects a Flutter method channel to the PeldaLio Android SDK's payment, payout and card
 * screens. A Dart call names a flow and passes an intent id. onMethodCall checks the id, stores
 * the pending Result in channelResult, then launches the matching SDK activity through a new
 * result contract under its own request code. When that activity returns, onActivityResult routes
 * by request code to a parser, which turns the SDK status into a map with string keys and answers
 * the stored Result. The activity field follows the ActivityAware callbacks, so a flow only
 * launches while an activity is attached.
 */
package com.peldalio.peldalio_payment

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent

import com.peldalio.sdk.android.PeldaLioUtils
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.card.CardResultContract
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.payment.PaymentResultContract
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutResultContract
import com.peldalio.sdk.android.payout.PayoutStatus

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry

/**
 * Keeps one pending Flutter reply in channelResult, and each start call overwrites it. The reply
 * built in onActivityResult therefore goes to whichever call was stored last.
 */
class PeldalioPaymentPlugin : FlutterPlugin,
    ActivityAware, MethodCallHandler, PluginRegistry.ActivityResultListener {

    /**
     * Set in onAttachedToEngine and read again in onDetachedFromEngine. Because it is lateinit,
     * reading it before attachment would throw UninitializedPropertyAccessException.
     */
    private lateinit var channel: MethodChannel
    /**
     * The reply for the flow in progress, written just before a launch and read by all three parse
     * methods. Every use goes through ?., so a null reply makes the answer a no-op.
     */
    private var channelResult: Result? = null
    /**
     * The current host activity, taken from the ActivityAware callbacks. While it is null, every
     * start method returns before launching.
     */
    private var activity: Activity? = null
    /**
     * Each contract is created for each launch and kept, so the parser for its request code calls
     * parseResult on that same instance. If it is still null, the parser's safe call yields null
     * and the when falls to its else branch.
     */
    private var paymentResultContract: PaymentResultContract? = null
    private var payoutResultContract: PayoutResultContract? = null
    private var cardResultContract: CardResultContract? = null

    /**
     * Values shared with the Dart side. They are the channel name, the request codes that
     * onActivityResult matches, and the status strings and map keys that make up each reply.
     */
    companion object {
        ////////////// Channel Name ////////////////

        private const val CHANNEL_NAME = "peldalio_payment"

        ////////////// Request Codes //////////////////

        // Payment request code
        private const val PAYMENT_REQUEST_CODE = 1253

        // Payout request code
        private const val PAYOUT_REQUEST_CODE = 1254

        // Card request code
        private const val CARD_REQUEST_CODE = 1255

        ///////////// Result status //////////////////

        // Status with success value
        private const val SUCCESS_STATUS = "success"

        // Status with unknown value
        private const val UNKNOWN_STATUS = "unknown"

        // Status with error value
        private const val ERROR_STATUS = "error"

        // Status with failed value
        private const val FAILED_STATUS = "failed"

        // Status with require extra action value
        private const val REQUIRE_EXTRA_ACTION_STATUS = "require_extra_action"

        // Status with redirect value
        private const val REDIRECT_STATUS = "redirect"

        // Status with cancelled value
        private const val CANCELLED_STATUS = "cancelled"

        //////////// Result Keys //////////////////

        // Status key
        private const val STATUS = "status"

        // Errors key
        private const val ERRORS = "errors"

        // Result key
        private const val RESULT = "result"

        // Extra actions key
        private const val EXTRA_ACTIONS = "extra_actions"

        // Redirect url key
        private const val REDIRECT_URL = "redirect_url"
    }

    /**
     * Registers this object as handler for calls on CHANNEL_NAME, so the Dart side must open a
     * channel with the same name.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, CHANNEL_NAME)
        channel.setMethodCallHandler(this)
    }

    /**
     * Dispatches on the method name. Each of the three flows needs a non-empty id under its own
     * argument key. A null or empty id is answered at once with an error, and no flow starts.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "startPaymentFlow") {
            // call.argument gives null when the key is absent, and isNullOrEmpty treats that the
            // same as an empty string.
            val paymentIntentId: String? = call.argument("paymentIntentId")
            if (paymentIntentId.isNullOrEmpty()) {
                // Error code 1000 marks a missing payment id. The Result is answered here, so
                // channelResult is not touched.
                result.error(
                    "1000",
                    "paymentIntentId is required",
                    "You should pass payment intent id to be able to start the payment flow"
                )
                return
            }
            // Stored before launching, because the answer comes later from onActivityResult and
            // not from this call.
            channelResult = result
            startPaymentFlow(paymentIntentId)
        } else if (call.method == "startPayoutFlow") {
            // Same check as the payment branch, using the key payoutIntentId and error code 1001.
            val payoutIntentId: String? = call.argument("payoutIntentId")
            if (payoutIntentId.isNullOrEmpty()) {
                result.error(
                    "1001",
                    "payoutIntentId is required",
                    "You should pass payout intent id to be able to start the payout flow"
                )
                return
            }
            channelResult = result
            startPayoutFlow(payoutIntentId)
        } else if (call.method == "startCardFlow") {
            val cardIntentId: String? = call.argument("cardIntentId")
            // A missing or empty id is answered with error "1002", next to the payment and payout
            // codes; otherwise the reply comes from onActivityResult.
            if (cardIntentId.isNullOrEmpty()) {
                result.error(
                    "1002",
                    "cardIntentId is required",
                    "You should pass card intent id to be able to start the card flow"
                )
                return
            }
            channelResult = result
            startCardFlow(cardIntentId)
        } else {
            // Any other method name gets notImplemented, which Dart receives as a
            // MissingPluginException.
            result.notImplemented()
        }
    }

    /////////////// Start Flows ////////////////

    private fun startPaymentFlow(paymentIntentId: String) {
        // With no attached activity, returns without creating a contract or launching anything.
        activity ?: return
        // A new contract replaces any earlier one, so parsePaymentResult parses with the contract
        // that built this intent.
        paymentResultContract = PaymentResultContract()
        // The id is paired with RESULT_SCREEN_WITH_CALLBACK as the contract's input. The !!
        // follows the null check of activity just above.
        val intent = paymentResultContract!!.createIntent(
            activity!!, Pair(paymentIntentId, ResultType.RESULT_SCREEN_WITH_CALLBACK)
        )
        // PAYMENT_REQUEST_CODE is the value onActivityResult matches to choose parsePaymentResult.
        activity?.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    /**
     * Same steps as startPaymentFlow, using the payout contract and PAYOUT_REQUEST_CODE.
     */
    private fun startPayoutFlow(payoutIntentId: String) {
        activity ?: return
        payoutResultContract = PayoutResultContract()
        val intent = payoutResultContract!!.createIntent(
            activity!!, Pair(payoutIntentId, ResultType.RESULT_SCREEN_WITH_CALLBACK)
        )
        activity?.startActivityForResult(intent, PAYOUT_REQUEST_CODE)
    }

    /**
     * Same steps as startPaymentFlow, using the card contract and CARD_REQUEST_CODE.
     */
    private fun startCardFlow(cardIntentId: String) {
        activity ?: return
        cardResultContract = CardResultContract()
        val intent = cardResultContract!!.createIntent(
            activity!!, Pair(cardIntentId, ResultType.RESULT_SCREEN_WITH_CALLBACK)
        )
        activity?.startActivityForResult(intent, CARD_REQUEST_CODE)
    }

    ///////////// Parsing Result ////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Claims only the three request codes this plugin issues and returns true for them. Any
        // other code returns false, leaving it to other listeners.
        return when (requestCode) {
            PAYMENT_REQUEST_CODE -> {
                parsePaymentResult(resultCode, data)
                true
            }
            PAYOUT_REQUEST_CODE -> {
                parsePayoutResult(resultCode, data)
                true
            }
            CARD_REQUEST_CODE -> {
                parseCardResult(resultCode, data)
                true
            }
            else -> false
        }
    }

    /**
     * Builds the payment reply. With RESULT_OK, the SDK status decides which keys are set: a
     * Redirect gives status redirect, the converted JSON under result and the url under
     * redirect_url, while Unknown and Cancelled carry status alone. Any other result code, such as
     * RESULT_CANCELED after a back press, is answered with status unknown instead of cancelled.
     */
    private fun parsePaymentResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val result = paymentResultContract?.parseResult(resultCode, data)
            val resultValue = mutableMapOf<String, Any?>()
            when (result) {
                is PaymentStatus.Error -> {
                    resultValue[STATUS] = ERROR_STATUS
                    // The errors value is sent as its toString text, not as a structured list.
                    resultValue[ERRORS] = result.errors.toString()
                }
                is PaymentStatus.Success -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPaymentResultToJson(result.result)
                    resultValue[STATUS] = SUCCESS_STATUS
                }
                is PaymentStatus.RequireExtraAction -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPaymentResultToJson(result.result)
                    resultValue[STATUS] = REQUIRE_EXTRA_ACTION_STATUS
                    // The actions are sent as toString text under extra_actions, next to the
                    // result JSON.
                    resultValue[EXTRA_ACTIONS] = result.actions.toString()
                }
                is PaymentStatus.Unknown -> {
                    resultValue[STATUS] = UNKNOWN_STATUS
                }
                is PaymentStatus.Failed -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPaymentResultToJson(result.result)
                    resultValue[STATUS] = FAILED_STATUS
                }
                is PaymentStatus.Cancelled -> {
                    resultValue[STATUS] = CANCELLED_STATUS
                }
                is PaymentStatus.Redirect -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPaymentResultToJson(result.result)
                    resultValue[STATUS] = REDIRECT_STATUS
                    resultValue[REDIRECT_URL] = result.redirectUrl
                }
                else -> {
                    // Reached by a null result (no contract) or an unlisted status, and answered
                    // with error 1010. The return skips the success call below, so the Result is
                    // answered only once.
                    channelResult?.error("1010", "Wrong status", "Wrong status code")
                    return
                }
            }
            channelResult?.success(resultValue)
        } else {
            // A non-OK result code never reaches parseResult, so no contract state is read on this
            // path.
            channelResult?.success(mutableMapOf<String, Any?>().apply {
                this[STATUS] = UNKNOWN_STATUS
            })
        }
    }

    /**
     * Mirrors parsePaymentResult for payouts. It uses the same keys, statuses and error code 1010,
     * with payoutResultContract and the payout JSON converter.
     */
    private fun parsePayoutResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val result = payoutResultContract?.parseResult(resultCode, data)
            val resultValue = mutableMapOf<String, Any?>()
            when (result) {
                is PayoutStatus.Error -> {
                    resultValue[STATUS] = ERROR_STATUS
                    resultValue[ERRORS] = result.errors.toString()
                }
                is PayoutStatus.Success -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPayoutResultToJson(result.result)
                    resultValue[STATUS] = SUCCESS_STATUS
                }
                is PayoutStatus.RequireExtraAction -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPayoutResultToJson(result.result)
                    resultValue[STATUS] = REQUIRE_EXTRA_ACTION_STATUS
                    resultValue[EXTRA_ACTIONS] = result.actions.toString()
                }
                is PayoutStatus.Unknown -> {
                    resultValue[STATUS] = UNKNOWN_STATUS
                }
                is PayoutStatus.Failed -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPayoutResultToJson(result.result)
                    resultValue[STATUS] = FAILED_STATUS
                }
                is PayoutStatus.Cancelled -> {
                    resultValue[STATUS] = CANCELLED_STATUS
                }
                is PayoutStatus.Redirect -> {
                    resultValue[RESULT] = PeldaLioUtils.convertPayoutResultToJson(result.result)
                    resultValue[STATUS] = REDIRECT_STATUS
                    resultValue[REDIRECT_URL] = result.redirectUrl
                }
                else -> {
                    channelResult?.error("1010", "Wrong status", "Wrong status code")
                    return
                }
            }
            channelResult?.success(resultValue)
        } else {
            channelResult?.success(mutableMapOf<String, Any?>().apply {
                this[STATUS] = UNKNOWN_STATUS
            })
        }
    }

    /**
     * The card parser has no RequireExtraAction or Redirect branch. Only five statuses are mapped,
     * so extra_actions and redirect_url never appear in a card reply.
     */
    private fun parseCardResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val result = cardResultContract?.parseResult(resultCode, data)
            val resultValue = mutableMapOf<String, Any?>()
            when (result) {
                is CardStatus.Error -> {
                    resultValue[STATUS] = ERROR_STATUS
                    resultValue[ERRORS] = result.errors.toString()
                }
                is CardStatus.Success -> {
                    resultValue[RESULT] = PeldaLioUtils.convertCardResultToJson(result.result)
                    resultValue[STATUS] = SUCCESS_STATUS
                }
                is CardStatus.Unknown -> {
                    resultValue[STATUS] = UNKNOWN_STATUS
                }
                is CardStatus.Failed -> {
                    resultValue[RESULT] = PeldaLioUtils.convertCardResultToJson(result.result)
                    resultValue[STATUS] = FAILED_STATUS
                }
                is CardStatus.Cancelled -> {
                    resultValue[STATUS] = CANCELLED_STATUS
                }
                else -> {
                    channelResult?.error("1010", "Wrong status", "Wrong status code")
                    return
                }
            }
            channelResult?.success(resultValue)
        } else {
            channelResult?.success(mutableMapOf<String, Any?>().apply {
                this[STATUS] = UNKNOWN_STATUS
            })
        }
    }

    /////////////// Clean up ////////////

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clears the handler so the channel stops delivering calls to this instance.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Registering with the binding is what routes startActivityForResult replies to
        // onActivityResult.
        binding.addActivityResultListener(this)
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // During a configuration change, start calls find activity null and launch nothing.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // The new binding after a configuration change needs its own listener registration and
        // supplies the new activity.
        binding.addActivityResultListener(this)
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        // From here on, start calls find no activity until onAttachedToActivity sets one again.
        activity = null
    }
}
