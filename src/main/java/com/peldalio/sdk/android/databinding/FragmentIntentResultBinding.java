/*
 * Binds the fragment_intent_result layout, exposing the header, status, details and actions
 * widgets, two buttons and a Group as non-null public fields. inflate builds the view tree and
 * hands its root to bind, which looks up each child in turn; the first one missing ends the
 * lookups and throws NullPointerException with its resource name, so a binding is only built when
 * all seven are found.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldalio.sdk.android.R;
import com.peldalio.sdk.android.widgets.PaymentDetailsWidget;
import com.peldalio.sdk.android.widgets.PaymentHeaderWidget;
import com.peldalio.sdk.android.widgets.PaymentStatusWidget;
import com.peldalio.sdk.android.widgets.actions.PaymentActionsWidget;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * found under the root.
 */
public final class FragmentIntentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group actionButtonsGroup;

  @NonNull
  public final PaymentActionsWidget actionsWidget;

  @NonNull
  public final PaymentDetailsWidget detailsWidget;

  @NonNull
  public final PaymentHeaderWidget headerWidget;

  @NonNull
  public final AppCompatButton primaryActionBtn;

  @NonNull
  public final AppCompatButton secondaryActionBtn;

  @NonNull
  public final PaymentStatusWidget statusWidget;

  private FragmentIntentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionButtonsGroup, @NonNull PaymentActionsWidget actionsWidget,
      @NonNull PaymentDetailsWidget detailsWidget, @NonNull PaymentHeaderWidget headerWidget,
      @NonNull AppCompatButton primaryActionBtn, @NonNull AppCompatButton secondaryActionBtn,
      @NonNull PaymentStatusWidget statusWidget) {
    this.rootView = rootView;
    this.actionButtonsGroup = actionButtonsGroup;
    this.actionsWidget = actionsWidget;
    this.detailsWidget = detailsWidget;
    this.headerWidget = headerWidget;
    this.primaryActionBtn = primaryActionBtn;
    this.secondaryActionBtn = secondaryActionBtn;
    this.statusWidget = statusWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intent_result, parent, false);
    // The root is always inflated unattached so the returned view is the layout root, not the
    // parent; attaching afterwards needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntentResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each step stores its id before looking it up, so after a break id is the one that failed;
      // for example, if action_buttons_group is found but actions_widget is not, the message names
      // actions_widget and the later five are never checked.
      id = R.id.action_buttons_group;
      // The found view is assigned to the declared type, so a view with this id of another class
      // fails with ClassCastException rather than taking the null path.
      Group actionButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsGroup == null) {
        break missingId;
      }

      id = R.id.actions_widget;
      PaymentActionsWidget actionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (actionsWidget == null) {
        break missingId;
      }

      id = R.id.details_widget;
      PaymentDetailsWidget detailsWidget = ViewBindings.findChildViewById(rootView, id);
      if (detailsWidget == null) {
        break missingId;
      }

      id = R.id.header_widget;
      PaymentHeaderWidget headerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.primary_action_btn;
      AppCompatButton primaryActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionBtn == null) {
        break missingId;
      }

      id = R.id.secondary_action_btn;
      AppCompatButton secondaryActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionBtn == null) {
        break missingId;
      }

      id = R.id.status_widget;
      PaymentStatusWidget statusWidget = ViewBindings.findChildViewById(rootView, id);
      if (statusWidget == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here, after all seven children were found.
      return new FragmentIntentResultBinding((ConstraintLayout) rootView, actionButtonsGroup,
          actionsWidget, detailsWidget, headerWidget, primaryActionBtn, secondaryActionBtn,
          statusWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
