/*
 * Gives typed access to the views of the activity_todays_appointment layout: a floating action
 * button, the grand total text and the row around it, and a RecyclerView. It also carries a
 * todayVM variable of type TodayAppntmntVM. Callers get an instance from inflate, which builds the
 * layout and its binding together, or from bind, which wraps a view already inflated from that
 * layout. Both paths reach the concrete subclass through ViewDataBinding. The view fields are
 * fixed at construction, while the variable sits in mTodayVM and is read back by getTodayVM.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.TodayAppntmntVM;

/**
 * Holds activity_todays_appointment's views: the appointment list, the add button and the grand
 * total row. TodayAppntmntVM is exposed as the bindable "todayVM" variable.
 */
public abstract class ActivityTodaysAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final LinearLayout grandTotalLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Null until the subclass's setTodayVM stores a value, so getTodayVM returns null before that
   * call.
   */
  @Bindable
  protected TodayAppntmntVM mTodayVM;

  protected ActivityTodaysAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, TextView grandTotal,
      LinearLayout grandTotalLayout, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.grandTotal = grandTotal;
    this.grandTotalLayout = grandTotalLayout;
    this.recyclerview = recyclerview;
  }

  /**
   * Implemented by the concrete binding and accepts null; getTodayVM returns whatever that
   * implementation leaves in mTodayVM.
   */
  public abstract void setTodayVM(@Nullable TodayAppntmntVM TodayVM);

  @Nullable
  public TodayAppntmntVM getTodayVM() {
    return mTodayVM;
  }

  @NonNull
  public static ActivityTodaysAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's current default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodaysAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityTodaysAppointmentBinding>inflateInternal(inflater, R.layout.activity_todays_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodaysAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodaysAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the binding's root view to a container itself.
    return ViewDataBinding.<ActivityTodaysAppointmentBinding>inflateInternal(inflater, R.layout.activity_todays_appointment, null, false, component);
  }

  public static ActivityTodaysAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodaysAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from activity_todays_appointment, matching the
    // layout id passed alongside it; the cast relies on that.
    return (ActivityTodaysAppointmentBinding)bind(component, view, R.layout.activity_todays_appointment);
  }
}
