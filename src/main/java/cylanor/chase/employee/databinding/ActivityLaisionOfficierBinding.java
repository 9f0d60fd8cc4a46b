/*
 * Exposes the views of the activity_laision_officier form as public final fields, so callers read
 * and wire them directly; no bindable variable is declared. The form contains text inputs, a radio
 * group with calling and direct options, meeting-in and meeting-out buttons and labels, two
 * spinners, a submit button and a progress bar. Static inflate and bind methods create or attach a
 * binding for that layout, and they use DataBindingUtil's default component when none is given.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;

public abstract class ActivityLaisionOfficierBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and is declared non-null.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final RadioButton calling;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText concernedPerson;

  @NonNull
  public final TextInputEditText concernedPersonDesignation;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final RadioButton direct;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final AppCompatSpinner jobAssignedBy;

  @NonNull
  public final AppCompatButton meetingI;

  @NonNull
  public final AppCompatButton meetingOut;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioCallOrDirect;

  /**
   * This is the LinearLayout inside the form, not the root view; the root is a ScrollView held by
   * the implementation.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton submit1;

  @NonNull
  public final TextView textOfSpinner1;

  @NonNull
  public final TextView titleCompanyDetail;

  @NonNull
  public final AppCompatSpinner typeOfVisit;

  @NonNull
  public final LinearLayout viewCheckContainer;

  @NonNull
  public final TextView viewMeetingIn;

  @NonNull
  public final TextView viewMeetingOut;

  /**
   * Parameters follow the field names in alphabetical order, and the implementation must pass
   * mapped views in exactly this order. Swapping two arguments of the same type, such as two
   * TextInputEditText, still compiles but wires the wrong views.
   */
  protected ActivityLaisionOfficierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText address, RadioButton calling,
      TextInputEditText companyName, TextInputEditText concernedPerson,
      TextInputEditText concernedPersonDesignation, TextInputEditText description,
      RadioButton direct, TextInputEditText emailId, AppCompatSpinner jobAssignedBy,
      AppCompatButton meetingI, AppCompatButton meetingOut, TextInputEditText mobile,
      ProgressBar progressBar, RadioGroup radioCallOrDirect, LinearLayout rootLayout,
      MaterialButton submit1, TextView textOfSpinner1, TextView titleCompanyDetail,
      AppCompatSpinner typeOfVisit, LinearLayout viewCheckContainer, TextView viewMeetingIn,
      TextView viewMeetingOut) {
    // The implementation passes 0 here, since this layout tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.calling = calling;
    this.companyName = companyName;
    this.concernedPerson = concernedPerson;
    this.concernedPersonDesignation = concernedPersonDesignation;
    this.description = description;
    this.direct = direct;
    this.emailId = emailId;
    this.jobAssignedBy = jobAssignedBy;
    this.meetingI = meetingI;
    this.meetingOut = meetingOut;
    this.mobile = mobile;
    this.progressBar = progressBar;
    this.radioCallOrDirect = radioCallOrDirect;
    this.rootLayout = rootLayout;
    this.submit1 = submit1;
    this.textOfSpinner1 = textOfSpinner1;
    this.titleCompanyDetail = titleCompanyDetail;
    this.typeOfVisit = typeOfVisit;
    this.viewCheckContainer = viewCheckContainer;
    this.viewMeetingIn = viewMeetingIn;
    this.viewMeetingOut = viewMeetingOut;
  }

  @NonNull
  public static ActivityLaisionOfficierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaisionOfficierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityLaisionOfficierBinding>inflateInternal(inflater, R.layout.activity_laision_officier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaisionOfficierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaisionOfficierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityLaisionOfficierBinding>inflateInternal(inflater, R.layout.activity_laision_officier, null, false, component);
  }

  public static ActivityLaisionOfficierBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaisionOfficierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_laision_officier.
    return (ActivityLaisionOfficierBinding)bind(component, view, R.layout.activity_laision_officier);
  }
}
