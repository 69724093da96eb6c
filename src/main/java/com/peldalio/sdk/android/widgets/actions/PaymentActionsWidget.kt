/*
 * Compound view that lists payment actions under a header, with a footer text. It owns a
 * PaymentActionsAdapter that is created in init and bound to actionsRecycler. The host applies
 * brand colors with setBrandSettings, then supplies strings with submitActionsList, and the
 * adapter diffs them and renders them as numbered rows.
 */
package com.peldalio.sdk.android.widgets.actions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentActionsBinding
import com.peldalio.sdk.android.extensions.inflater
import com.peldalio.sdk.android.model.BrandSettings

internal class PaymentActionsWidget(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var adapter: PaymentActionsAdapter

    private lateinit var binding: WidgetPaymentActionsBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = WidgetPaymentActionsBinding.inflate(context.inflater, this, true)
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = PaymentActionsAdapter()
        binding.actionsRecycler.adapter = adapter
    }

    /**
     * The primary color tints the header here and is also passed to the adapter. The adapter uses
     * it for the badge text, and uses the accent color for the badge background.
     */
    fun setBrandSettings(brandSettings: BrandSettings) {
        brandSettings.brandPrimaryColor?.let {
            binding.headerView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(it))
        }
        adapter.setBrandSettings(brandSettings)
    }

    fun setFooterText(footerText: String) {
        binding.footerTv.text = footerText
    }

    fun submitActionsList(actions: List<String>) {
        adapter.submitList(actions)
    }
}
