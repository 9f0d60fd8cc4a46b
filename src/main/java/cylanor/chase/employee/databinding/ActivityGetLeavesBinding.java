/*
 * Declares the binding type for the activity_get_leaves layout: final references to an empty-state
 * view, a floating action button, a progress bar, a LinearLayout, a RecyclerView and the root
 * RelativeLayout, plus a bindable GetLeaveVM slot. Factory methods inflate the layout or bind an
 * existing root, always through ViewDataBinding with the default binding component, and the
 * library supplies the concrete subclass. The view model goes in through the abstract setVm and
 * comes back out through getVm.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.GetLeaveVM;

public abstract class ActivityGetLeavesBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar leavesPB;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rootGetLeaves;

  /**
   * Holds whatever setVm last stored; getVm returns null before that.
   */
  @Bindable
  protected GetLeaveVM mVm;

  protected ActivityGetLeavesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, FloatingActionButton fab, ProgressBar leavesPB, LinearLayout linearLayout,
      RecyclerView recyclerview, RelativeLayout rootGetLeaves) {
    // The base constructor records the binding component, the root and how many observable slots
    // the subclass tracks; the view references that follow are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.fab = fab;
    this.leavesPB = leavesPB;
    this.linearLayout = linearLayout;
    this.recyclerview = recyclerview;
    this.rootGetLeaves = rootGetLeaves;
  }

  /**
   * The concrete subclass decides what the view model drives and when to rebind; null is accepted.
   */
  public abstract void setVm(@Nullable GetLeaveVM Vm);

  @Nullable
  public GetLeaveVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGetLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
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
  public static ActivityGetLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetLeavesBinding>inflateInternal(inflater, R.layout.activity_get_leaves, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and must be added by the caller.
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
  public static ActivityGetLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetLeavesBinding>inflateInternal(inflater, R.layout.activity_get_leaves, null, false, component);
  }

  public static ActivityGetLeavesBinding bind(@NonNull View view) {
    // Wraps an existing activity_get_leaves root instead of inflating, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static ActivityGetLeavesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the base bind returns to this layout's type.
    return (ActivityGetLeavesBinding)bind(component, view, R.layout.activity_get_leaves);
  }
}
