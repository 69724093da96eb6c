/*
 * RecyclerView adapter that shows action strings as a numbered list and diffs each submitted list
 * with ActionDiffCallback. Each row gets its text, a one-based index badge, and optional badge
 * colors from the BrandSettings the adapter holds.
 */
package com.peldalio.sdk.android.widgets.actions

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peldalio.sdk.android.databinding.ItemPaymentActionBinding
import com.peldalio.sdk.android.extensions.inflater
import com.peldalio.sdk.android.model.BrandSettings

internal class PaymentActionsAdapter :
    ListAdapter<String, PaymentActionsAdapter.ViewHolder>(ActionDiffCallback()) {

    private var brandSettings: BrandSettings? = null

    /**
     * Only stores the settings and does not notify, so rows already bound keep their colors until
     * they are bound again; set it before submitList to color the first rows.
     */
    fun setBrandSettings(brandSettings: BrandSettings) {
        this.brandSettings = brandSettings
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, brandSettings, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    class ViewHolder private constructor(val binding: ItemPaymentActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, brandSettings: BrandSettings?, position: Int) {

            binding.actionTv.text = item
            // The badge shows the one-based position, so the item at position 0 displays "1".
            binding.indexTv.text = (position + 1).toString()

            // Null settings or null color fields leave the badge's current tint and text color
            // untouched, so a recycled holder keeps the colors it last received.
            brandSettings?.let { settings ->
                settings.brandAccentColor?.let {
                    val color = Color.parseColor(it)
                    binding.indexTv.backgroundTintList = ColorStateList.valueOf(color)
                }
                settings.brandPrimaryColor?.let {
                    val color = Color.parseColor(it)
                    binding.indexTv.setTextColor(color)
                }
            }
        }


        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = parent.context.inflater
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val binding = ItemPaymentActionBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
