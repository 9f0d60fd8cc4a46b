/*
 * Gives typed access to the notice-board screen's views and carries a NoticeBoardVM as the
 * bindable variable vm. The subclass finds the views and hands them to the protected constructor,
 * which keeps them in final fields. The subclass also implements setVm, and getVm reads mVm back
 * unchanged. Callers obtain an instance through an inflate overload or by wrapping an already
 * inflated root with bind. Any overload without a component falls back to DataBindingUtil's
 * default.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.NoticeBoardVM;

/**
 * Holds activity_notice_board's views: the notice list in its refresh layout, the empty text and
 * the add button. NoticeBoardVM is exposed as the bindable "vm" variable; it has no bound
 * expressions.
 */
public abstract class ActivityNoticeBoardBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * getVm returns this field as is, so it mirrors the last value setVm stored.
   */
  @Bindable
  protected NoticeBoardVM mVm;

  protected ActivityNoticeBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, FloatingActionButton fab, RecyclerView recyclerview,
      SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount sizes the base class's table of watched observables; the subclass passes 1
    // for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor takes empty first and swipeRefreshLayout last, so a subclass must pass the
    // views in this parameter order.
    this.empty = empty;
    this.fab = fab;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable NoticeBoardVM Vm);

  @Nullable
  public NoticeBoardVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; the views join it only when attachToRoot is true.
    return ViewDataBinding.<ActivityNoticeBoardBinding>inflateInternal(inflater, R.layout.activity_notice_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityNoticeBoardBinding>inflateInternal(inflater, R.layout.activity_notice_board, null, false, component);
  }

  public static ActivityNoticeBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_notice_board hierarchy, since the result is cast to
    // this class.
    return (ActivityNoticeBoardBinding)bind(component, view, R.layout.activity_notice_board);
  }
}
