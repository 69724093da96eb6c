/*
 * Compound view whose only behavior is inflating R.layout.loading_view into itself at
 * construction, attaching that layout as this ConstraintLayout's child.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.extensions.inflater

internal class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        context.inflater.inflate(R.layout.loading_view, this, true)
    }
}
