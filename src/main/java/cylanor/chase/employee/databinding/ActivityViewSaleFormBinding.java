/*
 * Holds 37 views of R.layout.activity_view_sale_form as public final fields and offers static
 * inflate and bind factories that return a binding of this type for that layout. The protected
 * constructor sets each field once, using views that a subclass has already found. The factories
 * pass the layout id to ViewDataBinding and cast its result to this type. No variables or setters
 * are declared, so callers read and change the views directly through these fields.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;

public abstract class ActivityViewSaleFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addProducBtn;

  @NonNull
  public final LinearLayout addProductDetail;

  @NonNull
  public final TextInputEditText adress;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText concernedPerson;

  @NonNull
  public final TextInputEditText concernedPersonDesignation;

  @NonNull
  public final TextInputEditText emailId;

  /**
   * Filled from slot 3 of the subclass's array; its sibling newCustomer comes from slot 2.
   */
  @NonNull
  public final RadioButton existingCustomer;

  @NonNull
  public final TextView industry;

  @NonNull
  public final TextInputEditText materialDelivered;

  @NonNull
  public final LinearLayout matrialLinear;

  /**
   * Filled from the slot keyed by R.id.meeting_i, so the field name is the camel-case form of that
   * id; meetingOut pairs with R.id.meeting_out in the same way.
   */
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
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputEditText resonForNotInterested;

  /**
   * The only field whose slot (1) has no entry in the subclass's key table; the subclass clears
   * its tag after mapping.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rsnnotInterestedLinear;

  /**
   * The one Spinner in the binding, taken from slot 21.
   */
  @NonNull
  public final Spinner status1;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView titleCompanyDetail;

  @NonNull
  public final LinearLayout viewCheckContainer;

  @NonNull
  public final TextView viewMeetingIn;

  @NonNull
  public final TextView viewMeetingOut;

  @NonNull
  public final AppCompatButton viewProducBtn;

  @NonNull
  public final TextView visitThrough;

  @NonNull
  public final TextView visitType;

  /**
   * Parameters follow the fields in alphabetical order, not the order of views in the layout. A
   * caller must pass them in exactly this order, because many parameters share a type and a
   * swapped pair would still compile.
   */
  protected ActivityViewSaleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addProducBtn, LinearLayout addProductDetail, TextInputEditText adress,
      TextView brand, TextInputEditText companyName, TextInputEditText concernedPerson,
      TextInputEditText concernedPersonDesignation, TextInputEditText emailId,
      RadioButton existingCustomer, TextView industry, TextInputEditText materialDelivered,
      LinearLayout matrialLinear, AppCompatButton meetingI, AppCompatButton meetingOut,
      TextInputEditText mobile, RadioButton newCustomer, MaterialButton nextDate,
      LinearLayout nextMeetingDateAndTimeLinear, MaterialButton nextTime,
      TextInputEditText poCollected, LinearLayout poCollectedLinear, TextInputEditText poReceived,
      LinearLayout poReceivedLinear, TextInputEditText productDiscussed, TextInputEditText remarks,
      TextInputEditText resonForNotInterested, LinearLayout rootLayout,
      LinearLayout rsnnotInterestedLinear, Spinner status1, MaterialButton submit,
      TextView titleCompanyDetail, LinearLayout viewCheckContainer, TextView viewMeetingIn,
      TextView viewMeetingOut, AppCompatButton viewProducBtn, TextView visitThrough,
      TextView visitType) {
    // _localFieldCount tells ViewDataBinding how many observables can be registered; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProducBtn = addProducBtn;
    this.addProductDetail = addProductDetail;
    this.adress = adress;
    this.brand = brand;
    this.companyName = companyName;
    this.concernedPerson = concernedPerson;
    this.concernedPersonDesignation = concernedPersonDesignation;
    this.emailId = emailId;
    this.existingCustomer = existingCustomer;
    this.industry = industry;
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
    this.remarks = remarks;
    this.resonForNotInterested = resonForNotInterested;
    this.rootLayout = rootLayout;
    this.rsnnotInterestedLinear = rsnnotInterestedLinear;
    this.status1 = status1;
    this.submit = submit;
    this.titleCompanyDetail = titleCompanyDetail;
    this.viewCheckContainer = viewCheckContainer;
    this.viewMeetingIn = viewMeetingIn;
    this.viewMeetingOut = viewMeetingOut;
    this.viewProducBtn = viewProducBtn;
    this.visitThrough = visitThrough;
    this.visitType = visitType;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static ActivityViewSaleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewSaleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflation of R.layout.activity_view_sale_form, so, as with
    // LayoutInflater, true adds the new views to root.
    return ViewDataBinding.<ActivityViewSaleFormBinding>inflateInternal(inflater, R.layout.activity_view_sale_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * tree, for example through setContentView.
   */
  @NonNull
  public static ActivityViewSaleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewSaleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewSaleFormBinding>inflateInternal(inflater, R.layout.activity_view_sale_form, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityViewSaleFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewSaleFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.activity_view_sale_form, the layout id
    // passed here.
    return (ActivityViewSaleFormBinding)bind(component, view, R.layout.activity_view_sale_form);
  }
}
