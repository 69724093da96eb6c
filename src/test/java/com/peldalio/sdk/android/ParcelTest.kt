/*
 * Checks that each status sent from the flow's activity to the host survives being written to an
 * Android Parcel and read back. It runs under Robolectric, so the Parcel is the framework's own
 * code running on the JVM. Each case passes one status through roundTrip. Statuses that carry data
 * are compared by equality, and object statuses by identity.
 */
package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable
import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.payment.PaymentIntent
import com.peldalio.sdk.android.payment.PaymentMethod
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payment.PaymentTransaction
import com.peldalio.sdk.android.payout.PayoutIntent
import com.peldalio.sdk.android.payout.PayoutMethod
import com.peldalio.sdk.android.payout.PayoutResult
import com.peldalio.sdk.android.payout.PayoutStatus
import com.peldalio.sdk.android.payout.PayoutTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statuses cross from the flow's activity to the host in a Parcel; each must come back whole. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    /**
     * writeParcelable stores the concrete class with the data, so readParcelable can rebuild the
     * exact subclass. That is why the callers can cast the result to, for example,
     * PaymentStatus.Success.
     */
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        // Writing leaves the position at the end of the data, so reading without rewinding first
        // would start past everything just written.
        parcel.setDataPosition(0)
        // This overload of readParcelable is deprecated, hence the suppression. The !! turns a
        // null read into an exception, and recycle returns the parcel to the pool only after a
        // read has succeeded.
        @Suppress("DEPRECATION")
        return parcel.readParcelable<T>(javaClass.classLoader)!!.also { parcel.recycle() }
    }

    /**
     * Shared by the payment and card cases. It includes null fields and, for the two named flags,
     * one false and one null, so both kinds of value have to survive the Parcel.
     */
    private val brand = BrandSettings("#111111", null, "file:///logo.png", null, "terms", hideHeader = false, hideAmountSidebar = null)

    @Test
    fun paymentStatuses() {
        val result = PaymentResult(
            PaymentIntent("pi", 12.5, "12.50", "EGP", null, "card"),
            PaymentTransaction("tr", "2026-12-01T10:20:30", "PAID", PaymentMethod(listOf("a.svg"), "Bank card", "card"), "{}", null, "{}"),
            brand,
        )
        // assertEquals uses the result's equals, so this passes only if every field written,
        // nested ones included, is read back equal.
        assertEquals(result, (roundTrip(PaymentStatus.Success(result)) as PaymentStatus.Success).result)
        val action = roundTrip(PaymentStatus.RequireExtraAction(listOf("step"), result)) as PaymentStatus.RequireExtraAction
        // Pairing the actions with the result lets one assertion check both fields of the status.
        assertEquals(listOf("step") to result, action.actions to action.result)
        // The result here has all three parts null, so the round trip also covers an empty result.
        // Only the URL is checked.
        val redirect = roundTrip(PaymentStatus.Redirect(PaymentResult(null, null, null), "https://r")) as PaymentStatus.Redirect
        assertEquals("https://r", redirect.redirectUrl)
        assertEquals(listOf("e"), (roundTrip(PaymentStatus.Failed(result, listOf("e"))) as PaymentStatus.Failed).errors)
        // A read must give back the very same object instance. Equality alone would not show that
        // the singleton is kept.
        assertSame(PaymentStatus.Cancelled, roundTrip(PaymentStatus.Cancelled))
    }

    @Test
    fun payoutAndCardStatuses() {
        val payout = PayoutResult(
            PayoutIntent("po", null, "EGP", true, 90.0),
            PayoutTransaction("tr", null, "SENT", PayoutMethod(null, "Wallet", "wallet"), 90.0, 50.0, "EGP", null, "{}", "thanks"),
            null,
        )
        // This is the same check as the payment one, with a result whose third part is null.
        val action = roundTrip(PayoutStatus.RequireExtraAction(listOf("approve"), payout)) as PayoutStatus.RequireExtraAction
        assertEquals(listOf("approve") to payout, action.actions to action.result)
        assertEquals(listOf("x"), (roundTrip(PayoutStatus.Error(listOf("x"))) as PayoutStatus.Error).errors)
        // The object status must come back as the same instance.
        assertSame(PayoutStatus.Unknown, roundTrip(PayoutStatus.Unknown))

        // The card result reuses the shared brand settings.
        val card = CardResult("ci", "SUCCESSFUL", brand)
        assertEquals(card, (roundTrip(CardStatus.Success(card)) as CardStatus.Success).result)
        assertSame(CardStatus.Cancelled, roundTrip(CardStatus.Cancelled))
    }
}
