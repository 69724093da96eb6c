package com.peldalio.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Custom WebView implementation for payment processing in the PeldaLio SDK.
 *
 * This view extends the standard WebView with additional functionality specifically
 * designed for handling payment flows, including URL change detection and JavaScript handling.
 *
 */
class PaymentView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    /**
     * Null until load is called; URL changes seen before that are dropped.
     */
    private var urlChangesListener: ((String?) -> Unit)? = null

    init {
        setupWebView()
    }

    /**
     * Configures the WebView with the settings needed for payment processing.
     *
     * This method enables JavaScript and DOM storage, reports URL changes to the
     * listener and auto-confirms JavaScript dialogs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        isHorizontalScrollBarEnabled = false

        settings.run {
            javaScriptEnabled = true
            setSupportMultipleWindows(false)
            useWideViewPort = true
            loadsImagesAutomatically = true
            // Multiple windows stay off above, so window.open from the page does not create a
            // second WebView.
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }

        webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Catches in-page navigations, such as history pushes, that never reach
                // shouldOverrideUrlLoading.
                urlChangesListener?.invoke(url)
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The listener may be called twice for one navigation, here and again in
                // doUpdateVisitedHistory, so handlers must tolerate repeats.
                urlChangesListener?.invoke(url)

                // Loaded here, so true keeps the WebView from loading the same URL again.
                view.loadUrl(url)
                return true
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Alerts are confirmed at once without any UI, so the page never waits on a
                // dialog.
                result?.confirm()
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Always answers OK, so every confirm() in the page returns true.
                result?.confirm()
                return true
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                // Confirming with no value makes prompt() return the WebView's default answer, not
                // the user's input.
                result?.confirm()
                return true
            }
        }
    }

    /**
     * Loads a payment URL and sets up a callback for URL changes.
     *
     * This method is used to load the payment page and monitor URL changes
     * to track the payment flow progression.
     *
     * @param url The payment URL to load in the WebView
     * @param listener Callback function that will be invoked with URL changes
     */
    fun load(url: String, listener: (String?) -> Unit) {
        // The listener is assigned after loading starts, so URL events from the very first page
        // may be missed.
        loadUrl(url)
        urlChangesListener = listener
    }
}
