package com.peldalio.sdk.android

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.util.Environment

/**
 * Base ViewModel for the PeldaLio SDK.
 *
 * This abstract class provides a foundation for ViewModels in the PeldaLio SDK,
 * including common functionality for handling payment-related operations.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Every view model built on this class talks to the production environment; nothing here lets
     * a caller choose another.
     */
    val environment = Environment.Production

    // Builds an instance of [NetworkModule].
    private val networkModule by lazy {
        // Built on first use only, so a view model that never touches the payment module opens no
        // network setup.
        NetworkModule(environment, false)
    }

    // Builds an instance of [PaymentInformationModule].
    protected val paymentModule by lazy {
        PaymentInformationModule(networkModule)
    }

    private val _loadingState = MutableLiveData<Boolean>()

    /**
     * LiveData for observing loading state changes.
     *
     * @return LiveData containing boolean value indicating if the UI is in loading state
     */
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    /**
     * Handles URL changes from the payment WebView.
     *
     * When the URL carries a non-empty "status" query parameter, the loading state
     * is set and [getStatus] is called.
     *
     * @param url The URL from the WebView after a page load or navigation
     */
    fun onStatusChanged(url: String?) {
        if (url != null) {
            // Only the query parameter's presence matters here; its value is never passed on, so
            // subclasses must fetch the real status themselves.
            val status = Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter("status")
            if (!status.isNullOrEmpty()) {
                // Set before getStatus so observers see loading even if the subclass answers
                // synchronously; clearing it is left to the subclass.
                _loadingState.value = true
                getStatus()
            }
        }
    }

    /**
     * Retrieves the current status of the intent.
     */
    abstract fun getStatus()
}
