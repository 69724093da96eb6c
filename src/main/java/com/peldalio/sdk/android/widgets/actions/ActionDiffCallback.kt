package com.peldalio.sdk.android.widgets.actions

import androidx.recyclerview.widget.DiffUtil

internal class ActionDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        // Identity comparison treats equal strings held as different instances as different items,
        // so DiffUtil then replaces those rows instead of keeping them.
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

}
