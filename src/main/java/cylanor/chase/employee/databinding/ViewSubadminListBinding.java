/*
 * Declares typed fields for one sub-admin card in view_subadmin_list: six TextViews for the
 * person's details, call and options ImageViews, and a MaterialButton. It also carries a vm
 * variable of type SubAdminAdapterVM. inflate creates the layout together with its binding, while
 * bind wraps an existing root from that layout. All overloads reach ViewDataBinding with
 * R.layout.view_subadmin_list. The view fields are fixed when built, and the variable lives in
 * mVm, which the subclass's setVm writes and getVm reads.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM;

/**
 * Binds one sub-admin card to SubAdminAdapterVM: name, designation, branch, email, phone and
 * address of the sub admin, with the call, options and log-in-as buttons.
 */
public abstract class ViewSubadminListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressSL;

  @NonNull
  public final TextView branchSL;

  @NonNull
  public final ImageView callClick;

  @NonNull
  public final TextView designationSL;

  @NonNull
  public final TextView emailSL;

  @NonNull
  public final MaterialButton iAmAdmin;

  @NonNull
  public final TextView nameSL;

  @NonNull
  public final ImageView options;

  @NonNull
  public final TextView phoneSL;

  /**
   * Null until setVm runs. The concrete binding's text pass and click handlers both read this
   * field, so with null the texts are empty and clicks do nothing.
   */
  @Bindable
  protected SubAdminAdapterVM mVm;

  /**
   * Parameters come in alphabetical order. The subclass fills them from its mapBindings array by
   * slot number, so its argument order must follow this signature.
   */
  protected ViewSubadminListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressSL, TextView branchSL, ImageView callClick, TextView designationSL,
      TextView emailSL, MaterialButton iAmAdmin, TextView nameSL, ImageView options,
      TextView phoneSL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSL = addressSL;
    this.branchSL = branchSL;
    this.callClick = callClick;
    this.designationSL = designationSL;
    this.emailSL = emailSL;
    this.iAmAdmin = iAmAdmin;
    this.nameSL = nameSL;
    this.options = options;
    this.phoneSL = phoneSL;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setVm(@Nullable SubAdminAdapterVM Vm);

  @Nullable
  public SubAdminAdapterVM getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSubadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewSubadminListBinding>inflateInternal(inflater, R.layout.view_subadmin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSubadminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached result; the caller places the binding's root view in a parent.
    return ViewDataBinding.<ViewSubadminListBinding>inflateInternal(inflater, R.layout.view_subadmin_list, null, false, component);
  }

  public static ViewSubadminListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubadminListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_subadmin_list layout, matching the layout id given.
    return (ViewSubadminListBinding)bind(component, view, R.layout.view_subadmin_list);
  }
}
