/*
 * Holds typed references to the views of the activity_allowances layout, passed in through the
 * constructor, and one AllowancesVM variable. The static factories reach the binding in two ways.
 * inflateInternal builds new views from the layout, and bind attaches to a view tree that already
 * exists. Each factory without a component argument forwards to its component overload with
 * DataBindingUtil's default component, so both paths end in the deprecated overloads.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.AllowancesVM;

/**
 * All view fields are final and set once in the constructor. Callers can read them directly
 * without searching the view tree.
 */
public abstract class ActivityAllowancesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final RecyclerView attachmentList1;

  @NonNull
  public final LinearLayout attachmentRoot;

  @NonNull
  public final LinearLayout attachmentRoot1;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnAdd1;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnClose1;

  @NonNull
  public final CardView hise;

  @NonNull
  public final CardView hise1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parent1;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final LinearLayout reasonReject;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatButton reject;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final Spinner spinner;

  /**
   * The variable the layout binds to. Only setVm, which subclasses implement, changes it, and
   * getVm reads it back.
   */
  @Bindable
  protected AllowancesVM mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
   * updateRegistration. The views arrive in the order the caller mapped them.
   */
  protected ActivityAllowancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton accept, TextInputEditText amount, RecyclerView attachmentList,
      RecyclerView attachmentList1, LinearLayout attachmentRoot, LinearLayout attachmentRoot1,
      ImageView btnAdd, ImageView btnAdd1, ImageView btnClose, ImageView btnClose1, CardView hise,
      CardView hise1, ImageView imageView, ImageView imageView1, RelativeLayout parent,
      RelativeLayout parent1, RadioButton radio1, RadioButton radio2, LinearLayout reasonReject,
      RecyclerView recyclerview, AppCompatButton reject, RadioGroup rgroup, Spinner spinner) {
    // The super call must come first; it stores the root and the component before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.amount = amount;
    this.attachmentList = attachmentList;
    this.attachmentList1 = attachmentList1;
    this.attachmentRoot = attachmentRoot;
    this.attachmentRoot1 = attachmentRoot1;
    this.btnAdd = btnAdd;
    this.btnAdd1 = btnAdd1;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.hise = hise;
    this.hise1 = hise1;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.parent = parent;
    this.parent1 = parent1;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.reasonReject = reasonReject;
    this.recyclerview = recyclerview;
    this.reject = reject;
    this.rgroup = rgroup;
    this.spinner = spinner;
  }

  /**
   * Abstract, so the concrete binding decides how a new Vm marks views dirty and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable AllowancesVM vm);

  @Nullable
  public AllowancesVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAllowancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the new view tree is created detached.
    return ViewDataBinding.<ActivityAllowancesBinding>inflateInternal(inflater, R.layout.activity_allowances, null, false, component);
  }

  @NonNull
  public static ActivityAllowancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well as bound.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, keyed on the same layout resource.
    return ViewDataBinding.<ActivityAllowancesBinding>inflateInternal(inflater, R.layout.activity_allowances, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllowancesBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_allowances, for example by
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowancesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the layout id maps to an ActivityAllowancesBinding subclass.
    return (ActivityAllowancesBinding)bind(component, view, R.layout.activity_allowances);
  }
}
