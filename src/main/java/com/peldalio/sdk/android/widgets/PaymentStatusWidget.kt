/*
 * Compound view that shows a payment outcome as an image, a title and an optional subtitle. The
 * binding is inflated in init, and the host sets each part through its own setter in any order.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentStatusBinding
import com.peldalio.sdk.android.extensions.inflater

internal class PaymentStatusWidget(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: WidgetPaymentStatusBinding

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        binding = WidgetPaymentStatusBinding.inflate(context.inflater, this, true)
    }

    fun setStatusImage(resId: Int) {
        binding.statusIv.setImageResource(resId)
    }

    fun setSubTitle(subTitle: String) {
        binding.statusSubTv.text = subTitle
        // An empty subtitle hides the view with GONE so it takes no layout space; any non-empty
        // text makes it VISIBLE again.
        binding.statusSubTv.visibility =
            if (subTitle.isNotEmpty()) View.VISIBLE
            else View.GONE
    }

    fun setTitle(title: String) {
        binding.statusTitleTv.text = title
    }
}
