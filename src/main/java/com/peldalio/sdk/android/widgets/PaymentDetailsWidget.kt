/*
 * Compound view that shows the details of a payment: amount with currency, paid date, payment
 * method, transaction id and a row of checkout icons. Construction inflates the binding and wires
 * the icon list and the copy button, so the setters can be called right after that. The host
 * reacts to copy taps through copyClickCallback.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentDetailsBinding
import com.peldalio.sdk.android.extensions.inflater
import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsAdapter
import java.text.NumberFormat

internal class PaymentDetailsWidget(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Read at tap time, so it can be assigned any time after construction; while it is null a tap
     * on copyIv does nothing.
     */
    var copyClickCallback: (() -> Unit)? = null

    private val checkoutIconsAdapter by lazy { CheckoutIconsAdapter() }

    private lateinit var binding: WidgetPaymentDetailsBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = WidgetPaymentDetailsBinding.inflate(context.inflater, this, true)
        binding.checkoutIconsRv.adapter = checkoutIconsAdapter
        setupClickListeners()
    }


    private fun setupClickListeners() {
        binding.copyIv.setOnClickListener {
            copyClickCallback?.invoke()
        }
    }

    fun setAmount(amount: Double, currency: String) {
        // Uses the default locale's NumberFormat, so 1234.5 with "EUR" shows "1,234.5 EUR" under
        // an English locale.
        binding.amountTv.text = "${NumberFormat.getInstance().format(amount)} $currency"

    }

    fun setCheckoutIcons(icons: List<String>) {
        checkoutIconsAdapter.submitList(icons)
    }

    fun setPaidDate(paidDate: String) {
        binding.datePaidTv.text = paidDate
    }

    fun setPaidWith(paidWith: String) {
        binding.paidWithTv.text = paidWith
    }

    fun setTransactionId(transactionId: String) {
        binding.transactionIdTv.text = transactionId
    }
}
