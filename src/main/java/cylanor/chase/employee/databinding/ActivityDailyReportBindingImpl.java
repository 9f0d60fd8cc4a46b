/*
 * Keeps the daily report screen's views and a DailyRportVM in step in both directions. The view
 * model's ObservableFields are watched under slot ids 0 to 38. A change to one sets that slot's
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * rereads only the affected fields and writes them into view text, errors, hints, checked, enabled
 * and visibility state. Text watchers copy typed text back into the same fields, and click and
 * checked callbacks arrive with a numeric source id and are routed to view model methods.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cylanor.chase.employee.R;
import cylanor.chase.employee.generated.callback.OnCheckedChangeListener;
import cylanor.chase.employee.generated.callback.OnClickListener;
import cylanor.chase.employee.utils.MyCustomSpinner;
import cylanor.chase.employee.vmClasses.DailyRportVM;
import cylanor.chase.employee.widgets.AttachmentWidget;

/**
 * Implements both callback Listener interfaces so the shared click and checked-change listener
 * objects made in the constructor can call back into this instance with their source id. The bound
 * view model lives in the inherited mHandler field, and every callback reads it once and
 * null-checks it before calling anything on it.
 */
public class ActivityDailyReportBindingImpl extends ActivityDailyReportBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener, cylanor.chase.employee.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings receives null for the included-layout
     * table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by layout view id, valued by the slot that view takes in the bindings array built by
     * mapBindings. These entries fill slots 69 to 127; views below slot 69 are placed by their
     * binding tags, which the constructor later clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created lazily the first time a handler is bound and reused on later rebinds. setValue only
     * repoints it at the current view model, so one object stays installed on the institute button
     * across handler changes.
     */
    private OnCheckedChangeListenerImpl instituteCheckListener;
    /**
     * Same lazy, reused pattern as instituteCheckListener, but forwarding to
     * onCheckedChangedConsultant on the consultant button.
     */
    private OnCheckedChangeListenerImpl1 consultantCheckListener;
    /**
     * Same lazy, reused pattern, forwarding to onCheckedChangedStudent on the student button.
     */
    private OnCheckedChangeListenerImpl2 studentCheckListener;
    // views
    private final com.google.android.material.textfield.TextInputLayout concernLayout;
    /**
     * Like concernLayout, these views are held only by this class rather than the base binding.
     * Each is taken from a fixed bindings slot in the constructor and is written only by
     * executeBindings.
     */
    private final com.google.android.material.textfield.TextInputLayout designationLayout;
    private final com.google.android.material.textfield.TextInputEditText addressInput;
    private final androidx.appcompat.widget.AppCompatButton viewMeetingInButton;
    private final androidx.appcompat.widget.AppCompatButton viewMeetingOutButton;
    private final android.widget.TextView ichhaLabel;
    private final android.widget.TextView ichhaNoteLabel;
    private final android.widget.TextView ichhaInfoLabel;
    private final android.widget.RadioButton callingRadio;
    private final android.widget.RadioButton directRadio;
    private final android.widget.RadioButton silverRadio;
    private final android.widget.RadioButton goldRadio;
    private final com.google.android.material.textfield.TextInputEditText remarksEdit;
    private final android.widget.ProgressBar progressBar;
    private final com.google.android.material.textfield.TextInputLayout nameLayout;
    private final com.google.android.material.textfield.TextInputLayout nameLayoutSecond;
    // Inverse Binding Event Handlers
    private InverseBindingListener altMobileNoTextListener = new InverseBindingListener() {
        // Inverse side of the altMobileNo text binding: after each text change it reads the view's
        // current text and stores it in handler.altPhone. Nothing is stored when no handler is
        // bound or its getter returns null, so text typed before setHandler is not copied into the
        // model.
        @Override
        public void onChange() {
            // Inverse of handler.altPhone
            java.lang.String altPhoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(altMobileNo);
            // The handler is read into a local once, so the null check and the write below act on
            // the same view model even if mHandler is replaced in between.
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                // A view model whose getter returns null is tolerated; the typed text is then
                // dropped instead of stored.
                androidx.databinding.ObservableField<java.lang.String> altPhoneField = viewModel.getAltPhone();
                if (altPhoneField != null) {
                    altPhoneField.set(altPhoneValue);
                }
            }
        }
    };
    /**
     * Copies autoCompleteAddress text into handler.cmpnyAddress. The forward binding writes that
     * field back into this view, and TextViewBindingAdapter.setText leaves a view alone when its
     * text already matches, which keeps the two directions from feeding each other endlessly.
     */
    private InverseBindingListener autoCompleteAddressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.cmpnyAddress
            java.lang.String cmpnyAddressValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteAddress);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> cmpnyAddressField = viewModel.getCmpnyAddress();
                if (cmpnyAddressField != null) {
                    cmpnyAddressField.set(cmpnyAddressValue);
                }
            }
        }
    };
    /**
     * Copies autoCompleteCompanyName text into handler.companyName. companyNameTextListener writes
     * the same field from the companyName view, so the view edited last wins, and the next rebind
     * copies that value into both views.
     */
    private InverseBindingListener autoCompleteCompanyNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.companyName
            java.lang.String companyNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteCompanyName);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> companyNameField = viewModel.getCompanyName();
                if (companyNameField != null) {
                    companyNameField.set(companyNameValue);
                }
            }
        }
    };
    /**
     * Copies autoCompleteConcernedPerson text into handler.concernedPerson. The resulting
     * notification sets bit 35 (0x800000000), and the rebind then rewrites only this view's text.
     */
    private InverseBindingListener autoCompleteConcernedPersonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.concernedPerson
            java.lang.String concernedPersonValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteConcernedPerson);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> concernedPersonField = viewModel.getConcernedPerson();
                if (concernedPersonField != null) {
                    concernedPersonField.set(concernedPersonValue);
                }
            }
        }
    };
    /**
     * Copies autoCompleteDesignation text into handler.concernedPersonDesignation, slot 38, whose
     * bit 0x4000000000 is the highest field bit in use.
     */
    private InverseBindingListener autoCompleteDesignationTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.concernedPersonDesignation
            java.lang.String concernedPersonDesignationValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteDesignation);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> concernedPersonDesignationField = viewModel.getConcernedPersonDesignation();
                if (concernedPersonDesignationField != null) {
                    concernedPersonDesignationField.set(concernedPersonDesignationValue);
                }
            }
        }
    };
    /**
     * Copies autoCompleteEmail text into handler.email, slot 9. No error field is bound to this
     * view, unlike the phone, address, company and contact fields.
     */
    private InverseBindingListener autoCompleteEmailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.email
            java.lang.String emailValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteEmail);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> emailField = viewModel.getEmail();
                if (emailField != null) {
                    emailField.set(emailValue);
                }
            }
        }
    };
    /**
     * Copies autoCompleteMobileNo text into handler.phone, slot 36; the error text shown on this
     * view comes separately from handler.errPhone.
     */
    private InverseBindingListener autoCompleteMobileNoTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.phone
            java.lang.String phoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteMobileNo);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> phoneField = viewModel.getPhone();
                if (phoneField != null) {
                    phoneField.set(phoneValue);
                }
            }
        }
    };
    /**
     * Watches the label of the btnMeetingI button. Whenever the label changes, including when the
     * forward binding sets it from meetingCheckInStatus, the label is stored back into that same
     * field.
     */
    private InverseBindingListener btnMeetingITextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.meetingCheckInStatus
            java.lang.String meetingCheckInStatusValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btnMeetingI);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> meetingCheckInStatusField = viewModel.getMeetingCheckInStatus();
                if (meetingCheckInStatusField != null) {
                    meetingCheckInStatusField.set(meetingCheckInStatusValue);
                }
            }
        }
    };
    /**
     * Same label round trip for btnMeetingOut and handler.meetingCheckOutStatus, slot 30.
     */
    private InverseBindingListener btnMeetingOutTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.meetingCheckOutStatus
            java.lang.String meetingCheckOutStatusValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btnMeetingOut);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> meetingCheckOutStatusField = viewModel.getMeetingCheckOutStatus();
                if (meetingCheckOutStatusField != null) {
                    meetingCheckOutStatusField.set(meetingCheckOutStatusValue);
                }
            }
        }
    };
    /**
     * Copies the companyName view's text into handler.companyName, the field
     * autoCompleteCompanyNameTextListener also feeds. Both views also show the same error, taken
     * from errCompanyName.
     */
    private InverseBindingListener companyNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.companyName
            java.lang.String companyNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyName);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> companyNameField = viewModel.getCompanyName();
                if (companyNameField != null) {
                    companyNameField.set(companyNameValue);
                }
            }
        }
    };
    /**
     * Copies remarksEdit text into handler.remarks, slot 24. remarksEdit is enabled by the
     * combined statusGone and enabled flag, not by enabled alone.
     */
    private InverseBindingListener remarksEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.remarks
            java.lang.String remarksValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksEdit);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> remarksField = viewModel.getRemarks();
                if (remarksField != null) {
                    remarksField.set(remarksValue);
                }
            }
        }
    };
    /**
     * Copies meetingTime text into handler.setMeetingTime. The same view also has a click listener
     * with source id 7 that calls onMeetingTimeClick, and any time the view model writes into
     * setMeetingTime is shown here and then echoed back.
     */
    private InverseBindingListener meetingTimeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.setMeetingTime
            java.lang.String setMeetingTimeValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(meetingTime);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> setMeetingTimeField = viewModel.getSetMeetingTime();
                if (setMeetingTimeField != null) {
                    setMeetingTimeField.set(setMeetingTimeValue);
                }
            }
        }
    };
    /**
     * Copies notInterestedText text into handler.reasonNotIntrstd, slot 31.
     */
    private InverseBindingListener notInterestedTextTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.reasonNotIntrstd
            java.lang.String reasonNotIntrstdValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notInterestedText);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> reasonNotIntrstdField = viewModel.getReasonNotIntrstd();
                if (reasonNotIntrstdField != null) {
                    reasonNotIntrstdField.set(reasonNotIntrstdValue);
                }
            }
        }
    };
    /**
     * Watches the viewProducBtn label and stores it in handler.viewProductTitle, the same field
     * that supplies that label through the forward binding.
     */
    private InverseBindingListener viewProducBtnTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.viewProductTitle
            java.lang.String viewProductTitleValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(viewProducBtn);
            cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewProductTitleField = viewModel.getViewProductTitle();
                if (viewProductTitleField != null) {
                    viewProductTitleField.set(viewProductTitleValue);
                }
            }
        }
    };
    // callbacks
    private final android.view.View.OnClickListener btnMeetingOutListener;
    /**
     * Click callbacks use source ids 1 to 4 and 7; checked callbacks use 5, 6, 8 and 9. The ids
     * are given in the constructor and decoded in the two _internalCallback methods, so both
     * places must stay in step.
     */
    private final android.view.View.OnClickListener viewMeetingInListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener silverRadioListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener goldRadioListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener callingRadioListener;
    private final View.OnClickListener meetingTimeListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener directRadioListener;
    private final View.OnClickListener viewMeetingOutListener;
    private final android.view.View.OnClickListener btnMeetingIListener;
    /**
     * Pending-change bitmask, read and written only under synchronized(this). Bit n marks slot n
     * (slot 18 is 0x40000), bit 25 also means a new handler was set, and bit 39 (0x8000000000)
     * means rebind everything. The starting -1 is replaced by invalidateAll in the constructor;
     * bits above 39 appear only in the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Filled once when the class loads and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 69);
        sViewsWithIds.put(R.id.radioGroup, 70);
        // Entries keyed by a raw number are looked up exactly like the R.id entries; the value is
        // the bindings slot the view lands in.
        sViewsWithIds.put(2131297800, 71);
        sViewsWithIds.put(2131296796, 72);
        sViewsWithIds.put(R.id.altMobileNoLayout, 73);
        sViewsWithIds.put(R.id.registrationFormNoL, 74);
        sViewsWithIds.put(2131298054, 75);
        sViewsWithIds.put(2131296883, 76);
        sViewsWithIds.put(2131298289, 77);
        sViewsWithIds.put(2131297013, 78);
        sViewsWithIds.put(2131298592, 79);
        sViewsWithIds.put(2131298593, 80);
        sViewsWithIds.put(2131297372, 81);
        sViewsWithIds.put(R.id.pincodeLayout, 82);
        sViewsWithIds.put(2131297891, 83);
        sViewsWithIds.put(2131298009, 84);
        sViewsWithIds.put(2131297334, 85);
        sViewsWithIds.put(2131297728, 86);
        sViewsWithIds.put(2131298053, 87);
        sViewsWithIds.put(2131298499, 88);
        sViewsWithIds.put(2131297917, 89);
        sViewsWithIds.put(R.id.planAmountLayout, 90);
        sViewsWithIds.put(2131297336, 91);
        sViewsWithIds.put(2131297335, 92);
        sViewsWithIds.put(2131297687, 93);
        sViewsWithIds.put(2131297692, 94);
        sViewsWithIds.put(2131297956, 95);
        sViewsWithIds.put(2131297957, 96);
        sViewsWithIds.put(2131297729, 97);
        sViewsWithIds.put(2131297732, 98);
        sViewsWithIds.put(2131296386, 99);
        sViewsWithIds.put(2131296905, 100);
        sViewsWithIds.put(2131297990, 101);
        sViewsWithIds.put(2131296999, 102);
        sViewsWithIds.put(2131296385, 103);
        sViewsWithIds.put(2131297851, 104);
        sViewsWithIds.put(2131298010, 105);
        sViewsWithIds.put(2131296779, 106);
        sViewsWithIds.put(2131298461, 107);
        sViewsWithIds.put(2131296778, 108);
        sViewsWithIds.put(2131296769, 109);
        sViewsWithIds.put(2131296776, 110);
        sViewsWithIds.put(2131296774, 111);
        sViewsWithIds.put(2131296773, 112);
        sViewsWithIds.put(2131296777, 113);
        sViewsWithIds.put(2131297686, 114);
        sViewsWithIds.put(2131296770, 115);
        sViewsWithIds.put(R.id.objectiveOfCallLayout, 116);
        sViewsWithIds.put(2131297749, 117);
        sViewsWithIds.put(2131297696, 118);
        sViewsWithIds.put(R.id.callDetailsAsPerPlanTV, 119);
        sViewsWithIds.put(2131296664, 120);
        sViewsWithIds.put(2131298644, 121);
        sViewsWithIds.put(2131297695, 122);
        sViewsWithIds.put(2131296369, 123);
        sViewsWithIds.put(2131296368, 124);
        sViewsWithIds.put(R.id.callSummaryLayout, 125);
        sViewsWithIds.put(2131296667, 126);
        sViewsWithIds.put(2131297458, 127);
    }

    /**
     * mapBindings walks the inflated tree once and returns a 128-element array. Tagged views go to
     * their tag's slot and sViewsWithIds views to theirs, and every cast below relies on those
     * slot numbers matching the layout.
     */
    public ActivityDailyReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 128, sIncludes, sViewsWithIds));
    }

    /**
     * The 39 given to the base class is the number of observable slots, 0 to 38, that
     * updateRegistration uses in this class. The remaining arguments give the base class its view
     * fields in the order its constructor declares them.
     */
    private ActivityDailyReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 39, (TextInputEditText) bindings[41], (AttachmentWidget) bindings[42],
                (TextInputLayout) bindings[40], (TextInputEditText) bindings[124], (TextInputLayout) bindings[123],
                (AppCompatButton) bindings[103], (LinearLayout) bindings[99], (TextInputEditText) bindings[17],
                (LinearLayout) bindings[73], (TextInputEditText) bindings[54], (MyCustomSpinner) bindings[6],
                (TextInputEditText) bindings[20], (AutoCompleteTextView) bindings[10], (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[14], (TextInputEditText) bindings[19], (TextInputEditText) bindings[15],
                (AppCompatButton) bindings[23], (AppCompatButton) bindings[24], (ImageView) bindings[18],
                (ImageView) bindings[16], (RadioGroup) bindings[120], (TextView) bindings[119],
                (TextInputEditText) bindings[126], (TextInputLayout) bindings[125], (RadioButton) bindings[57],
                (RadioButton) bindings[58], (TextInputEditText) bindings[61], (TextInputLayout) bindings[109],
                (AttachmentWidget) bindings[115], (TextInputEditText) bindings[63], (TextInputEditText) bindings[64],
                (TextInputLayout) bindings[112], (TextInputLayout) bindings[111], (TextInputEditText) bindings[62],
                (TextInputLayout) bindings[110], (AppCompatButton) bindings[113], (LinearLayout) bindings[108],
                (AppCompatSpinner) bindings[106], (ProgressBar) bindings[72], (LinearLayout) bindings[50],
                (LinearLayout) bindings[55], (TextInputEditText) bindings[8], (RadioButton) bindings[4],
                (MyCustomSpinner) bindings[76], (MyCustomSpinner) bindings[100], (TextInputEditText) bindings[53],
                (AppCompatSpinner) bindings[102], (MyCustomSpinner) bindings[78], (AttachmentWidget) bindings[39],
                (TextInputLayout) bindings[33], (TextInputEditText) bindings[34], (AppCompatSpinner) bindings[32],
                (TextInputEditText) bindings[30], (TextInputLayout) bindings[29], (AppCompatSpinner) bindings[28],
                (RadioButton) bindings[2], (RadioButton) bindings[85], (LinearLayout) bindings[92],
                (TextView) bindings[91], (TextInputEditText) bindings[81], (AttachmentWidget) bindings[127],
                (AppCompatButton) bindings[45], (AppCompatButton) bindings[114], (AppCompatButton) bindings[93],
                (AppCompatButton) bindings[94], (RadioButton) bindings[122], (TextInputEditText) bindings[118],
                (TextInputLayout) bindings[65], (RadioButton) bindings[86], (LinearLayout) bindings[97],
                (TextInputEditText) bindings[49], (TextInputLayout) bindings[98], (TextInputEditText) bindings[117],
                (TextInputLayout) bindings[116], (RadioButton) bindings[59], (AppCompatSpinner) bindings[71],
                (TextView) bindings[104], (TextInputEditText) bindings[83], (TextInputLayout) bindings[82],
                (TextInputEditText) bindings[48], (TextInputLayout) bindings[90], (RadioGroup) bindings[89],
                (TextView) bindings[95], (AppCompatButton) bindings[96], (TextView) bindings[51],
                (TextInputEditText) bindings[52], (TextInputLayout) bindings[101], (RadioGroup) bindings[70],
                (RadioGroup) bindings[84], (RadioGroup) bindings[105], (RadioButton) bindings[87],
                (TextInputEditText) bindings[75], (TextInputLayout) bindings[74], (LinearLayout) bindings[69],
                (NestedScrollView) bindings[0], (MyCustomSpinner) bindings[5], (AppCompatSpinner) bindings[21],
                (TextInputLayout) bindings[37], (TextInputEditText) bindings[38], (AppCompatSpinner) bindings[36],
                (MyCustomSpinner) bindings[77], (RadioButton) bindings[3], (MaterialButton) bindings[67],
                (TextView) bindings[1], (TextInputLayout) bindings[107], (TextInputEditText) bindings[60],
                (TextView) bindings[88], (AppCompatButton) bindings[56], (MyCustomSpinner) bindings[79],
                (TextInputEditText) bindings[80], (RadioButton) bindings[121]);
        // Clears the binding tags mapBindings read to place these views, so each bound view is
        // left with an empty tag once it is located.
        aadharNo.setTag(null);
        aadharNoAttachmentWidget.setTag(null);
        aadharNoLayout.setTag(null);
        altMobileNo.setTag(null);
        amount.setTag(null);
        asmNameTV.setTag(null);
        autoCompleteAddress.setTag(null);
        autoCompleteCompanyName.setTag(null);
        autoCompleteConcernedPerson.setTag(null);
        autoCompleteDesignation.setTag(null);
        autoCompleteEmail.setTag(null);
        autoCompleteMobileNo.setTag(null);
        btnMeetingI.setTag(null);
        btnMeetingOut.setTag(null);
        callAltPhone.setTag(null);
        callConcernedPerson.setTag(null);
        cash.setTag(null);
        cheque.setTag(null);
        chequeAmount.setTag(null);
        chequeBank.setTag(null);
        chequeBankIfsc.setTag(null);
        chequeBranch.setTag(null);
        commonForInterestedRegDone1.setTag(null);
        commonForInterestedRegDone2.setTag(null);
        companyName.setTag(null);
        consultant.setTag(null);
        discount.setTag(null);
        establishmentAttachmentWidget.setTag(null);
        fssaiLayout.setTag(null);
        fssaiNumber.setTag(null);
        fssaiStatus.setTag(null);
        gstNumber.setTag(null);
        gstNumberLayout.setTag(null);
        gstStatus.setTag(null);
        institute.setTag(null);
        // The private views are taken from their slots here and then have their tags cleared. They
        // are final, so the constructor is the only place they can be assigned.
        concernLayout = (TextInputLayout) bindings[11];
        concernLayout.setTag(null);
        designationLayout = (TextInputLayout) bindings[13];
        designationLayout.setTag(null);
        addressInput = (TextInputEditText) bindings[22];
        addressInput.setTag(null);
        viewMeetingInButton = (AppCompatButton) bindings[25];
        viewMeetingInButton.setTag(null);
        viewMeetingOutButton = (AppCompatButton) bindings[26];
        viewMeetingOutButton.setTag(null);
        ichhaLabel = (TextView) bindings[27];
        ichhaLabel.setTag(null);
        ichhaNoteLabel = (TextView) bindings[31];
        ichhaNoteLabel.setTag(null);
        ichhaInfoLabel = (TextView) bindings[35];
        ichhaInfoLabel.setTag(null);
        callingRadio = (RadioButton) bindings[43];
        callingRadio.setTag(null);
        directRadio = (RadioButton) bindings[44];
        directRadio.setTag(null);
        silverRadio = (RadioButton) bindings[46];
        silverRadio.setTag(null);
        goldRadio = (RadioButton) bindings[47];
        goldRadio.setTag(null);
        remarksEdit = (TextInputEditText) bindings[66];
        remarksEdit.setTag(null);
        progressBar = (ProgressBar) bindings[68];
        progressBar.setTag(null);
        nameLayout = (TextInputLayout) bindings[7];
        nameLayout.setTag(null);
        nameLayoutSecond = (TextInputLayout) bindings[9];
        nameLayoutSecond.setTag(null);
        meetingTime.setTag(null);
        noAdherenceToPlanLayout.setTag(null);
        notInterestedText.setTag(null);
        online.setTag(null);
        planAmount.setTag(null);
        productText.setTag(null);
        quantity.setTag(null);
        rootNested.setTag(null);
        rshNameTV.setTag(null);
        segment.setTag(null);
        shopEstablishmentLayout.setTag(null);
        shopEstablishmentNumber.setTag(null);
        shopEstablishmentStatus.setTag(null);
        student.setTag(null);
        submitAppointment.setTag(null);
        titleCompanyDetail.setTag(null);
        transactionIdText.setTag(null);
        viewProducBtn.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        btnMeetingOutListener = new OnClickListener(this, 2);
        viewMeetingInListener = new OnClickListener(this, 3);
        btnMeetingIListener = new OnClickListener(this, 1);
        silverRadioListener = new OnCheckedChangeListener(this, 8);
        goldRadioListener = new OnCheckedChangeListener(this, 9);
        callingRadioListener = new OnCheckedChangeListener(this, 5);
        meetingTimeListener = new OnClickListener(this, 7);
        directRadioListener = new OnCheckedChangeListener(this, 6);
        viewMeetingOutListener = new OnClickListener(this, 4);
        // Schedules the first full bind. Until it runs, the views show layout defaults and have no
        // text watchers or click listeners from this class.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing: bit 39 alone is part of every mask in executeBindings, so
        // other pending bits would add nothing.
        synchronized (this) {
                mDirtyFlags = 0x8000000000L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even a single field change, counts as pending work until executeBindings
        // clears the mask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 3 is recognised, and its value must be a DailyRportVM or the cast
        // throws ClassCastException. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setHandler((cylanor.chase.employee.vmClasses.DailyRportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(cylanor.chase.employee.vmClasses.DailyRportVM Handler) {
        // Watches the view model itself in slot 25, so a whole-object notification from it rereads
        // every field. Registering a new object in a slot stops watching the one held there
        // before.
        updateRegistration(25, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 25 (0x2000000) is in every field mask, so the next pass rereads and re-registers
            // all fields of the new view model and also reinstalls the three checked-change
            // forwarders.
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed slot to its handler; slot n always sets bit 1 << n. For example
        // slot 18 (setMeetingTime) sets 0x40000. The return value tells the caller whether a
        // rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHandlerHintName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerMeetingInDone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHandlerCallingRB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHandlerAltPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHandlerErrPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHandlerViewProductEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeHandlerCmpnyAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHandlerErrAltPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHandlerEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeHandlerErrCmpnyAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeHandlerIsIchhaPurti((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeHandlerErrConcernedPerson((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeHandlerCompanyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeHandlerErrConcernedPersonDesignation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeHandlerHintConcern((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeHandlerMeetingCheckInStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeHandlerSilverRB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeHandlerSetMeetingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeHandlerMeetingOutDone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeHandlerProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeHandlerViewProductTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeHandlerInstitute((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeHandlerConsultant((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeHandlerRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeHandler((cylanor.chase.employee.vmClasses.DailyRportVM) object, fieldId);
            case 26 :
                return onChangeHandlerGoldRB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeHandlerStatusGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeHandlerErrCompanyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeHandlerStudent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeHandlerMeetingCheckOutStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeHandlerReasonNotIntrstd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeHandlerDirectRB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeHandlerButtonChng((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onChangeHandlerHideDesignation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 35 :
                return onChangeHandlerConcernedPerson((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 36 :
                return onChangeHandlerPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 37 :
                return onChangeHandlerTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeHandlerConcernedPersonDesignation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, handler.enabled. Only a notification with property id 0, which ObservableField.set
     * sends, sets bit 0x1; any other id is ignored. A change here rereads both enabled and
     * statusGone, because both feed the combined enable flag.
     */
    private boolean onChangeHandlerEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, hintName, bit 0x2: supplies the hint of both nameLayout and nameLayoutSecond.
     */
    private boolean onChangeHandlerHintName(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, meetingInDone, bit 0x4: decides whether viewMeetingInButton is visible and whether
     * viewMeetingOutButton is enabled.
     */
    private boolean onChangeHandlerMeetingInDone(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, callingRB, bit 0x8: checked state of callingRadio.
     */
    private boolean onChangeHandlerCallingRB(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, altPhone, bit 0x10: text of altMobileNo, the field that altMobileNoTextListener
     * writes.
     */
    private boolean onChangeHandlerAltPhone(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, errPhone, bit 0x20: error text on autoCompleteMobileNo.
     */
    private boolean onChangeHandlerErrPhone(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, viewProductEnable, bit 0x40: enabled state of viewProducBtn.
     */
    private boolean onChangeHandlerViewProductEnable(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, cmpnyAddress, bit 0x80: text of autoCompleteAddress only; addressInput receives the
     * address error but not this text.
     */
    private boolean onChangeHandlerCmpnyAddress(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, errAltPhone, bit 0x100: error text on altMobileNo.
     */
    private boolean onChangeHandlerErrAltPhone(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, email, bit 0x200: text of autoCompleteEmail.
     */
    private boolean onChangeHandlerEmail(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, errCmpnyAddress, bit 0x400: error text shown on both autoCompleteAddress and
     * addressInput.
     */
    private boolean onChangeHandlerErrCmpnyAddress(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, isIchhaPurti, bit 0x800: switches a whole group of views at once; most are shown
     * when it is true, while commonForInterestedRegDone1 and 2 are shown only when it is false.
     */
    private boolean onChangeHandlerIsIchhaPurti(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, errConcernedPerson, bit 0x1000: error text on autoCompleteConcernedPerson.
     */
    private boolean onChangeHandlerErrConcernedPerson(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, companyName, bit 0x2000: text of both autoCompleteCompanyName and companyName.
     */
    private boolean onChangeHandlerCompanyName(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, errConcernedPersonDesignation, bit 0x4000: error text on autoCompleteDesignation.
     */
    private boolean onChangeHandlerErrConcernedPersonDesignation(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, hintConcern, bit 0x8000: hint of concernLayout.
     */
    private boolean onChangeHandlerHintConcern(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, meetingCheckInStatus, bit 0x10000: label of btnMeetingI.
     */
    private boolean onChangeHandlerMeetingCheckInStatus(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, silverRB, bit 0x20000: checked state of silverRadio.
     */
    private boolean onChangeHandlerSilverRB(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, setMeetingTime, bit 0x40000: text of meetingTime.
     */
    private boolean onChangeHandlerSetMeetingTime(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, meetingOutDone, bit 0x80000: visibility of viewMeetingOutButton.
     */
    private boolean onChangeHandlerMeetingOutDone(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, progressVisible, bit 0x100000: visibility of progressBar.
     */
    private boolean onChangeHandlerProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, viewProductTitle, bit 0x200000: label of viewProducBtn.
     */
    private boolean onChangeHandlerViewProductTitle(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, institute, bit 0x400000: checked state of the institute button.
     */
    private boolean onChangeHandlerInstitute(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, consultant, bit 0x800000: checked state of the consultant button.
     */
    private boolean onChangeHandlerConsultant(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, remarks, bit 0x1000000: text of remarksEdit.
     */
    private boolean onChangeHandlerRemarks(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 is the view model itself, bit 0x2000000. Because that bit is in every field mask, a
     * notification with id 0 from the view model rereads every field, while notifications for
     * single named properties are ignored.
     */
    private boolean onChangeHandler(cylanor.chase.employee.vmClasses.DailyRportVM Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, goldRB, bit 0x4000000: checked state of goldRadio.
     */
    private boolean onChangeHandlerGoldRB(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, statusGone, bit 0x8000000: combined with enabled into the flag that enables the
     * payment and meeting inputs and shows submitAppointment.
     */
    private boolean onChangeHandlerStatusGone(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, errCompanyName, bit 0x10000000: error text on both company name views.
     */
    private boolean onChangeHandlerErrCompanyName(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, student, bit 0x20000000: checked state of the student button.
     */
    private boolean onChangeHandlerStudent(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, meetingCheckOutStatus, bit 0x40000000: label of btnMeetingOut.
     */
    private boolean onChangeHandlerMeetingCheckOutStatus(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, reasonNotIntrstd, bit 0x80000000: text of notInterestedText.
     */
    private boolean onChangeHandlerReasonNotIntrstd(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, directRB, bit 0x100000000: checked state of directRadio.
     */
    private boolean onChangeHandlerDirectRB(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33, buttonChng, bit 0x200000000: label of submitAppointment.
     */
    private boolean onChangeHandlerButtonChng(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34, hideDesignation, bit 0x400000000: designationLayout is GONE while this is true.
     */
    private boolean onChangeHandlerHideDesignation(androidx.databinding.ObservableField<java.lang.Boolean> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35, concernedPerson, bit 0x800000000: text of autoCompleteConcernedPerson.
     */
    private boolean onChangeHandlerConcernedPerson(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36, phone, bit 0x1000000000: text of autoCompleteMobileNo.
     */
    private boolean onChangeHandlerPhone(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37, title, bit 0x2000000000: text of titleCompanyDetail.
     */
    private boolean onChangeHandlerTitle(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38, concernedPersonDesignation, bit 0x4000000000: the highest slot; bit 39 just above
     * it is the full-rebind flag.
     */
    private boolean onChangeHandlerConcernedPersonDesignation(androidx.databinding.ObservableField<java.lang.String> Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs for each rebind request. It takes and clears the pending bits, rereads only fields
     * whose own bit, bit 25 or bit 39 is set, and re-registers each field it reads so later
     * changes notify this binding. It then writes just the views whose inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every field read below comes from the same view model.
        cylanor.chase.employee.vmClasses.DailyRportVM handler = mHandler;
        // Every local starts as null, false or 0. With no handler, text binds as null, buttons
        // bind unchecked and each visibility follows a false value.
        java.lang.String handlerHintName = null;
        java.lang.String handlerAltPhone = null;
        java.lang.String handlerErrPhone = null;
        java.lang.String handlerCmpnyAddress = null;
        java.lang.String handlerErrAltPhone = null;
        java.lang.String handlerEmail = null;
        java.lang.String handlerErrCmpnyAddress = null;
        java.lang.String handlerErrConcernedPerson = null;
        java.lang.String handlerCompanyName = null;
        java.lang.String handlerErrConcernedPersonDesignation = null;
        java.lang.String handlerHintConcern = null;
        java.lang.String handlerMeetingCheckInStatus = null;
        java.lang.String handlerSetMeetingTime = null;
        java.lang.String handlerViewProductTitle = null;
        java.lang.String handlerRemarks = null;
        java.lang.String handlerErrCompanyName = null;
        java.lang.String handlerMeetingCheckOutStatus = null;
        java.lang.String handlerReasonNotIntrstd = null;
        java.lang.String handlerButtonChng = null;
        java.lang.String handlerConcernedPerson = null;
        java.lang.String handlerPhone = null;
        java.lang.String handlerTitle = null;
        java.lang.String handlerConcernedPersonDesignation = null;
        androidx.databinding.ObservableField<java.lang.Boolean> handlerEnabledField = null;
        java.lang.Boolean handlerEnabledGet = null;
        boolean handlerEnabled = false;
        boolean handlerMeetingInDone = false;
        boolean handlerCallingRB = false;
        boolean handlerViewProductEnable = false;
        boolean handlerSilverRB = false;
        boolean handlerInstitute = false;
        boolean handlerConsultant = false;
        boolean handlerGoldRB = false;
        boolean handlerStatusGone = false;
        boolean handlerStudent = false;
        boolean handlerDirectRB = false;
        int handlerEnabledViewGONEViewVISIBLE = 0;
        int handlerMeetingInDoneViewVISIBLEViewINVISIBLE = 0;
        int handlerIsIchhaPurtiViewVISIBLEViewGONE = 0;
        int handlerIsIchhaPurtiViewGONEViewVISIBLE = 0;
        int handlerMeetingOutDoneViewVISIBLEViewINVISIBLE = 0;
        int handlerProgressVisibleViewVISIBLEViewGONE = 0;
        int handlerHideDesignationViewGONEViewVISIBLE = 0;
        OnCheckedChangeListenerImpl instituteBindingListener = null;
        OnCheckedChangeListenerImpl1 consultantBindingListener = null;
        OnCheckedChangeListenerImpl2 studentBindingListener = null;

        // 0xffffffffffL covers bits 0 to 39, every bit mDirtyFlags can hold, so the reads are
        // skipped only when nothing is pending.
        if ((dirtyFlags & 0xffffffffffL) != 0) {
            // Each read uses the same mask pattern: bit 39, bit 25 and the field's own bit. Here
            // 0x8002000001 means full rebind, new handler, or slot 0 (enabled) changed.
            if ((dirtyFlags & 0x8002000001L) != 0) {
                // read handler.enabled
                if (handler != null) {
                    handlerEnabledField = handler.getEnabled();
                }
                // updateRegistration runs even with a null field, which stops any watch a previous
                // view model's field held in slot 0.
                updateRegistration(0, handlerEnabledField);
                if (handlerEnabledField != null) {
                    handlerEnabledGet = handlerEnabledField.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing field or value disables
                // the inputs bound to enabled.
                handlerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(handlerEnabledGet);
                if (handlerEnabled) {
                        // Bits 47 and 46 record which branch was taken; they exist only in this
                        // local copy and are never written to mDirtyFlags.
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
                // the call buttons are hidden while the form is editable
                handlerEnabledViewGONEViewVISIBLE = ((handlerEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8002000002L) != 0) {
                // read handler.hintName
                androidx.databinding.ObservableField<java.lang.String> hintNameField = null;
                if (handler != null) {
                    hintNameField = handler.getHintName();
                }
                updateRegistration(1, hintNameField);
                if (hintNameField != null) {
                    handlerHintName = hintNameField.get();
                }
            }
            if ((dirtyFlags & 0x8002000004L) != 0) {
                // read handler.meetingInDone
                androidx.databinding.ObservableField<java.lang.Boolean> meetingInDoneField = null;
                if (handler != null) {
                    meetingInDoneField = handler.getMeetingInDone();
                }
                updateRegistration(2, meetingInDoneField);
                // A null field and a null value both unbox to false.
                handlerMeetingInDone = androidx.databinding.ViewDataBinding.safeUnbox(meetingInDoneField != null ? meetingInDoneField.get() : null);
                if (handlerMeetingInDone) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout until the
                // check-in is done.
                handlerMeetingInDoneViewVISIBLEViewINVISIBLE = ((handlerMeetingInDone) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8002000008L) != 0) {
                // read handler.callingRB
                androidx.databinding.ObservableField<java.lang.Boolean> callingRBField = null;
                if (handler != null) {
                    callingRBField = handler.getCallingRB();
                }
                updateRegistration(3, callingRBField);
                // With no handler this stays false, so callingRadio is bound unchecked.
                handlerCallingRB = androidx.databinding.ViewDataBinding.safeUnbox(callingRBField != null ? callingRBField.get() : null);
            }
            if ((dirtyFlags & 0x8002000010L) != 0) {
                // read handler.altPhone
                androidx.databinding.ObservableField<java.lang.String> altPhoneField = null;
                if (handler != null) {
                    altPhoneField = handler.getAltPhone();
                }
                updateRegistration(4, altPhoneField);
                if (altPhoneField != null) {
                    handlerAltPhone = altPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x8002000020L) != 0) {
                // read handler.errPhone
                androidx.databinding.ObservableField<java.lang.String> errPhoneField = null;
                if (handler != null) {
                    errPhoneField = handler.getErrPhone();
                }
                updateRegistration(5, errPhoneField);
                if (errPhoneField != null) {
                    handlerErrPhone = errPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x8002000040L) != 0) {
                // read handler.viewProductEnable
                androidx.databinding.ObservableField<java.lang.Boolean> viewProductEnableField = null;
                if (handler != null) {
                    viewProductEnableField = handler.getViewProductEnable();
                }
                updateRegistration(6, viewProductEnableField);
                handlerViewProductEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewProductEnableField != null ? viewProductEnableField.get() : null);
            }
            if ((dirtyFlags & 0x8002000080L) != 0) {
                // read handler.cmpnyAddress
                androidx.databinding.ObservableField<java.lang.String> cmpnyAddressField = null;
                if (handler != null) {
                    cmpnyAddressField = handler.getCmpnyAddress();
                }
                updateRegistration(7, cmpnyAddressField);
                if (cmpnyAddressField != null) {
                    handlerCmpnyAddress = cmpnyAddressField.get();
                }
            }
            if ((dirtyFlags & 0x8002000100L) != 0) {
                // read handler.errAltPhone
                androidx.databinding.ObservableField<java.lang.String> errAltPhoneField = null;
                if (handler != null) {
                    errAltPhoneField = handler.getErrAltPhone();
                }
                updateRegistration(8, errAltPhoneField);
                if (errAltPhoneField != null) {
                    handlerErrAltPhone = errAltPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x8002000200L) != 0) {
                // read handler.email
                androidx.databinding.ObservableField<java.lang.String> emailField = null;
                if (handler != null) {
                    emailField = handler.getEmail();
                }
                updateRegistration(9, emailField);
                if (emailField != null) {
                    handlerEmail = emailField.get();
                }
            }
            if ((dirtyFlags & 0x8002000400L) != 0) {
                // read handler.errCmpnyAddress
                androidx.databinding.ObservableField<java.lang.String> errCmpnyAddressField = null;
                if (handler != null) {
                    errCmpnyAddressField = handler.getErrCmpnyAddress();
                }
                updateRegistration(10, errCmpnyAddressField);
                if (errCmpnyAddressField != null) {
                    handlerErrCmpnyAddress = errCmpnyAddressField.get();
                }
            }
            if ((dirtyFlags & 0x8002000800L) != 0) {
                // read handler.isIchhaPurti
                androidx.databinding.ObservableField<java.lang.Boolean> isIchhaPurtiField = null;
                if (handler != null) {
                    // A null field here counts as false, which shows commonForInterestedRegDone1
                    // and 2 and hides the rest of the group.
                    isIchhaPurtiField = handler.isIchhaPurti();
                }
                updateRegistration(11, isIchhaPurtiField);
                boolean handlerIsIchhaPurti = androidx.databinding.ViewDataBinding.safeUnbox(isIchhaPurtiField != null ? isIchhaPurtiField.get() : null);
                if (handlerIsIchhaPurti) {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
                // Two complementary values from one read: true gives VISIBLE for the group and
                // GONE for the two common views; false gives the reverse.
                handlerIsIchhaPurtiViewVISIBLEViewGONE = ((handlerIsIchhaPurti) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                handlerIsIchhaPurtiViewGONEViewVISIBLE = ((handlerIsIchhaPurti) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8002001000L) != 0) {
                // read handler.errConcernedPerson
                androidx.databinding.ObservableField<java.lang.String> errConcernedPersonField = null;
                if (handler != null) {
                    errConcernedPersonField = handler.getErrConcernedPerson();
                }
                updateRegistration(12, errConcernedPersonField);
                if (errConcernedPersonField != null) {
                    handlerErrConcernedPerson = errConcernedPersonField.get();
                }
            }
            if ((dirtyFlags & 0x8002002000L) != 0) {
                // read handler.companyName
                androidx.databinding.ObservableField<java.lang.String> companyNameField = null;
                if (handler != null) {
                    companyNameField = handler.getCompanyName();
                }
                updateRegistration(13, companyNameField);
                if (companyNameField != null) {
                    handlerCompanyName = companyNameField.get();
                }
            }
            if ((dirtyFlags & 0x8002004000L) != 0) {
                // read handler.errConcernedPersonDesignation
                androidx.databinding.ObservableField<java.lang.String> errConcernedPersonDesignationField = null;
                if (handler != null) {
                    errConcernedPersonDesignationField = handler.getErrConcernedPersonDesignation();
                }
                updateRegistration(14, errConcernedPersonDesignationField);
                if (errConcernedPersonDesignationField != null) {
                    handlerErrConcernedPersonDesignation = errConcernedPersonDesignationField.get();
                }
            }
            if ((dirtyFlags & 0x8002008000L) != 0) {
                // read handler.hintConcern
                androidx.databinding.ObservableField<java.lang.String> hintConcernField = null;
                if (handler != null) {
                    hintConcernField = handler.getHintConcern();
                }
                updateRegistration(15, hintConcernField);
                if (hintConcernField != null) {
                    handlerHintConcern = hintConcernField.get();
                }
            }
            if ((dirtyFlags & 0x8002010000L) != 0) {
                // read handler.meetingCheckInStatus
                androidx.databinding.ObservableField<java.lang.String> meetingCheckInStatusField = null;
                if (handler != null) {
                    meetingCheckInStatusField = handler.getMeetingCheckInStatus();
                }
                updateRegistration(16, meetingCheckInStatusField);
                if (meetingCheckInStatusField != null) {
                    handlerMeetingCheckInStatus = meetingCheckInStatusField.get();
                }
            }
            if ((dirtyFlags & 0x8002020000L) != 0) {
                // read handler.silverRB
                androidx.databinding.ObservableField<java.lang.Boolean> silverRBField = null;
                if (handler != null) {
                    silverRBField = handler.getSilverRB();
                }
                updateRegistration(17, silverRBField);
                handlerSilverRB = androidx.databinding.ViewDataBinding.safeUnbox(silverRBField != null ? silverRBField.get() : null);
            }
            if ((dirtyFlags & 0x8002040000L) != 0) {
                // read handler.setMeetingTime
                androidx.databinding.ObservableField<java.lang.String> setMeetingTimeField = null;
                if (handler != null) {
                    setMeetingTimeField = handler.getSetMeetingTime();
                }
                updateRegistration(18, setMeetingTimeField);
                if (setMeetingTimeField != null) {
                    handlerSetMeetingTime = setMeetingTimeField.get();
                }
            }
            if ((dirtyFlags & 0x8002080000L) != 0) {
                // read handler.meetingOutDone
                androidx.databinding.ObservableField<java.lang.Boolean> meetingOutDoneField = null;
                if (handler != null) {
                    meetingOutDoneField = handler.getMeetingOutDone();
                }
                updateRegistration(19, meetingOutDoneField);
                boolean handlerMeetingOutDone = androidx.databinding.ViewDataBinding.safeUnbox(meetingOutDoneField != null ? meetingOutDoneField.get() : null);
                if (handlerMeetingOutDone) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
                // INVISIBLE again keeps the check-out button's space while meetingOutDone is
                // false.
                handlerMeetingOutDoneViewVISIBLEViewINVISIBLE = ((handlerMeetingOutDone) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8002100000L) != 0) {
                // read handler.progressVisible
                androidx.databinding.ObservableField<java.lang.Boolean> progressVisibleField = null;
                if (handler != null) {
                    progressVisibleField = handler.getProgressVisible();
                }
                updateRegistration(20, progressVisibleField);
                boolean handlerProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(progressVisibleField != null ? progressVisibleField.get() : null);
                if (handlerProgressVisible) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
                // false, including a null value, removes progressBar from layout with GONE.
                handlerProgressVisibleViewVISIBLEViewGONE = ((handlerProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8002200000L) != 0) {
                // read handler.viewProductTitle
                androidx.databinding.ObservableField<java.lang.String> viewProductTitleField = null;
                if (handler != null) {
                    viewProductTitleField = handler.getViewProductTitle();
                }
                updateRegistration(21, viewProductTitleField);
                if (viewProductTitleField != null) {
                    handlerViewProductTitle = viewProductTitleField.get();
                }
            }
            if ((dirtyFlags & 0x8002400000L) != 0) {
                // read handler.institute
                androidx.databinding.ObservableField<java.lang.Boolean> instituteField = null;
                if (handler != null) {
                    instituteField = handler.getInstitute();
                }
                updateRegistration(22, instituteField);
                handlerInstitute = androidx.databinding.ViewDataBinding.safeUnbox(instituteField != null ? instituteField.get() : null);
            }
            // Tests only bits 39 and 25, because the forwarders depend on which view model is
            // bound, not on any field value. With no handler the three locals stay null, and the
            // setListeners calls further down then remove the listeners.
            if ((dirtyFlags & 0x8002000000L) != 0 && handler != null) {
                // read handler::onCheckedChangedInstitute
                instituteBindingListener = (((instituteCheckListener == null) ? (instituteCheckListener = new OnCheckedChangeListenerImpl()) : instituteCheckListener).setValue(handler));
                // read handler::onCheckedChangedConsultant
                consultantBindingListener = (((consultantCheckListener == null) ? (consultantCheckListener = new OnCheckedChangeListenerImpl1()) : consultantCheckListener).setValue(handler));
                // read handler::onCheckedChangedStudent
                studentBindingListener = (((studentCheckListener == null) ? (studentCheckListener = new OnCheckedChangeListenerImpl2()) : studentCheckListener).setValue(handler));
            }
            if ((dirtyFlags & 0x8002800000L) != 0) {
                // read handler.consultant
                androidx.databinding.ObservableField<java.lang.Boolean> consultantField = null;
                if (handler != null) {
                    consultantField = handler.getConsultant();
                }
                updateRegistration(23, consultantField);
                handlerConsultant = androidx.databinding.ViewDataBinding.safeUnbox(consultantField != null ? consultantField.get() : null);
            }
            if ((dirtyFlags & 0x8003000000L) != 0) {
                // read handler.remarks
                androidx.databinding.ObservableField<java.lang.String> remarksField = null;
                if (handler != null) {
                    remarksField = handler.getRemarks();
                }
                updateRegistration(24, remarksField);
                if (remarksField != null) {
                    handlerRemarks = remarksField.get();
                }
            }
            // 0x8006000000 is bits 39, 26 (goldRB) and 25.
            if ((dirtyFlags & 0x8006000000L) != 0) {
                // read handler.goldRB
                androidx.databinding.ObservableField<java.lang.Boolean> goldRBField = null;
                if (handler != null) {
                    goldRBField = handler.getGoldRB();
                }
                updateRegistration(26, goldRBField);
                handlerGoldRB = androidx.databinding.ViewDataBinding.safeUnbox(goldRBField != null ? goldRBField.get() : null);
            }
            // 0x800a000001 adds bit 0 to statusGone's bits 39, 27 and 25, so a change to enabled
            // alone also rereads statusGone; both are needed to compute genericHiding.
            if ((dirtyFlags & 0x800a000001L) != 0) {
                // read handler.statusGone
                androidx.databinding.ObservableField<java.lang.Boolean> statusGoneField = null;
                if (handler != null) {
                    statusGoneField = handler.getStatusGone();
                }
                updateRegistration(27, statusGoneField);
                handlerStatusGone = androidx.databinding.ViewDataBinding.safeUnbox(statusGoneField != null ? statusGoneField.get() : null);
                if (handlerStatusGone) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        // Bit 42 (0x40000000000) marks statusGone as false, and the block after
                        // this batch then rereads enabled.
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x8012000000L) != 0) {
                // read handler.errCompanyName
                androidx.databinding.ObservableField<java.lang.String> errCompanyNameField = null;
                if (handler != null) {
                    errCompanyNameField = handler.getErrCompanyName();
                }
                updateRegistration(28, errCompanyNameField);
                if (errCompanyNameField != null) {
                    handlerErrCompanyName = errCompanyNameField.get();
                }
            }
            if ((dirtyFlags & 0x8022000000L) != 0) {
                // read handler.student
                androidx.databinding.ObservableField<java.lang.Boolean> studentField = null;
                if (handler != null) {
                    studentField = handler.getStudent();
                }
                updateRegistration(29, studentField);
                handlerStudent = androidx.databinding.ViewDataBinding.safeUnbox(studentField != null ? studentField.get() : null);
            }
            if ((dirtyFlags & 0x8042000000L) != 0) {
                // read handler.meetingCheckOutStatus
                androidx.databinding.ObservableField<java.lang.String> meetingCheckOutStatusField = null;
                if (handler != null) {
                    meetingCheckOutStatusField = handler.getMeetingCheckOutStatus();
                }
                updateRegistration(30, meetingCheckOutStatusField);
                if (meetingCheckOutStatusField != null) {
                    handlerMeetingCheckOutStatus = meetingCheckOutStatusField.get();
                }
            }
            if ((dirtyFlags & 0x8082000000L) != 0) {
                // read handler.reasonNotIntrstd
                androidx.databinding.ObservableField<java.lang.String> reasonNotIntrstdField = null;
                if (handler != null) {
                    reasonNotIntrstdField = handler.getReasonNotIntrstd();
                }
                updateRegistration(31, reasonNotIntrstdField);
                if (reasonNotIntrstdField != null) {
                    handlerReasonNotIntrstd = reasonNotIntrstdField.get();
                }
            }
            if ((dirtyFlags & 0x8102000000L) != 0) {
                // read handler.directRB
                androidx.databinding.ObservableField<java.lang.Boolean> directRBField = null;
                if (handler != null) {
                    directRBField = handler.getDirectRB();
                }
                updateRegistration(32, directRBField);
                handlerDirectRB = androidx.databinding.ViewDataBinding.safeUnbox(directRBField != null ? directRBField.get() : null);
            }
            if ((dirtyFlags & 0x8202000000L) != 0) {
                // read handler.buttonChng
                androidx.databinding.ObservableField<java.lang.String> buttonChngField = null;
                if (handler != null) {
                    buttonChngField = handler.getButtonChng();
                }
                updateRegistration(33, buttonChngField);
                if (buttonChngField != null) {
                    handlerButtonChng = buttonChngField.get();
                }
            }
            if ((dirtyFlags & 0x8402000000L) != 0) {
                // read handler.hideDesignation
                androidx.databinding.ObservableField<java.lang.Boolean> hideDesignationField = null;
                if (handler != null) {
                    hideDesignationField = handler.getHideDesignation();
                }
                updateRegistration(34, hideDesignationField);
                // A null field counts as false, leaving designationLayout visible.
                boolean handlerHideDesignation = androidx.databinding.ViewDataBinding.safeUnbox(hideDesignationField != null ? hideDesignationField.get() : null);
                if (handlerHideDesignation) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
                // true gives GONE and false gives VISIBLE, the reverse of most visibility flags
                // here.
                handlerHideDesignationViewGONEViewVISIBLE = ((handlerHideDesignation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8802000000L) != 0) {
                // read handler.concernedPerson
                androidx.databinding.ObservableField<java.lang.String> concernedPersonField = null;
                if (handler != null) {
                    concernedPersonField = handler.getConcernedPerson();
                }
                updateRegistration(35, concernedPersonField);
                if (concernedPersonField != null) {
                    handlerConcernedPerson = concernedPersonField.get();
                }
            }
            if ((dirtyFlags & 0x9002000000L) != 0) {
                // read handler.phone
                androidx.databinding.ObservableField<java.lang.String> phoneField = null;
                if (handler != null) {
                    phoneField = handler.getPhone();
                }
                updateRegistration(36, phoneField);
                if (phoneField != null) {
                    handlerPhone = phoneField.get();
                }
            }
            if ((dirtyFlags & 0xa002000000L) != 0) {
                // read handler.title
                androidx.databinding.ObservableField<java.lang.String> titleField = null;
                if (handler != null) {
                    titleField = handler.getTitle();
                }
                updateRegistration(37, titleField);
                if (titleField != null) {
                    handlerTitle = titleField.get();
                }
            }
            if ((dirtyFlags & 0xc002000000L) != 0) {
                // read handler.concernedPersonDesignation
                androidx.databinding.ObservableField<java.lang.String> concernedPersonDesignationField = null;
                if (handler != null) {
                    concernedPersonDesignationField = handler.getConcernedPersonDesignation();
                }
                updateRegistration(38, concernedPersonDesignationField);
                if (concernedPersonDesignationField != null) {
                    handlerConcernedPersonDesignation = concernedPersonDesignationField.get();
                }
            }
        }
        // batch finished

        boolean genericHiding = false;
        // Runs only when statusGone was read as false. It rereads enabled even if the enabled
        // block above was skipped. If only statusGone changed (bit 27), handlerEnabled would still
        // hold its default false, and without this step the combined flag would disable the inputs
        // whatever enabled really holds.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            // statusGone is false: enabled decides
            androidx.databinding.ObservableField<java.lang.Boolean> enabledField = handler != null ? handler.getEnabled() : handlerEnabledField;
            updateRegistration(0, enabledField);
            // Falls back to the value read earlier when no handler is bound; a null on both sides
            // gives false.
            handlerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : handlerEnabledGet);
            // The derived enabled bits are refreshed only when the enabled block's own mask
            // matched.
            if ((dirtyFlags & 0x8002000001L) != 0) {
                if (handlerEnabled) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // batch finished
        int genericHidingViewVISIBLEViewGONE = 0;
        // Same mask as the statusGone read, so genericHiding is recomputed whenever either input
        // may have changed. statusGone true gives true whatever enabled holds; statusGone false
        // with enabled true gives true; both false gives false, which disables amount, cash and
        // the rest and hides submitAppointment.
        if ((dirtyFlags & 0x800a000001L) != 0) {
            if (handlerStatusGone) {
                genericHiding = true;
            }
            else {
                genericHiding = handlerEnabled;
            }
            if (genericHiding) {
                    dirtyFlags |= 0x200000000000000L;
            }
            else {
                    dirtyFlags |= 0x100000000000000L;
            }
            // true shows submitAppointment and false removes it with GONE.
            genericHidingViewVISIBLEViewGONE = ((genericHiding) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applied on full rebind, new handler, or a change to enabled; the same flag drives every
        // input listed here.
        if ((dirtyFlags & 0x8002000001L) != 0) {
            this.aadharNo.setEnabled(handlerEnabled);
            this.altMobileNo.setEnabled(handlerEnabled);
            this.autoCompleteAddress.setEnabled(handlerEnabled);
            this.autoCompleteCompanyName.setEnabled(handlerEnabled);
            this.autoCompleteConcernedPerson.setEnabled(handlerEnabled);
            this.autoCompleteDesignation.setEnabled(handlerEnabled);
            this.autoCompleteEmail.setEnabled(handlerEnabled);
            this.autoCompleteMobileNo.setEnabled(handlerEnabled);
            this.callAltPhone.setVisibility(handlerEnabledViewGONEViewVISIBLE);
            this.callConcernedPerson.setVisibility(handlerEnabledViewGONEViewVISIBLE);
            this.chequeAmount.setEnabled(handlerEnabled);
            this.chequeBank.setEnabled(handlerEnabled);
            this.chequeBankIfsc.setEnabled(handlerEnabled);
            this.chequeBranch.setEnabled(handlerEnabled);
            this.companyName.setEnabled(handlerEnabled);
            this.consultant.setEnabled(handlerEnabled);
            this.fssaiNumber.setEnabled(handlerEnabled);
            this.gstNumber.setEnabled(handlerEnabled);
            this.institute.setEnabled(handlerEnabled);
            this.addressInput.setEnabled(handlerEnabled);
            this.callingRadio.setEnabled(handlerEnabled);
            this.directRadio.setEnabled(handlerEnabled);
            this.silverRadio.setEnabled(handlerEnabled);
            this.goldRadio.setEnabled(handlerEnabled);
            this.meetingTime.setEnabled(handlerEnabled);
            this.planAmount.setEnabled(handlerEnabled);
            this.shopEstablishmentNumber.setEnabled(handlerEnabled);
            this.student.setEnabled(handlerEnabled);
            this.transactionIdText.setEnabled(handlerEnabled);
        }
        // Applied on full rebind, new handler, or a change to isIchhaPurti, so the whole group
        // always switches together.
        if ((dirtyFlags & 0x8002000800L) != 0) {
            this.aadharNoAttachmentWidget.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.aadharNoLayout.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.asmNameTV.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.commonForInterestedRegDone1.setVisibility(handlerIsIchhaPurtiViewGONEViewVISIBLE);
            this.commonForInterestedRegDone2.setVisibility(handlerIsIchhaPurtiViewGONEViewVISIBLE);
            this.establishmentAttachmentWidget.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.fssaiLayout.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.fssaiStatus.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.gstNumberLayout.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.gstStatus.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.ichhaLabel.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.ichhaNoteLabel.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.ichhaInfoLabel.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.noAdherenceToPlanLayout.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.rshNameTV.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.segment.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.shopEstablishmentLayout.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
            this.shopEstablishmentStatus.setVisibility(handlerIsIchhaPurtiViewVISIBLEViewGONE);
        }
        // setText leaves the view untouched when the text already matches, so rebinding a value
        // that came from this view does not move the cursor or retrigger its watcher.
        if ((dirtyFlags & 0x8002000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altMobileNo, handlerAltPhone);
        }
        if ((dirtyFlags & 0x8002000100L) != 0) {
            this.altMobileNo.setError(handlerErrAltPhone);
        }
        // Bit 39 only: text watchers, click listeners and radio listeners are installed once. They
        // read mHandler each time they fire, so a new handler does not require reinstalling them.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            // Only the InverseBindingListener is passed, so after each edit the watcher just
            // copies the text into the matching view model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.altMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, altMobileNoTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autoCompleteAddressTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteCompanyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autoCompleteCompanyNameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteConcernedPerson, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autoCompleteConcernedPersonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteDesignation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autoCompleteDesignationTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autoCompleteEmailTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autoCompleteMobileNoTextListener);
            // The click goes to source id 1, which calls meetingCheckIn on the current view model.
            this.btnMeetingI.setOnClickListener(btnMeetingIListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnMeetingI, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnMeetingITextListener);
            this.btnMeetingOut.setOnClickListener(btnMeetingOutListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnMeetingOut, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnMeetingOutTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyNameTextListener);
            this.viewMeetingInButton.setOnClickListener(viewMeetingInListener);
            this.viewMeetingOutButton.setOnClickListener(viewMeetingOutListener);
            // The radios get fixed source-id listeners and a null inverse listener, so their
            // checked state reaches the view model only through setCalling, setDirect, setSilver
            // and setGold, not by writing a field.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.callingRadio, callingRadioListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.directRadio, directRadioListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.silverRadio, silverRadioListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.goldRadio, goldRadioListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksEditTextListener);
            this.meetingTime.setOnClickListener(meetingTimeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meetingTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, meetingTimeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notInterestedText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notInterestedTextTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.viewProducBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, viewProducBtnTextListener);
        }
        // Enabled state and submit visibility both come from genericHiding, with the same mask as
        // its computation.
        if ((dirtyFlags & 0x800a000001L) != 0) {
            this.amount.setEnabled(genericHiding);
            this.btnMeetingI.setEnabled(genericHiding);
            this.btnMeetingOut.setEnabled(genericHiding);
            this.cash.setEnabled(genericHiding);
            this.cheque.setEnabled(genericHiding);
            this.discount.setEnabled(genericHiding);
            this.remarksEdit.setEnabled(genericHiding);
            this.online.setEnabled(genericHiding);
            this.productText.setEnabled(genericHiding);
            this.quantity.setEnabled(genericHiding);
            // submitAppointment's label is bound separately from buttonChng.
            this.submitAppointment.setVisibility(genericHidingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8002000080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteAddress, handlerCmpnyAddress);
        }
        // One error field is shown on both address views.
        if ((dirtyFlags & 0x8002000400L) != 0) {
            this.autoCompleteAddress.setError(handlerErrCmpnyAddress);
            this.addressInput.setError(handlerErrCmpnyAddress);
        }
        // One field supplies both company name views, matching the two inverse listeners that
        // write it.
        if ((dirtyFlags & 0x8002002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteCompanyName, handlerCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, handlerCompanyName);
        }
        // The company name error shows on both views, so validation feedback appears whichever one
        // is visible.
        if ((dirtyFlags & 0x8012000000L) != 0) {
            this.autoCompleteCompanyName.setError(handlerErrCompanyName);
            this.companyName.setError(handlerErrCompanyName);
        }
        if ((dirtyFlags & 0x8802000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteConcernedPerson, handlerConcernedPerson);
        }
        if ((dirtyFlags & 0x8002001000L) != 0) {
            this.autoCompleteConcernedPerson.setError(handlerErrConcernedPerson);
        }
        if ((dirtyFlags & 0xc002000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteDesignation, handlerConcernedPersonDesignation);
        }
        if ((dirtyFlags & 0x8002004000L) != 0) {
            this.autoCompleteDesignation.setError(handlerErrConcernedPersonDesignation);
        }
        if ((dirtyFlags & 0x8002000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteEmail, handlerEmail);
        }
        if ((dirtyFlags & 0x9002000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteMobileNo, handlerPhone);
        }
        if ((dirtyFlags & 0x8002000020L) != 0) {
            this.autoCompleteMobileNo.setError(handlerErrPhone);
        }
        if ((dirtyFlags & 0x8002010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMeetingI, handlerMeetingCheckInStatus);
        }
        if ((dirtyFlags & 0x8042000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMeetingOut, handlerMeetingCheckOutStatus);
        }
        // CompoundButtonBindingAdapter.setChecked only touches the button when its state differs.
        // A change made this way still fires the consultant forwarder installed below, so
        // onCheckedChangedConsultant also sees changes coming from the model.
        if ((dirtyFlags & 0x8002800000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.consultant, handlerConsultant);
        }
        // Reinstalled when bit 39 or 25 is set. A null forwarder, which is the case with no
        // handler, removes the listener from the button.
        if ((dirtyFlags & 0x8002000000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.consultant, consultantBindingListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.institute, instituteBindingListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.student, studentBindingListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x8002400000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.institute, handlerInstitute);
        }
        if ((dirtyFlags & 0x8002008000L) != 0) {
            this.concernLayout.setHint(handlerHintConcern);
        }
        if ((dirtyFlags & 0x8402000000L) != 0) {
            this.designationLayout.setVisibility(handlerHideDesignationViewGONEViewVISIBLE);
        }
        // One read drives both: the view-in button appears and the view-out button becomes enabled
        // once meetingInDone is true.
        if ((dirtyFlags & 0x8002000004L) != 0) {
            this.viewMeetingInButton.setVisibility(handlerMeetingInDoneViewVISIBLEViewINVISIBLE);
            this.viewMeetingOutButton.setEnabled(handlerMeetingInDone);
        }
        if ((dirtyFlags & 0x8002080000L) != 0) {
            this.viewMeetingOutButton.setVisibility(handlerMeetingOutDoneViewVISIBLEViewINVISIBLE);
        }
        // A change here fires the radio's source-id 5 listener, so setCalling is also called with
        // the state pushed from the model.
        if ((dirtyFlags & 0x8002000008L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.callingRadio, handlerCallingRB);
        }
        if ((dirtyFlags & 0x8102000000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.directRadio, handlerDirectRB);
        }
        if ((dirtyFlags & 0x8002020000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.silverRadio, handlerSilverRB);
        }
        if ((dirtyFlags & 0x8006000000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.goldRadio, handlerGoldRB);
        }
        if ((dirtyFlags & 0x8003000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksEdit, handlerRemarks);
        }
        // Example: progressVisible true gives VISIBLE; false or null gives GONE.
        if ((dirtyFlags & 0x8002100000L) != 0) {
            this.progressBar.setVisibility(handlerProgressVisibleViewVISIBLEViewGONE);
        }
        // Both name layouts share one hint field.
        if ((dirtyFlags & 0x8002000002L) != 0) {
            this.nameLayout.setHint(handlerHintName);
            this.nameLayoutSecond.setHint(handlerHintName);
        }
        if ((dirtyFlags & 0x8002040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingTime, handlerSetMeetingTime);
        }
        if ((dirtyFlags & 0x8082000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notInterestedText, handlerReasonNotIntrstd);
        }
        if ((dirtyFlags & 0x8022000000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.student, handlerStudent);
        }
        // The submit label is rebound on buttonChng changes, while its visibility follows
        // genericHiding.
        if ((dirtyFlags & 0x8202000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitAppointment, handlerButtonChng);
        }
        if ((dirtyFlags & 0xa002000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCompanyDetail, handlerTitle);
        }
        if ((dirtyFlags & 0x8002000040L) != 0) {
            this.viewProducBtn.setEnabled(handlerViewProductEnable);
        }
        if ((dirtyFlags & 0x8002200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewProducBtn, handlerViewProductTitle);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given in the constructor; ids 5, 6, 8 and 9 are
        // checked-change ids and never reach this switch.
        switch(sourceId) {
            case 3: {
                // viewModel.viewMeetingIn()
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                // The view model is read when the click happens, so a click with no handler bound
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.viewMeetingIn();
                }
                break;
            }
            case 4: {
                // viewModel.viewMeetingOut()
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.viewMeetingOut();
                }
                break;
            }
            case 1: {
                // viewModel.meetingCheckIn()
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.meetingCheckIn();
                }
                break;
            }
            case 2: {
                // viewModel.meetingCheckOut()
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.meetingCheckOut();
                }
                break;
            }
            case 7: {
                // viewModel.onMeetingTimeClick()
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMeetingTimeClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Dispatches checked changes by source id: 5 calling, 6 direct, 8 silver, 9 gold.
        switch(sourceId) {
            case 9: {
                // viewModel.setGold(checked)
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callbackArg_1 is the button's new checked state, passed through unchanged.
                    viewModel.setGold(callbackArg_1);
                }
                break;
            }
            case 8: {
                // viewModel.setSilver(checked)
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSilver(callbackArg_1);
                }
                break;
            }
            case 6: {
                // viewModel.setDirect(checked)
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDirect(callbackArg_1);
                }
                break;
            }
            case 5: {
                // viewModel.setCalling(checked)
                boolean viewModelJavaLangObjectNull = false;
                cylanor.chase.employee.vmClasses.DailyRportVM viewModel = mHandler;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setCalling(callbackArg_1);
                }
                break;
            }
        }
    }
    // Callback Impls
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Forwards checked changes of the institute button to the view model's
         * onCheckedChangedInstitute, passing the button and its new state unchanged.
         */
        private cylanor.chase.employee.vmClasses.DailyRportVM value;
        public OnCheckedChangeListenerImpl setValue(cylanor.chase.employee.vmClasses.DailyRportVM value) {
            this.value = value;
            // Returning null for a null view model makes the caller install no listener rather
            // than one whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            // value is non-null whenever this object is installed, because setValue returns null
            // instead of this when given null.
            this.value.onCheckedChangedInstitute(arg0,arg1);
        }
    }
    /**
     * Same forwarding pattern for the consultant button, calling onCheckedChangedConsultant.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.vmClasses.DailyRportVM value;
        public OnCheckedChangeListenerImpl1 setValue(cylanor.chase.employee.vmClasses.DailyRportVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            this.value.onCheckedChangedConsultant(arg0,arg1);
        }
    }
    /**
     * Same forwarding pattern for the student button, calling onCheckedChangedStudent.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.vmClasses.DailyRportVM value;
        public OnCheckedChangeListenerImpl2 setValue(cylanor.chase.employee.vmClasses.DailyRportVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            this.value.onCheckedChangedStudent(arg0,arg1);
        }
    }
}
