/*
 * Tests each flow end to end under Robolectric. HostActivity starts the flow, and Flows builds the
 * started activity, makes its page report a status and leaves it. The assertions check the page
 * URL, the result screen's views and the status the host's launcher received. Each test gets a
 * fresh server holding only the intents it adds, and a fresh host, so host.statuses starts empty
 * and single() proves exactly one status came back. The intent's state given to TestData, such as
 * "CONFIRMATION" or "FAILED", decides which screen and status follow.
 */
package com.peldalio.sdk.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldalio.example.Flows
import com.peldalio.example.HostActivity
import com.peldalio.sdk.android.card.CardActivity
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.payment.PaymentActivity
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutActivity
import com.peldalio.sdk.android.payout.PayoutStatus
import com.peldalio.shared.util.Type
import com.peldalio.standin.PaymentApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FlowsTest {
    private val server = PaymentApiServer()
    private lateinit var host: HostActivity

    @Before
    fun setUp() {
        server.start()
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.close()

    /**
     * A missing view throws at the lookup, so the test fails there and not at a later null use.
     */
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
    private fun View.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun paymentShowsTheResultScreenAndReturnsSuccessToTheHost() {
        server.addIntent(Type.PAYMENT, "pi_ok", TestData.payment("pi_ok", "CONFIRMATION"))
        host.startPayment("pi_ok")
        val (started, activity) = Flows.open(host)
        // The page URL is the server's base URL, then "embed/", the type's path segment, "/" and
        // the id: here embed/payment/pi_ok.
        assertEquals(server.baseUrl + "embed/payment/pi_ok", activity.findViewById<PaymentView>(R.id.payment_view)!!.url)

        Flows.reportStatus(activity, "done")
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(activity.getString(R.string.your_payment_was_successful), screen.text(R.id.status_title_tv))
        // The amount is shown with digit grouping, followed by the currency code.
        assertEquals("1,250.5 EGP", screen.text(R.id.amount_tv))
        assertEquals("tr_pi_ok", screen.text(R.id.transaction_id_tv))
        assertEquals("Bank card", screen.text(R.id.paid_with_tv))
        // The API's timestamp is shown in dd MMM yyyy form.
        assertEquals("01 Dec 2026", screen.text(R.id.date_paid_tv))
        assertEquals(2, screen.view<RecyclerView>(R.id.checkout_icons_rv).adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.header_widget).visibility)
        // An intent without extra actions hides the actions widget.
        assertEquals(View.GONE, screen.view<View>(R.id.actions_widget).visibility)

        // Tapping the copy icon puts the transaction id on the clipboard and shows a toast.
        screen.view<View>(R.id.copy_iv).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("tr_pi_ok", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        Flows.leave(host, started, activity)
        // Leaving the result screen hands the host a Success status that carries the full result.
        val status = host.statuses.single() as PaymentStatus.Success
        assertEquals("pi_ok", status.result.intent!!.id)
        assertTrue(PeldaLioUtils.convertPaymentResultToJson(status.result).contains("\"paymentMethodName\":\"Bank card\""))
    }

    @Test
    fun extraActionsAreListedOnTheResultScreen() {
        // An EXTERNAL_ACTION intent reported as pending shows the pending title, lists its two
        // actions and tints the header.
        server.addIntent(Type.PAYMENT, "pi_act", TestData.payment("pi_act", "EXTERNAL_ACTION"))
        host.startPayment("pi_act")
        val (started, activity) = Flows.open(host)
        Flows.reportStatus(activity, "pending")
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(activity.getString(R.string.your_payment_pending), screen.text(R.id.status_title_tv))
        assertEquals(View.VISIBLE, screen.view<View>(R.id.actions_widget).visibility)
        assertEquals(2, screen.view<RecyclerView>(R.id.actions_recycler).adapter!!.itemCount)
        assertEquals(Color.parseColor("#1565C0"), screen.view<View>(R.id.header_view).backgroundTintList!!.defaultColor)

        Flows.leave(host, started, activity)
        // The same actions, in order, come back in RequireExtraAction.
        assertEquals(listOf("Pay at a payment outlet", "Use code 123"), (host.statuses.single() as PaymentStatus.RequireExtraAction).actions)
    }

    @Test
    fun linksInThePageAreLoadedOnceAndEndNoFlow() {
        server.addIntent(Type.PAYMENT, "pi_links", TestData.payment("pi_links", "CONFIRMATION"))
        host.startPayment("pi_links")
        val (_, activity) = Flows.open(host)
        val view = activity.findViewById<PaymentView>(R.id.payment_view)!!
        // The view loads a link on the site's own path, or a mailto link, itself:
        // shouldOverrideUrlLoading returns true and url changes, but no flow ends.
        for (link in listOf(server.baseUrl + "embed/payment/pi_links/terms", "mailto:help@shop.example")) {
            assertTrue("the view loads $link itself", view.webViewClient.shouldOverrideUrlLoading(view, link))
            assertEquals(link, view.url)
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDateInAnotherFormShowsTodaysDate() {
        // The timestamp is swapped for a slash form the screen does not parse, and the screen then
        // falls back to today's date in the default locale.
        server.addIntent(Type.PAYMENT, "pi_date", TestData.payment("pi_date", "CONFIRMATION").replace("2026-12-01T10:20:30", "01/12/2026"))
        host.startPayment("pi_date")
        val (_, activity) = Flows.open(host)
        Flows.reportStatus(activity, "done")
        val today = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
        assertEquals(today, activity.findViewById<View>(R.id.fragment_container)!!.text(R.id.date_paid_tv))
    }

    @Test
    fun redirectAndOtherResultTypesReturnWithoutTheResultScreen() {
        server.addIntent(Type.PAYMENT, "pi_redirect", TestData.payment("pi_redirect", "REDIRECT"))
        host.startPayment("pi_redirect")
        // var, so that the second flow can reuse the same names.
        var (started, activity) = Flows.open(host)
        Flows.reportStatus(activity, "done")
        // A REDIRECT intent finishes the activity with no result screen, and its status carries
        // the redirect URL.
        assertTrue(activity.isFinishing)
        Flows.leave(host, started, activity)
        assertEquals("https://bank.example/3ds", (host.statuses.last() as PaymentStatus.Redirect).redirectUrl)

        server.addIntent(Type.PAYOUT, "po_ok", TestData.payout("po_ok", "CONFIRMATION"))
        // CALLBACK_ONLY also skips the result screen, even for a successful payout.
        host.startPayout("po_ok", ResultType.CALLBACK_ONLY)
        Flows.open(host).let { started = it.first; activity = it.second }
        Flows.reportStatus(activity, "done")
        assertTrue(activity.isFinishing)
        Flows.leave(host, started, activity)
        val payout = host.statuses.last() as PayoutStatus.Success
        assertEquals(500.0, payout.result.transaction!!.amount!!, 0.0)
        assertEquals("Wallet", payout.result.transaction!!.payoutMethod!!.paymentMethodName)
    }

    @Test
    fun cardFailureShowsTheCardTextsAndNoPaymentDetails() {
        // A FAILED card intent shows the card failure title. The details are hidden, and this
        // intent's brand settings hide the header.
        server.addIntent(Type.CARDS, "ci_bad", TestData.card("ci_bad", "FAILED"))
        host.startCard("ci_bad")
        val (started, activity) = Flows.open(host)
        assertEquals(server.baseUrl + "embed/card/ci_bad", activity.findViewById<PaymentView>(R.id.payment_view)!!.url)
        Flows.reportStatus(activity, "failed")
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(activity.getString(R.string.failed_to_add_your_card_information), screen.text(R.id.status_title_tv))
        assertEquals(View.GONE, screen.view<View>(R.id.details_widget).visibility)
        assertEquals("hidden by the brand settings", View.GONE, screen.view<View>(R.id.header_widget).visibility)

        Flows.leave(host, started, activity)
        assertEquals("ci_bad", (host.statuses.single() as CardStatus.Failed).result.id)
    }

    @Test
    fun serverErrorsAndUnknownActionsShowTheUnknownScreen() {
        // No intent is registered for this id, so the server's message becomes a
        // PaymentStatus.Error and the screen shows the unknown status.
        host.startPayment("pi_missing")
        var (started, activity) = Flows.open(host)
        Flows.reportStatus(activity, "done")
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(activity.getString(R.string.unknown_error_status), screen.text(R.id.status_title_tv))
        Flows.leave(host, started, activity)
        assertEquals(listOf("Nothing is served at /payments/intents/pi_missing"), (host.statuses.last() as PaymentStatus.Error).errors)

        // An intent still in state CREATED gives PaymentStatus.Unknown.
        server.addIntent(Type.PAYMENT, "pi_new", TestData.payment("pi_new", "CREATED"))
        host.startPayment("pi_new")
        Flows.open(host).let { started = it.first; activity = it.second }
        Flows.reportStatus(activity, "done")
        Flows.leave(host, started, activity)
        assertEquals(PaymentStatus.Unknown, host.statuses.last())
    }

    @Test
    fun backBeforeAnyStatusGivesCancelled() {
        // Back before the page reports anything gives Cancelled, whatever the server holds for the
        // id.
        host.startPayout("po_any")
        val (started, activity) = Flows.open(host)
        Flows.leave(host, started, activity)
        assertEquals(PayoutStatus.Cancelled, host.statuses.single())
    }

    @Test
    fun aFlowWithoutIntentIdIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        for (activity in listOf(PaymentActivity::class.java, PayoutActivity::class.java, CardActivity::class.java)) {
            // An activity started without an intent id throws IllegalArgumentException during
            // setup, and the host is left untouched.
            val error = runCatching { Robolectric.buildActivity(activity, Intent(context, activity)).setup() }.exceptionOrNull()
            assertTrue("$activity", error is IllegalArgumentException)
        }
        assertFalse(host.isFinishing)
    }
}
