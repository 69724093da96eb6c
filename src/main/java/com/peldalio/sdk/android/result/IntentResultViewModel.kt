/*
 * Declares an empty Android ViewModel subclass with no state or methods of its own.
 */
package com.peldalio.sdk.android.result

import androidx.lifecycle.ViewModel

class IntentResultViewModel : ViewModel()
