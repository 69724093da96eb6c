package com.peldalio.sdk.android.widgets.checkouticon

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the icon strings themselves, compared by value for contents.
 */
internal class CheckoutIconsDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    /**
     * Identity uses reference equality, so an equal string from a new list counts as a different
     * item.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem === newItem
}
