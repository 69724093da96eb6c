/*
 * Decodes the canned answers from TestData and maps them to the shared domain states. The checks
 * cover which state each next action or card status selects, and which fields of the answer reach
 * that state. The three helpers combine decoding and mapping, so each check varies only the action
 * or status string.
 */
package com.peldalio.sdk.android

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.card.toCardState
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.toPaymentState
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.network.model.payout.toPayoutState
import com.peldalio.shared.domain.model.CardState
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.model.PayoutState
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The API answer's next action (or card status) decides the state; the rest of the answer fills it. */
class StatusMappingTest {
    /**
     * Lets decoding skip any key the models do not declare, so the canned answers can carry extra
     * fields such as the top-level status block.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Each helper puts the given string into the TestData template, with the fixed ids pi, po and
     * ci.
     */
    private fun payment(action: String) = json.decodeFromString<PaymentInformation>(TestData.payment("pi", action)).toPaymentState()
    private fun payout(action: String) = json.decodeFromString<PayoutDetails>(TestData.payout("po", action)).toPayoutState()
    private fun card(status: String) = json.decodeFromString<CardDetails>(TestData.card("ci", status)).toCardState()

    @Test
    fun paymentActions() {
        // Both failure actions must give the same Failed state with the same content.
        for (action in listOf("FAILED", "INLINE_FAILED")) {
            val failed = payment(action) as PaymentState.Failed
            // These errors come from external_action_message, which holds a plain string and an
            // object. From the object, only its code text is expected.
            assertEquals(listOf("Pay at a payment outlet", "Use code 123"), failed.errors)
            // The selected method is card, and the list holds Wallet first, so the mapping must
            // pick the method matching selected_method rather than the first one.
            assertEquals("Bank card", failed.paymentIntentResult.transaction!!.paymentMethod!!.paymentMethodName)
            // The intent's amount arrives as the string 1250.50. The mapped amount must equal
            // exactly 1250.5 (delta 0.0), while amountValue keeps the text, trailing zero
            // included.
            assertEquals(1250.5, failed.paymentIntentResult.intent!!.amount!!, 0.0)
            assertEquals("1250.50", failed.paymentIntentResult.intent!!.amountValue)
        }
        assertTrue(payment("CONFIRMATION") is PaymentState.Success)
        assertEquals("https://bank.example/3ds", (payment("REDIRECT") as PaymentState.Redirect).redirectUrl)
        // An action with no mapping, such as PENDING, gives Unknown. So does a null data block,
        // without throwing.
        assertEquals(PaymentState.Unknown, payment("PENDING"))
        assertEquals(PaymentState.Unknown, json.decodeFromString<PaymentInformation>("""{"data":null}""").toPaymentState())
    }

    @Test
    fun payoutActions() {
        // Both actions give RequireExtraAction, with actions taken from external_action_message.
        for (action in listOf("PENDING_APPROVAL", "EXTERNAL_ACTION")) {
            assertEquals(listOf("Approve in the app"), (payout(action) as PayoutState.RequireExtraAction).actions)
        }
        val failed = payout("INLINE_FAILED") as PayoutState.Failed
        assertEquals(listOf("Approve in the app"), failed.errors)
        // The transaction date comes from the answer's created field, and the maximum amount from
        // the intent's max_payout_amount.
        assertEquals("2026-12-02T08:00:00", failed.payoutResult.transaction!!.date)
        assertEquals(900.0, failed.payoutResult.intent!!.maxPayoutAmount!!, 0.0)
        assertTrue(payout("CONFIRMATION") is PayoutState.Success)
        // The payout answer has no redirect in action_data, so the expected URL is an empty string
        // rather than null.
        assertEquals("", (payout("REDIRECT") as PayoutState.Redirect).redirectUrl)
        // CREATED has no mapping and gives Unknown.
        assertEquals(PayoutState.Unknown, payout("CREATED"))
    }

    @Test
    fun cardStatuses() {
        // The card state follows action_data.status. The template's next_action is always DONE.
        val success = card("SUCCESSFUL") as CardState.Success
        assertEquals("ci", success.cardResult.id)
        // hide_header sits on card_intent, not in brand_settings, yet it is expected to appear in
        // the brand settings.
        assertEquals(true, success.cardResult.brandSettings!!.hideHeader)
        assertTrue(card("INLINE_FAILED") is CardState.Failed)
        assertTrue(card("FAILED") is CardState.Failed)
        assertEquals(CardState.Unknown, card("PENDING"))
    }
}
