/*
 * Binds the payment actions layout to typed view references. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id and creates the binding
 * only when all of them are present. Callers show getRoot and reach the children through the
 * public final fields, which are set once in the private constructor. If a child is missing,
 * binding stops with an exception that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetPaymentActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionRequiredTv;

  @NonNull
  public final RecyclerView actionsRecycler;

  @NonNull
  public final AppCompatTextView followFollowingTv;

  @NonNull
  public final AppCompatTextView footerTv;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView shieldIv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private WidgetPaymentActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionRequiredTv, @NonNull RecyclerView actionsRecycler,
      @NonNull AppCompatTextView followFollowingTv, @NonNull AppCompatTextView footerTv,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatImageView shieldIv) {
    this.rootView = rootView;
    this.actionRequiredTv = actionRequiredTv;
    this.actionsRecycler = actionsRecycler;
    this.followFollowingTv = followFollowingTv;
    this.footerTv = footerTv;
    this.headerView = headerView;
    this.shieldIv = shieldIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false so the inflater can still build layout
    // params from it, while attaching happens separately below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.widget_payment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentActionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out of the labeled block, skipping the
    // constructor; if actions_recycler and footer_tv were both absent, only actions_recycler would
    // be reported.
    missingId: {
      id = R.id.action_required_tv;
      AppCompatTextView actionRequiredTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRequiredTv == null) {
        break missingId;
      }

      id = R.id.actions_recycler;
      RecyclerView actionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecycler == null) {
        break missingId;
      }

      id = R.id.follow_following_tv;
      AppCompatTextView followFollowingTv = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingTv == null) {
        break missingId;
      }

      id = R.id.footer_tv;
      AppCompatTextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.shield_iv;
      AppCompatImageView shieldIv = ViewBindings.findChildViewById(rootView, id);
      if (shieldIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the children were found.
      return new WidgetPaymentActionsBinding((ConstraintLayout) rootView, actionRequiredTv,
          actionsRecycler, followFollowingTv, footerTv, headerView, shieldIv);
    }
    // getResourceName gives the full package:id/name form, which becomes the message of the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
