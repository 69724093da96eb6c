package com.peldalio.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.peldalio.sdk.android.PaymentView
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.result.IntentResultFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Plays, under Robolectric, what the system, the hosted page and the user do in one flow. */
object Flows {

    /** The activity the host launched, started as the system would; with the intent it was started by. */
    fun open(host: Activity): Pair<Intent, AppCompatActivity> {
        val started = shadowOf(host).nextStartedActivityForResult
        val type = Class.forName(started.intent.component!!.className).asSubclass(AppCompatActivity::class.java)
        return started.intent to Robolectric.buildActivity(type, started.intent).setup().get()
    }

    /** What the hosted page does when it is done: it navigates to a URL with a "status" parameter. */
    fun reportStatus(activity: AppCompatActivity, status: String) {
        val view = activity.findViewById<PaymentView>(R.id.payment_view)!!
        view.webViewClient.shouldOverrideUrlLoading(view, "${view.url}?status=$status")
        awaitStatus(activity)
    }

    /** Runs the main looper until the status has come: the result screen shows, or the flow finishes. */
    fun awaitStatus(activity: AppCompatActivity) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && activity.supportFragmentManager
                .findFragmentById(R.id.fragment_container) !is IntentResultFragment
        ) {
            check(System.currentTimeMillis() < deadline) { "No status came" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user presses Back (unless the flow already finished); the result goes to the host. */
    fun leave(host: Activity, started: Intent, activity: AppCompatActivity) {
        @Suppress("DEPRECATION")
        if (!activity.isFinishing) activity.onBackPressed()
        shadowOf(host).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
