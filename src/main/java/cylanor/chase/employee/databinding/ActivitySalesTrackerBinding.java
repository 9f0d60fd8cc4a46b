/*
 * Exposes the views of the activity_sales_tracker layout as public final fields: text inputs,
 * spinners including the project's MyCustomSpinner, radio buttons with a RadioGroup, buttons, and
 * LinearLayout sections. A subclass locates the views and hands all fifty-two to the protected
 * constructor, which assigns them one by one. The inflate overloads build the tree from
 * activity_sales_tracker through ViewDataBinding, and the bind overloads attach to a tree that was
 * already inflated. The shorter overload of each pair adds DataBindingUtil's default component and
 * delegates to the deprecated one.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;
import cylanor.chase.employee.utils.MyCustomSpinner;

public abstract class ActivitySalesTrackerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addProducBtn;

  @NonNull
  public final LinearLayout addProductDetail;

  @NonNull
  public final TextInputEditText adress;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final Spinner brands;

  @NonNull
  public final TextView brandsTitle;

  @NonNull
  public final RadioButton calling;

  @NonNull
  public final TextInputEditText capacity;

  @NonNull
  public final TextInputLayout capacityLayout;

  @NonNull
  public final LinearLayout commonForInterestedRegDone2;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText concernedPerson;

  @NonNull
  public final TextInputEditText concernedPersonDesignation;

  /**
   * Declared as MyCustomSpinner from the utils package rather than a platform spinner, so callers
   * get that class's own methods without casting.
   */
  @NonNull
  public final MyCustomSpinner customSpn;

  @NonNull
  public final RadioButton direct;

  @NonNull
  public final TextInputEditText discount;

  /**
   * discountType and existingLists are AppCompatSpinner, while brands, status, typeOfIndustry and
   * typeOfVisit are plain Spinner; the declared type limits which methods callers can use without
   * a cast.
   */
  @NonNull
  public final AppCompatSpinner discountType;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final RadioButton existingCustomer;

  @NonNull
  public final AppCompatSpinner existingLists;

  @NonNull
  public final TextInputEditText materialDelivered;

  @NonNull
  public final LinearLayout matrialLinear;

  @NonNull
  public final AppCompatButton meetingI;

  @NonNull
  public final AppCompatButton meetingOut;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final RadioButton newCustomer;

  @NonNull
  public final MaterialButton nextDate;

  @NonNull
  public final LinearLayout nextMeetingDateAndTimeLinear;

  @NonNull
  public final MaterialButton nextTime;

  @NonNull
  public final TextInputEditText poCollected;

  @NonNull
  public final LinearLayout poCollectedLinear;

  @NonNull
  public final TextInputEditText poReceived;

  @NonNull
  public final LinearLayout poReceivedLinear;

  @NonNull
  public final TextInputEditText productDiscussed;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final TextInputLayout quantityLayout;

  /**
   * The RadioGroup and the RadioButton fields calling, direct, existingCustomer and newCustomer
   * are separate references; which buttons belong to the group is decided by the layout, not by
   * this class.
   */
  @NonNull
  public final RadioGroup radioCallAndDirect;

  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputEditText resonForNotInterested;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rsnnotInterestedLinear;

  /**
   * Here status is a Spinner, while ActivityQuotationFormBinding has a field of the same name
   * typed MaterialButton, so code shared between the two forms cannot treat status as one type.
   */
  @NonNull
  public final Spinner status;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView titleCompanyDetail;

  @NonNull
  public final Spinner typeOfIndustry;

  @NonNull
  public final Spinner typeOfVisit;

  @NonNull
  public final LinearLayout viewCheckContainer;

  @NonNull
  public final TextView viewMeetingIn;

  @NonNull
  public final TextView viewMeetingOut;

  @NonNull
  public final AppCompatButton viewProducBtn;

  /**
   * Takes the binding component and root for the base class, then the fifty-two views in
   * field-declaration order. The subclass must follow that same order, because arguments of the
   * same type, such as the many TextInputEditText or LinearLayout ones, can be swapped without any
   * compile error.
   */
  protected ActivitySalesTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addProducBtn, LinearLayout addProductDetail, TextInputEditText adress,
      TextInputEditText amount, TextInputLayout amountLayout, Spinner brands, TextView brandsTitle,
      RadioButton calling, TextInputEditText capacity, TextInputLayout capacityLayout,
      LinearLayout commonForInterestedRegDone2, TextInputEditText companyName,
      TextInputEditText concernedPerson, TextInputEditText concernedPersonDesignation,
      MyCustomSpinner customSpn, RadioButton direct, TextInputEditText discount,
      AppCompatSpinner discountType, TextInputEditText emailId, RadioButton existingCustomer,
      AppCompatSpinner existingLists, TextInputEditText materialDelivered,
      LinearLayout matrialLinear, AppCompatButton meetingI, AppCompatButton meetingOut,
      TextInputEditText mobile, RadioButton newCustomer, MaterialButton nextDate,
      LinearLayout nextMeetingDateAndTimeLinear, MaterialButton nextTime, TextInputEditText poCollected,
      LinearLayout poCollectedLinear, TextInputEditText poReceived, LinearLayout poReceivedLinear,
      TextInputEditText productDiscussed, TextView productText, TextInputEditText quantity,
      TextInputLayout quantityLayout, RadioGroup radioCallAndDirect, TextInputEditText remarks,
      TextInputEditText resonForNotInterested, LinearLayout rootLayout,
      LinearLayout rsnnotInterestedLinear, Spinner status, MaterialButton submit,
      TextView titleCompanyDetail, Spinner typeOfIndustry, Spinner typeOfVisit,
      LinearLayout viewCheckContainer, TextView viewMeetingIn, TextView viewMeetingOut,
      AppCompatButton viewProducBtn) {
    // _localFieldCount is the number of observable fields the base class should watch; it is
    // forwarded unchanged, ahead of any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProducBtn = addProducBtn;
    this.addProductDetail = addProductDetail;
    this.adress = adress;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.brands = brands;
    this.brandsTitle = brandsTitle;
    this.calling = calling;
    this.capacity = capacity;
    this.capacityLayout = capacityLayout;
    this.commonForInterestedRegDone2 = commonForInterestedRegDone2;
    this.companyName = companyName;
    this.concernedPerson = concernedPerson;
    this.concernedPersonDesignation = concernedPersonDesignation;
    this.customSpn = customSpn;
    this.direct = direct;
    this.discount = discount;
    this.discountType = discountType;
    this.emailId = emailId;
    this.existingCustomer = existingCustomer;
    this.existingLists = existingLists;
    this.materialDelivered = materialDelivered;
    this.matrialLinear = matrialLinear;
    this.meetingI = meetingI;
    this.meetingOut = meetingOut;
    this.mobile = mobile;
    this.newCustomer = newCustomer;
    this.nextDate = nextDate;
    this.nextMeetingDateAndTimeLinear = nextMeetingDateAndTimeLinear;
    this.nextTime = nextTime;
    this.poCollected = poCollected;
    this.poCollectedLinear = poCollectedLinear;
    this.poReceived = poReceived;
    this.poReceivedLinear = poReceivedLinear;
    this.productDiscussed = productDiscussed;
    this.productText = productText;
    this.quantity = quantity;
    this.quantityLayout = quantityLayout;
    this.radioCallAndDirect = radioCallAndDirect;
    this.remarks = remarks;
    this.resonForNotInterested = resonForNotInterested;
    this.rootLayout = rootLayout;
    this.rsnnotInterestedLinear = rsnnotInterestedLinear;
    this.status = status;
    this.submit = submit;
    this.titleCompanyDetail = titleCompanyDetail;
    this.typeOfIndustry = typeOfIndustry;
    this.typeOfVisit = typeOfVisit;
    this.viewCheckContainer = viewCheckContainer;
    this.viewMeetingIn = viewMeetingIn;
    this.viewMeetingOut = viewMeetingOut;
    this.viewProducBtn = viewProducBtn;
  }

  @NonNull
  public static ActivitySalesTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sales_tracker; with attachToRoot true and a non-null root the new tree is
    // added to root, while with false root only supplies layout parameters.
    return ViewDataBinding.<ActivitySalesTrackerBinding>inflateInternal(inflater, R.layout.activity_sales_tracker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalesTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree detached, with no parent layout parameters, leaving
    // its placement to the caller.
    return ViewDataBinding.<ActivitySalesTrackerBinding>inflateInternal(inflater, R.layout.activity_sales_tracker, null, false, component);
  }

  public static ActivitySalesTrackerBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesTrackerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from; the cast assumes the
    // binding it yields is of this type.
    return (ActivitySalesTrackerBinding)bind(component, view, R.layout.activity_sales_tracker);
  }
}
