/*
 * Shows a list of icon sources in a RecyclerView. The list adapter compares submitted string lists
 * with CheckoutIconsDiffCallback and creates one holder per inflated item view. Each bind loads
 * its string into the holder's image view with Coil.
 */
package com.peldalio.sdk.android.widgets.checkouticon

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.peldalio.sdk.android.databinding.ItemIconBinding
import com.peldalio.sdk.android.extensions.inflater

internal class CheckoutIconsAdapter :
    ListAdapter<String, CheckoutIconsAdapter.ViewHolder>(CheckoutIconsDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder.from(parent)

    internal class ViewHolder private constructor(private val binding: ItemIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each call builds its own ImageLoader and enqueues an asynchronous request whose data is
        // the item string, so the image appears after bind has returned.
        fun bind(item: String) {
            // Icons may be SVGs, so the loader needs the SVG decoder
            val imageLoader = ImageLoader.Builder(binding.root.context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()

            val request = ImageRequest.Builder(binding.iv.context)
                .data(item).target(binding.iv)
                .build()

            imageLoader.enqueue(request)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding =
                    ItemIconBinding.inflate(parent.context.inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
