/*
 * Holds one typed reference to each view with an id in the activity_service_team layout. Each
 * reference is a final field, set once in the constructor and read directly by the screen's code.
 * The static inflate overloads build the view tree from that layout and return its binding. The
 * bind overloads attach a binding to a tree that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component, so most callers need only inflate(inflater)
 * or bind(view). The class declares no variables, and a subclass supplies every view to the
 * constructor.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;

/**
 * Every field is public and final, so each keeps pointing at the same view object for the life of
 * the binding; a view swapped into the hierarchy later is not reflected here.
 */
public abstract class ActivityServiceTeamBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton accept;

    @NonNull
    public final LinearLayout acptRjctLayout;

    @NonNull
    public final Spinner actionTaken;

    @NonNull
    public final LinearLayout addDetailLayout;

    @NonNull
    public final ImageView addMoreDetail;

    @NonNull
    public final LinearLayout address2Layout;

    @NonNull
    public final TextInputEditText addresss;

    @NonNull
    public final TextInputEditText addresss2;

    @NonNull
    public final LinearLayout appointmentContainer;

    @NonNull
    public final Chip assignedChip;

    @NonNull
    public final AppCompatButton assigns;

    @NonNull
    public final ImageView btnHelp;

    @NonNull
    public final ImageView btnRemoveLocation;

    @NonNull
    public final ImageView callClick;

    @NonNull
    public final RadioButton calling;

    @NonNull
    public final LinearLayout chipContainer;

    @NonNull
    public final LinearLayout cicoLayout;

    @NonNull
    public final TextInputEditText companyName;

    @NonNull
    public final TextInputEditText complaintDescription;

    @NonNull
    public final RadioButton complaintOutsideWarranty;

    @NonNull
    public final Spinner complaintStatus;

    @NonNull
    public final TextView complaintStatusHeading;

    @NonNull
    public final RadioButton complaintUnderWarranty;

    @NonNull
    public final TextInputEditText concernedPersonName;

    /**
     * Material shows error text and floating hints on the TextInputLayout wrapper, so calls like
     * setError go to concernedPersonNameL, emailIdL or enterRemarksLayout, while text is read from
     * the inner edit text held in its own field.
     */
    @NonNull
    public final TextInputLayout concernedPersonNameL;

    @NonNull
    public final TextInputEditText concernedpersonDesignation;

    /**
     * The binding only looks this RecyclerView up; an adapter and layout manager must be set by
     * the screen before it shows any rows, and detailRV below has the same need.
     */
    @NonNull
    public final RecyclerView customerProducts;

    @NonNull
    public final TextView customerProductsTxt;

    @NonNull
    public final RecyclerView detailRV;

    @NonNull
    public final RadioButton direct;

    @NonNull
    public final TextInputEditText emailId;

    @NonNull
    public final TextInputLayout emailIdL;

    @NonNull
    public final TextInputEditText enterRemarks;

    @NonNull
    public final TextInputLayout enterRemarksLayout;

    @NonNull
    public final TextInputEditText enterotp;

    @NonNull
    public final LinearLayout enterotpLayout;

    @NonNull
    public final RadioButton existingCustomer;

    @NonNull
    public final TextView existingLists;

    @NonNull
    public final RadioGroup existingNewCustomer;

    @NonNull
    public final FrameLayout frameOfLocation;

    @NonNull
    public final LinearLayout hideOrShow;

    @NonNull
    public final LinearLayout meetinLayout;

    @NonNull
    public final MaterialButton meetingDate;

    @NonNull
    public final AppCompatButton meetingI;

    @NonNull
    public final AppCompatButton meetingOut;

    @NonNull
    public final TextInputEditText mobileNumber;

    /**
     * Unlike concernedPersonNameL and emailIdL, this one is a plain LinearLayout, so
     * TextInputLayout methods such as setError are not available on it.
     */
    @NonNull
    public final LinearLayout mobileNumberL;

    @NonNull
    public final RadioButton newCustomer;

    @NonNull
    public final MaterialButton nextMeetingDate;

    @NonNull
    public final TextView nextMeetingHeading;

    @NonNull
    public final CheckBox otpNotReceived;

    /**
     * pb and progressBar1 are two separate views, so showing or hiding one leaves the other as it
     * was.
     */
    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final RadioGroup radioCallOrDirect;

    @NonNull
    public final RadioGroup radioWarranty;

    @NonNull
    public final TextView reachedMeetingplace;

    @NonNull
    public final TextView reasonReject;

    @NonNull
    public final LinearLayout reasonRejectLayout;

    @NonNull
    public final MaterialButton reject;

    /**
     * A field named root that holds the NestedScrollView the subclass passes in; it is separate
     * from the inherited getRoot(), which returns the view the binding was built on, so check
     * which one a call needs.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton submit;

    @NonNull
    public final TextView tagDistributorLocation;

    @NonNull
    public final MaterialButton tagLocation;

    @NonNull
    public final TextView text;

    /**
     * Like actionTaken and complaintStatus, this Spinner gets no adapter from the binding; its
     * choices and any selection listener come from the screen.
     */
    @NonNull
    public final Spinner typeOfVisit;

    @NonNull
    public final Button verifyOtp;

    @NonNull
    public final LinearLayout viewCheckContainer;

    @NonNull
    public final TextView viewMeetingIn;

    @NonNull
    public final TextView viewMeetingOut;

    /**
     * Arguments arrive in field order and are stored one to one. A subclass must pass them in
     * exactly this order, because neighbouring parameters often share a type (several LinearLayout
     * or TextInputEditText in a row) and a swap would compile but wire the wrong view.
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityServiceTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton accept, LinearLayout acptRjctLayout, Spinner actionTaken,
        LinearLayout addDetailLayout, ImageView addMoreDetail, LinearLayout address2Layout,
        TextInputEditText addresss, TextInputEditText addresss2, LinearLayout appointmentContainer,
        Chip assignedChip, AppCompatButton assigns, ImageView btnHelp, ImageView btnRemoveLocation,
        ImageView callClick, RadioButton calling, LinearLayout chipContainer,
        LinearLayout cicoLayout, TextInputEditText companyName,
        TextInputEditText complaintDescription, RadioButton complaintOutsideWarranty,
        Spinner complaintStatus, TextView complaintStatusHeading,
        RadioButton complaintUnderWarranty, TextInputEditText concernedPersonName,
        TextInputLayout concernedPersonNameL, TextInputEditText concernedpersonDesignation,
        RecyclerView customerProducts, TextView customerProductsTxt, RecyclerView detailRV,
        RadioButton direct, TextInputEditText emailId, TextInputLayout emailIdL,
        TextInputEditText enterRemarks, TextInputLayout enterRemarksLayout,
        TextInputEditText enterotp, LinearLayout enterotpLayout, RadioButton existingCustomer,
        TextView existingLists, RadioGroup existingNewCustomer, FrameLayout frameOfLocation,
        LinearLayout hideOrShow, LinearLayout meetinLayout, MaterialButton meetingDate,
        AppCompatButton meetingI, AppCompatButton meetingOut, TextInputEditText mobileNumber,
        LinearLayout mobileNumberL, RadioButton newCustomer, MaterialButton nextMeetingDate,
        TextView nextMeetingHeading, CheckBox otpNotReceived, ProgressBar pb,
        ProgressBar progressBar1, RadioGroup radioCallOrDirect, RadioGroup radioWarranty,
        TextView reachedMeetingplace, TextView reasonReject, LinearLayout reasonRejectLayout,
        MaterialButton reject, NestedScrollView root, LinearLayout rootLayout,
        MaterialButton submit, TextView tagDistributorLocation, MaterialButton tagLocation,
        TextView text, Spinner typeOfVisit, Button verifyOtp, LinearLayout viewCheckContainer,
        TextView viewMeetingIn, TextView viewMeetingOut) {
      // Java requires this call first; the base class records the component and root view before
      // any field below is assigned.
      super(_bindingComponent, _root, _localFieldCount);
      this.accept = accept;
      this.acptRjctLayout = acptRjctLayout;
      this.actionTaken = actionTaken;
      this.addDetailLayout = addDetailLayout;
      this.addMoreDetail = addMoreDetail;
      this.address2Layout = address2Layout;
      this.addresss = addresss;
      this.addresss2 = addresss2;
      this.appointmentContainer = appointmentContainer;
      this.assignedChip = assignedChip;
      this.assigns = assigns;
      this.btnHelp = btnHelp;
      this.btnRemoveLocation = btnRemoveLocation;
      this.callClick = callClick;
      this.calling = calling;
      this.chipContainer = chipContainer;
      this.cicoLayout = cicoLayout;
      this.companyName = companyName;
      this.complaintDescription = complaintDescription;
      this.complaintOutsideWarranty = complaintOutsideWarranty;
      this.complaintStatus = complaintStatus;
      this.complaintStatusHeading = complaintStatusHeading;
      this.complaintUnderWarranty = complaintUnderWarranty;
      this.concernedPersonName = concernedPersonName;
      this.concernedPersonNameL = concernedPersonNameL;
      this.concernedpersonDesignation = concernedpersonDesignation;
      this.customerProducts = customerProducts;
      this.customerProductsTxt = customerProductsTxt;
      this.detailRV = detailRV;
      this.direct = direct;
      this.emailId = emailId;
      this.emailIdL = emailIdL;
      this.enterRemarks = enterRemarks;
      this.enterRemarksLayout = enterRemarksLayout;
      this.enterotp = enterotp;
      this.enterotpLayout = enterotpLayout;
      this.existingCustomer = existingCustomer;
      this.existingLists = existingLists;
      this.existingNewCustomer = existingNewCustomer;
      this.frameOfLocation = frameOfLocation;
      this.hideOrShow = hideOrShow;
      this.meetinLayout = meetinLayout;
      this.meetingDate = meetingDate;
      this.meetingI = meetingI;
      this.meetingOut = meetingOut;
      this.mobileNumber = mobileNumber;
      this.mobileNumberL = mobileNumberL;
      this.newCustomer = newCustomer;
      this.nextMeetingDate = nextMeetingDate;
      this.nextMeetingHeading = nextMeetingHeading;
      this.otpNotReceived = otpNotReceived;
      this.pb = pb;
      this.progressBar1 = progressBar1;
      this.radioCallOrDirect = radioCallOrDirect;
      this.radioWarranty = radioWarranty;
      this.reachedMeetingplace = reachedMeetingplace;
      this.reasonReject = reasonReject;
      this.reasonRejectLayout = reasonRejectLayout;
      this.reject = reject;
      this.root = root;
      this.rootLayout = rootLayout;
      this.submit = submit;
      this.tagDistributorLocation = tagDistributorLocation;
      this.tagLocation = tagLocation;
      this.text = text;
      this.typeOfVisit = typeOfVisit;
      this.verifyOtp = verifyOtp;
      this.viewCheckContainer = viewCheckContainer;
      this.viewMeetingIn = viewMeetingIn;
      this.viewMeetingOut = viewMeetingOut;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters for the top view. Uses the default component and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ActivityServiceTeamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceTeamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates R.layout.activity_service_team and returns the binding tied to
      // the new tree, typed as this class; both component-taking overloads end in this call.
      return ViewDataBinding.<ActivityServiceTeamBinding>inflateInternal(inflater, R.layout.activity_service_team, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the top view carries no parent layout
     * parameters until it is added somewhere, for example by setContentView.
     */
    @NonNull
    public static ActivityServiceTeamBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceTeamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Parent null and attachToRoot false are fixed here, matching the one-argument overload that
      // delegates to it.
      return ViewDataBinding.<ActivityServiceTeamBinding>inflateInternal(inflater, R.layout.activity_service_team, null, false, component);
    }

    /**
     * For a tree already inflated from this layout; returns its binding using the default
     * component.
     */
    public static ActivityServiceTeamBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceTeamBinding bind(@NonNull View view, @Nullable Object component) {
      // The base bind resolves the binding from the view and the layout id; the cast assumes view
      // was inflated from activity_service_team.
      return (ActivityServiceTeamBinding)bind(component, view, R.layout.activity_service_team);
    }
  }
