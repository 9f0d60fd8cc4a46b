/*
 * Gives typed access to the home screen's views, with no bound view model, so the class holds only
 * final view references. The subclass passes the views it found to the protected constructor.
 * Callers create the hierarchy with an inflate overload or wrap an existing one with bind. Every
 * overload lacking a component argument falls back to DataBindingUtil's default component.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;

/**
 * Holds activity_home's views: the user's name, a status line, the grid of dashboard tiles and the
 * progress bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView, ProgressBar progressBar, TextView userName, TextView userStatus) {
    // The base class learns from _localFieldCount how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor takes gridView before progressBar, which differs from the field order, so a
    // subclass must pass views in this parameter order.
    this.gridView = gridView;
    this.progressBar = progressBar;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the views with no parent, so the caller attaches getRoot() itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_home hierarchy, since the result is cast to this class.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
