/*
 * Collects the card payment screen's views as typed fields. These are the submit button, Stripe's
 * multi-line card entry widget, the terms checkbox and its text, and the labels for the chosen and
 * total amounts. inflate builds the tree from fragment_make_credit_payment and calls bind, which
 * looks up the seven views by ID and passes them to the private constructor. A missing view ends
 * in an exception naming its ID, and the root must be a ScrollView.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.stripe.android.view.CardMultilineWidget;

/**
 * A view binding for the fragment_make_credit_payment.xml layout resource file.
 */
public final class FragmentMakeCreditPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as Stripe's CardMultilineWidget, so the layout must place that widget under card_widget;
   * any other view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final CardMultilineWidget cardWidget;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView txtChosenAmount;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTotalAmount;

  private FragmentMakeCreditPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull CardMultilineWidget cardWidget, @NonNull CheckBox checkboxTerms,
      @NonNull LinearLayout layoutCard, @NonNull TextView txtChosenAmount,
      @NonNull TextView txtTerms, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardWidget = cardWidget;
    this.checkboxTerms = checkboxTerms;
    this.layoutCard = layoutCard;
    this.txtChosenAmount = txtChosenAmount;
    this.txtTerms = txtTerms;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeCreditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeCreditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the payment root; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_make_credit_payment, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeCreditPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Lookups run in a fixed order from btn_submit to txt_total_amount. The first null jumps past
    // the return, so only that view is reported even if later ones are also missing.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_widget;
      CardMultilineWidget cardWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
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

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Reached only when all seven views exist. A root that is not a ScrollView fails this cast.
      return new FragmentMakeCreditPaymentBinding((ScrollView) rootView, btnSubmit, cardWidget,
          checkboxTerms, layoutCard, txtChosenAmount, txtTerms, txtTotalAmount);
    }
    // Resolves the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
