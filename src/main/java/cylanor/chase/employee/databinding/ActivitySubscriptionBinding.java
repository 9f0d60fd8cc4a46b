/*
 * Exposes the pay button and holds the vm variable for activity_subscription, with static inflate
 * and bind entry points. The overloads without a component fetch DataBindingUtil's default
 * component. They then delegate to the ones that take it, which inflate through ViewDataBinding.
 * The layout's other views have no public field here and are reached only by the subclass. setVm
 * is abstract so the subclass can observe the view model and its fields.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.SubscriptionVM;

/**
 * Binds SubscriptionVM to the subscription screen: the plan and its payment details, the note
 * shown for trial and demo plans and the progress bar shown until the first answer. The pay
 * button is handed to the view model, which shows it when there is no plan.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton pay;

  /**
   * Read by the subclass on each rebind; it is null until setVm is called.
   */
  @Bindable
  protected SubscriptionVM mVm;

  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton pay) {
    // The subclass passes eleven local fields, the view model plus ten of its fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pay = pay;
  }

  /**
   * Implementations must store the value in mVm, since getVm returns only that field.
   */
  public abstract void setVm(@Nullable SubscriptionVM Vm);

  @Nullable
  public SubscriptionVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated root view.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_subscription.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
