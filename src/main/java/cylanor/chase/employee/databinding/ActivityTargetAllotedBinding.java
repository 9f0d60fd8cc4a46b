/*
 * Gives typed access to the activity_target_alloted layout and to its single data variable, a
 * TargetAllotedVM. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete binding for it. Callers then hand a view model to setTargetvm, and the
 * subclass pushes that model's observable fields into the views. Only the save button and the
 * targetAllotted text view are public fields; the other bound views are private to the subclass.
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

import com.google.android.material.button.MaterialButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.TargetAllotedVM;

/**
 * Binds TargetAllotedVM to the target screen: the target field (two-way, editable while
 * "enable" is set), the duration picker, the achieved count, the edit button for admins and the
 * save button.
 */
public abstract class ActivityTargetAllotedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton savetarget;

  @NonNull
  public final TextView targetAllotted;

  /**
   * Holds the model last passed to setTargetvm and is what getTargetvm returns; it stays null
   * until a model is set.
   */
  @Bindable
  protected TargetAllotedVM mTargetvm;

  protected ActivityTargetAllotedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton savetarget, TextView targetAllotted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savetarget = savetarget;
    this.targetAllotted = targetAllotted;
  }

  /**
   * Implementations store the model, watch it for changes and schedule a rebind; passing null
   * makes the next rebind show empty text and hide the views driven by Boolean fields.
   */
  public abstract void setTargetvm(@Nullable TargetAllotedVM Targetvm);

  @Nullable
  public TargetAllotedVM getTargetvm() {
    return mTargetvm;
  }

  @NonNull
  public static ActivityTargetAllotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot false the parent only supplies
    // layout parameters, and the caller adds the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTargetAllotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTargetAllotedBinding>inflateInternal(inflater, R.layout.activity_target_alloted, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTargetAllotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTargetAllotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTargetAllotedBinding>inflateInternal(inflater, R.layout.activity_target_alloted, null, false, component);
  }

  public static ActivityTargetAllotedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTargetAllotedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_target_alloted, because the result is cast
    // to this binding type.
    return (ActivityTargetAllotedBinding)bind(component, view, R.layout.activity_target_alloted);
  }
}
