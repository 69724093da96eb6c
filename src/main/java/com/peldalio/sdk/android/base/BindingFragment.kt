/*
 * Splits the same binding setup across the fragment lifecycle. onCreateView builds the binding
 * through getContentView and returns its root after getOrWrapConstraintLayout. onViewCreated then
 * hands the stored binding to onViewBound. The binding field carries state between the two
 * callbacks, so getContentView has to assign it before onViewCreated runs.
 */
package com.peldalio.sdk.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.extensions.getOrWrapConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<Binding : ViewBinding> : Fragment(), PeldaLioSdkKoinComponent {

    protected lateinit var binding: Binding
    protected abstract val viewModel: ViewModel
    /**
     * The inflater and container from onCreateView are not passed in, so each subclass decides how
     * it inflates.
     */
    abstract fun createViewBinding(): Binding
    abstract fun onViewBound(binding: Binding)

    private fun constructContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        return getContentView(inflater, container).getOrWrapConstraintLayout()
    }

    /**
     * Overrides must still assign binding, because onViewBound reads it afterwards.
     */
    protected open fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createViewBinding()
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A root that is not a ConstraintLayout comes back wrapped in one, which is the fragment's
        // view.
        return constructContentView(inflater, container)
    }

    /**
     * By this point the returned view is the fragment's view, so onViewBound can rely on
     * requireView and viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound(binding)
    }
}
