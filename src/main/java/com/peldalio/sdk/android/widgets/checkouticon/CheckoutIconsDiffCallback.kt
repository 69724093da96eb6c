package com.peldalio.sdk.android.widgets.checkouticon

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the icon strings themselves, compared by value for contents.
 */
internal class CheckoutIconsDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    /**
     * An icon string is its own identity, so an equal string from a new list is the same item.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem
}
