/*
 * Binds the fragment_webview layout, holding its root with a PaymentView and a LoadingView found
 * by id. bind checks payment_view first, then progress_bar, and throws NullPointerException naming
 * the first one absent, so no binding exists without both.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldalio.sdk.android.PaymentView;
import com.peldalio.sdk.android.R;
import com.peldalio.sdk.android.widgets.LoadingView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final LoadingView progressBar;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentView paymentView, @NonNull LoadingView progressBar) {
    this.rootView = rootView;
    this.paymentView = paymentView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false and adding the view afterwards keeps root as the inflated layout; a
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.payment_view;
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // Although the id is progress_bar, the view must be a LoadingView; a view of another class
      // with this id fails the assignment with ClassCastException.
      id = R.id.progress_bar;
      LoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((ConstraintLayout) rootView, paymentView, progressBar);
    }
    // Reached only through a break, with id holding the lookup that returned null, for example
    // R.id.progress_bar when only the PaymentView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
