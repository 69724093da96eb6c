/*
 * Binds the payment status layout, which has one image and two text children under a
 * ConstraintLayout root. The inflate overloads create the view tree and call bind. bind resolves
 * the three children by id in order and builds the binding only when all three are present.
 * Callers show getRoot and reach the children through the final public fields. If a child is
 * missing, bind throws an exception with that child's resource name.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatTextView statusSubTv;

  @NonNull
  public final AppCompatTextView statusTitleTv;

  private WidgetPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusIv, @NonNull AppCompatTextView statusSubTv,
      @NonNull AppCompatTextView statusTitleTv) {
    this.rootView = rootView;
    this.statusIv = statusIv;
    this.statusSubTv = statusSubTv;
    this.statusTitleTv = statusTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params for the root;
    // attachToParent true also requires the parent to be non-null for addView.
    View root = inflater.inflate(R.layout.widget_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The order is status_iv, then status_sub_tv, then status_title_tv; the first one missing ends
    // the block, and later ids are not checked or reported.
    missingId: {
      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_sub_tv;
      AppCompatTextView statusSubTv = ViewBindings.findChildViewById(rootView, id);
      if (statusSubTv == null) {
        break missingId;
      }

      id = R.id.status_title_tv;
      AppCompatTextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new WidgetPaymentStatusBinding((ConstraintLayout) rootView, statusIv, statusSubTv,
          statusTitleTv);
    }
    // The id of the failed lookup is resolved to package:id/name and used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
