/*
 * Turns a timestamp string into day, short month name and year, using the device's default locale
 * for both parsing and output.
 */
package com.peldalio.sdk.android.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun String.toDateFormat(): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    // Text that fails to parse shows today's date instead of throwing.
    val date = runCatching { inputFormat.parse(this) }.getOrNull() ?: Date()

    return outputFormat.format(date)
}
