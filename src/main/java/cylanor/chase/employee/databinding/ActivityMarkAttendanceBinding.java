/*
 * Exposes every id-bearing view of the attendance screen as a final, non-null field and carries
 * the bindable MarkAttendanceVM under the name mapvm. A subclass locates the views and passes all
 * twenty-two of them in order to the protected constructor, which stores each one in the field of
 * the same name. setMapvm is left for the subclass to implement, while getMapvm reads mMapvm
 * directly. Instances come from the inflate overloads, which create the activity_mark_attendance
 * hierarchy, or from bind on an existing root. Overloads without a component use DataBindingUtil's
 * default.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;
import cylanor.chase.employee.utils.MyCustomSpinner;
import cylanor.chase.employee.vmClasses.MarkAttendanceVM;

/**
 * Holds activity_mark_attendance's views: the map, the work-type and shift choices, the stockist
 * picker and the time-in / time-out buttons. MarkAttendanceVM is exposed as the bindable "mapvm"
 * variable.
 */
public abstract class ActivityMarkAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addBtnSS;

  /**
   * A LinearLayout rather than a single widget, so code can add child views to it at run time.
   */
  @NonNull
  public final LinearLayout addViewSS;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Three separate checkboxes, so several can be checked at once; nothing in this class makes them
   * exclusive.
   */
  @NonNull
  public final AppCompatCheckBox checkboxTimeOutRegular;

  @NonNull
  public final AppCompatCheckBox checkboxTimeOutShiftA;

  @NonNull
  public final AppCompatCheckBox checkboxTimeOutShiftB;

  @NonNull
  public final RadioButton fw;

  /**
   * Holds only the container view; the fragment shown inside it is reached through a
   * FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialButton mrb;

  @NonNull
  public final TextInputLayout mrl;

  @NonNull
  public final RadioButton of;

  @NonNull
  public final Button previousDayAtendance;

  @NonNull
  public final RadioButton pt;

  /**
   * rgType and rgWFH are separate RadioGroups, so checking a button in one does not uncheck
   * buttons in the other.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioGroup rgWFH;

  /**
   * Typed as the app's own MyCustomSpinner, so its selection behaviour comes from that class
   * rather than only from the platform Spinner.
   */
  @NonNull
  public final MyCustomSpinner superStockistSpinner;

  @NonNull
  public final AppCompatButton timeInClick;

  @NonNull
  public final AppCompatButton timeOutClick;

  @NonNull
  public final AppCompatButton viewBtnSS;

  @NonNull
  public final RadioButton w2;

  @NonNull
  public final RadioButton w4;

  @NonNull
  public final RadioButton wfh;

  /**
   * getMapvm returns this field directly, so it holds whatever setMapvm last stored.
   */
  @Bindable
  protected MarkAttendanceVM mMapvm;

  protected ActivityMarkAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addBtnSS, LinearLayout addViewSS,
      AppCompatCheckBox checkbox, AppCompatCheckBox checkboxTimeOutRegular,
      AppCompatCheckBox checkboxTimeOutShiftA, AppCompatCheckBox checkboxTimeOutShiftB,
      RadioButton fw, FragmentContainerView map, MaterialButton mrb, TextInputLayout mrl,
      RadioButton of, Button previousDayAtendance, RadioButton pt, RadioGroup rgType,
      RadioGroup rgWFH, MyCustomSpinner superStockistSpinner, AppCompatButton timeInClick,
      AppCompatButton timeOutClick, AppCompatButton viewBtnSS, RadioButton w2, RadioButton w4,
      RadioButton wfh) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored in the field of the same name, so a subclass must pass views in
    // exactly this parameter order, since a swap between two arguments of the same type would not
    // be caught.
    this.addBtnSS = addBtnSS;
    this.addViewSS = addViewSS;
    this.checkbox = checkbox;
    this.checkboxTimeOutRegular = checkboxTimeOutRegular;
    this.checkboxTimeOutShiftA = checkboxTimeOutShiftA;
    this.checkboxTimeOutShiftB = checkboxTimeOutShiftB;
    this.fw = fw;
    this.map = map;
    this.mrb = mrb;
    this.mrl = mrl;
    this.of = of;
    this.previousDayAtendance = previousDayAtendance;
    this.pt = pt;
    this.rgType = rgType;
    this.rgWFH = rgWFH;
    this.superStockistSpinner = superStockistSpinner;
    this.timeInClick = timeInClick;
    this.timeOutClick = timeOutClick;
    this.viewBtnSS = viewBtnSS;
    this.w2 = w2;
    this.w4 = w4;
    this.wfh = wfh;
  }

  /**
   * Left abstract; the concrete binding decides how storing a new view model triggers rebinding.
   */
  public abstract void setMapvm(@Nullable MarkAttendanceVM Mapvm);

  @Nullable
  public MarkAttendanceVM getMapvm() {
    return mMapvm;
  }

  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the new views are added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityMarkAttendanceBinding>inflateInternal(inflater, R.layout.activity_mark_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the hierarchy with no parent and without attaching it, so the caller places
    // getRoot() itself.
    return ViewDataBinding.<ActivityMarkAttendanceBinding>inflateInternal(inflater, R.layout.activity_mark_attendance, null, false, component);
  }

  public static ActivityMarkAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarkAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_mark_attendance hierarchy, since the result is cast to
    // this class.
    return (ActivityMarkAttendanceBinding)bind(component, view, R.layout.activity_mark_attendance);
  }
}
