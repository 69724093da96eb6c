package com.peldalio.shared.util

/**
 * The kinds of intent. [type] is the hosted page's path segment, [resultSuffix] the API path that
 * precedes the intent id.
 */
enum class Type(val type: String, val resultSuffix: String) {
    PAYMENT("payment", "payments/intents/"),
    PAYOUT("payout", "payouts/intents/"),
    CARDS("card", "cards/intents/"),
}
