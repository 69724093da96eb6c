/*
 * Runs an end-to-end walkthrough of the payment SDK under Robolectric and prints what each step
 * returns. main hands the Example class to JUnit, prints any failure traces and exits with 0 or 1.
 * The single test starts PaymentApiServer and loads intent answers from a folder into it. It then
 * drives each intent through HostActivity and the Flows helpers, drives each intent kind once
 * through the Flutter plug-in's method channel, and calls the login and demo-intent use cases.
 * Last, it exercises the analytics session, notification-click, batching and advertising-id
 * pieces. The server stays open through every section, because each one fetches from it, and use
 * closes it at the end.
 */
package com.peldalio.example

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.moengage.core.SdkInstance
import com.moengage.core.internal.advertisingid.AdvertisingIdHelper
import com.moengage.core.internal.analytics.AnalyticsHelper
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.repository.RepositoryProvider
import com.moengage.pushbase.internal.o.LogNotificationClickTask
import com.peldalio.peldalio_payment.PeldalioPaymentPlugin
import com.peldalio.sdk.android.PeldaLioUtils
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.network.DemoIntentUseCase
import com.peldalio.sdk.android.network.LoginUseCase
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payout.PayoutResult
import com.peldalio.shared.util.Type
import com.peldalio.standin.AdvertisingIdService
import com.peldalio.standin.PaymentApiServer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors
import kotlin.system.exitProcess

/**
 * The example. Boots the host app under Robolectric beside the stand-in payment API, runs each intent it
 * is given through its flow, then through the Flutter plug-in; logs in, lists the demo intents, and drives
 * the analytics pieces once. Prints what comes back.
 *
 * Arguments, in the system property example.args: a folder of intent answers named
 * <payment|payout|card>-<id>.json; then, if wanted, the email and password of the user to log in as.
 */
