/*
 * Holds typed references to the views of the activity_quotation_form layout, so callers reach them
 * as fields instead of looking them up. A subclass finds the views and passes them to the
 * protected constructor, which stores each one in a final public field. The static inflate methods
 * build the view tree from that layout through ViewDataBinding. The bind methods wrap a view tree
 * that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated ones.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;

public abstract class ActivityQuotationFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final LinearLayout adminActionLayout;

  @NonNull
  public final AppCompatButton approve;

  @NonNull
  public final TextInputEditText approxOrderValue;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText concernedPerson;

  @NonNull
  public final TextInputEditText concernedPersonDesignation;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputEditText orderValueQuantity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText quotationRequired;

  @NonNull
  public final TextInputEditText referenceDetails;

  @NonNull
  public final AppCompatButton reject;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText routeRejectionReason;

  @NonNull
  public final TextView routeRejectionheading;

  @NonNull
  public final MaterialButton status;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView titleCompanyDetail;

  /**
   * Arguments are matched to fields by position, so a subclass must pass views in exactly this
   * order; swapping two arguments of the same type, such as two TextInputEditText views, still
   * compiles but leaves each field pointing at the wrong widget.
   */
  protected ActivityQuotationFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText address, LinearLayout adminActionLayout,
      AppCompatButton approve, TextInputEditText approxOrderValue, TextInputEditText companyName,
      TextInputEditText concernedPerson, TextInputEditText concernedPersonDesignation,
      TextInputEditText emailId, TextInputEditText mobile, TextInputEditText orderValueQuantity,
      ProgressBar progressBar, TextInputEditText quotationRequired,
      TextInputEditText referenceDetails, AppCompatButton reject, LinearLayout rootLayout,
      TextInputEditText routeRejectionReason, TextView routeRejectionheading, MaterialButton status,
      MaterialButton submit, TextView titleCompanyDetail) {
    // The base class records the component, the root view and how many observable fields it must
    // track; Java requires this call before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.adminActionLayout = adminActionLayout;
    this.approve = approve;
    this.approxOrderValue = approxOrderValue;
    this.companyName = companyName;
    this.concernedPerson = concernedPerson;
    this.concernedPersonDesignation = concernedPersonDesignation;
    this.emailId = emailId;
    this.mobile = mobile;
    this.orderValueQuantity = orderValueQuantity;
    this.progressBar = progressBar;
    this.quotationRequired = quotationRequired;
    this.referenceDetails = referenceDetails;
    this.reject = reject;
    this.rootLayout = rootLayout;
    this.routeRejectionReason = routeRejectionReason;
    this.routeRejectionheading = routeRejectionheading;
    this.status = status;
    this.submit = submit;
    this.titleCompanyDetail = titleCompanyDetail;
  }

  @NonNull
  public static ActivityQuotationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; with attachToRoot true the new tree is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityQuotationFormBinding>inflateInternal(inflater, R.layout.activity_quotation_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuotationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and without parent layout
    // parameters; the caller must add it to a container itself.
    return ViewDataBinding.<ActivityQuotationFormBinding>inflateInternal(inflater, R.layout.activity_quotation_form, null, false, component);
  }

  public static ActivityQuotationFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from, and the cast assumes the
    // resulting binding is of this type.
    return (ActivityQuotationFormBinding)bind(component, view, R.layout.activity_quotation_form);
  }
}
