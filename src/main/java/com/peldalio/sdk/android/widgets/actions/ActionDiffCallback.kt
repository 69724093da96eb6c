/*
 * DiffUtil item callback for string lists: a string is its own identity, so changed text diffs as
 * remove plus insert.
 */
package com.peldalio.sdk.android.widgets.actions

import androidx.recyclerview.widget.DiffUtil

internal class ActionDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

}
