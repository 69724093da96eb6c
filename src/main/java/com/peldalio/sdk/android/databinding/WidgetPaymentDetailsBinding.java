/*
 * Binds the payment details layout to thirteen typed child views, three of them Guideline
 * instances. The inflate overloads create the view tree and delegate to bind. bind resolves each
 * child by id in a fixed order and builds the binding only after every lookup succeeds. The public
 * final fields never change after construction, and getRoot returns the ConstraintLayout that
 * holds them all. A layout that lacks any of the thirteen ids cannot be bound: bind throws, naming
 * the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountHintTv;

  @NonNull
  public final AppCompatTextView amountTv;

  @NonNull
  public final RecyclerView checkoutIconsRv;

  @NonNull
  public final AppCompatImageView copyIv;

  @NonNull
  public final AppCompatTextView datePaidHintTv;

  @NonNull
  public final AppCompatTextView datePaidTv;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind fail
   * even if no code reads this field.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AppCompatTextView paidWithHintTv;

  @NonNull
  public final AppCompatTextView paidWithTv;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView transactionIdHintTv;

  @NonNull
  public final AppCompatTextView transactionIdTv;

  /**
   * The constructor is private, so every instance comes from bind; each argument has been
   * null-checked there and is stored exactly once.
   */
  private WidgetPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountHintTv, @NonNull AppCompatTextView amountTv,
      @NonNull RecyclerView checkoutIconsRv, @NonNull AppCompatImageView copyIv,
      @NonNull AppCompatTextView datePaidHintTv, @NonNull AppCompatTextView datePaidTv,
      @NonNull Guideline endGuideline, @NonNull Guideline horizontalGuideline,
      @NonNull AppCompatTextView paidWithHintTv, @NonNull AppCompatTextView paidWithTv,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView transactionIdHintTv,
      @NonNull AppCompatTextView transactionIdTv) {
    this.rootView = rootView;
    this.amountHintTv = amountHintTv;
    this.amountTv = amountTv;
    this.checkoutIconsRv = checkoutIconsRv;
    this.copyIv = copyIv;
    this.datePaidHintTv = datePaidHintTv;
    this.datePaidTv = datePaidTv;
    this.endGuideline = endGuideline;
    this.horizontalGuideline = horizontalGuideline;
    this.paidWithHintTv = paidWithHintTv;
    this.paidWithTv = paidWithTv;
    this.startGuideline = startGuideline;
    this.transactionIdHintTv = transactionIdHintTv;
    this.transactionIdTv = transactionIdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater only uses the parent for layout params; when
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in the order the fields are declared; the first null jumps past the
    // constructor to the throw. For example, if copy_iv is missing, id still holds R.id.copy_iv
    // when the block exits, and the later lookups never run.
    missingId: {
      id = R.id.amount_hint_tv;
      AppCompatTextView amountHintTv = ViewBindings.findChildViewById(rootView, id);
      if (amountHintTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.checkout_icons_rv;
      RecyclerView checkoutIconsRv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutIconsRv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      AppCompatImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.date_paid_hint_tv;
      AppCompatTextView datePaidHintTv = ViewBindings.findChildViewById(rootView, id);
      if (datePaidHintTv == null) {
        break missingId;
      }

      id = R.id.date_paid_tv;
      AppCompatTextView datePaidTv = ViewBindings.findChildViewById(rootView, id);
      if (datePaidTv == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.paid_with_hint_tv;
      AppCompatTextView paidWithHintTv = ViewBindings.findChildViewById(rootView, id);
      if (paidWithHintTv == null) {
        break missingId;
      }

      id = R.id.paid_with_tv;
      AppCompatTextView paidWithTv = ViewBindings.findChildViewById(rootView, id);
      if (paidWithTv == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.transaction_id_hint_tv;
      AppCompatTextView transactionIdHintTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdHintTv == null) {
        break missingId;
      }

      id = R.id.transaction_id_tv;
      AppCompatTextView transactionIdTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new WidgetPaymentDetailsBinding((ConstraintLayout) rootView, amountHintTv, amountTv,
          checkoutIconsRv, copyIv, datePaidHintTv, datePaidTv, endGuideline, horizontalGuideline,
          paidWithHintTv, paidWithTv, startGuideline, transactionIdHintTv, transactionIdTv);
    }
    // The id left over from the failed lookup is turned into its package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
