/*
 * Compound view showing a payment header logo; init inflates the binding, so setLogo works right
 * after construction.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.peldalio.sdk.android.databinding.WidgetPaymentHeaderBinding
import com.peldalio.sdk.android.extensions.inflater

internal class PaymentHeaderWidget(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: WidgetPaymentHeaderBinding

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attributeSet: AttributeSet) {
        binding = WidgetPaymentHeaderBinding.inflate(context.inflater, this, true)
    }

    /**
     * Enqueues an asynchronous Coil request on the context's shared ImageLoader; headerIv receives
     * the image once it loads, not by the time this returns.
     */
    fun setLogo(icon: String) {
        val iv = binding.headerIv
        val request = ImageRequest.Builder(iv.context)
            .data(icon)
            .target(iv)
            .build()
        iv.context.imageLoader.enqueue(request)
    }


}
