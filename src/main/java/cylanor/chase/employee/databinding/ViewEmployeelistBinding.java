/*
 * Defines the typed handle for an employee-list card. It holds fifteen view references, covering
 * text fields, action icons, a status indicator view and the MaterialCardView itself, plus the
 * bound EmployeeListAdapterVM. The static inflate and bind factories all go through the
 * data-binding library with the view_employeelist layout. The library returns the concrete
 * subclass, which implements setList. Callers inflate or bind once per card, then give each item's
 * view model to setList. getList returns the last one stored.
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

import com.google.android.material.card.MaterialCardView;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.EmployeeListAdapterVM;

public abstract class ViewEmployeelistBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressEL;

  @NonNull
  public final TextView branchEL;

  @NonNull
  public final ImageView callClick;

  @NonNull
  public final MaterialCardView cardOfEmployee;

  @NonNull
  public final TextView designationEL;

  @NonNull
  public final TextView emailEL;

  @NonNull
  public final TextView idEL;

  /**
   * Declared as a plain View, not a TextView. The subclass passes the login status string to it
   * through a binding adapter.
   */
  @NonNull
  public final View loginStatus;

  @NonNull
  public final TextView nameEL;

  @NonNull
  public final ImageView options;

  @NonNull
  public final TextView phoneEL;

  @NonNull
  public final ImageView shareCredentials;

  @NonNull
  public final ImageView signOfExclamation;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final TextView workingStatusEL;

  /**
   * Null until setList runs. The subclass reads it both when binding and when a click arrives.
   */
  @Bindable
  protected EmployeeListAdapterVM mList;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from a fixed slot of the mapped bindings array. A mismatch would give a field the wrong view
   * or fail the cast.
   */
  protected ViewEmployeelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressEL, TextView branchEL, ImageView callClick, MaterialCardView cardOfEmployee,
      TextView designationEL, TextView emailEL, TextView idEL, View loginStatus, TextView nameEL,
      ImageView options, TextView phoneEL, ImageView shareCredentials, ImageView signOfExclamation,
      TextView userStatus, TextView workingStatusEL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEL = addressEL;
    this.branchEL = branchEL;
    this.callClick = callClick;
    this.cardOfEmployee = cardOfEmployee;
    this.designationEL = designationEL;
    this.emailEL = emailEL;
    this.idEL = idEL;
    this.loginStatus = loginStatus;
    this.nameEL = nameEL;
    this.options = options;
    this.phoneEL = phoneEL;
    this.shareCredentials = shareCredentials;
    this.signOfExclamation = signOfExclamation;
    this.userStatus = userStatus;
    this.workingStatusEL = workingStatusEL;
  }

  /**
   * The implementation also points the options-icon listener at the new view model.
   */
  public abstract void setList(@Nullable EmployeeListAdapterVM list);

  @Nullable
  public EmployeeListAdapterVM getList() {
    return mList;
  }

  @NonNull
  public static ViewEmployeelistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component for every card inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmployeelistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false still lets the card's root layout parameters be
    // resolved against that parent.
    return ViewDataBinding.<ViewEmployeelistBinding>inflateInternal(inflater, R.layout.view_employeelist, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmployeelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmployeelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied until the card is added to a
    // container.
    return ViewDataBinding.<ViewEmployeelistBinding>inflateInternal(inflater, R.layout.view_employeelist, null, false, component);
  }

  public static ViewEmployeelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmployeelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is this type only when the view is the root of a view_employeelist layout.
    return (ViewEmployeelistBinding)bind(component, view, R.layout.view_employeelist);
  }
}