fun main() {
    // Going through JUnitCore lets RobolectricTestRunner set up the Android environment that every
    // Android call in the test needs.
    val result = JUnitCore.runClasses(Example::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit status is 0 only when the test passed, so a calling script can check it.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * Arguments are split on single spaces and blank pieces are dropped, so repeated spaces do no
     * harm. An unset property gives an empty list, and every getOrElse below then falls back to
     * its default.
     */
    private val args = System.getProperty("example.args").orEmpty().split(" ").filter { it.isNotBlank() }
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() = PaymentApiServer().start().use { server ->
        val types = mapOf("payment" to Type.PAYMENT, "payout" to Type.PAYOUT, "card" to Type.CARDS)
        // The folder defaults to example/data, and a missing folder stops the run at the !!.
        // Sorting fixes the order by file name. The map below splits each name once at the first
        // hyphen, so "payout-po-1.json" gives PAYOUT with id "po-1". A prefix that is not payment,
        // payout or card makes getValue throw.
        val intents = File(args.getOrElse(0) { "example/data" }).listFiles()!!.filter { it.name.endsWith(".json") }.sorted()
            .map { file -> file.name.removeSuffix(".json").split("-", limit = 2).let { types.getValue(it[0]) to it[1] } to file.readText() }
        // Every answer is registered before any flow starts, because each flow fetches its intent
        // from the server.
        intents.forEach { (intent, body) -> server.addIntent(intent.first, intent.second, body) }

        println("== Flows (the page reports a status, the user presses Back)")
        // One host serves every flow, and its statuses list grows by one per flow, which is why
        // each printout reads the last entry.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The destructuring keeps only the (type, id) pair, since the answer body is already on
        // the server.
        for ((intent) in intents) {
            val (type, id) = intent
            when (type) {
                Type.PAYMENT -> host.startPayment(id)
                Type.PAYOUT -> host.startPayout(id)
                Type.CARDS -> host.startCard(id)
            }
            // Flows.open takes the activity the host asked to start for a result and builds it
            // with that intent.
            val (started, activity) = Flows.open(host)
            // Depending on the intent's answer, the "done" status either brings up the result
            // screen or finishes the activity.
            Flows.reportStatus(activity, "done")
            val screen = activity.findViewById<View>(R.id.fragment_container)!!
            val shown = listOf(R.id.status_title_tv, R.id.amount_tv, R.id.transaction_id_tv, R.id.paid_with_tv, R.id.date_paid_tv)
                .mapNotNull { screen.findViewById<TextView>(it)?.takeIf { view -> view.isShown }?.text }
            // A finishing activity showed no result screen, so "none" is printed. Otherwise only
            // the visible views among the five are joined with " | ".
            println("${type.type} $id\n  result screen: ${if (activity.isFinishing) "none" else shown.joinToString(" | ")}")
            // Back is pressed only if the flow has not finished, and the activity's result is then
            // handed to the host's launcher.
            Flows.leave(host, started, activity)
            // The status types differ per flow, so describe reads them by reflection.
            println("  host got: ${describe(host.statuses.last())}")
        }

        println("== Flutter plug-in (a Dart call per kind of intent)")
        val messenger = BinaryMessenger()
        val plugin = PeldalioPaymentPlugin()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(messenger))
        // Storing the binding on the host lets HostActivity.onActivityResult pass flow results on
        // to the plug-in.
        host.pluginBinding = ActivityPluginBinding(host).also { plugin.onAttachedToActivity(it) }
        // There is one call per intent kind present in the folder: two payment files and one card
        // file give two calls.
        for ((intent) in intents.distinctBy { it.first.first }) {
            val (method, key) = when (intent.first) {
                Type.PAYMENT -> "startPaymentFlow" to "paymentIntentId"
                Type.PAYOUT -> "startPayoutFlow" to "payoutIntentId"
                Type.CARDS -> "startCardFlow" to "cardIntentId"
            }
            // reply stays null if the channel never answers.
            var reply: Any? = null
            // For a valid id the answer comes once the flow's result reaches the plug-in, so reply
            // is printed only after the flow has been left.
            messenger.send("peldalio_payment", MethodCall(method, mapOf(key to intent.second)), object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode: $errorMessage" }
                override fun notImplemented() { reply = "not implemented" }
            })
            val (started, activity) = Flows.open(host)
            Flows.reportStatus(activity, "done")
            Flows.leave(host, started, activity)
            println("$method ${intent.second} -> $reply")
        }

        println("== Account")
        val email = args.getOrElse(1) { "demo@example.com" }
        val password = args.getOrElse(2) { "demo-password" }
        // The user is added first so the first login succeeds. The second login uses a wrong
        // password to show the error path.
        server.addUser(email, password, "Example user")
        runBlocking {
            // toList waits for the flow to complete, and last() keeps the final state, after any
            // loading state.
            val login = LoginUseCase().login(email, password).toList().last()
            val auth = login.data?.data
            println("login $email -> ${auth?.user ?: login.error?.errors}")
            val wrong = LoginUseCase().login(email, "$password-wrong").toList().last()
            println("login with a wrong password -> ${wrong.error?.errors}")
            // If the login failed, no token exists and an empty one is sent, so the printout shows
            // the server's answer to that.
            val demo = DemoIntentUseCase().getDemoIntents(auth?.token?.access.orEmpty()).toList().last()
            println("demo intents -> ${demo.data?.data ?: demo.error?.errors}")
        }

        println("== Analytics")
        val analytics = AnalyticsHelper.getInstance(app)
        // This activity opens with a deep link carrying utm_source and utm_campaign, which
        // onActivityStart reads as the session's source.
        val opened = Robolectric.buildActivity(HostActivity::class.java,
            Intent(app, HostActivity::class.java).setData(Uri.parse("peldalio-example://open?utm_source=newsletter&utm_campaign=winter"))
        ).setup().get()
        analytics.onActivityStart(opened)
        println("after activity start: ${analytics.currentSession}")
        analytics.onEventTracked(Event("PAYMENT_DONE", "EVENT_ACTION_ACTIVITY", true), app)
        analytics.onAppClose(app)
        // A click carrying both a campaign id and utm_source is the shape the tests expect to be
        // recorded and to set the session source to "push".
        val click = Intent().putExtra("gcm_campaign_id", "campaign-42").putExtra("utm_source", "push")
        println("notification click recorded: ${LogNotificationClickTask(app, click).b().isSuccess}")
        println("after the click: ${analytics.currentSession}")
        val repository = RepositoryProvider.provider.getRepository(app, SdkInstance.getDefaultInstance())
        // Batching gathers the stored data points, so the printout includes the click and the
        // event above.
        repository.batchDataPoints()
        println("batched data: ${repository.batches}")
        AdvertisingIdService("example-ad-id", false).install(app)
        // The fetch runs on a worker thread, because calling it on the test's main thread throws.
        // The loop idles the main looper, where Robolectric delivers the service connection, until
        // the worker is done.
        val fetch = Executors.newSingleThreadExecutor().submit<AdvertisingIdHelper.AdvertisingInfo> { AdvertisingIdHelper.fetchAdvertisingInfo(app) }
        while (!fetch.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // get() on a finished future returns at once, or rethrows the fetch's failure wrapped in
        // an ExecutionException.
        println("advertising id: ${fetch.get().advertisingId}, limit ad tracking: ${fetch.get().limitAdTracking}")
    }

    /** A status as the host sees it: its kind, its result as the SDK's JSON, and what else it carries. */
    private fun describe(status: Any?): String {
        // get finds a public no-argument method by name, such as getResult, and calls it. A null
        // status or a missing method gives null, which listOfNotNull then drops.
        fun get(name: String) = status?.javaClass?.methods?.firstOrNull { it.name == name && it.parameterCount == 0 }?.invoke(status)
        // Each result kind goes to its own JSON converter. A status without a result gives no
        // JSON.
        val json = when (val result = get("getResult")) {
            is PaymentResult -> PeldaLioUtils.convertPaymentResultToJson(result)
            is PayoutResult -> PeldaLioUtils.convertPayoutResultToJson(result)
            is CardResult -> PeldaLioUtils.convertCardResultToJson(result)
            else -> null
        }
        // The class name always comes first, or "null" for a null status. A status with only a
        // result prints as its class name followed by the JSON.
        return listOfNotNull(status?.javaClass?.simpleName ?: "null", get("getActions"), get("getErrors"), get("getRedirectUrl"), json)
            .joinToString(" ")
    }
}
