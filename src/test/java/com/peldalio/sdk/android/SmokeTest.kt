package com.peldalio.sdk.android

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.peldalio.sdk.android.payment.PaymentActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun launches() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra(PaymentActivity.PAYMENT_ID, "pi_1")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        assertNotNull(activity.findViewById<PaymentView>(R.id.payment_view))
    }
}
