/*
 * Builds intent answer bodies as raw strings, with the id and the action or status inserted by
 * string templates. StatusMappingTest decodes them directly, and AccountTest serves them from the
 * local server. The inserted values are not escaped, so they must not contain quotes or
 * backslashes.
 */
package com.peldalio.sdk.android

/** Intent answers of the payment API, in the shapes the SDK decodes. */
object TestData {
    /**
     * The next action also becomes the transaction's status. The intent amount is a string while
     * the transaction amount is a number. external_action_message mixes a string with an object.
     */
    fun payment(id: String, nextAction: String) = """
        {"data":{"selected_method":"card","next_action":"$nextAction",
          "intent":{"id":"$id","amount":"1250.50","amount_currency":"EGP","is_live":false,"hide_header":false,
            "payment_methods":[{"payment_method":"wallet","payment_method_name":"Wallet"},
              {"payment_method":"card","payment_method_name":"Bank card","checkout_icons":["file:///icons/visa.svg","file:///icons/mc.svg"]}]},
          "brand_settings":{"brand_primary_color":"#1565C0","brand_accent_color":"#F9A825","icon":"file:///icons/logo.png"},
          "action_data":{"redirect":{"redirect_url":"https://bank.example/3ds"},
            "transaction":{"id":"tr_$id","amount":1250.5,"amount_currency":"EGP","created":"2026-12-01T10:20:30","status":"$nextAction",
              "external_action_message":["Pay at a payment outlet",{"code":"Use code 123","step":2}]}}},
         "status":{"code":0,"message":"OK"}}"""

    /**
     * There is no brand_settings, no redirect, no status block and no transaction status here.
     */
    fun payout(id: String, nextAction: String) = """
        {"data":{"selected_method":"wallet","next_action":"$nextAction",
          "intent":{"id":"$id","amount_currency":"EGP","max_payout_amount":900.0,
            "payout_methods":[{"payout_method":"wallet","payout_method_name":"Wallet","checkout_icons":[]}]},
          "action_data":{"transaction":{"id":"tr_$id","amount":500.0,"amount_currency":"EGP","created":"2026-12-02T08:00:00",
            "external_action_message":["Approve in the app"]}}}}"""

    /**
     * next_action is fixed at DONE, and the given status goes to action_data.status.
     */
    fun card(id: String, status: String) = """
        {"data":{"next_action":"DONE","action_data":{"status":"$status"},"card_intent":{"id":"$id","hide_header":true},
          "brand_settings":{"icon":"file:///icons/logo.png"}}}"""
}
