package com.peldalio.example

import android.content.Intent
import androidx.activity.ComponentActivity
import com.peldalio.sdk.android.PeldaLio
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.card.CardResultContract
import com.peldalio.sdk.android.payment.PaymentResultContract
import com.peldalio.sdk.android.payout.PayoutResultContract
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/**
 * The host app's part: registers the three contracts and starts each flow through PeldaLio. What the
 * launchers deliver is kept in [statuses]; activity results also go to the Flutter engine stand-in's
 * binding, as a Flutter host activity's do.
 */
class HostActivity : ComponentActivity() {
    val statuses = mutableListOf<Any?>()
    var pluginBinding: ActivityPluginBinding? = null

    private val payment = registerForActivityResult(PaymentResultContract()) { statuses += it }
    private val payout = registerForActivityResult(PayoutResultContract()) { statuses += it }
    private val card = registerForActivityResult(CardResultContract()) { statuses += it }

    fun startPayment(id: String, resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK) =
        PeldaLio.startPaymentFlow(id, payment, resultType)

    fun startPayout(id: String, resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK) =
        PeldaLio.startPayoutFlow(id, payout, resultType)

    fun startCard(id: String, resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK) =
        PeldaLio.startCardFlow(id, card, resultType)

    @Deprecated("The Flutter embedding still hands results through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pluginBinding?.onActivityResult(requestCode, resultCode, data)
    }
}
