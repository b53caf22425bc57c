/*
 * Binds the views of the dialog_choose_topup_amount layout to typed final fields: a submit button,
 * four chips in a chip group, an amount input with its TextInputLayout, and two text views. Both
 * inflate overloads build the view tree from that layout and hand it to bind. bind resolves each
 * id in turn and constructs the binding only when all ten child views are found; otherwise it
 * throws. The root stays private behind getRoot, and no field changes after construction.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only way to create an instance, and each instance is
 * tied to a view tree whose lookups all succeeded.
 */
public final class DialogChooseTopupAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final ChipGroup groupChips;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores references and checks nothing, so its caller must pass non-null views taken from
   * the same tree.
   */
  private DialogChooseTopupAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull Chip chip1, @NonNull Chip chip2, @NonNull Chip chip3,
      @NonNull Chip chip4, @NonNull TextInputEditText edtAmount, @NonNull ChipGroup groupChips,
      @NonNull TextInputLayout layoutAmount, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.edtAmount = edtAmount;
    this.groupChips = groupChips;
    this.layoutAmount = layoutAmount;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers attach or show this view; every public field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static DialogChooseTopupAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because an attaching inflate
    // returns the parent rather than the new root, and bind needs the root. Passing parent still
    // lets the inflater build the root's layout params. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_choose_topup_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTopupAmountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order, and the first null ends the block, so the error names only that
    // id even if later views are also absent. Example: if chip3 is missing, btn_submit, chip1 and
    // chip2 resolve, then the break leaves id set to R.id.chip3.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.group_chips;
      ChipGroup groupChips = ViewBindings.findChildViewById(rootView, id);
      if (groupChips == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      TextInputLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every lookup has passed.
      return new DialogChooseTopupAmountBinding((ConstraintLayout) rootView, btnSubmit, chip1,
          chip2, chip3, chip4, edtAmount, groupChips, layoutAmount, txtSubTitle, txtTitle);
    }
    // getResourceName turns the int id into a readable name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
