/*
 * Binds the item_payment_action layout, holding its ConstraintLayout root and two text views,
 * action_tv and index_tv. inflate builds the tree and bind finds both children, throwing
 * NullPointerException with the resource name of the first one missing.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldalio.sdk.android.R;

public final class ItemPaymentActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final AppCompatTextView indexTv;

  private ItemPaymentActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull AppCompatTextView indexTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentActionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are made for the root, so its layout_ attributes are
    // dropped; passing the real parent with attach false keeps them without adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // Checked only once action_tv is found; if it alone is missing, id still holds R.id.index_tv
      // when the break reaches the message.
      id = R.id.index_tv;
      AppCompatTextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // have been found.
      return new ItemPaymentActionBinding((ConstraintLayout) rootView, actionTv, indexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
