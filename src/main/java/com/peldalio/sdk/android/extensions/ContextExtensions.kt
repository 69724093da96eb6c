/*
 * Context helpers that copy plain text to the system clipboard with a long confirmation toast, and
 * that give a LayoutInflater built from the context.
 */
package com.peldalio.sdk.android.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.peldalio.sdk.android.R

internal fun Context.copyToClipboard(text: CharSequence) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // The clip always carries the fixed label "label".
    val clip: ClipData = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()
}

internal val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)
