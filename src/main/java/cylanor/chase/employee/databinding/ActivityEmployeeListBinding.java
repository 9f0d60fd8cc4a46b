/*
 * Declares the binding type for the employee-list screen: final references to the app bar,
 * toolbar, search view, swipe-refresh container, count text, empty view, progress bar, list and
 * floating button, plus one bindable EmployeeListActivityVM slot. Every static factory funnels
 * into ViewDataBinding's inflateInternal or bind with the default binding component, and the
 * data-binding library builds the concrete subclass for the activity_employee_list layout. Callers
 * hand over the view model through the abstract setListvm, which the subclass implements, and read
 * it back with getListvm.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.EmployeeListActivityVM;
import cylanor.chase.employee.widgets.MaterialSearchView;

public abstract class ActivityEmployeeListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView employeeCount;

  @NonNull
  public final LinearLayout employeeCountLayout;

  @NonNull
  public final View empty;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar pbEmpList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshEmployeesList;

  @NonNull
  public final MaterialSearchView searchHolder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setListvm; getListvm returns null until a view model has been
   * supplied.
   */
  @Bindable
  protected EmployeeListActivityVM mListvm;

  protected ActivityEmployeeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView employeeCount, LinearLayout employeeCountLayout, View empty,
      FloatingActionButton fab, CoordinatorLayout mainContent, ProgressBar pbEmpList,
      RecyclerView recyclerview, SwipeRefreshLayout refreshEmployeesList,
      MaterialSearchView searchHolder, Toolbar toolbar) {
    // The local field count tells the base class how many observable slots to track; the
    // implementation passes 3, one for the view model and one for each of its two count fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.employeeCount = employeeCount;
    this.employeeCountLayout = employeeCountLayout;
    this.empty = empty;
    this.fab = fab;
    this.mainContent = mainContent;
    this.pbEmpList = pbEmpList;
    this.recyclerview = recyclerview;
    this.refreshEmployeesList = refreshEmployeesList;
    this.searchHolder = searchHolder;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model, observe it and its two observable counts, and schedule a
   * rebind; null is accepted and leaves the count text formatted with null arguments.
   */
  public abstract void setListvm(@Nullable EmployeeListActivityVM Listvm);

  @Nullable
  public EmployeeListActivityVM getListvm() {
    return mListvm;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and, when attachToRoot is
   * true, also becomes the parent, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeListBinding>inflateInternal(inflater, R.layout.activity_employee_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a window
   * or container itself.
   */
  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeListBinding>inflateInternal(inflater, R.layout.activity_employee_list, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one.
   */
  public static ActivityEmployeeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static ActivityEmployeeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type; the
    // layout id tells the runtime which binding class to produce.
    return (ActivityEmployeeListBinding)bind(component, view, R.layout.activity_employee_list);
  }
}
