/*
 * Exposes each view of the activity_add_target layout as a final, non-null field, so callers reach
 * them without lookups. The static inflate overloads build the layout and its binding in one step.
 * bind instead wraps a view already inflated from that same layout. All of them end in
 * ViewDataBinding's shared helpers with the layout id, and the overloads without a component pass
 * DataBindingUtil's default one. A subclass fills the fields once through the constructor, and
 * they never change afterwards.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;

/**
 * Holds activity_add_target's views: the employee, the date range, the product section (product,
 * quantity, add and clear buttons, the chosen products), the amount, the details, the submit
 * button and the progress bar.
 */
public abstract class ActivityAddTargetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addProduct;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final MaterialButton clearProducts;

  @NonNull
  public final TextInputEditText employeeName;

  @NonNull
  public final TextInputEditText fromDate;

  @NonNull
  public final LinearLayout productSection;

  @NonNull
  public final AppCompatSpinner productSpinner;

  @NonNull
  public final TextView products;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputEditText targetDetails;

  @NonNull
  public final TextInputEditText toDate;

  /**
   * A subclass passes the views it found in the layout in this exact parameter order. Several
   * parameters share the type TextInputEditText or MaterialButton, so swapping two of them still
   * compiles but puts the wrong view behind a field.
   */
  protected ActivityAddTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addProduct, TextInputEditText amount, TextInputLayout amountLayout, MaterialButton clearProducts, TextInputEditText employeeName, TextInputEditText fromDate, LinearLayout productSection, AppCompatSpinner productSpinner, TextView products, ProgressBar progressBar, TextInputEditText quantity, MaterialButton submit, TextInputEditText targetDetails, TextInputEditText toDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProduct = addProduct;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.clearProducts = clearProducts;
    this.employeeName = employeeName;
    this.fromDate = fromDate;
    this.productSection = productSection;
    this.productSpinner = productSpinner;
    this.products = products;
    this.progressBar = progressBar;
    this.quantity = quantity;
    this.submit = submit;
    this.targetDetails = targetDetails;
    this.toDate = toDate;
  }

  @NonNull
  public static ActivityAddTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own. root and
    // attachToRoot mean the same as for LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_target and returns its binding. The generic type argument
    // only fixes the declared return type, so the layout id must be the one this class describes.
    return ViewDataBinding.<ActivityAddTargetBinding>inflateInternal(inflater, R.layout.activity_add_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, and the caller adds getRoot() to the
    // screen, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a root view with no parent, as LayoutInflater
    // does for a missing parent.
    return ViewDataBinding.<ActivityAddTargetBinding>inflateInternal(inflater, R.layout.activity_add_target, null, false, component);
  }

  public static ActivityAddTargetBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_add_target; the default component is used as
    // in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base type, so the cast relies on it returning
    // the binding made for this layout id.
    return (ActivityAddTargetBinding)bind(component, view, R.layout.activity_add_target);
  }
}
