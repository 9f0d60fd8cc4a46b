/*
 * Gives typed access to the views of the activity_add_employee_detail layout and to an
 * AddEmployeeDetailVM model. The static inflate methods build a new view tree from that layout,
 * and bind wraps a view tree that already exists. Both return an instance whose final view fields
 * the constructor has set exactly once. mAddEmp holds the model and getAddEmp returns it as is;
 * setAddEmp is abstract, so the concrete binding decides how a new model is stored.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvezo.core.views.RoundedImageView;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.AddEmployeeDetailVM;

public abstract class ActivityAddEmployeeDetailBinding extends ViewDataBinding {
  /**
   * The adhaar, pan and passport views form parallel groups. Each group has a TextInputEditText, a
   * file-name TextView inside its own LinearLayout, a RecyclerView, an attach ImageView and a
   * wrapping LinearLayout.
   */
  public final TextInputEditText adhaarCard;

  public final TextView adhaarCardFileName;

  public final LinearLayout adhaarCardFileNameL;

  public final LinearLayout adhaarCardLayout;

  public final RecyclerView adhaarRV;

  public final ImageView attachAdhaarCard;

  public final ImageView attachPanCard;

  public final ImageView attachPasssport;

  public final LinearLayout conditionalLayout;

  /**
   * confirmLayout is a TextInputLayout with no matching edit field among these members.
   */
  public final TextInputLayout confirmLayout;

  public final TextInputEditText designation;

  public final TextInputEditText eAddress;

  public final TextInputLayout eAddressL;

  public final TextInputEditText email;

  public final TextInputEditText employeeId;

  public final TextInputEditText employeeSalary;

  public final TextInputEditText ename;

  /**
   * fromDate/fromLayout, toDate/toLayout, eAddress/eAddressL and
   * terminationReason/terminationReasonLayout each pair an edit field with a TextInputLayout.
   */
  public final TextInputEditText fromDate;

  public final TextInputLayout fromLayout;

  /**
   * Seven help ImageViews, from helpFace to helpSim. This class only holds them and attaches no
   * behaviour.
   */
  public final ImageView helpFace;

  public final ImageView helpImei;

  public final ImageView helpLeaveCarryForward;

  public final ImageView helpReading;

  public final ImageView helpRoute;

  public final ImageView helpRouteSelfieForappointment;

  public final ImageView helpSim;

  public final TextInputEditText joiningDate;

  /**
   * mno and mobile are two separate edit fields, and both are kept.
   */
  public final TextInputEditText mno;

  public final TextInputEditText mobile;

  public final TextView panCardFileName;

  public final LinearLayout panCardFileNameL;

  public final TextInputEditText panCardNo;

  public final LinearLayout panCardNoLayout;

  public final RecyclerView panRV;

  public final TextView passportFileName;

  public final LinearLayout passportFileNameL;

  public final TextInputEditText passportId;

  public final LinearLayout passportIdLayout;

  public final RecyclerView passportRV;

  public final FloatingActionButton pickImage;

  public final RoundedImageView profilePic;

  public final TextView selectBranch;

  public final TextView selectShift;

  public final MaterialButton signup;

  public final TextView tagVisitLocation;

  public final TextInputEditText terminationReason;

  public final TextInputLayout terminationReasonLayout;

  public final TextInputEditText toDate;

  public final TextInputLayout toLayout;

  public final TextView workingStatus;

  @Bindable
  protected AddEmployeeDetailVM mAddEmp;

  /**
   * Receives every view already resolved from the layout and only stores it. _bindingComponent,
   * _root and _localFieldCount go straight to ViewDataBinding.
   */
  protected ActivityAddEmployeeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText adhaarCard, TextView adhaarCardFileName,
      LinearLayout adhaarCardFileNameL, LinearLayout adhaarCardLayout, RecyclerView adhaarRV,
      ImageView attachAdhaarCard, ImageView attachPanCard, ImageView attachPasssport,
      LinearLayout conditionalLayout, TextInputLayout confirmLayout,
      TextInputEditText designation, TextInputEditText eAddress, TextInputLayout eAddressL,
      TextInputEditText email, TextInputEditText employeeId, TextInputEditText employeeSalary,
      TextInputEditText ename, TextInputEditText fromDate, TextInputLayout fromLayout,
      ImageView helpFace, ImageView helpImei, ImageView helpLeaveCarryForward,
      ImageView helpReading, ImageView helpRoute, ImageView helpRouteSelfieForappointment,
      ImageView helpSim, TextInputEditText joiningDate, TextInputEditText mno,
      TextInputEditText mobile, TextView panCardFileName, LinearLayout panCardFileNameL,
      TextInputEditText panCardNo, LinearLayout panCardNoLayout, RecyclerView panRV,
      TextView passportFileName, LinearLayout passportFileNameL, TextInputEditText passportId,
      LinearLayout passportIdLayout, RecyclerView passportRV, FloatingActionButton pickImage,
      RoundedImageView profilePic, TextView selectBranch, TextView selectShift,
      MaterialButton signup, TextView tagVisitLocation, TextInputEditText terminationReason,
      TextInputLayout terminationReasonLayout, TextInputEditText toDate, TextInputLayout toLayout,
      TextView workingStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adhaarCard = adhaarCard;
    this.adhaarCardFileName = adhaarCardFileName;
    this.adhaarCardFileNameL = adhaarCardFileNameL;
    this.adhaarCardLayout = adhaarCardLayout;
    this.adhaarRV = adhaarRV;
    this.attachAdhaarCard = attachAdhaarCard;
    this.attachPanCard = attachPanCard;
    this.attachPasssport = attachPasssport;
    this.conditionalLayout = conditionalLayout;
    this.confirmLayout = confirmLayout;
    this.designation = designation;
    this.eAddress = eAddress;
    this.eAddressL = eAddressL;
    this.email = email;
    this.employeeId = employeeId;
    this.employeeSalary = employeeSalary;
    this.ename = ename;
    this.fromDate = fromDate;
    this.fromLayout = fromLayout;
    this.helpFace = helpFace;
    this.helpImei = helpImei;
    this.helpLeaveCarryForward = helpLeaveCarryForward;
    this.helpReading = helpReading;
    this.helpRoute = helpRoute;
    this.helpRouteSelfieForappointment = helpRouteSelfieForappointment;
    this.helpSim = helpSim;
    this.joiningDate = joiningDate;
    this.mno = mno;
    this.mobile = mobile;
    this.panCardFileName = panCardFileName;
    this.panCardFileNameL = panCardFileNameL;
    this.panCardNo = panCardNo;
    this.panCardNoLayout = panCardNoLayout;
    this.panRV = panRV;
    this.passportFileName = passportFileName;
    this.passportFileNameL = passportFileNameL;
    this.passportId = passportId;
    this.passportIdLayout = passportIdLayout;
    this.passportRV = passportRV;
    this.pickImage = pickImage;
    this.profilePic = profilePic;
    this.selectBranch = selectBranch;
    this.selectShift = selectShift;
    this.signup = signup;
    this.tagVisitLocation = tagVisitLocation;
    this.terminationReason = terminationReason;
    this.terminationReasonLayout = terminationReasonLayout;
    this.toDate = toDate;
    this.toLayout = toLayout;
    this.workingStatus = workingStatus;
  }

  /**
   * Abstract, so the instance returned by inflate or bind supplies the body.
   */
  public abstract void setAddEmp(AddEmployeeDetailVM addEmp);

  /**
   * Returns the stored model, or null if none has been stored yet.
   */
  public AddEmployeeDetailVM getAddEmp() {
    return mAddEmp;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the new tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with the binding component passed in explicitly.
   */
  @NonNull
  @Deprecated
  public static ActivityAddEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmployeeDetailBinding>inflateInternal(inflater, R.layout.activity_add_employee_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached.
   */
  @NonNull
  public static ActivityAddEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmployeeDetailBinding>inflateInternal(inflater, R.layout.activity_add_employee_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating one.
   */
  public static ActivityAddEmployeeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEmployeeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed with the view is this binding's own layout.
    return (ActivityAddEmployeeDetailBinding)bind(component, view, R.layout.activity_add_employee_detail);
  }
}
