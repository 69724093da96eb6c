/*
 * Tests the Flutter plug-in's method channel against HostActivity. Each call goes through the
 * in-process messenger on "peldalio_payment" and either starts a flow or is answered at once, and
 * Reply records what the Dart side would receive. setUp attaches the plug-in to both the engine
 * and the host's activity binding. Since the host forwards activity results to that binding, a
 * reply for a started flow is filled only after Flows has run the flow to its status and back.
 * Each test gets its own server, started in setUp and closed in tearDown.
 */
package com.peldalio.peldalio_payment

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.peldalio.example.Flows
import com.peldalio.example.HostActivity
import com.peldalio.sdk.android.TestData
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutStatus
import com.peldalio.shared.util.Type
import com.peldalio.standin.PaymentApiServer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeldalioPaymentPluginTest {
    private val server = PaymentApiServer()
    private val messenger = BinaryMessenger()
    private lateinit var host: HostActivity

    /** What the Dart side receives. */
    private class Reply : MethodChannel.Result {
        var value: Any? = null
        override fun success(result: Any?) { value = result }
        /**
         * Only the error code is kept, so the tests can compare against strings such as "error
         * 1000".
         */
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = "error $errorCode" }
        override fun notImplemented() { value = "notImplemented" }
    }

    @Before
    fun setUp() {
        server.start()
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val plugin = PeldalioPaymentPlugin()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(messenger))
        // Without host.pluginBinding, the results arriving in HostActivity.onActivityResult would
        // not be passed to the plug-in.
        host.pluginBinding = ActivityPluginBinding(host).also { plugin.onAttachedToActivity(it) }
    }

    @After
    fun tearDown() = server.close()

    private fun call(method: String, vararg args: Pair<String, String>) =
        Reply().also { assertTrue(messenger.send("peldalio_payment", MethodCall(method, mapOf(*args)), it)) }

    /** Runs the started flow to its status and back, as the user would. */
    private fun finishFlow(status: String) {
        val (started, activity) = Flows.open(host)
        Flows.reportStatus(activity, status)
        // The status is reported before leaving, which presses Back only if the flow has not
        // finished.
        Flows.leave(host, started, activity)
    }

    @Suppress("UNCHECKED_CAST")
    private val Reply.map get() = value as Map<String, Any?>

    @Test
    fun eachFlowCallRepliesWithTheFlowsStatus() {
        server.addIntent(Type.PAYMENT, "pi_ok", TestData.payment("pi_ok", "CONFIRMATION"))
        server.addIntent(Type.PAYOUT, "po_act", TestData.payout("po_act", "PENDING_APPROVAL"))
        server.addIntent(Type.CARDS, "ci_ok", TestData.card("ci_ok", "SUCCESSFUL"))

        val payment = call("startPaymentFlow", "paymentIntentId" to "pi_ok")
        finishFlow("done")
        assertEquals("success", payment.map["status"])
        // A payment reported "done" answers "success", with the intent's result as a JSON string
        // containing its id.
        assertTrue((payment.map["result"] as String).contains("\"id\":\"pi_ok\""))

        val payout = call("startPayoutFlow", "payoutIntentId" to "po_act")
        finishFlow("pending")
        // A pending payout with extra actions answers exactly three keys, and extra_actions is the
        // action list in string form.
        assertEquals(setOf("status", "result", "extra_actions"), payout.map.keys)
        assertEquals("[Approve in the app]", payout.map["extra_actions"])

        val card = call("startCardFlow", "cardIntentId" to "ci_ok")
        finishFlow("done")
        assertEquals("success", card.map["status"])
        assertTrue((card.map["result"] as String).contains("\"id\":\"ci_ok\""))
    }

    @Test
    fun missingIdsAndOtherMethodsAreAnsweredAtOnce() {
        // A missing or empty id is refused at once, each flow with its own error code.
        assertEquals("error 1000", call("startPaymentFlow").value)
        assertEquals("error 1001", call("startPayoutFlow", "payoutIntentId" to "").value)
        assertEquals("error 1002", call("startCardFlow").value)
        assertEquals("notImplemented", call("getPlatformVersion").value)
        // Neither the refused calls nor the unknown method started any activity.
        assertEquals(null, shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun eachStatusHasItsKeysAndAFailedActivityIsUnknown() {
        // reply skips the page: it hands the host a result directly, with the status in a "RESULT"
        // extra, so each status kind can be checked without a flow.
        fun reply(method: String, key: String, resultCode: Int, status: Parcelable?): Map<String, Any?> {
            val reply = call(method, key to "id")
            val started = shadowOf(host).nextStartedActivityForResult
            shadowOf(host).receiveResult(started.intent, resultCode, Intent().putExtra("RESULT", status))
            return reply.map
        }
        val result = PaymentResult(null, null, null)
        // An Error status answers "error", with its messages as one string under "errors".
        assertEquals(mapOf("status" to "error", "errors" to "[no connection]"),
            reply("startPaymentFlow", "paymentIntentId", Activity.RESULT_OK, PaymentStatus.Error(listOf("no connection"))))
        // A Redirect answers the result's JSON, in which every empty field is null, plus its
        // redirect_url.
        assertEquals(mapOf("result" to "{\"intent\":null,\"transaction\":null,\"brandSettings\":null}", "status" to "redirect", "redirect_url" to "https://r"),
            reply("startPaymentFlow", "paymentIntentId", Activity.RESULT_OK, PaymentStatus.Redirect(result, "https://r")))
        // Cancelled carries nothing more than its status.
        assertEquals(mapOf("status" to "cancelled"), reply("startPayoutFlow", "payoutIntentId", Activity.RESULT_OK, PayoutStatus.Cancelled))
        // A cancelled activity with no status in it answers "unknown".
        assertEquals(mapOf("status" to "unknown"), reply("startCardFlow", "cardIntentId", Activity.RESULT_CANCELED, null))
    }
}
