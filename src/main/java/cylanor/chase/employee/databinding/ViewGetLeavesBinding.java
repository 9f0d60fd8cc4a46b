/*
 * Defines the typed handle for a leave-request row. It holds sixteen view references, among them
 * the card, date and employee text fields, five LinearLayout containers and an options icon, plus
 * the bound GetLeaveAdapterVM. The static inflate and bind factories all go through the
 * data-binding library with the view_get_leaves layout, and the library supplies the concrete
 * subclass that implements setVm. Callers create or bind the row once and then call setVm for each
 * item. getVm returns the last view model stored, or null before the first one.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.GetLeaveAdapterVM;

public abstract class ViewGetLeavesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardClickCV;

  @NonNull
  public final LinearLayout createdTimeLayout;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView datee;

  @NonNull
  public final TextView empId;

  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView leaveReason;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearEmpName;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearempId;

  @NonNull
  public final ImageView options;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final TextView statusLeave;

  @NonNull
  public final TextView typeOfLeave;

  /**
   * Null until setVm is called. Unlike the sibling row bindings, the view model here is exposed as
   * vm instead of list.
   */
  @Bindable
  protected GetLeaveAdapterVM mVm;

  /**
   * The parameter order must match the order in which the subclass passes views from its bindings
   * array. Any shift gives a field the wrong view or fails a cast.
   */
  protected ViewGetLeavesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardClickCV, LinearLayout createdTimeLayout, TextView dateFrom,
      TextView dateTo, TextView datee, TextView empId, TextView empName, TextView leaveReason,
      LinearLayout linearDate, LinearLayout linearEmpName, LinearLayout linearStatus,
      LinearLayout linearempId, ImageView options, TextView postedTime, TextView statusLeave,
      TextView typeOfLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardClickCV = cardClickCV;
    this.createdTimeLayout = createdTimeLayout;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.datee = datee;
    this.empId = empId;
    this.empName = empName;
    this.leaveReason = leaveReason;
    this.linearDate = linearDate;
    this.linearEmpName = linearEmpName;
    this.linearStatus = linearStatus;
    this.linearempId = linearempId;
    this.options = options;
    this.postedTime = postedTime;
    this.statusLeave = statusLeave;
    this.typeOfLeave = typeOfLeave;
  }

  /**
   * Abstract, so what happens to the views depends on the subclass the library creates for
   * view_get_leaves.
   */
  public abstract void setVm(@Nullable GetLeaveAdapterVM vm);

  @Nullable
  public GetLeaveAdapterVM getVm() {
    return mVm;
  }

  @NonNull
  public static ViewGetLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGetLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent lets the root's layout parameters be resolved even when the row is not attached
    // yet.
    return ViewDataBinding.<ViewGetLeavesBinding>inflateInternal(inflater, R.layout.view_get_leaves, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGetLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGetLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters wait until the row is added to a
    // container.
    return ViewDataBinding.<ViewGetLeavesBinding>inflateInternal(inflater, R.layout.view_get_leaves, null, false, component);
  }

  public static ViewGetLeavesBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGetLeavesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is this type only when the view is the root of a view_get_leaves layout.
    return (ViewGetLeavesBinding)bind(component, view, R.layout.view_get_leaves);
  }
}
