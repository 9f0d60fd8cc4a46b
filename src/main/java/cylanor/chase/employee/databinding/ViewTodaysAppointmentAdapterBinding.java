/*
 * Gives typed access to the views of the view_todays_appointment_adapter layout and to the
 * TodayAdapterVM they display. Callers get an instance only through an inflate or bind overload.
 * Each overload ends in ViewDataBinding.inflateInternal or the inherited bind with this layout id,
 * and uses DataBindingUtil's default component when none is passed. The constructor stores each
 * view reference once, so the fields stay fixed for the binding's life. The variable lives in mVm:
 * setVm is abstract, so a concrete subclass decides how a new value is stored and pushed into the
 * views, while getVm only reads the field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.TodayAdapterVM;

public abstract class ViewTodaysAppointmentAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout CompNameLayoutIcchapurti;

  @NonNull
  public final TextView addressIcchapurti;

  @NonNull
  public final TextView apptTimeIcchapurti;

  @NonNull
  public final LinearLayout apptTimeLayoutIcchapurti;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatButton checkOut;

  @NonNull
  public final LinearLayout checkinCheckoutLayout;

  @NonNull
  public final TextView compNameIcchapurti;

  @NonNull
  public final TextView custIdIcchapurti;

  @NonNull
  public final LinearLayout custIdLayoutIcchapurti;

  @NonNull
  public final LinearLayout dailyStatusParent;

  @NonNull
  public final TextView decisionMaker;

  @NonNull
  public final TextView empId;

  @NonNull
  public final TextView empName;

  @NonNull
  public final LinearLayout feedbackParent;

  @NonNull
  public final TextView icchapurtiApptDate;

  @NonNull
  public final LinearLayout icchapurtiDate;

  @NonNull
  public final TextView icchapurtiMobileNo;

  @NonNull
  public final ImageView icchapurtiOptions;

  @NonNull
  public final LinearLayout icchapurtiParent;

  @NonNull
  public final TextView icchapurtiWhatsappNumber;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearEmpName;

  @NonNull
  public final LinearLayout linearempId;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final ImageView options;

  @NonNull
  public final TextView ownerNameIcchapurti;

  @NonNull
  public final TextView partyName;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView postedDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusIcchapurti;

  @NonNull
  public final AppCompatButton updateStatus;

  @NonNull
  public final TextView whatsappNumber;

  @Bindable
  protected TodayAdapterVM mVm;

  /**
   * Arguments follow the same order as the field assignments below; many share a type (TextView,
   * LinearLayout), so swapping two would still compile but wire the wrong widget. _localFieldCount
   * is passed untouched to ViewDataBinding.
   */
  protected ViewTodaysAppointmentAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout CompNameLayoutIcchapurti, TextView addressIcchapurti,
      TextView apptTimeIcchapurti, LinearLayout apptTimeLayoutIcchapurti, TextView category,
      AppCompatButton checkOut, LinearLayout checkinCheckoutLayout, TextView compNameIcchapurti,
      TextView custIdIcchapurti, LinearLayout custIdLayoutIcchapurti,
      LinearLayout dailyStatusParent, TextView decisionMaker, TextView empId, TextView empName,
      LinearLayout feedbackParent, TextView icchapurtiApptDate, LinearLayout icchapurtiDate,
      TextView icchapurtiMobileNo, ImageView icchapurtiOptions, LinearLayout icchapurtiParent,
      TextView icchapurtiWhatsappNumber, LinearLayout likeContainer, LinearLayout linearDate,
      LinearLayout linearEmpName, LinearLayout linearempId, TextView mobileNo, ImageView options,
      TextView ownerNameIcchapurti, TextView partyName, TextView place, TextView postedDate,
      TextView status, TextView statusIcchapurti, AppCompatButton updateStatus,
      TextView whatsappNumber) {
    // Java requires the superclass constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.CompNameLayoutIcchapurti = CompNameLayoutIcchapurti;
    this.addressIcchapurti = addressIcchapurti;
    this.apptTimeIcchapurti = apptTimeIcchapurti;
    this.apptTimeLayoutIcchapurti = apptTimeLayoutIcchapurti;
    this.category = category;
    this.checkOut = checkOut;
    this.checkinCheckoutLayout = checkinCheckoutLayout;
    this.compNameIcchapurti = compNameIcchapurti;
    this.custIdIcchapurti = custIdIcchapurti;
    this.custIdLayoutIcchapurti = custIdLayoutIcchapurti;
    this.dailyStatusParent = dailyStatusParent;
    this.decisionMaker = decisionMaker;
    this.empId = empId;
    this.empName = empName;
    this.feedbackParent = feedbackParent;
    this.icchapurtiApptDate = icchapurtiApptDate;
    this.icchapurtiDate = icchapurtiDate;
    this.icchapurtiMobileNo = icchapurtiMobileNo;
    this.icchapurtiOptions = icchapurtiOptions;
    this.icchapurtiParent = icchapurtiParent;
    this.icchapurtiWhatsappNumber = icchapurtiWhatsappNumber;
    this.likeContainer = likeContainer;
    this.linearDate = linearDate;
    this.linearEmpName = linearEmpName;
    this.linearempId = linearempId;
    this.mobileNo = mobileNo;
    this.options = options;
    this.ownerNameIcchapurti = ownerNameIcchapurti;
    this.partyName = partyName;
    this.place = place;
    this.postedDate = postedDate;
    this.status = status;
    this.statusIcchapurti = statusIcchapurti;
    this.updateStatus = updateStatus;
    this.whatsappNumber = whatsappNumber;
  }

  /**
   * Only the concrete subclass knows how a new model reaches the views, so it must store it in mVm
   * for getVm to return it.
   */
  public abstract void setVm(@Nullable TodayAdapterVM vm);

  @Nullable
  public TodayAdapterVM getVm() {
    return mVm;
  }

  @NonNull
  public static ViewTodaysAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Chain for this overload: inflate(inflater) calls inflate(inflater, default component), which
    // calls inflateInternal with root null and attachToRoot false, so the new view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTodaysAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTodaysAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding created for it; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<ViewTodaysAppointmentAdapterBinding>inflateInternal(inflater, R.layout.view_todays_appointment_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTodaysAppointmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ViewTodaysAppointmentAdapterBinding>inflateInternal(inflater, R.layout.view_todays_appointment_adapter, null, false, component);
  }

  @NonNull
  public static ViewTodaysAppointmentAdapterBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTodaysAppointmentAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast to this binding class.
    return (ViewTodaysAppointmentAdapterBinding)bind(component, view, R.layout.view_todays_appointment_adapter);
  }
}
