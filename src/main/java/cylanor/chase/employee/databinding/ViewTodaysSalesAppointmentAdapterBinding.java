/*
 * Gives typed access to three views of the view_todays_sales_appointment_adapter layout (the
 * checkOut and updateStatus buttons and likeContainer) and to the TodaySaleAdapterVM they display.
 * Instances come only from the inflate and bind overloads, which go through ViewDataBinding with
 * this layout id and the default component when none is supplied. setVm is left abstract for a
 * concrete subclass, while getVm reads mVm.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.TodaySaleAdapterVM;

public abstract class ViewTodaysSalesAppointmentAdapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkOut;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final AppCompatButton updateStatus;

  @Bindable
  protected TodaySaleAdapterVM mVm;

  /**
   * Views are assigned once here, in the order checkOut, likeContainer, updateStatus; swapping the
   * two button arguments would compile but mix them up.
   */
  protected ViewTodaysSalesAppointmentAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton checkOut, LinearLayout likeContainer,
      AppCompatButton updateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkOut = checkOut;
    this.likeContainer = likeContainer;
    this.updateStatus = updateStatus;
  }

  public abstract void setVm(@Nullable TodaySaleAdapterVM vm);

  @Nullable
  public TodaySaleAdapterVM getVm() {
    return mVm;
  }

  @NonNull
  public static ViewTodaysSalesAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTodaysSalesAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTodaysSalesAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTodaysSalesAppointmentAdapterBinding>inflateInternal(inflater, R.layout.view_todays_sales_appointment_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTodaysSalesAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false leave the inflated view unattached.
    return ViewDataBinding.<ViewTodaysSalesAppointmentAdapterBinding>inflateInternal(inflater, R.layout.view_todays_sales_appointment_adapter, null, false, component);
  }

  @NonNull
  public static ViewTodaysSalesAppointmentAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTodaysSalesAppointmentAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base binding returned for an existing view of this layout.
    return (ViewTodaysSalesAppointmentAdapterBinding)bind(component, view, R.layout.view_todays_sales_appointment_adapter);
  }
}
