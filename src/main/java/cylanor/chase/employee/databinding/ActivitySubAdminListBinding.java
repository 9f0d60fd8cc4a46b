/*
 * Holds the views of the activity_sub_admin_list layout as final fields: app bar, toolbar, search
 * view, refreshable list, floating action button and an empty-state view. It also carries one
 * bindable variable of type SubAdminListVM. The inflate overloads build the tree from that layout,
 * and the bind overloads wrap a tree that already exists; those without a component argument use
 * DataBindingUtil's default component. The view model goes in through the abstract setVm, which a
 * subclass implements, and comes back out through getVm.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import cylanor.chase.employee.subadmin.vm.SubAdminListVM;
import cylanor.chase.employee.widgets.MaterialSearchView;

public abstract class ActivitySubAdminListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Typed as plain View, so only generic View methods such as setVisibility are available
     * without a cast.
     */
    @NonNull
    public final View empty;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout refreshEmployeesList;

    @NonNull
    public final MaterialSearchView searchHolder;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected SubAdminListVM mVm;

    /**
     * Views are stored in parameter order, so a subclass must pass them in exactly that order;
     * _localFieldCount goes to ViewDataBinding for observable tracking.
     */
    protected ActivitySubAdminListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, View empty, FloatingActionButton fab, CoordinatorLayout mainContent,
        RecyclerView recyclerview, SwipeRefreshLayout refreshEmployeesList,
        MaterialSearchView searchHolder, Toolbar toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appbar = appbar;
      this.empty = empty;
      this.fab = fab;
      this.mainContent = mainContent;
      this.recyclerview = recyclerview;
      this.refreshEmployeesList = refreshEmployeesList;
      this.searchHolder = searchHolder;
      this.toolbar = toolbar;
    }

    /**
     * Abstract so the subclass can store the value and trigger whatever rebinding the layout's
     * expressions need; the annotation allows null.
     */
    public abstract void setVm(@Nullable SubAdminListVM vm);

    /**
     * Returns the field as last stored, with no rebind.
     */
    @Nullable
    public SubAdminListVM getVm() {
      return mVm;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivitySubAdminListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubAdminListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Every inflate path ends in inflateInternal with R.layout.activity_sub_admin_list.
      return ViewDataBinding.<ActivitySubAdminListBinding>inflateInternal(inflater, R.layout.activity_sub_admin_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubAdminListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubAdminListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<ActivitySubAdminListBinding>inflateInternal(inflater, R.layout.activity_sub_admin_list, null, false, component);
    }

    /**
     * For a tree already inflated from this layout, using the default component.
     */
    public static ActivitySubAdminListBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubAdminListBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes view was inflated from activity_sub_admin_list.
      return (ActivitySubAdminListBinding)bind(component, view, R.layout.activity_sub_admin_list);
    }
  }
