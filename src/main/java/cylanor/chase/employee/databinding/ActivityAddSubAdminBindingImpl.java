/*
 * Connects a sub-admin form layout to an AddSubAdminVM held in mAddEmp. The layout has 38 tagged
 * views, and the text fields, checkboxes, section visibility and click handlers all read from or
 * call into that one view model. Each observable field of the view model owns one bit of
 * mDirtyFlags. A change notice sets that bit and asks for a rebind; executeBindings later takes
 * and clears the flags, rereads only the fields whose bits are set, and pushes those values into
 * the views. Nine text fields also write user edits back into their ObservableField through
 * inverse listeners, while checkbox toggles reach the view model only through its own change
 * methods. Until setAddEmp is called, every listener is null, every checkbox is unchecked and
 * every conditional section is GONE.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the package's OnClickListener.Listener lets the two shared click callbacks created
 * in the constructor route back into _internalCallbackOnClick, tagged with source id 1 or 2.
 */
public class ActivityAddSubAdminBindingImpl extends ActivityAddSubAdminBinding  implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no nested bindings, so mapBindings has no included layouts
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null tells mapBindings there are no extra id-only views to collect; every view reached here
     * comes from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Leave checkbox from bindings[10]. executeBindings sets its checked state from
     * isLeaveEnabled, and a user toggle goes to onLeaveCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;
    /**
     * Route checkbox from bindings[12], checked from isRouteEnabled; a toggle goes to
     * onRouteCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView12;
    /**
     * Section from bindings[14] that is VISIBLE only while isServiceEnabledForSubAdmin unboxes to
     * true; null or false hides it with GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Service checkbox from bindings[15], checked from isServiceEnabled; a toggle goes to
     * onServiceCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView15;
    /**
     * History checkbox from bindings[17], checked from isHistoryEnabled; a toggle goes to
     * onHistoryCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView17;
    /**
     * Notice checkbox from bindings[19], checked from isNoticeEnabled; a toggle goes to
     * onNoticeCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView19;
    /**
     * Consolidate checkbox from bindings[21], checked from isConsolidateEnabled; a toggle goes to
     * onConsolidateCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView21;
    /**
     * Target checkbox from bindings[23], checked from isTargetEnabled; a toggle goes to
     * onTargetChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView23;
    /**
     * Section from bindings[25]. It shares one visibility value with mboundView28, both driven by
     * isAssignLocationEnabledForAdmin.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Shift checkbox from bindings[26], checked from isShiftEnabled; a toggle goes to
     * onShiftChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView26;
    /**
     * Second section hidden or shown by isAssignLocationEnabledForAdmin, always set in the same
     * step as mboundView25.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    /**
     * Assign-location checkbox from bindings[29], checked from isAssignLocationEnabled; a toggle
     * goes to onAssignLocationChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView29;
    /**
     * Password checkbox from bindings[32]. Its checked state follows isUpdatePassword, its
     * visibility follows isUpdateEmployee, and a toggle goes to onPasswordCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView32;
    /**
     * Layout from bindings[33], shown and hidden together with confirmLayoutt using the visibility
     * value computed from isUpdatePassword.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView33;
    /**
     * Text field bound both ways to employeeConfirmPassword. It is the only field whose text
     * watcher also forwards each change to the view model's onTextChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView36;
    /**
     * Text field bound both ways to employeeMobile.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * Text field bound both ways to employeeDesignation.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * One of two text fields bound both ways to employeeBranch; selectBranch is the other, so an
     * edit in either ends up shown in both.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    /**
     * TaDa checkbox from bindings[8], checked from isTaDaEnabled; a toggle goes to
     * onTaDaCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback90;
    /**
     * This and mCallback90 are built once in the constructor and never replaced. mCallback90
     * carries source id 1, attached to selectBranch and leading to openBranchDialog. This one
     * carries source id 2, attached to signup and leading to checkModel. Both look up mAddEmp only
     * when clicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback91;
    /**
     * Each of these cached wrapper fields starts null. executeBindings creates a wrapper the first
     * time a view model is present and afterwards only retargets it through setValue, so swapping
     * view models reuses the same listener objects.
     */
    @Nullable
    private OnCheckedChangeListenerImpl10 mAddEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Wrapper used solely for mboundView36's text watcher; it forwards each keystroke to the view
     * model's onTextChanged.
     */
    @Nullable
    private OnTextChangedImpl mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @Nullable
    private OnCheckedChangeListenerImpl9 mAddEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * One wrapper shared by all ten help icons. They all call helpPopup, which receives the
     * clicked view as its argument.
     */
    @Nullable
    private OnClickListenerImpl1 mAddEmpHelpPopupAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl8 mAddEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl7 mAddEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl6 mAddEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl5 mAddEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl4 mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Wrapper installed as the click listener of the assigns button, forwarding to assignEmployee.
     */
    @Nullable
    private OnClickListenerImpl mAddEmpAssignEmployeeAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl3 mAddEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl2 mAddEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl1 mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl mAddEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener eAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires whenever the text of eAddress changes. The text is written into employeePassword,
        // the same ObservableField that executeBindings displays in eAddress, which makes this
        // view a two-way binding of the password.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeePassword.get()
            //         is AddEmp.employeePassword.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eAddress);
            // localize variables for thread safety
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp
            addEmpJavaLangObjectNull = (addEmp) != (null);
            // When no view model has been set yet, the typed text is dropped and the model keeps
            // its old value.
            if (addEmpJavaLangObjectNull) {
                // AddEmp.employeePassword != null
                boolean addEmpEmployeePasswordJavaLangObjectNull = false;
                // AddEmp.employeePassword
                androidx.databinding.ObservableField<java.lang.String> addEmpEmployeePassword = null;

                // The getter runs at event time rather than relying on a cached field, so an
                // ObservableField that the view model has replaced still receives the edit.
                addEmpEmployeePassword = addEmp.getEmployeePassword();
                addEmpEmployeePasswordJavaLangObjectNull = (addEmpEmployeePassword) != (null);
                if (addEmpEmployeePasswordJavaLangObjectNull) {

                    // Storing the text notifies observers, which sets bit 0x80 through
                    // onChangeAddEmpEmployeePassword and schedules a rebind that writes the same
                    // text back into eAddress. TextViewBindingAdapter.setText skips content that
                    // has not changed, which stops this round trip from looping or moving the
                    // cursor.
                    addEmpEmployeePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the email field: each edit is copied into employeeEmail, whose change sets
     * bit 0x40000 and rebinds only the email text.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeEmail.get()
            //         is AddEmp.employeeEmail.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // AddEmp.employeeEmail != null
            boolean addEmpEmployeeEmailJavaLangObjectNull = false;
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp.employeeEmail
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeEmail = null;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // A null view model, or a null employeeEmail from its getter, means the edit is not
            // stored anywhere.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeEmail = addEmp.getEmployeeEmail();
                addEmpEmployeeEmailJavaLangObjectNull = (addEmpEmployeeEmail) != (null);
                if (addEmpEmployeeEmailJavaLangObjectNull) {

                    addEmpEmployeeEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies each edit of ename into employeeName. The resulting notice sets bit 0x1, the lowest
     * slot, and only the name block of executeBindings reruns.
     */
    private androidx.databinding.InverseBindingListener enameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeName.get()
            //         is AddEmp.employeeName.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ename);
            // localize variables for thread safety
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp.employeeName != null
            boolean addEmpEmployeeNameJavaLangObjectNull = false;
            // AddEmp.employeeName
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeName = null;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // Guarded like the other inverse listeners: with no view model or no employeeName
            // field, nothing is written.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeName = addEmp.getEmployeeName();
                addEmpEmployeeNameJavaLangObjectNull = (addEmpEmployeeName) != (null);
                if (addEmpEmployeeNameJavaLangObjectNull) {

                    addEmpEmployeeName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView36androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the confirm-password text into employeeConfirmPassword, which sets bit 0x100000.
        // The view model's onTextChanged is called by the same text watcher just before this
        // listener, so at that moment employeeConfirmPassword still holds the previous text.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeConfirmPassword.get()
            //         is AddEmp.employeeConfirmPassword.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView36);
            // localize variables for thread safety
            // AddEmp.employeeConfirmPassword
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeConfirmPassword = null;
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp.employeeConfirmPassword != null
            boolean addEmpEmployeeConfirmPasswordJavaLangObjectNull = false;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // A missing view model or a null confirm-password field leaves the edit unstored.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeConfirmPassword = addEmp.getEmployeeConfirmPassword();
                addEmpEmployeeConfirmPasswordJavaLangObjectNull = (addEmpEmployeeConfirmPassword) != (null);
                if (addEmpEmployeeConfirmPasswordJavaLangObjectNull) {

                    addEmpEmployeeConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView4's text into employeeMobile; the change notice sets bit 0x10000.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeMobile.get()
            //         is AddEmp.employeeMobile.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // AddEmp.employeeMobile != null
            boolean addEmpEmployeeMobileJavaLangObjectNull = false;
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp.employeeMobile
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeMobile = null;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // Without a view model or a mobile field the edit is discarded.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeMobile = addEmp.getEmployeeMobile();
                addEmpEmployeeMobileJavaLangObjectNull = (addEmpEmployeeMobile) != (null);
                if (addEmpEmployeeMobileJavaLangObjectNull) {

                    addEmpEmployeeMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView5's text into employeeDesignation; the change notice sets bit 0x200000.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeDesignation.get()
            //         is AddEmp.employeeDesignation.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp.employeeDesignation != null
            boolean addEmpEmployeeDesignationJavaLangObjectNull = false;
            // AddEmp.employeeDesignation
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeDesignation = null;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // Without a view model or a designation field the edit is discarded.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeDesignation = addEmp.getEmployeeDesignation();
                addEmpEmployeeDesignationJavaLangObjectNull = (addEmpEmployeeDesignation) != (null);
                if (addEmpEmployeeDesignationJavaLangObjectNull) {

                    addEmpEmployeeDesignation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView6's text into employeeBranch. The resulting bit 0x4 makes
        // executeBindings write the new value into both mboundView6 and selectBranch.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeBranch.get()
            //         is AddEmp.employeeBranch.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp.employeeBranch != null
            boolean addEmpEmployeeBranchJavaLangObjectNull = false;
            // AddEmp.employeeBranch
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeBranch = null;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // Without a view model or a branch field the edit is discarded.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeBranch = addEmp.getEmployeeBranch();
                addEmpEmployeeBranchJavaLangObjectNull = (addEmpEmployeeBranch) != (null);
                if (addEmpEmployeeBranchJavaLangObjectNull) {

                    addEmpEmployeeBranch.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mnoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text of mno is written into employeeAddress, the field executeBindings displays in
        // mno; the change notice sets bit 0x40.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeAddress.get()
            //         is AddEmp.employeeAddress.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mno);
            // localize variables for thread safety
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;
            // AddEmp.employeeAddress
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeAddress = null;
            // AddEmp.employeeAddress != null
            boolean addEmpEmployeeAddressJavaLangObjectNull = false;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // Without a view model or an address field the edit is discarded.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeAddress = addEmp.getEmployeeAddress();
                addEmpEmployeeAddressJavaLangObjectNull = (addEmpEmployeeAddress) != (null);
                if (addEmpEmployeeAddressJavaLangObjectNull) {

                    addEmpEmployeeAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener selectBranchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // selectBranch writes into the same employeeBranch as mboundView6. For example, if the
        // branch dialog sets "North" here, bit 0x4 causes mboundView6 to show "North" as well on
        // the next bind.
        @Override
        public void onChange() {
            // Inverse of AddEmp.employeeBranch.get()
            //         is AddEmp.employeeBranch.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(selectBranch);
            // localize variables for thread safety
            // AddEmp.employeeBranch != null
            boolean addEmpEmployeeBranchJavaLangObjectNull = false;
            // AddEmp.employeeBranch
            androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeBranch = null;
            // AddEmp
            cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
            // AddEmp != null
            boolean addEmpJavaLangObjectNull = false;

            addEmpJavaLangObjectNull = (addEmp) != (null);
            // Without a view model or a branch field the edit is discarded.
            if (addEmpJavaLangObjectNull) {

                addEmpEmployeeBranch = addEmp.getEmployeeBranch();
                addEmpEmployeeBranchJavaLangObjectNull = (addEmpEmployeeBranch) != (null);
                if (addEmpEmployeeBranchJavaLangObjectNull) {

                    addEmpEmployeeBranch.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding

    // dirty flags: bits 0..22 are the observed fields, bit 23 is "invalidate all"
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 38 is the number of binding slots in the layout. mapBindings walks root and fills
     * bindings[0] through bindings[37], which the private constructor then casts by index.
     */
    public ActivityAddSubAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the view array that mapBindings found. It hands the views declared on the parent
     * class to super, then keeps the remaining ones in its own final fields.
     */
    private ActivityAddSubAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 sizes the base class's table of observed objects to match the local field ids 0
        // through 22 that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 23
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            );
        // The tags that let mapBindings find each view are no longer needed, so each bound view's
        // tag is reset to null.
        this.assigns.setTag(null);
        this.confirmLayoutt.setTag(null);
        this.eAddress.setTag(null);
        this.email.setTag(null);
        this.ename.setTag(null);
        this.helpAssignLocation.setTag(null);
        this.helpConsolidate.setTag(null);
        this.helpHistory.setTag(null);
        this.helpLeave.setTag(null);
        this.helpNotice.setTag(null);
        this.helpRoute.setTag(null);
        this.helpServices.setTag(null);
        this.helpShift.setTag(null);
        this.helpTaDa.setTag(null);
        this.helpTarget.setTag(null);
        // Index 0 is the root ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.CheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.CheckBox) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.CheckBox) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.CheckBox) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.CheckBox) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.CheckBox) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.CheckBox) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (android.widget.CheckBox) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.google.android.material.textfield.TextInputLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView36 = (com.google.android.material.textfield.TextInputEditText) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mno.setTag(null);
        this.selectBranch.setTag(null);
        this.signup.setTag(null);
        // Stores this binding on the root view so that it can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback90 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on, so each number
        // here must match a case there.
        mCallback91 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. Until executeBindings runs, no listener, text or checked
        // state is applied to any view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, leaving only bit 23 set. Every block in executeBindings includes
     * 0x800000 in its mask, so this single bit reruns all of them; for example, 0x800000 &
     * 0x800801 is nonzero, so the name text is refreshed too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Only marks the work as pending; the views change later when executeBindings runs.
        requestRebind();
    }

    /**
     * There are no nested bindings to ask, so pending work means exactly that some dirty bit is
     * still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses when it swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is recognised; any other id returns false and changes nothing. An id-1
     * value that is not an AddSubAdminVM fails on the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the AddEmp variable
        if (1 == variableId) {
            setAddEmp((cylanor.chase.employee.subadmin.vm.AddSubAdminVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model and schedules a rebind of everything that depends on it.
     * Passing null is allowed and clears every listener and value on the next bind.
     */
    @Override
    public void setAddEmp(@Nullable cylanor.chase.employee.subadmin.vm.AddSubAdminVM AddEmp) {
        // Observes the view model itself in slot 11. A change notice from it with field id 0
        // therefore sets bit 0x800 through onChangeAddEmp, just as this setter does.
        updateRegistration(11, AddEmp);
        this.mAddEmp = AddEmp;
        synchronized(this) {
            // Bit 0x800 appears in the mask of every view-model-dependent block. Only the 0x800000
            // block that installs the plain text watchers and click callbacks is skipped, because
            // those read mAddEmp themselves at event time.
            mDirtyFlags |= 0x800L;
        }
        // Tells any observers of this binding that variable 1 has a new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change notice from observed slot n to the handler that sets bit 1 << n. Returning
     * true makes the base class request a rebind; an unknown slot returns false and nothing is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot numbers here must match the first argument of each updateRegistration call
            // in executeBindings, or a change would set the wrong bit.
            case 0 :
                return onChangeAddEmpEmployeeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddEmpIsLeaveEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAddEmpEmployeeBranch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddEmpIsUpdateEmployee((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAddEmpIsServiceEnabledForSubAdmin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAddEmpIsTargetEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAddEmpEmployeeAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddEmpEmployeePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddEmpIsAssignLocationEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAddEmpIsRouteEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAddEmpIsUpdatePassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeAddEmp((cylanor.chase.employee.subadmin.vm.AddSubAdminVM) object, fieldId);
            case 12 :
                return onChangeAddEmpIsAssignLocationEnabledForAdmin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeAddEmpIsShiftEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAddEmpIsNoticeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeAddEmpIsHistoryEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeAddEmpEmployeeMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeAddEmpIsConsolidateEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeAddEmpEmployeeEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeAddEmpIsTaDaEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeAddEmpEmployeeConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeAddEmpEmployeeDesignation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeAddEmpIsServiceEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangeAddEmpEmployeeName(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeName, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false. Bit 0x1 reruns only the
        // employeeName block, which ends in setText on ename.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsLeaveEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsLeaveEnabled, int fieldId) {
        // Bit 0x2 refreshes the checked state of the leave checkbox mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeeBranch(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeBranch, int fieldId) {
        // Bit 0x4 rewrites the branch text into both mboundView6 and selectBranch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsUpdateEmployee(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsUpdateEmployee, int fieldId) {
        // Bit 0x8 recomputes whether the password checkbox mboundView32 is VISIBLE or GONE.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsServiceEnabledForSubAdmin(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsServiceEnabledForSubAdmin, int fieldId) {
        // Bit 0x10 recomputes the visibility of the mboundView14 section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsTargetEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsTargetEnabled, int fieldId) {
        // Bit 0x20 refreshes the target checkbox mboundView23.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeeAddress(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeAddress, int fieldId) {
        // Bit 0x40 rewrites the address text in mno.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeePassword(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeePassword, int fieldId) {
        // Bit 0x80 rewrites the password text shown in eAddress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsAssignLocationEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsAssignLocationEnabled, int fieldId) {
        // Bit 0x100 refreshes the assign-location checkbox mboundView29.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsRouteEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsRouteEnabled, int fieldId) {
        // Bit 0x200 refreshes the route checkbox mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsUpdatePassword(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsUpdatePassword, int fieldId) {
        // Bit 0x400 drives three updates at once: confirmLayoutt and mboundView33 visibility and
        // the checked state of mboundView32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmp(cylanor.chase.employee.subadmin.vm.AddSubAdminVM AddEmp, int fieldId) {
        // Bit 0x800 is the same bit setAddEmp sets, so a whole-object notice from the view model
        // rereads every field and rebuilds every listener wrapper.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsAssignLocationEnabledForAdmin(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsAssignLocationEnabledForAdmin, int fieldId) {
        // Bit 0x1000 recomputes the shared visibility of the mboundView25 and mboundView28
        // sections.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsShiftEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsShiftEnabled, int fieldId) {
        // Bit 0x2000 refreshes the shift checkbox mboundView26.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsNoticeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsNoticeEnabled, int fieldId) {
        // Bit 0x4000 refreshes the notice checkbox mboundView19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsHistoryEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsHistoryEnabled, int fieldId) {
        // Bit 0x8000 refreshes the history checkbox mboundView17.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeeMobile(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMobile, int fieldId) {
        // Bit 0x10000 rewrites the mobile text in mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsConsolidateEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsConsolidateEnabled, int fieldId) {
        // Bit 0x20000 refreshes the consolidate checkbox mboundView21.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeeEmail(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeEmail, int fieldId) {
        // Bit 0x40000 rewrites the email text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsTaDaEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsTaDaEnabled, int fieldId) {
        // Bit 0x80000 refreshes the TaDa checkbox mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeeConfirmPassword(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeConfirmPassword, int fieldId) {
        // Bit 0x100000 rewrites the confirm-password text in mboundView36.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpEmployeeDesignation(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeDesignation, int fieldId) {
        // Bit 0x200000 rewrites the designation text in mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEmpIsServiceEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsServiceEnabled, int fieldId) {
        // Bit 0x400000, the highest field slot, refreshes the service checkbox mboundView15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two passes. The first pass reads from the view model every value whose mask matches
     * the dirty flags and re-registers the matching observers. The second pass writes those values
     * into views using the same masks, so a value is never written without having been read in the
     * same call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated sets a fresh bit for the next pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both passes use the same view model even if setAddEmp runs concurrently.
        cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;
        OnCheckedChangeListenerImpl10 addEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnTextChangedImpl addEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnCheckedChangeListenerImpl9 addEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl1 addEmpHelpPopupAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl8 addEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl7 addEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl6 addEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl5 addEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl4 addEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl addEmpAssignEmployeeAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl3 addEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl2 addEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl1 addEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl addEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeName = null;
        java.lang.String addEmpEmployeeNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsLeaveEnabled = null;
        java.lang.Boolean addEmpIsLeaveEnabledGet = null;
        boolean addEmpIsLeaveEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeBranch = null;
        java.lang.String addEmpEmployeeBranchGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsUpdateEmployee = null;
        java.lang.Boolean addEmpIsUpdateEmployeeGet = null;
        boolean addEmpIsUpdateEmployeeGet2 = false;
        int addEmpIsUpdateEmployeeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsServiceEnabledForSubAdmin = null;
        java.lang.Boolean addEmpIsServiceEnabledForSubAdminGet = null;
        boolean addEmpIsServiceEnabledForSubAdminGet2 = false;
        int addEmpIsServiceEnabledForSubAdminViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsTargetEnabled = null;
        java.lang.Boolean addEmpIsTargetEnabledGet = null;
        boolean addEmpIsTargetEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeAddress = null;
        java.lang.String addEmpEmployeeAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeePassword = null;
        java.lang.String addEmpEmployeePasswordGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsAssignLocationEnabled = null;
        java.lang.Boolean addEmpIsAssignLocationEnabledGet = null;
        boolean addEmpIsAssignLocationEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsRouteEnabled = null;
        java.lang.Boolean addEmpIsRouteEnabledGet = null;
        boolean addEmpIsRouteEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsUpdatePassword = null;
        java.lang.Boolean addEmpIsUpdatePasswordGet = null;
        boolean addEmpIsUpdatePasswordGet2 = false;
        int addEmpIsUpdatePasswordViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsAssignLocationEnabledForAdmin = null;
        java.lang.Boolean addEmpIsAssignLocationEnabledForAdminGet = null;
        boolean addEmpIsAssignLocationEnabledForAdminGet2 = false;
        int addEmpIsAssignLocationEnabledForAdminViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsShiftEnabled = null;
        java.lang.Boolean addEmpIsShiftEnabledGet = null;
        boolean addEmpIsShiftEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsNoticeEnabled = null;
        java.lang.Boolean addEmpIsNoticeEnabledGet = null;
        boolean addEmpIsNoticeEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsHistoryEnabled = null;
        java.lang.Boolean addEmpIsHistoryEnabledGet = null;
        boolean addEmpIsHistoryEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeMobile = null;
        java.lang.String addEmpEmployeeMobileGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsConsolidateEnabled = null;
        java.lang.Boolean addEmpIsConsolidateEnabledGet = null;
        boolean addEmpIsConsolidateEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeEmail = null;
        java.lang.String addEmpEmployeeEmailGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsTaDaEnabled = null;
        java.lang.Boolean addEmpIsTaDaEnabledGet = null;
        boolean addEmpIsTaDaEnabledGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeConfirmPassword = null;
        java.lang.String addEmpEmployeeConfirmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> addEmpEmployeeDesignation = null;
        java.lang.String addEmpEmployeeDesignationGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addEmpIsServiceEnabled = null;
        java.lang.Boolean addEmpIsServiceEnabledGet = null;
        boolean addEmpIsServiceEnabledGet2 = false;

        // Skips all reads when none of bits 0 through 23 is set. The second pass then does
        // nothing, because each of its masks also lies within these bits.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // Listener wrappers are retargeted only when the view model is replaced or everything
            // is invalidated. With a null view model the locals stay null, so the second pass
            // removes every listener from the views.
            if ((dirtyFlags & 0x800800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp::onHistoryCheckedChanged
                        addEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mAddEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onPasswordCheckedChanged
                        addEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onTaDaCheckedChanged
                        addEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mAddEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onNoticeCheckedChanged
                        addEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : mAddEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::assignEmployee
                        addEmpAssignEmployeeAndroidViewViewOnClickListener = (((mAddEmpAssignEmployeeAndroidViewViewOnClickListener == null) ? (mAddEmpAssignEmployeeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddEmpAssignEmployeeAndroidViewViewOnClickListener).setValue(addEmp));
                        // read AddEmp::onRouteCheckedChanged
                        addEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl4()) : mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onTargetChanged
                        addEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl5()) : mAddEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onLeaveCheckedChanged
                        addEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl6()) : mAddEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onServiceCheckedChanged
                        addEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl7()) : mAddEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onShiftChanged
                        addEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl8()) : mAddEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onTextChanged
                        addEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(addEmp));
                        // read AddEmp::onAssignLocationChanged
                        addEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl9()) : mAddEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::onConsolidateCheckedChanged
                        addEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl10()) : mAddEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(addEmp));
                        // read AddEmp::helpPopup
                        addEmpHelpPopupAndroidViewViewOnClickListener = (((mAddEmpHelpPopupAndroidViewViewOnClickListener == null) ? (mAddEmpHelpPopupAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAddEmpHelpPopupAndroidViewViewOnClickListener).setValue(addEmp));
                    }
            }
            // Example: the user's name field changes alone, so the flags are 0x1. 0x1 & 0x800801
            // is nonzero, so only this block and the matching setText on ename run.
            if ((dirtyFlags & 0x800801L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeName
                        addEmpEmployeeName = addEmp.getEmployeeName();
                    }
                    // Moves observation slot 0 to whatever ObservableField the view model returns
                    // now, dropping the previous one. A null argument just stops observing that
                    // slot.
                    updateRegistration(0, addEmpEmployeeName);


                    if (addEmpEmployeeName != null) {
                        // read AddEmp.employeeName.get()
                        addEmpEmployeeNameGet = addEmpEmployeeName.get();
                    }
            }
            // Runs for bit 0x2, a view model swap, or a full invalidate.
            if ((dirtyFlags & 0x800802L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isLeaveEnabled
                        addEmpIsLeaveEnabled = addEmp.isLeaveEnabled();
                    }
                    updateRegistration(1, addEmpIsLeaveEnabled);


                    // A null field or a null Boolean inside it leaves the local value null, and
                    // safeUnbox then yields false, so the checkbox shows unchecked.
                    if (addEmpIsLeaveEnabled != null) {
                        // read AddEmp.isLeaveEnabled.get()
                        addEmpIsLeaveEnabledGet = addEmpIsLeaveEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isLeaveEnabled.get())
                    addEmpIsLeaveEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsLeaveEnabledGet);
            }
            if ((dirtyFlags & 0x800804L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeBranch
                        addEmpEmployeeBranch = addEmp.getEmployeeBranch();
                    }
                    updateRegistration(2, addEmpEmployeeBranch);


                    if (addEmpEmployeeBranch != null) {
                        // read AddEmp.employeeBranch.get()
                        addEmpEmployeeBranchGet = addEmpEmployeeBranch.get();
                    }
            }
            // isUpdateEmployee feeds only a visibility value: true gives VISIBLE and false or null
            // gives GONE.
            if ((dirtyFlags & 0x800808L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isUpdateEmployee
                        addEmpIsUpdateEmployee = addEmp.isUpdateEmployee();
                    }
                    updateRegistration(3, addEmpIsUpdateEmployee);


                    if (addEmpIsUpdateEmployee != null) {
                        // read AddEmp.isUpdateEmployee.get()
                        addEmpIsUpdateEmployeeGet = addEmpIsUpdateEmployee.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdateEmployee.get())
                    addEmpIsUpdateEmployeeGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsUpdateEmployeeGet);
                if((dirtyFlags & 0x800808L) != 0) {
                    if(addEmpIsUpdateEmployeeGet2) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdateEmployee.get()) ? View.VISIBLE : View.GONE
                    addEmpIsUpdateEmployeeViewVISIBLEViewGONE = ((addEmpIsUpdateEmployeeGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same VISIBLE/GONE mapping, here for the section held in mboundView14.
            if ((dirtyFlags & 0x800810L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isServiceEnabledForSubAdmin
                        addEmpIsServiceEnabledForSubAdmin = addEmp.isServiceEnabledForSubAdmin();
                    }
                    updateRegistration(4, addEmpIsServiceEnabledForSubAdmin);


                    if (addEmpIsServiceEnabledForSubAdmin != null) {
                        // read AddEmp.isServiceEnabledForSubAdmin.get()
                        addEmpIsServiceEnabledForSubAdminGet = addEmpIsServiceEnabledForSubAdmin.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isServiceEnabledForSubAdmin.get())
                    addEmpIsServiceEnabledForSubAdminGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsServiceEnabledForSubAdminGet);
                if((dirtyFlags & 0x800810L) != 0) {
                    if(addEmpIsServiceEnabledForSubAdminGet2) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isServiceEnabledForSubAdmin.get()) ? View.VISIBLE : View.GONE
                    addEmpIsServiceEnabledForSubAdminViewVISIBLEViewGONE = ((addEmpIsServiceEnabledForSubAdminGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads isTargetEnabled into slot 5; null unboxes to false.
            if ((dirtyFlags & 0x800820L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isTargetEnabled
                        addEmpIsTargetEnabled = addEmp.isTargetEnabled();
                    }
                    updateRegistration(5, addEmpIsTargetEnabled);


                    if (addEmpIsTargetEnabled != null) {
                        // read AddEmp.isTargetEnabled.get()
                        addEmpIsTargetEnabledGet = addEmpIsTargetEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isTargetEnabled.get())
                    addEmpIsTargetEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsTargetEnabledGet);
            }
            // Slot 6 holds employeeAddress; its text goes into mno unchanged, including null.
            if ((dirtyFlags & 0x800840L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeAddress
                        addEmpEmployeeAddress = addEmp.getEmployeeAddress();
                    }
                    updateRegistration(6, addEmpEmployeeAddress);


                    if (addEmpEmployeeAddress != null) {
                        // read AddEmp.employeeAddress.get()
                        addEmpEmployeeAddressGet = addEmpEmployeeAddress.get();
                    }
            }
            // Slot 7 holds employeePassword, whose text is shown in eAddress.
            if ((dirtyFlags & 0x800880L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeePassword
                        addEmpEmployeePassword = addEmp.getEmployeePassword();
                    }
                    updateRegistration(7, addEmpEmployeePassword);


                    if (addEmpEmployeePassword != null) {
                        // read AddEmp.employeePassword.get()
                        addEmpEmployeePasswordGet = addEmpEmployeePassword.get();
                    }
            }
            // Slot 8 holds isAssignLocationEnabled for the mboundView29 checkbox.
            if ((dirtyFlags & 0x800900L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isAssignLocationEnabled
                        addEmpIsAssignLocationEnabled = addEmp.isAssignLocationEnabled();
                    }
                    updateRegistration(8, addEmpIsAssignLocationEnabled);


                    if (addEmpIsAssignLocationEnabled != null) {
                        // read AddEmp.isAssignLocationEnabled.get()
                        addEmpIsAssignLocationEnabledGet = addEmpIsAssignLocationEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isAssignLocationEnabled.get())
                    addEmpIsAssignLocationEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsAssignLocationEnabledGet);
            }
            // Slot 9 holds isRouteEnabled for the mboundView12 checkbox.
            if ((dirtyFlags & 0x800a00L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isRouteEnabled
                        addEmpIsRouteEnabled = addEmp.isRouteEnabled();
                    }
                    updateRegistration(9, addEmpIsRouteEnabled);


                    if (addEmpIsRouteEnabled != null) {
                        // read AddEmp.isRouteEnabled.get()
                        addEmpIsRouteEnabledGet = addEmpIsRouteEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isRouteEnabled.get())
                    addEmpIsRouteEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsRouteEnabledGet);
            }
            // One read of isUpdatePassword serves three views. The unboxed Boolean sets
            // mboundView32's checked state, and the derived VISIBLE/GONE value is applied to both
            // confirmLayoutt and mboundView33.
            if ((dirtyFlags & 0x800c00L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isUpdatePassword
                        addEmpIsUpdatePassword = addEmp.isUpdatePassword();
                    }
                    updateRegistration(10, addEmpIsUpdatePassword);


                    if (addEmpIsUpdatePassword != null) {
                        // read AddEmp.isUpdatePassword.get()
                        addEmpIsUpdatePasswordGet = addEmpIsUpdatePassword.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdatePassword.get())
                    addEmpIsUpdatePasswordGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsUpdatePasswordGet);
                if((dirtyFlags & 0x800c00L) != 0) {
                    if(addEmpIsUpdatePasswordGet2) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdatePassword.get()) ? View.VISIBLE : View.GONE
                    addEmpIsUpdatePasswordViewVISIBLEViewGONE = ((addEmpIsUpdatePasswordGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 12 holds isAssignLocationEnabledForAdmin. Its VISIBLE/GONE result is applied to
            // two sections, mboundView25 and mboundView28.
            if ((dirtyFlags & 0x801800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isAssignLocationEnabledForAdmin
                        addEmpIsAssignLocationEnabledForAdmin = addEmp.isAssignLocationEnabledForAdmin();
                    }
                    updateRegistration(12, addEmpIsAssignLocationEnabledForAdmin);


                    if (addEmpIsAssignLocationEnabledForAdmin != null) {
                        // read AddEmp.isAssignLocationEnabledForAdmin.get()
                        addEmpIsAssignLocationEnabledForAdminGet = addEmpIsAssignLocationEnabledForAdmin.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isAssignLocationEnabledForAdmin.get())
                    addEmpIsAssignLocationEnabledForAdminGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsAssignLocationEnabledForAdminGet);
                if((dirtyFlags & 0x801800L) != 0) {
                    if(addEmpIsAssignLocationEnabledForAdminGet2) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isAssignLocationEnabledForAdmin.get()) ? View.VISIBLE : View.GONE
                    addEmpIsAssignLocationEnabledForAdminViewVISIBLEViewGONE = ((addEmpIsAssignLocationEnabledForAdminGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 13 holds isShiftEnabled for the mboundView26 checkbox.
            if ((dirtyFlags & 0x802800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isShiftEnabled
                        addEmpIsShiftEnabled = addEmp.isShiftEnabled();
                    }
                    updateRegistration(13, addEmpIsShiftEnabled);


                    if (addEmpIsShiftEnabled != null) {
                        // read AddEmp.isShiftEnabled.get()
                        addEmpIsShiftEnabledGet = addEmpIsShiftEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isShiftEnabled.get())
                    addEmpIsShiftEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsShiftEnabledGet);
            }
            // Slot 14 holds isNoticeEnabled for the mboundView19 checkbox.
            if ((dirtyFlags & 0x804800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isNoticeEnabled
                        addEmpIsNoticeEnabled = addEmp.isNoticeEnabled();
                    }
                    updateRegistration(14, addEmpIsNoticeEnabled);


                    if (addEmpIsNoticeEnabled != null) {
                        // read AddEmp.isNoticeEnabled.get()
                        addEmpIsNoticeEnabledGet = addEmpIsNoticeEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isNoticeEnabled.get())
                    addEmpIsNoticeEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsNoticeEnabledGet);
            }
            // Slot 15 holds isHistoryEnabled for the mboundView17 checkbox.
            if ((dirtyFlags & 0x808800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isHistoryEnabled
                        addEmpIsHistoryEnabled = addEmp.isHistoryEnabled();
                    }
                    updateRegistration(15, addEmpIsHistoryEnabled);


                    if (addEmpIsHistoryEnabled != null) {
                        // read AddEmp.isHistoryEnabled.get()
                        addEmpIsHistoryEnabledGet = addEmpIsHistoryEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isHistoryEnabled.get())
                    addEmpIsHistoryEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsHistoryEnabledGet);
            }
            // Slot 16 holds employeeMobile, shown in mboundView4.
            if ((dirtyFlags & 0x810800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeMobile
                        addEmpEmployeeMobile = addEmp.getEmployeeMobile();
                    }
                    updateRegistration(16, addEmpEmployeeMobile);


                    if (addEmpEmployeeMobile != null) {
                        // read AddEmp.employeeMobile.get()
                        addEmpEmployeeMobileGet = addEmpEmployeeMobile.get();
                    }
            }
            // Slot 17 holds isConsolidateEnabled for the mboundView21 checkbox.
            if ((dirtyFlags & 0x820800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isConsolidateEnabled
                        addEmpIsConsolidateEnabled = addEmp.isConsolidateEnabled();
                    }
                    updateRegistration(17, addEmpIsConsolidateEnabled);


                    if (addEmpIsConsolidateEnabled != null) {
                        // read AddEmp.isConsolidateEnabled.get()
                        addEmpIsConsolidateEnabledGet = addEmpIsConsolidateEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isConsolidateEnabled.get())
                    addEmpIsConsolidateEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsConsolidateEnabledGet);
            }
            // Slot 18 holds employeeEmail, shown in the email field.
            if ((dirtyFlags & 0x840800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeEmail
                        addEmpEmployeeEmail = addEmp.getEmployeeEmail();
                    }
                    updateRegistration(18, addEmpEmployeeEmail);


                    if (addEmpEmployeeEmail != null) {
                        // read AddEmp.employeeEmail.get()
                        addEmpEmployeeEmailGet = addEmpEmployeeEmail.get();
                    }
            }
            // Slot 19 holds isTaDaEnabled for the mboundView8 checkbox.
            if ((dirtyFlags & 0x880800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isTaDaEnabled
                        addEmpIsTaDaEnabled = addEmp.isTaDaEnabled();
                    }
                    updateRegistration(19, addEmpIsTaDaEnabled);


                    if (addEmpIsTaDaEnabled != null) {
                        // read AddEmp.isTaDaEnabled.get()
                        addEmpIsTaDaEnabledGet = addEmpIsTaDaEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isTaDaEnabled.get())
                    addEmpIsTaDaEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsTaDaEnabledGet);
            }
            // Slot 20 holds employeeConfirmPassword, shown in mboundView36.
            if ((dirtyFlags & 0x900800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeConfirmPassword
                        addEmpEmployeeConfirmPassword = addEmp.getEmployeeConfirmPassword();
                    }
                    updateRegistration(20, addEmpEmployeeConfirmPassword);


                    if (addEmpEmployeeConfirmPassword != null) {
                        // read AddEmp.employeeConfirmPassword.get()
                        addEmpEmployeeConfirmPasswordGet = addEmpEmployeeConfirmPassword.get();
                    }
            }
            // Slot 21 holds employeeDesignation, shown in mboundView5.
            if ((dirtyFlags & 0xa00800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.employeeDesignation
                        addEmpEmployeeDesignation = addEmp.getEmployeeDesignation();
                    }
                    updateRegistration(21, addEmpEmployeeDesignation);


                    if (addEmpEmployeeDesignation != null) {
                        // read AddEmp.employeeDesignation.get()
                        addEmpEmployeeDesignationGet = addEmpEmployeeDesignation.get();
                    }
            }
            // Slot 22 holds isServiceEnabled for the mboundView15 checkbox.
            if ((dirtyFlags & 0xc00800L) != 0) {

                    if (addEmp != null) {
                        // read AddEmp.isServiceEnabled
                        addEmpIsServiceEnabled = addEmp.isServiceEnabled();
                    }
                    updateRegistration(22, addEmpIsServiceEnabled);


                    if (addEmpIsServiceEnabled != null) {
                        // read AddEmp.isServiceEnabled.get()
                        addEmpIsServiceEnabledGet = addEmpIsServiceEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isServiceEnabled.get())
                    addEmpIsServiceEnabledGet2 = androidx.databinding.ViewDataBinding.safeUnbox(addEmpIsServiceEnabledGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800800L) != 0) {
                // api target 1

            this.assigns.setOnClickListener(addEmpAssignEmployeeAndroidViewViewOnClickListener);
            // The same wrapper instance is set on every help icon; helpPopup is passed the clicked
            // view, which is the only thing that tells the icons apart.
            this.helpAssignLocation.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpConsolidate.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpHistory.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpLeave.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpNotice.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpRoute.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpServices.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpShift.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpTaDa.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            this.helpTarget.setOnClickListener(addEmpHelpPopupAndroidViewViewOnClickListener);
            // Passing a null inverse listener means a checkbox toggle is not copied back into
            // isLeaveEnabled by this class. The view model learns of it only through
            // onLeaveCheckedChanged, and the same pattern holds for the other checkboxes below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnLeaveCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView15, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnServiceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView17, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnHistoryCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView19, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnNoticeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView21, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnConsolidateCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView23, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnTargetChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView26, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnShiftChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView29, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnAssignLocationChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView32, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // Both the view model's onTextChanged and the inverse listener are passed together,
            // because setTextWatcher replaces the whole previous watcher on mboundView36. That is
            // also why this view is absent from the 0x800000-only block below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView36, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)addEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView36androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)addEmpOnTaDaCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs for bit 0x400 or a view model swap; true shows the confirm layouts and checks
        // mboundView32.
        if ((dirtyFlags & 0x800c00L) != 0) {
                // api target 1

            this.confirmLayoutt.setVisibility(addEmpIsUpdatePasswordViewVISIBLEViewGONE);
            // CompoundButtonBindingAdapter.setChecked only calls through when the state differs. A
            // rebind after the user's own toggle therefore does not fire onPasswordCheckedChanged
            // a second time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView32, addEmpIsUpdatePasswordGet2);
            this.mboundView33.setVisibility(addEmpIsUpdatePasswordViewVISIBLEViewGONE);
        }
        // Pushes employeePassword into eAddress; a null value results in an empty field.
        if ((dirtyFlags & 0x800880L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eAddress, addEmpEmployeePasswordGet);
        }
        // Runs only on a full invalidate, in practice the first bind. These watchers and callbacks
        // look up mAddEmp themselves at event time, so replacing the view model does not require
        // reinstalling them.
        if ((dirtyFlags & 0x800000L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ename, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mnoandroidTextAttrChanged);
            // Clicking selectBranch sends source id 1 to _internalCallbackOnClick, which opens the
            // branch dialog. The field is also two-way bound to employeeBranch through the watcher
            // on the next line.
            this.selectBranch.setOnClickListener(mCallback90);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectBranch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, selectBranchandroidTextAttrChanged);
            // Clicking signup sends source id 2, which leads to checkModel on the current view
            // model.
            this.signup.setOnClickListener(mCallback91);
        }
        // Email text updates on bit 0x40000 or a view model swap.
        if ((dirtyFlags & 0x840800L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, addEmpEmployeeEmailGet);
        }
        // Name text updates on bit 0x1 or a view model swap.
        if ((dirtyFlags & 0x800801L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ename, addEmpEmployeeNameGet);
        }
        // Leave checkbox state; null and false both leave it unchecked.
        if ((dirtyFlags & 0x800802L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, addEmpIsLeaveEnabledGet2);
        }
        // Route checkbox state from bit 0x200.
        if ((dirtyFlags & 0x800a00L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, addEmpIsRouteEnabledGet2);
        }
        // Section visibility from bit 0x10; GONE also removes the section from the layout.
        if ((dirtyFlags & 0x800810L) != 0) {
                // api target 1

            this.mboundView14.setVisibility(addEmpIsServiceEnabledForSubAdminViewVISIBLEViewGONE);
        }
        // Service checkbox state from bit 0x400000.
        if ((dirtyFlags & 0xc00800L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, addEmpIsServiceEnabledGet2);
        }
        // History checkbox state from bit 0x8000.
        if ((dirtyFlags & 0x808800L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, addEmpIsHistoryEnabledGet2);
        }
        // Notice checkbox state from bit 0x4000.
        if ((dirtyFlags & 0x804800L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView19, addEmpIsNoticeEnabledGet2);
        }
        // Consolidate checkbox state from bit 0x20000.
        if ((dirtyFlags & 0x820800L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView21, addEmpIsConsolidateEnabledGet2);
        }
        // Target checkbox state from bit 0x20.
        if ((dirtyFlags & 0x800820L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView23, addEmpIsTargetEnabledGet2);
        }
        // Both sections receive one computed value, so they always appear or disappear together.
        if ((dirtyFlags & 0x801800L) != 0) {
                // api target 1

            this.mboundView25.setVisibility(addEmpIsAssignLocationEnabledForAdminViewVISIBLEViewGONE);
            this.mboundView28.setVisibility(addEmpIsAssignLocationEnabledForAdminViewVISIBLEViewGONE);
        }
        // Shift checkbox state from bit 0x2000.
        if ((dirtyFlags & 0x802800L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView26, addEmpIsShiftEnabledGet2);
        }
        // Assign-location checkbox state from bit 0x100.
        if ((dirtyFlags & 0x800900L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView29, addEmpIsAssignLocationEnabledGet2);
        }
        // Visibility of the password checkbox from isUpdateEmployee. Its checked state is set
        // separately in the isUpdatePassword block.
        if ((dirtyFlags & 0x800808L) != 0) {
                // api target 1

            this.mboundView32.setVisibility(addEmpIsUpdateEmployeeViewVISIBLEViewGONE);
        }
        // Confirm-password text from bit 0x100000; the inverse listener on this view then keeps
        // user edits flowing back.
        if ((dirtyFlags & 0x900800L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, addEmpEmployeeConfirmPasswordGet);
        }
        // Mobile text from bit 0x10000.
        if ((dirtyFlags & 0x810800L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addEmpEmployeeMobileGet);
        }
        // Designation text from bit 0x200000.
        if ((dirtyFlags & 0xa00800L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, addEmpEmployeeDesignationGet);
        }
        // employeeBranch is written into two views, so a value picked through selectBranch also
        // appears in mboundView6.
        if ((dirtyFlags & 0x800804L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, addEmpEmployeeBranchGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBranch, addEmpEmployeeBranchGet);
        }
        // TaDa checkbox state from bit 0x80000.
        if ((dirtyFlags & 0x880800L) != 0) {
                // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, addEmpIsTaDaEnabledGet2);
        }
        // Address text from bit 0x40, shown in mno.
        if ((dirtyFlags & 0x800840L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mno, addEmpEmployeeAddressGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // AddEmp != null
        boolean addEmpJavaLangObjectNull = false;
        // AddEmp
        cylanor.chase.employee.subadmin.vm.AddSubAdminVM addEmp = mAddEmp;



        // Dispatches on the source id fixed when mCallback90 and mCallback91 were built. Any other
        // id falls through the switch and does nothing, and so does a click that arrives while
        // mAddEmp is null.
        switch(sourceId) {
            // Source id 2 belongs to the signup button.
            case 2: {

                addEmpJavaLangObjectNull = (addEmp) != (null);
                if (addEmpJavaLangObjectNull) {


                    addEmp.checkModel();
                }
                break;
            }
            // Source id 1 belongs to selectBranch.
            case 1: {

                addEmpJavaLangObjectNull = (addEmp) != (null);
                if (addEmpJavaLangObjectNull) {


                    addEmp.openBranchDialog();
                }
                break;
            }
        }
    }
    /**
     * Each wrapper class below holds one view model and forwards a single view event to one of its
     * methods. setValue returns null for a null view model, so the caller stores null on the view
     * while this instance stays cached for reuse.
     */
    public static class OnCheckedChangeListenerImpl10 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl10 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // The value is non-null whenever this wrapper is attached, because executeBindings
            // attaches only what setValue returned. It serves the consolidate checkbox
            // mboundView21.
            this.value.onConsolidateCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Forwards the four text-change arguments unchanged to the view model's onTextChanged;
     * installed only on mboundView36.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnTextChangedImpl setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Serves the assign-location checkbox mboundView29, passing the button and its new checked
     * state to onAssignLocationChanged.
     */
    public static class OnCheckedChangeListenerImpl9 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl9 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onAssignLocationChanged(arg0, arg1);
        }
    }
    /**
     * Serves all ten help icons; each click passes the tapped icon view to helpPopup.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnClickListenerImpl1 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpPopup(arg0);
        }
    }
    /**
     * Serves the shift checkbox mboundView26 through onShiftChanged.
     */
    public static class OnCheckedChangeListenerImpl8 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl8 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onShiftChanged(arg0, arg1);
        }
    }
    /**
     * Serves the service checkbox mboundView15 through onServiceCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl7 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl7 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onServiceCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Serves the leave checkbox mboundView10 through onLeaveCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl6 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl6 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onLeaveCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Serves the target checkbox mboundView23 through onTargetChanged.
     */
    public static class OnCheckedChangeListenerImpl5 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl5 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onTargetChanged(arg0, arg1);
        }
    }
    /**
     * Serves the route checkbox mboundView12 through onRouteCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl4 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl4 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onRouteCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Serves the assigns button, passing the clicked view to assignEmployee.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnClickListenerImpl setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.assignEmployee(arg0);
        }
    }
    /**
     * Serves the notice checkbox mboundView19 through onNoticeCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl3 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onNoticeCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Serves the TaDa checkbox mboundView8 through onTaDaCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl2 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onTaDaCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Serves the password checkbox mboundView32 through onPasswordCheckedChanged; that checkbox's
     * checked state is driven by isUpdatePassword.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl1 setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onPasswordCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Serves the history checkbox mboundView17 through onHistoryCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private cylanor.chase.employee.subadmin.vm.AddSubAdminVM value;
        public OnCheckedChangeListenerImpl setValue(cylanor.chase.employee.subadmin.vm.AddSubAdminVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onHistoryCheckedChanged(arg0, arg1);
        }
    }
}
