/*
 * Binds the loading_view layout, whose ConstraintLayout root doubles as loadingViewContainer, and
 * finds the ProgressBar under it. bind throws NullPointerException naming progress_bar when it is
 * absent; the root is cast to the container before any lookup, so a root of the wrong type throws
 * ClassCastException even if the progress bar is present.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldalio.sdk.android.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingViewContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingViewContainer = loadingViewContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    // The view was inflated unattached so root stays the layout itself; it is only added when
    // attachToParent is true, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // The root view is the container itself; the progress bar must be present.
    ConstraintLayout loadingViewContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and loadingViewContainer are the same object, so getRoot() and the public field
      // return one view.
      return new LoadingViewBinding((ConstraintLayout) rootView, loadingViewContainer,
          progressBar);
    }
    // Only progress_bar is looked up, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
