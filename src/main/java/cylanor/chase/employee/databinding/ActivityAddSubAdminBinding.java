/*
 * Gives typed access to the eighteen views of the activity_add_sub_admin layout and to an
 * AddSubAdminVM model. inflate builds a new view tree from the layout, and bind wraps an existing
 * one. Both yield an instance whose view fields the constructor sets once. The model is kept in
 * mAddEmp and read through getAddEmp; setAddEmp is abstract, so the concrete binding decides how a
 * new model is stored.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;
import cylanor.chase.employee.subadmin.vm.AddSubAdminVM;

public abstract class ActivityAddSubAdminBinding extends ViewDataBinding {
  /**
   * An AppCompatButton, while signup below is a MaterialButton; the two are separate views.
   */
  public final AppCompatButton assigns;

  public final TextInputLayout confirmLayoutt;

  public final TextInputEditText eAddress;

  public final TextInputEditText email;

  public final TextInputEditText ename;

  /**
   * Ten help ImageViews, from helpAssignLocation to helpTarget. This class only holds them and
   * attaches no behaviour.
   */
  public final ImageView helpAssignLocation;

  public final ImageView helpConsolidate;

  public final ImageView helpHistory;

  public final ImageView helpLeave;

  public final ImageView helpNotice;

  public final ImageView helpRoute;

  public final ImageView helpServices;

  public final ImageView helpShift;

  public final ImageView helpTaDa;

  public final ImageView helpTarget;

  public final TextInputEditText mno;

  public final TextView selectBranch;

  public final MaterialButton signup;

  /**
   * Shares its name with the employee-detail binding's field, but here the type is AddSubAdminVM;
   * it is null until a model is stored.
   */
  @Bindable
  protected AddSubAdminVM mAddEmp;

  /**
   * Only stores the resolved views; _bindingComponent, _root and _localFieldCount go straight to
   * ViewDataBinding.
   */
  protected ActivityAddSubAdminBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton assigns, TextInputLayout confirmLayoutt,
      TextInputEditText eAddress, TextInputEditText email, TextInputEditText ename,
      ImageView helpAssignLocation, ImageView helpConsolidate, ImageView helpHistory,
      ImageView helpLeave, ImageView helpNotice, ImageView helpRoute, ImageView helpServices,
      ImageView helpShift, ImageView helpTaDa, ImageView helpTarget, TextInputEditText mno,
      TextView selectBranch, MaterialButton signup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assigns = assigns;
    this.confirmLayoutt = confirmLayoutt;
    this.eAddress = eAddress;
    this.email = email;
    this.ename = ename;
    this.helpAssignLocation = helpAssignLocation;
    this.helpConsolidate = helpConsolidate;
    this.helpHistory = helpHistory;
    this.helpLeave = helpLeave;
    this.helpNotice = helpNotice;
    this.helpRoute = helpRoute;
    this.helpServices = helpServices;
    this.helpShift = helpShift;
    this.helpTaDa = helpTaDa;
    this.helpTarget = helpTarget;
    this.mno = mno;
    this.selectBranch = selectBranch;
    this.signup = signup;
  }

  /**
   * Abstract, so the instance returned by inflate or bind supplies the body.
   */
  public abstract void setAddEmp(AddSubAdminVM addEmp);

  /**
   * Returns the stored model, or null before one is stored.
   */
  public AddSubAdminVM getAddEmp() {
    return mAddEmp;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAddSubAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSubAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSubAdminBinding>inflateInternal(inflater, R.layout.activity_add_sub_admin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached.
   */
  @NonNull
  public static ActivityAddSubAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSubAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSubAdminBinding>inflateInternal(inflater, R.layout.activity_add_sub_admin, null, false, component);
  }

  /**
   * Wraps an existing tree from this layout instead of inflating a new one.
   */
  public static ActivityAddSubAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSubAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed with the view is this binding's own layout.
    return (ActivityAddSubAdminBinding)bind(component, view, R.layout.activity_add_sub_admin);
  }
}
