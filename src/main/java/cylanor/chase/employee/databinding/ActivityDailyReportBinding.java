/*
 * Declares the typed binding for the activity_daily_report layout. It holds one public final field
 * per exposed view, a bindable DailyRportVM handler, and static factories that create or attach a
 * binding. The inflate overloads inflate the layout and build the binding through
 * ViewDataBinding.inflateInternal, while bind wraps a root view that is already inflated.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent(). The
 * constructor stores every view it is given, and because the class is abstract, a subclass must
 * supply setHandler and the logic that reads mHandler.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;
import cylanor.chase.employee.utils.MyCustomSpinner;
import cylanor.chase.employee.vmClasses.DailyRportVM;
import cylanor.chase.employee.widgets.AttachmentWidget;

public abstract class ActivityDailyReportBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is assigned exactly once in the constructor. Callers
   * therefore reach the views without findViewById and cannot point a field at another view later.
   */
  @NonNull
  public final TextInputEditText aadharNo;

  /**
   * One of four AttachmentWidget fields, with chequeAttachmentWidget,
   * establishmentAttachmentWidget and mainAttachmentWidget. Because they share a type, shared
   * handling code must pick each one by field name.
   */
  @NonNull
  public final AttachmentWidget aadharNoAttachmentWidget;

  /**
   * TextInputLayout fields sit beside TextInputEditText fields with the same name stem, such as
   * aadharNo and aadharNoLayout. Hint and error display belong to the TextInputLayout, so those
   * calls go to the Layout field rather than the edit text.
   */
  @NonNull
  public final TextInputLayout aadharNoLayout;

  @NonNull
  public final TextInputEditText actualCallDetails;

  @NonNull
  public final TextInputLayout actualCallDetailsLayout;

  /**
   * Field names follow the view ids in activity_daily_report. Renaming a field here without
   * renaming the id would leave it out of step with how the layout's bindings are named.
   */
  @NonNull
  public final AppCompatButton addProducBtn;

  @NonNull
  public final LinearLayout addProductDetail;

  @NonNull
  public final TextInputEditText altMobileNo;

  @NonNull
  public final LinearLayout altMobileNoLayout;

  @NonNull
  public final TextInputEditText amount;

  /**
   * Seven fields use the app's MyCustomSpinner type: asmNameTV, country, customSpn, district,
   * rshNameTV, state and village. The other spinners are AppCompatSpinner, so any code that
   * handles them must use each field's declared type.
   */
  @NonNull
  public final MyCustomSpinner asmNameTV;

  @NonNull
  public final TextInputEditText autoCompleteAddress;

  /**
   * autoCompleteCompanyName is the only AutoCompleteTextView. The other autoComplete fields are
   * TextInputEditText, so calls such as setAdapter compile only on this field.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteCompanyName;

  @NonNull
  public final TextInputEditText autoCompleteConcernedPerson;

  @NonNull
  public final TextInputEditText autoCompleteDesignation;

  @NonNull
  public final TextInputEditText autoCompleteEmail;

  @NonNull
  public final TextInputEditText autoCompleteMobileNo;

  /**
   * Ten buttons are AppCompatButton, for example btnMeetingI, chequeDate and nextTime.
   * submitAppointment is the one MaterialButton.
   */
  @NonNull
  public final AppCompatButton btnMeetingI;

  @NonNull
  public final AppCompatButton btnMeetingOut;

  /**
   * callAltPhone and callConcernedPerson are the only ImageView fields.
   */
  @NonNull
  public final ImageView callAltPhone;

  @NonNull
  public final ImageView callConcernedPerson;

  /**
   * Five RadioGroup fields (callDetailsAsPerPlan, planRg, radioGroup, radioGroupDailyReport,
   * radioGroupPaymentDailyReport) sit beside eleven RadioButton fields. The layout decides which
   * group holds each button, not these fields.
   */
  @NonNull
  public final RadioGroup callDetailsAsPerPlan;

  @NonNull
  public final TextView callDetailsAsPerPlanTV;

  @NonNull
  public final TextInputEditText callSummary;

  @NonNull
  public final TextInputLayout callSummaryLayout;

  @NonNull
  public final RadioButton cash;

  @NonNull
  public final RadioButton cheque;

  @NonNull
  public final TextInputEditText chequeAmount;

  @NonNull
  public final TextInputLayout chequeAmountTxt;

  @NonNull
  public final AttachmentWidget chequeAttachmentWidget;

  @NonNull
  public final TextInputEditText chequeBank;

  @NonNull
  public final TextInputEditText chequeBankIfsc;

  @NonNull
  public final TextInputLayout chequeBankIfscLayout;

  @NonNull
  public final TextInputLayout chequeBankTxt;

  @NonNull
  public final TextInputEditText chequeBranch;

  @NonNull
  public final TextInputLayout chequeBranchTxt;

  @NonNull
  public final AppCompatButton chequeDate;

  @NonNull
  public final LinearLayout chequeFields;

  @NonNull
  public final AppCompatSpinner chequeType;

  /**
   * clientSearchProgress is the only ProgressBar field. Nothing in this class changes its
   * visibility.
   */
  @NonNull
  public final ProgressBar clientSearchProgress;

  @NonNull
  public final LinearLayout commonForInterestedRegDone1;

  @NonNull
  public final LinearLayout commonForInterestedRegDone2;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final RadioButton consultant;

  @NonNull
  public final MyCustomSpinner country;

  @NonNull
  public final MyCustomSpinner customSpn;

  @NonNull
  public final TextInputEditText discount;

  @NonNull
  public final AppCompatSpinner discountType;

  @NonNull
  public final MyCustomSpinner district;

  @NonNull
  public final AttachmentWidget establishmentAttachmentWidget;

  @NonNull
  public final TextInputLayout fssaiLayout;

  @NonNull
  public final TextInputEditText fssaiNumber;

  @NonNull
  public final AppCompatSpinner fssaiStatus;

  @NonNull
  public final TextInputEditText gstNumber;

  @NonNull
  public final TextInputLayout gstNumberLayout;

  @NonNull
  public final AppCompatSpinner gstStatus;

  @NonNull
  public final RadioButton institute;

  @NonNull
  public final RadioButton interested;

  @NonNull
  public final LinearLayout interestedBtnsLayout;

  @NonNull
  public final TextView interestedMeetingHeading;

  @NonNull
  public final TextInputEditText landmark;

  @NonNull
  public final AttachmentWidget mainAttachmentWidget;

  @NonNull
  public final AppCompatButton meetingTime;

  @NonNull
  public final AppCompatButton nextChequeDate;

  @NonNull
  public final AppCompatButton nextDate;

  @NonNull
  public final AppCompatButton nextTime;

  /**
   * no and yes are separate RadioButton fields, so their checked state is read from each one or
   * from the RadioGroup that holds them.
   */
  @NonNull
  public final RadioButton no;

  @NonNull
  public final TextInputEditText noAdherenceToPlan;

  @NonNull
  public final TextInputLayout noAdherenceToPlanLayout;

  @NonNull
  public final RadioButton notInterested;

  @NonNull
  public final LinearLayout notInterestedLayout;

  @NonNull
  public final TextInputEditText notInterestedText;

  @NonNull
  public final TextInputLayout notInterestedTextLayout;

  @NonNull
  public final TextInputEditText objectiveOfCall;

  @NonNull
  public final TextInputLayout objectiveOfCallLayout;

  @NonNull
  public final RadioButton online;

  @NonNull
  public final AppCompatSpinner outletType;

  @NonNull
  public final TextView paymentModeText;

  @NonNull
  public final TextInputEditText pincode;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final TextInputEditText planAmount;

  @NonNull
  public final TextInputLayout planAmountLayout;

  @NonNull
  public final RadioGroup planRg;

  @NonNull
  public final TextView probableClosingDateHeading;

  @NonNull
  public final AppCompatButton probableDate;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final TextInputLayout quantityLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupDailyReport;

  @NonNull
  public final RadioGroup radioGroupPaymentDailyReport;

  @NonNull
  public final RadioButton registrationDone;

  @NonNull
  public final TextInputEditText registrationFormNo;

  @NonNull
  public final TextInputLayout registrationFormNoL;

  /**
   * rootLayout and rootNested are named views inside the layout. The binding's root is the _root
   * view passed to the constructor, which ViewDataBinding holds apart from these fields.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView rootNested;

  @NonNull
  public final MyCustomSpinner rshNameTV;

  @NonNull
  public final AppCompatSpinner segment;

  @NonNull
  public final TextInputLayout shopEstablishmentLayout;

  @NonNull
  public final TextInputEditText shopEstablishmentNumber;

  @NonNull
  public final AppCompatSpinner shopEstablishmentStatus;

  @NonNull
  public final MyCustomSpinner state;

  @NonNull
  public final RadioButton student;

  @NonNull
  public final MaterialButton submitAppointment;

  @NonNull
  public final TextView titleCompanyDetail;

  @NonNull
  public final TextInputLayout transactionId;

  @NonNull
  public final TextInputEditText transactionIdText;

  @NonNull
  public final TextView txtProductChosen;

  @NonNull
  public final AppCompatButton viewProducBtn;

  /**
   * village is a MyCustomSpinner, while villageIfNotInList is a separate TextInputEditText field.
   */
  @NonNull
  public final MyCustomSpinner village;

  @NonNull
  public final TextInputEditText villageIfNotInList;

  @NonNull
  public final RadioButton yes;

  @Bindable
  protected DailyRportVM mHandler;

  /**
   * All views arrive as positional parameters in alphabetical order. Many share a type, such as
   * TextInputEditText, so swapping two arguments of the same type still compiles but wires the
   * wrong view to a field.
   */
  protected ActivityDailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText aadharNo, AttachmentWidget aadharNoAttachmentWidget,
      TextInputLayout aadharNoLayout, TextInputEditText actualCallDetails,
      TextInputLayout actualCallDetailsLayout, AppCompatButton addProducBtn,
      LinearLayout addProductDetail, TextInputEditText altMobileNo, LinearLayout altMobileNoLayout,
      TextInputEditText amount, MyCustomSpinner asmNameTV, TextInputEditText autoCompleteAddress,
      AutoCompleteTextView autoCompleteCompanyName, TextInputEditText autoCompleteConcernedPerson,
      TextInputEditText autoCompleteDesignation, TextInputEditText autoCompleteEmail,
      TextInputEditText autoCompleteMobileNo, AppCompatButton btnMeetingI,
      AppCompatButton btnMeetingOut, ImageView callAltPhone, ImageView callConcernedPerson,
      RadioGroup callDetailsAsPerPlan, TextView callDetailsAsPerPlanTV, TextInputEditText callSummary,
      TextInputLayout callSummaryLayout, RadioButton cash, RadioButton cheque,
      TextInputEditText chequeAmount, TextInputLayout chequeAmountTxt,
      AttachmentWidget chequeAttachmentWidget, TextInputEditText chequeBank,
      TextInputEditText chequeBankIfsc, TextInputLayout chequeBankIfscLayout,
      TextInputLayout chequeBankTxt, TextInputEditText chequeBranch,
      TextInputLayout chequeBranchTxt, AppCompatButton chequeDate, LinearLayout chequeFields,
      AppCompatSpinner chequeType, ProgressBar clientSearchProgress,
      LinearLayout commonForInterestedRegDone1, LinearLayout commonForInterestedRegDone2,
      TextInputEditText companyName, RadioButton consultant, MyCustomSpinner country,
      MyCustomSpinner customSpn, TextInputEditText discount, AppCompatSpinner discountType,
      MyCustomSpinner district, AttachmentWidget establishmentAttachmentWidget,
      TextInputLayout fssaiLayout, TextInputEditText fssaiNumber, AppCompatSpinner fssaiStatus,
      TextInputEditText gstNumber, TextInputLayout gstNumberLayout, AppCompatSpinner gstStatus,
      RadioButton institute, RadioButton interested, LinearLayout interestedBtnsLayout,
      TextView interestedMeetingHeading, TextInputEditText landmark,
      AttachmentWidget mainAttachmentWidget, AppCompatButton meetingTime,
      AppCompatButton nextChequeDate, AppCompatButton nextDate, AppCompatButton nextTime,
      RadioButton no, TextInputEditText noAdherenceToPlan,
      TextInputLayout noAdherenceToPlanLayout, RadioButton notInterested,
      LinearLayout notInterestedLayout, TextInputEditText notInterestedText,
      TextInputLayout notInterestedTextLayout, TextInputEditText objectiveOfCall,
      TextInputLayout objectiveOfCallLayout, RadioButton online, AppCompatSpinner outletType,
      TextView paymentModeText, TextInputEditText pincode, TextInputLayout pincodeLayout,
      TextInputEditText planAmount, TextInputLayout planAmountLayout, RadioGroup planRg,
      TextView probableClosingDateHeading, AppCompatButton probableDate, TextView productText,
      TextInputEditText quantity, TextInputLayout quantityLayout, RadioGroup radioGroup,
      RadioGroup radioGroupDailyReport, RadioGroup radioGroupPaymentDailyReport,
      RadioButton registrationDone, TextInputEditText registrationFormNo,
      TextInputLayout registrationFormNoL, LinearLayout rootLayout, NestedScrollView rootNested,
      MyCustomSpinner rshNameTV, AppCompatSpinner segment, TextInputLayout shopEstablishmentLayout,
      TextInputEditText shopEstablishmentNumber, AppCompatSpinner shopEstablishmentStatus,
      MyCustomSpinner state, RadioButton student, MaterialButton submitAppointment,
      TextView titleCompanyDetail, TextInputLayout transactionId,
      TextInputEditText transactionIdText, TextView txtProductChosen, AppCompatButton viewProducBtn,
      MyCustomSpinner village, TextInputEditText villageIfNotInList, RadioButton yes) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
    // listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the parameter order one to one. A new view needs a parameter, a field
    // and an assignment, all in the same position.
    this.aadharNo = aadharNo;
    this.aadharNoAttachmentWidget = aadharNoAttachmentWidget;
    this.aadharNoLayout = aadharNoLayout;
    this.actualCallDetails = actualCallDetails;
    this.actualCallDetailsLayout = actualCallDetailsLayout;
    this.addProducBtn = addProducBtn;
    this.addProductDetail = addProductDetail;
    this.altMobileNo = altMobileNo;
    this.altMobileNoLayout = altMobileNoLayout;
    this.amount = amount;
    this.asmNameTV = asmNameTV;
    this.autoCompleteAddress = autoCompleteAddress;
    this.autoCompleteCompanyName = autoCompleteCompanyName;
    this.autoCompleteConcernedPerson = autoCompleteConcernedPerson;
    this.autoCompleteDesignation = autoCompleteDesignation;
    this.autoCompleteEmail = autoCompleteEmail;
    this.autoCompleteMobileNo = autoCompleteMobileNo;
    this.btnMeetingI = btnMeetingI;
    this.btnMeetingOut = btnMeetingOut;
    this.callAltPhone = callAltPhone;
    this.callConcernedPerson = callConcernedPerson;
    this.callDetailsAsPerPlan = callDetailsAsPerPlan;
    this.callDetailsAsPerPlanTV = callDetailsAsPerPlanTV;
    this.callSummary = callSummary;
    this.callSummaryLayout = callSummaryLayout;
    this.cash = cash;
    this.cheque = cheque;
    this.chequeAmount = chequeAmount;
    this.chequeAmountTxt = chequeAmountTxt;
    this.chequeAttachmentWidget = chequeAttachmentWidget;
    this.chequeBank = chequeBank;
    this.chequeBankIfsc = chequeBankIfsc;
    this.chequeBankIfscLayout = chequeBankIfscLayout;
    this.chequeBankTxt = chequeBankTxt;
    this.chequeBranch = chequeBranch;
    this.chequeBranchTxt = chequeBranchTxt;
    this.chequeDate = chequeDate;
    this.chequeFields = chequeFields;
    this.chequeType = chequeType;
    this.clientSearchProgress = clientSearchProgress;
    this.commonForInterestedRegDone1 = commonForInterestedRegDone1;
    this.commonForInterestedRegDone2 = commonForInterestedRegDone2;
    this.companyName = companyName;
    this.consultant = consultant;
    this.country = country;
    this.customSpn = customSpn;
    this.discount = discount;
    this.discountType = discountType;
    this.district = district;
    this.establishmentAttachmentWidget = establishmentAttachmentWidget;
    this.fssaiLayout = fssaiLayout;
    this.fssaiNumber = fssaiNumber;
    this.fssaiStatus = fssaiStatus;
    this.gstNumber = gstNumber;
    this.gstNumberLayout = gstNumberLayout;
    this.gstStatus = gstStatus;
    this.institute = institute;
    this.interested = interested;
    this.interestedBtnsLayout = interestedBtnsLayout;
    this.interestedMeetingHeading = interestedMeetingHeading;
    this.landmark = landmark;
    this.mainAttachmentWidget = mainAttachmentWidget;
    this.meetingTime = meetingTime;
    this.nextChequeDate = nextChequeDate;
    this.nextDate = nextDate;
    this.nextTime = nextTime;
    this.no = no;
    this.noAdherenceToPlan = noAdherenceToPlan;
    this.noAdherenceToPlanLayout = noAdherenceToPlanLayout;
    this.notInterested = notInterested;
    this.notInterestedLayout = notInterestedLayout;
    this.notInterestedText = notInterestedText;
    this.notInterestedTextLayout = notInterestedTextLayout;
    this.objectiveOfCall = objectiveOfCall;
    this.objectiveOfCallLayout = objectiveOfCallLayout;
    this.online = online;
    this.outletType = outletType;
    this.paymentModeText = paymentModeText;
    this.pincode = pincode;
    this.pincodeLayout = pincodeLayout;
    this.planAmount = planAmount;
    this.planAmountLayout = planAmountLayout;
    this.planRg = planRg;
    this.probableClosingDateHeading = probableClosingDateHeading;
    this.probableDate = probableDate;
    this.productText = productText;
    this.quantity = quantity;
    this.quantityLayout = quantityLayout;
    this.radioGroup = radioGroup;
    this.radioGroupDailyReport = radioGroupDailyReport;
    this.radioGroupPaymentDailyReport = radioGroupPaymentDailyReport;
    this.registrationDone = registrationDone;
    this.registrationFormNo = registrationFormNo;
    this.registrationFormNoL = registrationFormNoL;
    this.rootLayout = rootLayout;
    this.rootNested = rootNested;
    this.rshNameTV = rshNameTV;
    this.segment = segment;
    this.shopEstablishmentLayout = shopEstablishmentLayout;
    this.shopEstablishmentNumber = shopEstablishmentNumber;
    this.shopEstablishmentStatus = shopEstablishmentStatus;
    this.state = state;
    this.student = student;
    this.submitAppointment = submitAppointment;
    this.titleCompanyDetail = titleCompanyDetail;
    this.transactionId = transactionId;
    this.transactionIdText = transactionIdText;
    this.txtProductChosen = txtProductChosen;
    this.viewProducBtn = viewProducBtn;
    this.village = village;
    this.villageIfNotInList = villageIfNotInList;
    this.yes = yes;
  }

  /**
   * Abstract because a subclass owns the dirty-flag and rebind handling that must run when the
   * handler changes.
   */
  public abstract void setHandler(@Nullable DailyRportVM handler);

  /**
   * Returns whatever setHandler last stored, or null if it has not been called.
   */
  @Nullable
  public DailyRportVM getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The cast to ActivityDailyReportBinding holds only
    // if the data binding mapper pairs that layout with this class.
    return ViewDataBinding.<ActivityDailyReportBinding>inflateInternal(inflater, R.layout.activity_daily_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which is the same as the three-argument overload without a
    // root.
    return ViewDataBinding.<ActivityDailyReportBinding>inflateInternal(inflater, R.layout.activity_daily_report, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_daily_report layout, because bind looks the
   * binding up by this class's layout id.
   */
  public static ActivityDailyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDailyReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so it is cast to this class using the
    // same layout id that inflate uses.
    return (ActivityDailyReportBinding)bind(component, view, R.layout.activity_daily_report);
  }
}
