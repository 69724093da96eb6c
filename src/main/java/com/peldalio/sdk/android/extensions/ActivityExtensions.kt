/*
 * Adds or replaces a fragment in a container view, each through a single committed transaction on
 * the activity's support fragment manager.
 */
package com.peldalio.sdk.android.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

fun FragmentActivity.addFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String? = null
) {
    supportFragmentManager.commit {
        add(containerId, fragment)
        // A non-null tag only switches on back stack recording, under the fragment's class name.
        if (tag != null) {
            addToBackStack(fragment::class.java.name)
        }
    }
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String? = null
) {
    supportFragmentManager.commit {
        replace(containerId, fragment)
        if (tag != null) {
            addToBackStack(fragment::class.java.name)
        }
    }
}
