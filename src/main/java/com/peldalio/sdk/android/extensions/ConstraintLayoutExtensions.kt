/*
 * Returns the view itself if it is a ConstraintLayout, or else wraps it in a new one, using params
 * that pin all four of its edges to the parent.
 */
package com.peldalio.sdk.android.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal fun View.getOrWrapConstraintLayout(): ConstraintLayout {
    return this as? ConstraintLayout ?: ConstraintLayout(context).also {
        it.addView(
            this, getParentAlignmentParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
    }
}

internal fun getParentAlignmentParams(
    size: Int
): ConstraintLayout.LayoutParams {
    // The one size value sets both width and height.
    return ConstraintLayout.LayoutParams(size, size).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
