/*
 * Gives typed access to the views of the fragment_make_payment layout. Either inflate method
 * inflates the layout and passes the new root to bind, or a caller hands an existing root straight
 * to bind. bind looks up thirteen required children under a ConstraintLayout root and throws on
 * the first one that is absent, so a built instance holds every view. After that the object only
 * stores these references and keeps no other state.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

public final class FragmentMakePaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. bind passes only lookups
   * that came back non-null, so none of these fields is null on a built instance.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTopup;

  @NonNull
  public final LinearLayout cardWidget;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout layoutCharge;

  @NonNull
  public final LinearLayout layoutTopup;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView txtChosenAmount;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtWalletAmount;

  @NonNull
  public final TextView txtWalletHelp;

  /**
   * Private, so bind is the only way to create an instance. It copies each argument into its field
   * and checks nothing itself.
   */
  private FragmentMakePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button btnTopup, @NonNull LinearLayout cardWidget, @NonNull CheckBox checkboxTerms,
      @NonNull LinearLayout layoutCharge, @NonNull LinearLayout layoutTopup,
      @NonNull LinearLayout layoutWallet, @NonNull TextView txtChosenAmount,
      @NonNull TextView txtTerms, @NonNull TextView txtTitle, @NonNull TextView txtTotalAmount,
      @NonNull TextView txtWalletAmount, @NonNull TextView txtWalletHelp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTopup = btnTopup;
    this.cardWidget = cardWidget;
    this.checkboxTerms = checkboxTerms;
    this.layoutCharge = layoutCharge;
    this.layoutTopup = layoutTopup;
    this.layoutWallet = layoutWallet;
    this.txtChosenAmount = txtChosenAmount;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
    this.txtTotalAmount = txtTotalAmount;
    this.txtWalletAmount = txtWalletAmount;
    this.txtWalletHelp = txtWalletHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout rather than as a plain View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from and the root's
    // layout_ attributes are dropped. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams match it. Attaching is always false here and
    // is done by hand below, so this returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_make_payment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If a child is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMakePaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // btn_submit and btn_topup are found but card_widget is not, id stays R.id.card_widget and the
    // later ids are never tried.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_topup;
      Button btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.card_widget;
      LinearLayout cardWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      LinearLayout layoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.layout_topup;
      LinearLayout layoutTopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopup == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.txt_chosen_amount;
      TextView txtChosenAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenAmount == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_wallet_amount;
      TextView txtWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmount == null) {
        break missingId;
      }

      id = R.id.txt_wallet_help;
      TextView txtWalletHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletHelp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentMakePaymentBinding((ConstraintLayout) rootView, btnSubmit, btnTopup,
          cardWidget, checkboxTerms, layoutCharge, layoutTopup, layoutWallet, txtChosenAmount,
          txtTerms, txtTitle, txtTotalAmount, txtWalletAmount, txtWalletHelp);
    }
    // getResourceName turns the numeric id into its readable name of the form package:id/entry. A
    // failed txt_wallet_help lookup therefore gives a message ending in id/txt_wallet_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
