/*
 * Declares handles for the activity_leave layout's views (accept and reject buttons, an
 * AttachmentWidget, a reasonReject container and a spinner) plus a bindable LeaveVM, leaving setVm
 * to an implementing class. Static inflate and bind methods create or attach a binding. They use
 * DataBindingUtil's default component when none is passed.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.LeaveVM;
import cylanor.chase.employee.widgets.AttachmentWidget;

public abstract class ActivityLeaveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final AttachmentWidget attachmentWidget;

  @NonNull
  public final LinearLayout reasonReject;

  @NonNull
  public final MaterialButton reject;

  @NonNull
  public final Spinner spinner;

  @Bindable
  protected LeaveVM mVm;

  /**
   * Views must be passed in the same order as the fields, since all of them are final and set only
   * here.
   */
  protected ActivityLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accept, AttachmentWidget attachmentWidget, LinearLayout reasonReject,
      MaterialButton reject, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.attachmentWidget = attachmentWidget;
    this.reasonReject = reasonReject;
    this.reject = reject;
    this.spinner = spinner;
  }

  /**
   * The implementing class stores the view model and schedules a rebind.
   */
  public abstract void setVm(@Nullable LeaveVM Vm);

  @Nullable
  public LeaveVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_leave and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityLeaveBinding>inflateInternal(inflater, R.layout.activity_leave, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityLeaveBinding>inflateInternal(inflater, R.layout.activity_leave, null, false, component);
  }

  public static ActivityLeaveBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_leave.
    return (ActivityLeaveBinding)bind(component, view, R.layout.activity_leave);
  }
}
