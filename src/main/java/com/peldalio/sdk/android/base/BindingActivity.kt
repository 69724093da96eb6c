/*
 * Gives activities one setup path in onCreate: the subclass builds its view binding, the binding's
 * root goes through getOrWrapConstraintLayout and becomes the content view, and onViewBound then
 * receives the binding. Subclasses supply the binding factory, a ViewModel and onViewBound.
 */
package com.peldalio.sdk.android.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.extensions.getOrWrapConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class BindingActivity<Binding : ViewBinding> : AppCompatActivity(), PeldaLioSdkKoinComponent {

    /**
     * Both lateinit fields are set only in onCreate, so reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: Binding
    protected lateinit var containerView: ConstraintLayout
    protected abstract val viewModel: ViewModel
    abstract fun createViewBinding(): Binding
    abstract fun onViewBound(binding: Binding)

    private fun inflateContentView(): View {
        binding = createViewBinding()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerView = inflateContentView().getOrWrapConstraintLayout()
        setContentView(containerView)
        onViewBound(binding)
    }
}
