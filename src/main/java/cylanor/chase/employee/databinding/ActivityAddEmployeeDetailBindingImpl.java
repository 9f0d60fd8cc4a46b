/*
 * Binds an employee add-or-edit form to an AddEmployeeDetailVM. Its text boxes, check boxes,
 * optional-section visibility and click handlers all read from or write to the model's
 * ObservableField members. The model and its fields are watched through numbered slots 0 to 37,
 * and each slot's change handler sets the bit of mDirtyFlags with the same number; bit 38 marks a
 * full refresh and is set by invalidateAll. executeBindings takes and clears those bits, re-reads
 * only the fields whose masks match, and then pushes the values into the views. Edits flow back
 * through the InverseBindingListener fields, which copy a view's text into a model field, while
 * clicks and check changes reach the model through small listener classes that hold the current
 * model. With no model set, every field reads as null or false and input is not stored anywhere.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.BR;
import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.AddEmployeeDetailVM;

/**
 * Also serves as the target of the three shared click callbacks built in the constructor. Each
 * callback hands its numeric id back to _internalCallbackOnClick, so one method routes the branch,
 * shift and submit clicks.
 */
public class ActivityAddEmployeeDetailBindingImpl extends ActivityAddEmployeeDetailBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included binding layouts to resolve, so every
     * entry of the bindings array is a plain view of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to fixed slots 50 to 70 of
     * the bindings array. The private constructor casts those slots into the superclass's view
     * fields, so changing a slot number here without changing the matching cast index there would
     * pass the wrong view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 50);
        sViewsWithIds.put(R.id.add_photo, 51);
        sViewsWithIds.put(R.id.imageView, 52);
        sViewsWithIds.put(R.id.tagVisitLocation, 53);
        sViewsWithIds.put(R.id.textLocation, 54);
        sViewsWithIds.put(R.id.include, 55);
        sViewsWithIds.put(R.id.adhaarcard, 56);
        sViewsWithIds.put(R.id.view, 57);
        sViewsWithIds.put(R.id.pancard, 58);
        sViewsWithIds.put(R.id.view2, 59);
        sViewsWithIds.put(R.id.passport, 60);
        sViewsWithIds.put(R.id.prefferedLabel, 61);
        sViewsWithIds.put(R.id.prefferedImageLayout, 62);
        sViewsWithIds.put(R.id.add_image, 63);
        sViewsWithIds.put(R.id.recyclerview_images, 64);
        sViewsWithIds.put(R.id.dropdown_image_arrow, 65);
        sViewsWithIds.put(R.id.add_document, 66);
        sViewsWithIds.put(R.id.prefferedDocumentLayout, 67);
        sViewsWithIds.put(R.id.drop_down_docs_arrow, 68);
        sViewsWithIds.put(R.id.add_doc, 69);
        // Slot 70 is the highest index in this table, which is why the public constructor asks
        // mapBindings for 71 slots.
        sViewsWithIds.put(R.id.recyclerview_documents, 70);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Visibility follows getIscustomEmpIdEnabled(): VISIBLE when that Boolean is true, and GONE
     * when it is false or null.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * Two-way bound to getBranch(), the same field as selectBranch, so typing in either view
     * rewrites the other on the next pass.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    /**
     * Shows getDepartment() as its text and gets its suggestion adapter from getDepartments()
     * through setDepartmentAdapter; typed or picked text goes back to getDepartment().
     */
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView12;
    /**
     * Two-way bound to getLevel1().
     */
    @NonNull
    private final android.widget.EditText mboundView13;
    /**
     * Two-way bound to getLevel2().
     */
    @NonNull
    private final android.widget.EditText mboundView14;
    /**
     * Two-way bound to getEmployeeCasualLeaves(). The text is kept as a String, so any parsing of
     * the number is left to the model.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView15;
    /**
     * Two-way bound to getEmployeeMedicalLeaves(), also as an unparsed String.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView16;
    /**
     * Check box whose checked state follows isSimEnabled() one way. Its changes go to
     * onSimCheckedChanged; the binding itself never writes isSimEnabled back.
     */
    @NonNull
    private final android.widget.CheckBox mboundView17;
    /**
     * Layout shown or hidden by isSimEnabled(): true gives VISIBLE, and false or null gives GONE.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView19;
    /**
     * Two-way bound to getSimNumber().
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView20;
    /**
     * Check box following isIMEIEnabled() one way; its changes go to onIMEICheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView21;
    /**
     * Layout made VISIBLE or GONE by isIMEIEnabled(), read in the same pass as the IMEI check box
     * state.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView23;
    /**
     * Two-way bound to getImei().
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView24;
    /**
     * Check box following isFaceEnabled() one way; its changes go to onFaceCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView25;
    /**
     * Check box following isLeaveCarryForwardEnabled() one way; its changes go to
     * onLeaveCarryForwardCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView27;
    /**
     * Check box following isRouteEnabled() one way; its changes go to onRouteCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView29;
    /**
     * Check box following isSelfieEnabled() one way; its changes go to onSelfieCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView31;
    /**
     * Check box following isReadingEnabled() one way; its changes go to onReadingCheckedChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView33;
    /**
     * Its checked state follows isUpdatePassword() and its visibility follows isUpdateEmployee(),
     * and its changes go to onPasswordCheckedChanged. Because two different flags drive it, the
     * box can be hidden while still checked.
     */
    @NonNull
    private final android.widget.CheckBox mboundView44;
    /**
     * Two-way bound to getEmployeeConfirmPassword(); each text change is also reported to the
     * model's onTextChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView48;
    /**
     * Click callback with id 3, attached to signup; a click ends in checkModel() on the current
     * model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Click callback with id 1, attached to selectBranch; a click ends in openBranchDialog().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Click callback with id 2, attached to selectShift; a click ends in openShiftDialog().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    // listeners
    private OnClickListenerImpl mAddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener;
    /**
     * These cached listener objects stay null until the first pass that has a model, and are then
     * created once and reused. Each later pass only re-points them at the current model through
     * setValue, so the views keep the same listener instances across model changes.
     */
    private OnClickListenerImpl1 mAddEmpOnViewClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mAddEmpHelpImeiAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl3 mAddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl1 mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl2 mAddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl3 mAddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl4 mAddEmpHelpFaceAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl4 mAddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl5 mAddEmpHelpSimAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl5 mAddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl6 mAddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl6 mAddEmpHelpRouteAndroidViewViewOnClickListener;
    private OnTextChangedImpl mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnClickListenerImpl7 mAddEmpHelpReadingAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl7 mAddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener adhaarCardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher attached to adhaarCard during the full-refresh pass reports
        // an edit. It reads the view's current text and stores it in getAdhaarCard(). The model
        // comes from mAddEmp at event time, so replacing the model never requires re-attaching
        // this watcher.
        @Override
        public void onChange() {
            // Inverse of AddEmp.getAdhaarCard()
            //         is AddEmp.getAdhaarCard().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(adhaarCard);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            // With no model, or with a model whose field is null, the edit is dropped and nothing
            // is notified. Otherwise set() notifies the field, which comes back on slot 10 as bit
            // 0x400. The resulting rebind's setText finds the same text, and the adapter then
            // leaves the view untouched, which ends the loop.
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpAdhaarCard = AddEmp.getAdhaarCard();
                if (AddEmpAdhaarCard != null) {
                    AddEmpAdhaarCard.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for designation: its text is stored in getEmployeeDesignation(), whose change
     * comes back on slot 16 (bit 0x10000) and refreshes designation.
     */
    private androidx.databinding.InverseBindingListener designationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeDesignation()
            //         is AddEmp.getEmployeeDesignation().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(designation);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeDesignation = AddEmp.getEmployeeDesignation();
                if (AddEmpEmployeeDesignation != null) {
                    AddEmpEmployeeDesignation.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * eAddress text is stored in getEmployeePassword(), the same field executeBindings writes into
     * eAddress, so both directions of this view use that one field. Its change returns on slot 24
     * (bit 0x1000000).
     */
    private androidx.databinding.InverseBindingListener eAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeePassword()
            //         is AddEmp.getEmployeePassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eAddress);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeePassword = AddEmp.getEmployeePassword();
                if (AddEmpEmployeePassword != null) {
                    AddEmpEmployeePassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * email text goes to getEmployeeEmail(), watched as slot 15 (bit 0x8000).
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeEmail()
            //         is AddEmp.getEmployeeEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeEmail = AddEmp.getEmployeeEmail();
                if (AddEmpEmployeeEmail != null) {
                    AddEmpEmployeeEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * employeeId text goes to getEmployeeID(), watched as slot 30 (bit 0x40000000). That view's
     * layout, mboundView1, may be GONE while the watcher stays attached.
     */
    private androidx.databinding.InverseBindingListener employeeIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeID()
            //         is AddEmp.getEmployeeID().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(employeeId);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeID = AddEmp.getEmployeeID();
                if (AddEmpEmployeeID != null) {
                    AddEmpEmployeeID.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * employeeSalary text goes to getEmployeeSalary() as an unparsed String, watched as slot 21
     * (bit 0x200000).
     */
    private androidx.databinding.InverseBindingListener employeeSalaryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeSalary()
            //         is AddEmp.getEmployeeSalary().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(employeeSalary);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeSalary = AddEmp.getEmployeeSalary();
                if (AddEmpEmployeeSalary != null) {
                    AddEmpEmployeeSalary.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * ename text goes to getEmployeeName() on slot 3 (bit 0x8). For example, typing one letter
     * makes this listener call set() with the new text. The field notifies, onFieldChange(3, ...)
     * sets bit 0x8 and requests a rebind, and the next executeBindings re-reads the name because
     * 0x8 & 0x4020000008L is non-zero.
     */
    private androidx.databinding.InverseBindingListener enameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeName()
            //         is AddEmp.getEmployeeName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ename);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeName = AddEmp.getEmployeeName();
                if (AddEmpEmployeeName != null) {
                    AddEmpEmployeeName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text of mboundView11 is stored in getBranch(). selectBranch's listener writes the same
     * field, so the view edited last wins, and the rebind on slot 7 (bit 0x80) copies that value
     * into both views.
     */
    private androidx.databinding.InverseBindingListener branchInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getBranch()
            //         is AddEmp.getBranch().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpBranch = AddEmp.getBranch();
                if (AddEmpBranch != null) {
                    AddEmpBranch.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text of the department auto-complete view goes to getDepartment() on slot 6 (bit 0x40).
     * Picking a suggestion also replaces the text, so a picked department reaches the model by
     * this same path.
     */
    private androidx.databinding.InverseBindingListener departmentInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getDepartment()
            //         is AddEmp.getDepartment().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpDepartment = AddEmp.getDepartment();
                if (AddEmpDepartment != null) {
                    AddEmpDepartment.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView13 text goes to getLevel1() on slot 4 (bit 0x10).
     */
    private androidx.databinding.InverseBindingListener level1InputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getLevel1()
            //         is AddEmp.getLevel1().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpLevel1 = AddEmp.getLevel1();
                if (AddEmpLevel1 != null) {
                    AddEmpLevel1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView14 text goes to getLevel2() on slot 8 (bit 0x100).
     */
    private androidx.databinding.InverseBindingListener level2InputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getLevel2()
            //         is AddEmp.getLevel2().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpLevel2 = AddEmp.getLevel2();
                if (AddEmpLevel2 != null) {
                    AddEmpLevel2.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView15 text goes to getEmployeeCasualLeaves() on slot 12 (bit 0x1000).
     */
    private androidx.databinding.InverseBindingListener casualLeavesInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeCasualLeaves()
            //         is AddEmp.getEmployeeCasualLeaves().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeCasualLeaves = AddEmp.getEmployeeCasualLeaves();
                if (AddEmpEmployeeCasualLeaves != null) {
                    AddEmpEmployeeCasualLeaves.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView16 text goes to getEmployeeMedicalLeaves() on slot 1 (bit 0x2).
     */
    private androidx.databinding.InverseBindingListener medicalLeavesInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeMedicalLeaves()
            //         is AddEmp.getEmployeeMedicalLeaves().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMedicalLeaves = AddEmp.getEmployeeMedicalLeaves();
                if (AddEmpEmployeeMedicalLeaves != null) {
                    AddEmpEmployeeMedicalLeaves.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView20 text goes to getSimNumber() on slot 14 (bit 0x4000). The field is written
     * whether or not the SIM layout is currently VISIBLE.
     */
    private androidx.databinding.InverseBindingListener simNumberInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getSimNumber()
            //         is AddEmp.getSimNumber().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpSimNumber = AddEmp.getSimNumber();
                if (AddEmpSimNumber != null) {
                    AddEmpSimNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView24 text goes to getImei() on slot 37 (bit 0x2000000000), whatever the IMEI
     * layout's visibility.
     */
    private androidx.databinding.InverseBindingListener imeiInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getImei()
            //         is AddEmp.getImei().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView24);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpImei = AddEmp.getImei();
                if (AddEmpImei != null) {
                    AddEmpImei.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView48 text goes to getEmployeeConfirmPassword() on slot 36 (bit 0x1000000000). Unlike
     * the other inverse listeners, this one is attached in the model-dependent block of
     * executeBindings, together with the model's onTextChanged hook.
     */
    private androidx.databinding.InverseBindingListener confirmPasswordInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeConfirmPassword()
            //         is AddEmp.getEmployeeConfirmPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView48);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeConfirmPassword = AddEmp.getEmployeeConfirmPassword();
                if (AddEmpEmployeeConfirmPassword != null) {
                    AddEmpEmployeeConfirmPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mno text is stored in getEmployeeAddress(), the same field executeBindings writes into mno,
     * watched as slot 23 (bit 0x800000).
     */
    private androidx.databinding.InverseBindingListener mnoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeAddress()
            //         is AddEmp.getEmployeeAddress().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mno);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeAddress = AddEmp.getEmployeeAddress();
                if (AddEmpEmployeeAddress != null) {
                    AddEmpEmployeeAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mobile text goes to getEmployeeMobile() on slot 13 (bit 0x2000).
     */
    private androidx.databinding.InverseBindingListener mobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getEmployeeMobile()
            //         is AddEmp.getEmployeeMobile().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobile);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMobile = AddEmp.getEmployeeMobile();
                if (AddEmpEmployeeMobile != null) {
                    AddEmpEmployeeMobile.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * panCardNo text goes to getPanCard() on slot 0 (bit 0x1).
     */
    private androidx.databinding.InverseBindingListener panCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getPanCard()
            //         is AddEmp.getPanCard().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(panCardNo);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpPanCard = AddEmp.getPanCard();
                if (AddEmpPanCard != null) {
                    AddEmpPanCard.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * passportId text goes to getPassportId() on slot 28 (bit 0x10000000).
     */
    private androidx.databinding.InverseBindingListener passportIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getPassportId()
            //         is AddEmp.getPassportId().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passportId);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpPassportId = AddEmp.getPassportId();
                if (AddEmpPassportId != null) {
                    AddEmpPassportId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * selectBranch also writes getBranch(). When a rebind's setText changes either branch view,
     * that view's watcher stores the same value again. The loop stops because the next setText
     * finds equal text and leaves the view unchanged.
     */
    private androidx.databinding.InverseBindingListener selectBranchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getBranch()
            //         is AddEmp.getBranch().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(selectBranch);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpBranch = AddEmp.getBranch();
                if (AddEmpBranch != null) {
                    AddEmpBranch.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * selectShift text goes to getShift() on slot 34 (bit 0x400000000); clicks on the same view
     * open the shift dialog through callback id 2.
     */
    private androidx.databinding.InverseBindingListener selectShiftandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddEmp.getShift()
            //         is AddEmp.getShift().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(selectShift);
            // localize variables for thread safety
            AddEmployeeDetailVM AddEmp = mAddEmp;
            if (AddEmp != null) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpShift = AddEmp.getShift();
                if (AddEmpShift != null) {
                    AddEmpShift.set(callbackArg_0);
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings to collect 71 views, slots 0 to 70, from the inflated tree. Views carrying
     * binding tags fill slots 0 to 49, and the id table places the remaining views in slots 50 to
     * 70.
     */
    public ActivityAddEmployeeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled bindings array and passes each slot, cast to its concrete type, to the
     * superclass fields. The casts must match the layout's view types, or construction fails with
     * a ClassCastException.
     */
    private ActivityAddEmployeeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 38 is the number of observable slots, 0 to 37, used by updateRegistration and
        // onFieldChange. Watching one more field needs a new slot, a new dirty bit, a new switch
        // case and a larger count here.
        super(bindingComponent, root, 38
                , (com.google.android.material.textfield.TextInputEditText) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[62]
                , (androidx.recyclerview.widget.RecyclerView) bindings[64]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[66]
                , (android.widget.ImageView) bindings[69]
                , (android.widget.LinearLayout) bindings[61]
                , (com.google.android.material.textfield.TextInputLayout) bindings[47]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[46]
                , (com.google.android.material.textfield.TextInputLayout) bindings[45]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[56]
                , (com.google.android.material.textfield.TextInputLayout) bindings[55]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[52]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.TextView) bindings[40]
                , (android.widget.LinearLayout) bindings[39]
                , (com.google.android.material.textfield.TextInputEditText) bindings[38]
                , (android.widget.LinearLayout) bindings[65]
                , (androidx.recyclerview.widget.RecyclerView) bindings[67]
                , (android.widget.TextView) bindings[43]
                , (android.widget.LinearLayout) bindings[42]
                , (com.google.android.material.textfield.TextInputEditText) bindings[41]
                , (android.widget.LinearLayout) bindings[68]
                , (androidx.recyclerview.widget.RecyclerView) bindings[70]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[51]
                , (com.fenvezo.core.views.RoundedImageView) bindings[50]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (android.widget.TextView) bindings[53]
                , (com.google.android.material.textfield.TextInputEditText) bindings[60]
                , (com.google.android.material.textfield.TextInputLayout) bindings[59]
                , (com.google.android.material.textfield.TextInputEditText) bindings[58]
                , (com.google.android.material.textfield.TextInputLayout) bindings[57]
                , (android.widget.TextView) bindings[54]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, leaving
        // view tags free once construction is done.
        this.adhaarCard.setTag(null);
        this.adhaarCardFileName.setTag(null);
        this.adhaarCardFileNameL.setTag(null);
        this.confirmLayout.setTag(null);
        this.designation.setTag(null);
        this.eAddress.setTag(null);
        this.eAddressL.setTag(null);
        this.email.setTag(null);
        this.employeeId.setTag(null);
        this.employeeSalary.setTag(null);
        this.ename.setTag(null);
        this.helpFace.setTag(null);
        this.helpImei.setTag(null);
        this.helpLeaveCarryForward.setTag(null);
        this.helpReading.setTag(null);
        this.helpRoute.setTag(null);
        this.helpRouteSelfieForappointment.setTag(null);
        this.helpSim.setTag(null);
        // Slot 0 is the root scroll view; it is stored but gets no bound values in
        // executeBindings.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.AutoCompleteTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputEditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.textfield.TextInputEditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.CheckBox) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.google.android.material.textfield.TextInputEditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.CheckBox) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.google.android.material.textfield.TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.google.android.material.textfield.TextInputEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.CheckBox) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.CheckBox) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.CheckBox) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.CheckBox) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.CheckBox) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView44 = (android.widget.CheckBox) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView48 = (com.google.android.material.textfield.TextInputEditText) bindings[48];
        this.mboundView48.setTag(null);
        this.mno.setTag(null);
        this.mobile.setTag(null);
        this.panCardFileName.setTag(null);
        this.panCardFileNameL.setTag(null);
        this.panCardNo.setTag(null);
        this.passportFileName.setTag(null);
        this.passportFileNameL.setTag(null);
        this.passportId.setTag(null);
        this.selectBranch.setTag(null);
        this.selectShift.setTag(null);
        this.signup.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback24 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        // The three shared click callbacks carry ids 1, 2 and 3, and a click calls
        // _internalCallbackOnClick with that id. They are attached to views only in the
        // full-refresh block of executeBindings.
        mCallback22 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback23 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        // Runs last so that every view field and callback above is assigned before the first
        // rebind can read them. It replaces the initial all-ones mDirtyFlags with bit 38 alone.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Setting only bit 38 (0x4000000000L, which is 1L << 38) is enough,
     * because every mask tested in executeBindings includes that bit, and the text watchers and
     * shared click callbacks are attached only when it is present.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR discards any pending per-field bits, which the full
            // refresh covers anyway.
            mDirtyFlags = 0x4000000000L;
        }
        // Schedules executeBindings instead of running it immediately; until the pass runs, the
        // views keep their old values.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, whether from a field change, a new model
     * or a full refresh.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that every writer of mDirtyFlags holds, so it
            // sees a complete value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets code that holds only the base binding type set the model by variable id. Id 1 is the
     * model; any other id is ignored and reported back as false, so the caller can tell nothing
     * was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Throws a ClassCastException if id 1 arrives with something other than an
            // AddEmployeeDetailVM; null passes through and clears the model.
            setAddEmp((AddEmployeeDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Installs the model, which may be null, and schedules a pass that re-reads everything that
     * depends on it.
     */
    @Override
    public void setAddEmp(@Nullable AddEmployeeDetailVM AddEmp) {
        // Registers the model itself as observable slot 29 and drops the registration of any
        // previous model. A change notice from the model carrying BR._all then reaches
        // onChangeAddEmp.
        updateRegistration(29, AddEmp);
        // Stored here and read at event time by the inverse listeners and the click callbacks, so
        // they act on the newest model without being re-attached.
        this.mAddEmp = AddEmp;
        synchronized (this) {
            // Bit 29 is part of every mask in executeBindings, so all fields are re-read from the
            // new model and all model-bound listeners are re-pointed. For example, 0x4020000001L &
            // 0x20000000L is non-zero, so the pan card block runs.
            mDirtyFlags |= 0x20000000L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Only schedules the pass; reading the model's fields happens later, in executeBindings.
        super.requestRebind();
    }

    /**
     * Receives change notices for the 38 observable slots. The switch maps each slot to a handler
     * that sets the dirty bit with the same number, and the boolean result tells the base class
     * whether the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast matches the type registered for that slot in executeBindings or setAddEmp;
        // registering a different type under an existing slot number would make the cast here
        // throw.
        switch (localFieldId) {
            case 0:
                return onChangeAddEmpPanCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeAddEmpEmployeeMedicalLeaves((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeAddEmpIsIMEIEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeAddEmpEmployeeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeAddEmpLevel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeAddEmpIsSimEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeAddEmpDepartment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeAddEmpBranch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeAddEmpLevel2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeAddEmpIsLeaveCarryForwardEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeAddEmpAdhaarCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeAddEmpIsUpdatePassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12:
                return onChangeAddEmpEmployeeCasualLeaves((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onChangeAddEmpEmployeeMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeAddEmpSimNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeAddEmpEmployeeEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onChangeAddEmpEmployeeDesignation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17:
                return onChangeAddEmpIsReadingEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18:
                return onChangeAddEmpIscustomEmpIdEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19:
                return onChangeAddEmpIsUpdateEmployee((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20:
                return onChangeAddEmpIsBranchVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21:
                return onChangeAddEmpEmployeeSalary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22:
                return onChangeAddEmpIsFaceEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23:
                return onChangeAddEmpEmployeeAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24:
                return onChangeAddEmpEmployeePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25:
                return onChangeAddEmpAdhaarTVVisiblity((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26:
                return onChangeAddEmpIsRouteEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 27:
                return onChangeAddEmpIsSelfieEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28:
                return onChangeAddEmpPassportId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29:
                // Slot 29 is the model object itself, not one of its fields.
                return onChangeAddEmp((cylanor.chase.employee.admin.vm.AddEmployeeDetailVM) object, fieldId);
            case 30:
                return onChangeAddEmpEmployeeID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31:
                return onChangeAddEmpIsShiftVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 32:
                return onChangeAddEmpPassportTVVisiblity((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 33:
                return onChangeAddEmpDepartments((androidx.databinding.ObservableField<java.util.List<cylanor.chase.employee.models.StatusList>>) object, fieldId);
            case 34:
                return onChangeAddEmpShift((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35:
                return onChangeAddEmpPanTVVisiblity((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 36:
                return onChangeAddEmpEmployeeConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 37:
                return onChangeAddEmpImei((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 37 are ignored and cause no rebind.
        return false;
    }

    /**
     * Handler for slot 0. Like every handler below, it reacts only to BR._all, the id that
     * ObservableField.set uses when it notifies. Any other property id from the same source
     * returns false and schedules nothing.
     */
    private boolean onChangeAddEmpPanCard(androidx.databinding.ObservableField<java.lang.String> AddEmpPanCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0 is 1L << 0. The handler for slot n sets 1L << n, so slot 12 sets 0x1000L
                // and slot 37 sets 0x2000000000L.
                mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the base class request a rebind for this change.
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeMedicalLeaves(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMedicalLeaves, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (isIMEIEnabled) sets bit 0x4, which refreshes both the IMEI check box state and the
     * IMEI layout's visibility in one pass.
     */
    private boolean onChangeAddEmpIsIMEIEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsIMEIEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeName(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpLevel1(androidx.databinding.ObservableField<java.lang.String> AddEmpLevel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsSimEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsSimEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpDepartment(androidx.databinding.ObservableField<java.lang.String> AddEmpDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpBranch(androidx.databinding.ObservableField<java.lang.String> AddEmpBranch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpLevel2(androidx.databinding.ObservableField<java.lang.String> AddEmpLevel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsLeaveCarryForwardEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsLeaveCarryForwardEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpAdhaarCard(androidx.databinding.ObservableField<java.lang.String> AddEmpAdhaarCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 (isUpdatePassword) sets bit 0x800, which refreshes the password check box together
     * with the visibility of confirmLayout and eAddressL.
     */
    private boolean onChangeAddEmpIsUpdatePassword(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsUpdatePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeCasualLeaves(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeCasualLeaves, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeMobile(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpSimNumber(androidx.databinding.ObservableField<java.lang.String> AddEmpSimNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeEmail(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeDesignation(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeDesignation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsReadingEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsReadingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIscustomEmpIdEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIscustomEmpIdEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsUpdateEmployee(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsUpdateEmployee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsBranchVisible(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsBranchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeSalary(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeSalary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsFaceEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsFaceEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeAddress(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeePassword(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpAdhaarTVVisiblity(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpAdhaarTVVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsRouteEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsRouteEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsSelfieEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsSelfieEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpPassportId(androidx.databinding.ObservableField<java.lang.String> AddEmpPassportId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles notices raised by the model object itself. Bit 29 makes the next pass re-read every
     * field, since each mask includes it. Only BR._all triggers this, so a notice naming one
     * specific property of the model is ignored.
     */
    private boolean onChangeAddEmp(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM AddEmp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeID(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpIsShiftVisible(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsShiftVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpPassportTVVisiblity(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpPassportTVVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 33 holds the department list; its bit, 0x200000000, refreshes only the department
     * adapter, not the department text.
     */
    private boolean onChangeAddEmpDepartments(androidx.databinding.ObservableField<java.util.List<cylanor.chase.employee.models.StatusList>> AddEmpDepartments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpShift(androidx.databinding.ObservableField<java.lang.String> AddEmpShift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpPanTVVisiblity(androidx.databinding.ObservableField<java.lang.Boolean> AddEmpPanTVVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddEmpEmployeeConfirmPassword(androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 37 is the highest slot, which matches the count of 38 passed to the superclass
     * constructor.
     */
    private boolean onChangeAddEmpImei(androidx.databinding.ObservableField<java.lang.String> AddEmpImei, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes model values into the views in two phases. First it reads every value whose mask
     * matches the dirty bits, re-registering observed fields as it goes. Then it applies those
     * values to the views, guarding each view block with the same mask as the read it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one model even if setAddEmp runs
        // meanwhile.
        AddEmployeeDetailVM AddEmp = mAddEmp;
        // These defaults remain when the model or a field is missing: null text and false flags. A
        // view block uses a default only when its mask matched, so a null model makes each bound
        // text view show no text and each flag-driven layout GONE.
        java.lang.String AddEmpPanCardGet = null;
        java.lang.String AddEmpEmployeeMedicalLeavesGet = null;
        boolean AddEmpIsIMEIEnabledGet = false;
        int AddEmpIsIMEIEnabledViewGONEViewVISIBLE = 0;
        java.lang.String AddEmpEmployeeNameGet = null;
        java.lang.String AddEmpLevel1Get = null;
        boolean AddEmpIsSimEnabledGet = false;
        int AddEmpIsSimEnabledViewGONEViewVISIBLE = 0;
        OnClickListenerImpl AddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 AddEmpOnViewClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 AddEmpHelpImeiAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl AddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl3 AddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl1 AddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl2 AddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl3 AddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl4 AddEmpHelpFaceAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl4 AddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl5 AddEmpHelpSimAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl5 AddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl6 AddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl6 AddEmpHelpRouteAndroidViewViewOnClickListener = null;
        OnTextChangedImpl AddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnClickListenerImpl7 AddEmpHelpReadingAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl7 AddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String AddEmpDepartmentGet = null;
        java.lang.String AddEmpBranchGet = null;
        java.lang.String AddEmpLevel2Get = null;
        boolean AddEmpIsLeaveCarryForwardEnabledGet = false;
        java.lang.String AddEmpAdhaarCardGet = null;
        boolean AddEmpIsUpdatePasswordGet = false;
        int updatePasswordVisibilty = 0;
        java.lang.String AddEmpEmployeeCasualLeavesGet = null;
        java.lang.String AddEmpEmployeeMobileGet = null;
        java.lang.String AddEmpSimNumberGet = null;
        java.lang.String AddEmpEmployeeEmailGet = null;
        java.lang.String AddEmpEmployeeDesignationGet = null;
        boolean AddEmpIsReadingEnabledGet = false;
        int AddEmpIscustomEmpIdEnabledViewGONEViewVISIBLE = 0;
        int AddEmpIsUpdateEmployeeViewGONEViewVISIBLE = 0;
        int AddEmpIsBranchVisibleViewGONEViewVISIBLE = 0;
        java.lang.String AddEmpEmployeeSalaryGet = null;
        boolean AddEmpIsFaceEnabledGet = false;
        java.lang.String AddEmpEmployeeAddressGet = null;
        java.lang.String AddEmpEmployeePasswordGet = null;
        int AddEmpAdhaarTVVisiblityViewGONEViewVISIBLE = 0;
        boolean AddEmpIsRouteEnabledGet = false;
        boolean AddEmpIsSelfieEnabledGet = false;
        java.lang.String AddEmpPassportIdGet = null;
        java.lang.String AddEmpEmployeeIDGet = null;
        int AddEmpIsShiftVisibleViewGONEViewVISIBLE = 0;
        int AddEmpPassportTVVisiblityViewGONEViewVISIBLE = 0;
        java.util.List<cylanor.chase.employee.models.StatusList> AddEmpDepartmentsGet = null;
        java.lang.String AddEmpShiftGet = null;
        int AddEmpPanTVVisiblityViewGONEViewVISIBLE = 0;
        java.lang.String AddEmpEmployeeConfirmPasswordGet = null;
        java.lang.String AddEmpImeiGet = null;

        // 0x7fffffffffL covers bits 0 to 38, every bit that a handler or invalidateAll can set.
        // With no dirty bits, the read phase is skipped, and so is every view block, since their
        // masks fall inside the same range.
        if ((dirtyFlags & 0x7fffffffffL) != 0) {


            // Each mask combines bit 38 (full refresh), bit 29 (model replaced or notified) and
            // the field's own bit: 0x4020000001L = 0x4000000000L | 0x20000000L | 0x1L.
            if ((dirtyFlags & 0x4020000001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpPanCard = null;
                if (AddEmp != null) {
                    // read AddEmp.getPanCard()
                    AddEmpPanCard = AddEmp.getPanCard();
                }
                // Called even when the field is null. It moves slot 0 from the old field object to
                // the new one, or drops it, so a model that swaps in a new ObservableField
                // instance is still observed and the old instance no longer triggers rebinds.
                updateRegistration(0, AddEmpPanCard);


                // A null field leaves the pan card text at null.
                if (AddEmpPanCard != null) {
                    // read AddEmp.getPanCard().get()
                    AddEmpPanCardGet = AddEmpPanCard.get();
                }
            }
            // Medical leaves use slot 1 and bit 0x2, read and re-registered in the same way.
            if ((dirtyFlags & 0x4020000002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMedicalLeaves = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeMedicalLeaves()
                    AddEmpEmployeeMedicalLeaves = AddEmp.getEmployeeMedicalLeaves();
                }
                updateRegistration(1, AddEmpEmployeeMedicalLeaves);


                if (AddEmpEmployeeMedicalLeaves != null) {
                    // read AddEmp.getEmployeeMedicalLeaves().get()
                    AddEmpEmployeeMedicalLeavesGet = AddEmpEmployeeMedicalLeaves.get();
                }
            }
            // Boolean fields also yield a visibility value. safeUnbox turns a null field or a null
            // value into false, so a missing flag leaves the IMEI check box unchecked and the IMEI
            // layout GONE rather than failing.
            if ((dirtyFlags & 0x4020000004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsIMEIEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isIMEIEnabled()
                    AddEmpIsIMEIEnabled = AddEmp.isIMEIEnabled();
                }
                updateRegistration(2, AddEmpIsIMEIEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isIMEIEnabled().get())
                AddEmpIsIMEIEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsIMEIEnabled != null ? AddEmpIsIMEIEnabled.get() : null);
                if ((dirtyFlags & 0x4020000004L) != 0) {
                    if (AddEmpIsIMEIEnabledGet) {
                        dirtyFlags |= 1099511627776L;
                    } else {
                        dirtyFlags |= 549755813888L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isIMEIEnabled().get()) ? View.VISIBLE : View.GONE
                AddEmpIsIMEIEnabledViewGONEViewVISIBLE = ((AddEmpIsIMEIEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Employee name uses slot 3 and bit 0x8.
            if ((dirtyFlags & 0x4020000008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeName = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeName()
                    AddEmpEmployeeName = AddEmp.getEmployeeName();
                }
                updateRegistration(3, AddEmpEmployeeName);


                if (AddEmpEmployeeName != null) {
                    // read AddEmp.getEmployeeName().get()
                    AddEmpEmployeeNameGet = AddEmpEmployeeName.get();
                }
            }
            // Level 1 uses slot 4 and bit 0x10.
            if ((dirtyFlags & 0x4020000010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpLevel1 = null;
                if (AddEmp != null) {
                    // read AddEmp.getLevel1()
                    AddEmpLevel1 = AddEmp.getLevel1();
                }
                updateRegistration(4, AddEmpLevel1);


                if (AddEmpLevel1 != null) {
                    // read AddEmp.getLevel1().get()
                    AddEmpLevel1Get = AddEmpLevel1.get();
                }
            }
            // Same flag-to-visibility step for the SIM section on slot 5 (bit 0x20); false or null
            // gives GONE for mboundView19.
            if ((dirtyFlags & 0x4020000020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsSimEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isSimEnabled()
                    AddEmpIsSimEnabled = AddEmp.isSimEnabled();
                }
                updateRegistration(5, AddEmpIsSimEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isSimEnabled().get())
                AddEmpIsSimEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsSimEnabled != null ? AddEmpIsSimEnabled.get() : null);
                if ((dirtyFlags & 0x4020000020L) != 0) {
                    if (AddEmpIsSimEnabledGet) {
                        dirtyFlags |= 70368744177664L;
                    } else {
                        dirtyFlags |= 35184372088832L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isSimEnabled().get()) ? View.VISIBLE : View.GONE
                AddEmpIsSimEnabledViewGONEViewVISIBLE = ((AddEmpIsSimEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listener setup depends only on the model, so its mask has no field bit:
            // 0x4020000000L is bit 38 plus bit 29. Because of the model null check, with no model
            // every listener local stays null, and the view blocks below remove the listeners from
            // the views.
            if ((dirtyFlags & 0x4020000000L) != 0 && AddEmp != null) {
                // read AddEmp::helpRouteSelfieForappointment
                AddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener = (((mAddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener == null) ? (mAddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onViewClick
                AddEmpOnViewClickAndroidViewViewOnClickListener = (((mAddEmpOnViewClickAndroidViewViewOnClickListener == null) ? (mAddEmpOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAddEmpOnViewClickAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::helpImei
                AddEmpHelpImeiAndroidViewViewOnClickListener = (((mAddEmpHelpImeiAndroidViewViewOnClickListener == null) ? (mAddEmpHelpImeiAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mAddEmpHelpImeiAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onRouteCheckedChanged
                AddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mAddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::helpLeaveCarryForward
                AddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener = (((mAddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener == null) ? (mAddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mAddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onPasswordCheckedChanged
                AddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mAddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::onSelfieCheckedChanged
                AddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mAddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::onLeaveCarryForwardCheckedChanged
                AddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : mAddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::helpFace
                AddEmpHelpFaceAndroidViewViewOnClickListener = (((mAddEmpHelpFaceAndroidViewViewOnClickListener == null) ? (mAddEmpHelpFaceAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mAddEmpHelpFaceAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onIMEICheckedChanged
                AddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl4()) : mAddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::helpSim
                AddEmpHelpSimAndroidViewViewOnClickListener = (((mAddEmpHelpSimAndroidViewViewOnClickListener == null) ? (mAddEmpHelpSimAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mAddEmpHelpSimAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onSimCheckedChanged
                AddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl5()) : mAddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::onReadingCheckedChanged
                AddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl6()) : mAddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
                // read AddEmp::helpRoute
                AddEmpHelpRouteAndroidViewViewOnClickListener = (((mAddEmpHelpRouteAndroidViewViewOnClickListener == null) ? (mAddEmpHelpRouteAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mAddEmpHelpRouteAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onTextChanged
                AddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mAddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(AddEmp));
                // read AddEmp::help_reading
                AddEmpHelpReadingAndroidViewViewOnClickListener = (((mAddEmpHelpReadingAndroidViewViewOnClickListener == null) ? (mAddEmpHelpReadingAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mAddEmpHelpReadingAndroidViewViewOnClickListener).setValue(AddEmp));
                // read AddEmp::onFaceCheckedChanged
                AddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mAddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mAddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl7()) : mAddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(AddEmp));
            }
            // Department text uses slot 6 and bit 0x40, kept apart from the department list so
            // that typing does not rebuild the adapter.
            if ((dirtyFlags & 0x4020000040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpDepartment = null;
                if (AddEmp != null) {
                    // read AddEmp.getDepartment()
                    AddEmpDepartment = AddEmp.getDepartment();
                }
                updateRegistration(6, AddEmpDepartment);


                if (AddEmpDepartment != null) {
                    // read AddEmp.getDepartment().get()
                    AddEmpDepartmentGet = AddEmpDepartment.get();
                }
            }
            // Branch uses slot 7 and bit 0x80; the single value read here feeds both branch views.
            if ((dirtyFlags & 0x4020000080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpBranch = null;
                if (AddEmp != null) {
                    // read AddEmp.getBranch()
                    AddEmpBranch = AddEmp.getBranch();
                }
                updateRegistration(7, AddEmpBranch);


                if (AddEmpBranch != null) {
                    // read AddEmp.getBranch().get()
                    AddEmpBranchGet = AddEmpBranch.get();
                }
            }
            // Level 2 uses slot 8 and bit 0x100.
            if ((dirtyFlags & 0x4020000100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpLevel2 = null;
                if (AddEmp != null) {
                    // read AddEmp.getLevel2()
                    AddEmpLevel2 = AddEmp.getLevel2();
                }
                updateRegistration(8, AddEmpLevel2);


                if (AddEmpLevel2 != null) {
                    // read AddEmp.getLevel2().get()
                    AddEmpLevel2Get = AddEmpLevel2.get();
                }
            }
            // Leave carry forward, route, selfie, face and reading each need only a checked value,
            // because those flags drive check boxes and no visibility.
            if ((dirtyFlags & 0x4020000200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsLeaveCarryForwardEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isLeaveCarryForwardEnabled()
                    AddEmpIsLeaveCarryForwardEnabled = AddEmp.isLeaveCarryForwardEnabled();
                }
                updateRegistration(9, AddEmpIsLeaveCarryForwardEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isLeaveCarryForwardEnabled().get())
                AddEmpIsLeaveCarryForwardEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsLeaveCarryForwardEnabled != null ? AddEmpIsLeaveCarryForwardEnabled.get() : null);
            }
            // Adhaar card number uses slot 10 and bit 0x400.
            if ((dirtyFlags & 0x4020000400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpAdhaarCard = null;
                if (AddEmp != null) {
                    // read AddEmp.getAdhaarCard()
                    AddEmpAdhaarCard = AddEmp.getAdhaarCard();
                }
                updateRegistration(10, AddEmpAdhaarCard);


                if (AddEmpAdhaarCard != null) {
                    // read AddEmp.getAdhaarCard().get()
                    AddEmpAdhaarCardGet = AddEmpAdhaarCard.get();
                }
            }
            // One value serves three views: the password check box state, and the visibility of
            // confirmLayout and eAddressL.
            if ((dirtyFlags & 0x4020000800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsUpdatePassword = null;
                if (AddEmp != null) {
                    // read AddEmp.isUpdatePassword()
                    AddEmpIsUpdatePassword = AddEmp.isUpdatePassword();
                }
                updateRegistration(11, AddEmpIsUpdatePassword);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdatePassword().get())
                AddEmpIsUpdatePasswordGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsUpdatePassword != null ? AddEmpIsUpdatePassword.get() : null);
                if ((dirtyFlags & 0x4020000800L) != 0) {
                    if (AddEmpIsUpdatePasswordGet) {
                        dirtyFlags |= 17592186044416L;
                    } else {
                        dirtyFlags |= 8796093022208L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdatePassword().get()) ? View.VISIBLE : View.GONE
                updatePasswordVisibilty = ((AddEmpIsUpdatePasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Casual leaves use slot 12 and bit 0x1000.
            if ((dirtyFlags & 0x4020001000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeCasualLeaves = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeCasualLeaves()
                    AddEmpEmployeeCasualLeaves = AddEmp.getEmployeeCasualLeaves();
                }
                updateRegistration(12, AddEmpEmployeeCasualLeaves);


                if (AddEmpEmployeeCasualLeaves != null) {
                    // read AddEmp.getEmployeeCasualLeaves().get()
                    AddEmpEmployeeCasualLeavesGet = AddEmpEmployeeCasualLeaves.get();
                }
            }
            // Mobile uses slot 13 and bit 0x2000.
            if ((dirtyFlags & 0x4020002000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeMobile = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeMobile()
                    AddEmpEmployeeMobile = AddEmp.getEmployeeMobile();
                }
                updateRegistration(13, AddEmpEmployeeMobile);


                if (AddEmpEmployeeMobile != null) {
                    // read AddEmp.getEmployeeMobile().get()
                    AddEmpEmployeeMobileGet = AddEmpEmployeeMobile.get();
                }
            }
            // SIM number uses slot 14 and bit 0x4000; it is read even while the SIM layout is
            // GONE.
            if ((dirtyFlags & 0x4020004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpSimNumber = null;
                if (AddEmp != null) {
                    // read AddEmp.getSimNumber()
                    AddEmpSimNumber = AddEmp.getSimNumber();
                }
                updateRegistration(14, AddEmpSimNumber);


                if (AddEmpSimNumber != null) {
                    // read AddEmp.getSimNumber().get()
                    AddEmpSimNumberGet = AddEmpSimNumber.get();
                }
            }
            // Email uses slot 15 and bit 0x8000.
            if ((dirtyFlags & 0x4020008000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeEmail = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeEmail()
                    AddEmpEmployeeEmail = AddEmp.getEmployeeEmail();
                }
                updateRegistration(15, AddEmpEmployeeEmail);


                if (AddEmpEmployeeEmail != null) {
                    // read AddEmp.getEmployeeEmail().get()
                    AddEmpEmployeeEmailGet = AddEmpEmployeeEmail.get();
                }
            }
            // Designation uses slot 16 and bit 0x10000.
            if ((dirtyFlags & 0x4020010000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeDesignation = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeDesignation()
                    AddEmpEmployeeDesignation = AddEmp.getEmployeeDesignation();
                }
                updateRegistration(16, AddEmpEmployeeDesignation);


                if (AddEmpEmployeeDesignation != null) {
                    // read AddEmp.getEmployeeDesignation().get()
                    AddEmpEmployeeDesignationGet = AddEmpEmployeeDesignation.get();
                }
            }
            // Reading flag uses slot 17 and bit 0x20000 and only sets the check box.
            if ((dirtyFlags & 0x4020020000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsReadingEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isReadingEnabled()
                    AddEmpIsReadingEnabled = AddEmp.isReadingEnabled();
                }
                updateRegistration(17, AddEmpIsReadingEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isReadingEnabled().get())
                AddEmpIsReadingEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsReadingEnabled != null ? AddEmpIsReadingEnabled.get() : null);
            }
            // Decides the visibility of the custom employee ID layout mboundView1; a false or
            // missing flag gives GONE.
            if ((dirtyFlags & 0x4020040000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIscustomEmpIdEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.getIscustomEmpIdEnabled()
                    AddEmpIscustomEmpIdEnabled = AddEmp.getIscustomEmpIdEnabled();
                }
                updateRegistration(18, AddEmpIscustomEmpIdEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getIscustomEmpIdEnabled().get())
                boolean AddEmpIscustomEmpIdEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIscustomEmpIdEnabled != null ? AddEmpIscustomEmpIdEnabled.get() : null);
                if ((dirtyFlags & 0x4020040000L) != 0) {
                    if (AddEmpIscustomEmpIdEnabledGet) {
                        dirtyFlags |= 288230376151711744L;
                    } else {
                        dirtyFlags |= 144115188075855872L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getIscustomEmpIdEnabled().get()) ? View.VISIBLE : View.GONE
                AddEmpIscustomEmpIdEnabledViewGONEViewVISIBLE = ((AddEmpIscustomEmpIdEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Decides whether the password check box mboundView44 is shown at all.
            if ((dirtyFlags & 0x4020080000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsUpdateEmployee = null;
                if (AddEmp != null) {
                    // read AddEmp.isUpdateEmployee()
                    AddEmpIsUpdateEmployee = AddEmp.isUpdateEmployee();
                }
                updateRegistration(19, AddEmpIsUpdateEmployee);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdateEmployee().get())
                boolean AddEmpIsUpdateEmployeeGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsUpdateEmployee != null ? AddEmpIsUpdateEmployee.get() : null);
                if ((dirtyFlags & 0x4020080000L) != 0) {
                    if (AddEmpIsUpdateEmployeeGet) {
                        dirtyFlags |= 1125899906842624L;
                    } else {
                        dirtyFlags |= 562949953421312L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isUpdateEmployee().get()) ? View.VISIBLE : View.GONE
                AddEmpIsUpdateEmployeeViewGONEViewVISIBLE = ((AddEmpIsUpdateEmployeeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Decides selectBranch's visibility, while its text comes from the branch block.
            if ((dirtyFlags & 0x4020100000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsBranchVisible = null;
                if (AddEmp != null) {
                    // read AddEmp.isBranchVisible()
                    AddEmpIsBranchVisible = AddEmp.isBranchVisible();
                }
                updateRegistration(20, AddEmpIsBranchVisible);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isBranchVisible().get())
                boolean AddEmpIsBranchVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsBranchVisible != null ? AddEmpIsBranchVisible.get() : null);
                if ((dirtyFlags & 0x4020100000L) != 0) {
                    if (AddEmpIsBranchVisibleGet) {
                        dirtyFlags |= 4503599627370496L;
                    } else {
                        dirtyFlags |= 2251799813685248L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isBranchVisible().get()) ? View.VISIBLE : View.GONE
                AddEmpIsBranchVisibleViewGONEViewVISIBLE = ((AddEmpIsBranchVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Salary uses slot 21 and bit 0x200000.
            if ((dirtyFlags & 0x4020200000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeSalary = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeSalary()
                    AddEmpEmployeeSalary = AddEmp.getEmployeeSalary();
                }
                updateRegistration(21, AddEmpEmployeeSalary);


                if (AddEmpEmployeeSalary != null) {
                    // read AddEmp.getEmployeeSalary().get()
                    AddEmpEmployeeSalaryGet = AddEmpEmployeeSalary.get();
                }
            }
            // Face flag uses slot 22 and bit 0x400000 and only sets the check box.
            if ((dirtyFlags & 0x4020400000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsFaceEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isFaceEnabled()
                    AddEmpIsFaceEnabled = AddEmp.isFaceEnabled();
                }
                updateRegistration(22, AddEmpIsFaceEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isFaceEnabled().get())
                AddEmpIsFaceEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsFaceEnabled != null ? AddEmpIsFaceEnabled.get() : null);
            }
            // Address uses slot 23 and bit 0x800000; the value is shown in mno.
            if ((dirtyFlags & 0x4020800000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeAddress = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeAddress()
                    AddEmpEmployeeAddress = AddEmp.getEmployeeAddress();
                }
                updateRegistration(23, AddEmpEmployeeAddress);


                if (AddEmpEmployeeAddress != null) {
                    // read AddEmp.getEmployeeAddress().get()
                    AddEmpEmployeeAddressGet = AddEmpEmployeeAddress.get();
                }
            }
            // Password uses slot 24 and bit 0x1000000; the value is shown in eAddress.
            if ((dirtyFlags & 0x4021000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeePassword = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeePassword()
                    AddEmpEmployeePassword = AddEmp.getEmployeePassword();
                }
                updateRegistration(24, AddEmpEmployeePassword);


                if (AddEmpEmployeePassword != null) {
                    // read AddEmp.getEmployeePassword().get()
                    AddEmpEmployeePasswordGet = AddEmpEmployeePassword.get();
                }
            }
            // The Adhaar file-name row adhaarCardFileNameL is shown only when this flag is true.
            // The PAN and passport rows follow their own flags in the same way.
            if ((dirtyFlags & 0x4022000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpAdhaarTVVisiblity = null;
                if (AddEmp != null) {
                    // read AddEmp.getAdhaarTVVisiblity()
                    AddEmpAdhaarTVVisiblity = AddEmp.getAdhaarTVVisiblity();
                }
                updateRegistration(25, AddEmpAdhaarTVVisiblity);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getAdhaarTVVisiblity().get())
                boolean AddEmpAdhaarTVVisiblityGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpAdhaarTVVisiblity != null ? AddEmpAdhaarTVVisiblity.get() : null);
                if ((dirtyFlags & 0x4022000000L) != 0) {
                    if (AddEmpAdhaarTVVisiblityGet) {
                        dirtyFlags |= 18014398509481984L;
                    } else {
                        dirtyFlags |= 9007199254740992L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getAdhaarTVVisiblity().get()) ? View.VISIBLE : View.GONE
                AddEmpAdhaarTVVisiblityViewGONEViewVISIBLE = ((AddEmpAdhaarTVVisiblityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Route flag uses slot 26 and bit 0x4000000.
            if ((dirtyFlags & 0x4024000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsRouteEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isRouteEnabled()
                    AddEmpIsRouteEnabled = AddEmp.isRouteEnabled();
                }
                updateRegistration(26, AddEmpIsRouteEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isRouteEnabled().get())
                AddEmpIsRouteEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsRouteEnabled != null ? AddEmpIsRouteEnabled.get() : null);
            }
            // Selfie flag uses slot 27 and bit 0x8000000.
            if ((dirtyFlags & 0x4028000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsSelfieEnabled = null;
                if (AddEmp != null) {
                    // read AddEmp.isSelfieEnabled()
                    AddEmpIsSelfieEnabled = AddEmp.isSelfieEnabled();
                }
                updateRegistration(27, AddEmpIsSelfieEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isSelfieEnabled().get())
                AddEmpIsSelfieEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsSelfieEnabled != null ? AddEmpIsSelfieEnabled.get() : null);
            }
            // Passport id uses slot 28 and bit 0x10000000.
            if ((dirtyFlags & 0x4030000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpPassportId = null;
                if (AddEmp != null) {
                    // read AddEmp.getPassportId()
                    AddEmpPassportId = AddEmp.getPassportId();
                }
                updateRegistration(28, AddEmpPassportId);


                if (AddEmpPassportId != null) {
                    // read AddEmp.getPassportId().get()
                    AddEmpPassportIdGet = AddEmpPassportId.get();
                }
            }
            // Employee ID uses slot 30 and bit 0x40000000, skipping slot 29, which belongs to the
            // model.
            if ((dirtyFlags & 0x4060000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeID = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeID()
                    AddEmpEmployeeID = AddEmp.getEmployeeID();
                }
                updateRegistration(30, AddEmpEmployeeID);


                if (AddEmpEmployeeID != null) {
                    // read AddEmp.getEmployeeID().get()
                    AddEmpEmployeeIDGet = AddEmpEmployeeID.get();
                }
            }
            // Decides the visibility of selectShift; its text comes separately from getShift().
            if ((dirtyFlags & 0x40a0000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpIsShiftVisible = null;
                if (AddEmp != null) {
                    // read AddEmp.isShiftVisible()
                    AddEmpIsShiftVisible = AddEmp.isShiftVisible();
                }
                updateRegistration(31, AddEmpIsShiftVisible);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isShiftVisible().get())
                boolean AddEmpIsShiftVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpIsShiftVisible != null ? AddEmpIsShiftVisible.get() : null);
                if ((dirtyFlags & 0x40a0000000L) != 0) {
                    if (AddEmpIsShiftVisibleGet) {
                        dirtyFlags |= 72057594037927936L;
                    } else {
                        dirtyFlags |= 36028797018963968L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.isShiftVisible().get()) ? View.VISIBLE : View.GONE
                AddEmpIsShiftVisibleViewGONEViewVISIBLE = ((AddEmpIsShiftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Decides the visibility of the passport file-name row passportFileNameL.
            if ((dirtyFlags & 0x4120000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpPassportTVVisiblity = null;
                if (AddEmp != null) {
                    // read AddEmp.getPassportTVVisiblity()
                    AddEmpPassportTVVisiblity = AddEmp.getPassportTVVisiblity();
                }
                updateRegistration(32, AddEmpPassportTVVisiblity);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getPassportTVVisiblity().get())
                boolean AddEmpPassportTVVisiblityGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpPassportTVVisiblity != null ? AddEmpPassportTVVisiblity.get() : null);
                if ((dirtyFlags & 0x4120000000L) != 0) {
                    if (AddEmpPassportTVVisiblityGet) {
                        dirtyFlags |= 4398046511104L;
                    } else {
                        dirtyFlags |= 2199023255552L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getPassportTVVisiblity().get()) ? View.VISIBLE : View.GONE
                AddEmpPassportTVVisiblityViewGONEViewVISIBLE = ((AddEmpPassportTVVisiblityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the list that feeds the department suggestions; a null model or null field
            // passes null to setDepartmentAdapter.
            if ((dirtyFlags & 0x4220000000L) != 0) {
                androidx.databinding.ObservableField<java.util.List<cylanor.chase.employee.models.StatusList>> AddEmpDepartments = null;
                if (AddEmp != null) {
                    // read AddEmp.getDepartments()
                    AddEmpDepartments = AddEmp.getDepartments();
                }
                updateRegistration(33, AddEmpDepartments);


                if (AddEmpDepartments != null) {
                    // read AddEmp.getDepartments().get()
                    AddEmpDepartmentsGet = AddEmpDepartments.get();
                }
            }
            // Shift text uses slot 34 and bit 0x400000000.
            if ((dirtyFlags & 0x4420000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpShift = null;
                if (AddEmp != null) {
                    // read AddEmp.getShift()
                    AddEmpShift = AddEmp.getShift();
                }
                updateRegistration(34, AddEmpShift);


                if (AddEmpShift != null) {
                    // read AddEmp.getShift().get()
                    AddEmpShiftGet = AddEmpShift.get();
                }
            }
            // Decides the visibility of the PAN file-name row panCardFileNameL.
            if ((dirtyFlags & 0x4820000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> AddEmpPanTVVisiblity = null;
                if (AddEmp != null) {
                    // read AddEmp.getPanTVVisiblity()
                    AddEmpPanTVVisiblity = AddEmp.getPanTVVisiblity();
                }
                updateRegistration(35, AddEmpPanTVVisiblity);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getPanTVVisiblity().get())
                boolean AddEmpPanTVVisiblityGet = androidx.databinding.ViewDataBinding.safeUnbox(AddEmpPanTVVisiblity != null ? AddEmpPanTVVisiblity.get() : null);
                if ((dirtyFlags & 0x4820000000L) != 0) {
                    if (AddEmpPanTVVisiblityGet) {
                        dirtyFlags |= 281474976710656L;
                    } else {
                        dirtyFlags |= 140737488355328L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(AddEmp.getPanTVVisiblity().get()) ? View.VISIBLE : View.GONE
                AddEmpPanTVVisiblityViewGONEViewVISIBLE = ((AddEmpPanTVVisiblityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Confirm password uses slot 36, so its mask is 0x5020000000L: 0x1000000000L plus bits
            // 38 and 29.
            if ((dirtyFlags & 0x5020000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpEmployeeConfirmPassword = null;
                if (AddEmp != null) {
                    // read AddEmp.getEmployeeConfirmPassword()
                    AddEmpEmployeeConfirmPassword = AddEmp.getEmployeeConfirmPassword();
                }
                updateRegistration(36, AddEmpEmployeeConfirmPassword);


                if (AddEmpEmployeeConfirmPassword != null) {
                    // read AddEmp.getEmployeeConfirmPassword().get()
                    AddEmpEmployeeConfirmPasswordGet = AddEmpEmployeeConfirmPassword.get();
                }
            }
            // IMEI text uses slot 37, giving the mask 0x6020000000L.
            if ((dirtyFlags & 0x6020000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> AddEmpImei = null;
                if (AddEmp != null) {
                    // read AddEmp.getImei()
                    AddEmpImei = AddEmp.getImei();
                }
                updateRegistration(37, AddEmpImei);


                if (AddEmpImei != null) {
                    // read AddEmp.getImei().get()
                    AddEmpImeiGet = AddEmpImei.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4020000400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adhaarCard, AddEmpAdhaarCardGet);
        }
        // Runs only on a full refresh, because in this class only invalidateAll sets bit 38. It
        // attaches the inverse text watchers and the three shared click callbacks. Those read
        // mAddEmp when they fire, so a later setAddEmp does not need to attach them again.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.adhaarCard, null, null, null, adhaarCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.designation, null, null, null, designationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eAddress, null, null, null, eAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employeeId, null, null, null, employeeIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employeeSalary, null, null, null, employeeSalaryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ename, null, null, null, enameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, branchInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, departmentInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, level1InputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, level2InputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, null, null, null, casualLeavesInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, null, null, medicalLeavesInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, null, null, null, simNumberInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView24, null, null, null, imeiInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mno, null, null, null, mnoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobile, null, null, null, mobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.panCardNo, null, null, null, panCardNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passportId, null, null, null, passportIdandroidTextAttrChanged);
            // selectBranch both opens the branch dialog on click and feeds its text into
            // getBranch().
            this.selectBranch.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectBranch, null, null, null, selectBranchandroidTextAttrChanged);
            this.selectShift.setOnClickListener(mCallback23);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectShift, null, null, null, selectShiftandroidTextAttrChanged);
            // signup's click runs checkModel() on the current model through callback id 3.
            this.signup.setOnClickListener(mCallback24);
        }
        // Runs again whenever the model is replaced or notified. The click and check-change
        // listeners here carry the model inside them, so they must be re-pointed, unlike the
        // watchers above.
        if ((dirtyFlags & 0x4020000000L) != 0) {
            // api target 1

            this.adhaarCardFileName.setOnClickListener(AddEmpOnViewClickAndroidViewViewOnClickListener);
            this.helpFace.setOnClickListener(AddEmpHelpFaceAndroidViewViewOnClickListener);
            this.helpImei.setOnClickListener(AddEmpHelpImeiAndroidViewViewOnClickListener);
            this.helpLeaveCarryForward.setOnClickListener(AddEmpHelpLeaveCarryForwardAndroidViewViewOnClickListener);
            this.helpReading.setOnClickListener(AddEmpHelpReadingAndroidViewViewOnClickListener);
            this.helpRoute.setOnClickListener(AddEmpHelpRouteAndroidViewViewOnClickListener);
            this.helpRouteSelfieForappointment.setOnClickListener(AddEmpHelpRouteSelfieForappointmentAndroidViewViewOnClickListener);
            this.helpSim.setOnClickListener(AddEmpHelpSimAndroidViewViewOnClickListener);
            // The inverse argument is null, so the checked state is one-way: the box reports
            // changes only through the model's checked-change method and never writes the flag
            // field itself.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView17, AddEmpOnSimCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView21, AddEmpOnIMEICheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView25, AddEmpOnFaceCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView27, AddEmpOnLeaveCarryForwardCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView29, AddEmpOnRouteCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView31, AddEmpOnSelfieCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView33, AddEmpOnReadingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView44, AddEmpOnPasswordCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            // The confirm password box gets the model's onTextChanged as its during-change hook,
            // together with its inverse listener, both through one watcher. With no model, only
            // the inverse listener remains.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView48, null, AddEmpOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, confirmPasswordInputTextAttrChanged);
            // The three file-name views share one onViewClick listener; the model receives the
            // clicked View and can tell them apart by it.
            this.panCardFileName.setOnClickListener(AddEmpOnViewClickAndroidViewViewOnClickListener);
            this.passportFileName.setOnClickListener(AddEmpOnViewClickAndroidViewViewOnClickListener);
        }
        // Visibility-only blocks apply the VISIBLE or GONE value computed above. Each block's
        // guard equals its read's mask, so a value is never applied without having been read in
        // this pass.
        if ((dirtyFlags & 0x4022000000L) != 0) {
            // api target 1

            this.adhaarCardFileNameL.setVisibility(AddEmpAdhaarTVVisiblityViewGONEViewVISIBLE);
        }
        // Both password-related layouts and the check box state come from the same
        // isUpdatePassword value, so they change together.
        if ((dirtyFlags & 0x4020000800L) != 0) {
            // api target 1

            this.confirmLayout.setVisibility(updatePasswordVisibilty);
            this.eAddressL.setVisibility(updatePasswordVisibilty);
            // The adapter changes the box only when the value differs, so restoring it from the
            // model does not fire onPasswordCheckedChanged when nothing changed. A real difference
            // does reach the listener installed above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView44, AddEmpIsUpdatePasswordGet);
        }
        // Text blocks like this one run on the field's own bit, and on a full refresh or model
        // change.
        if ((dirtyFlags & 0x4020010000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.designation, AddEmpEmployeeDesignationGet);
        }
        // eAddress shows getEmployeePassword(), matching where its inverse listener writes.
        if ((dirtyFlags & 0x4021000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eAddress, AddEmpEmployeePasswordGet);
        }
        if ((dirtyFlags & 0x4020008000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, AddEmpEmployeeEmailGet);
        }
        // employeeId is filled even while its layout mboundView1 is GONE.
        if ((dirtyFlags & 0x4060000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeId, AddEmpEmployeeIDGet);
        }
        if ((dirtyFlags & 0x4020200000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeSalary, AddEmpEmployeeSalaryGet);
        }
        if ((dirtyFlags & 0x4020000008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ename, AddEmpEmployeeNameGet);
        }
        // Only visibility changes here; the employee ID text inside is handled by its own block.
        if ((dirtyFlags & 0x4020040000L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(AddEmpIscustomEmpIdEnabledViewGONEViewVISIBLE);
        }
        // Both branch views get the same value, so an edit in either one shows in the other after
        // the rebind.
        if ((dirtyFlags & 0x4020000080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, AddEmpBranchGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBranch, AddEmpBranchGet);
        }
        // The department adapter is updated before the department text below, so on a full refresh
        // the list is installed before the text is set.
        if ((dirtyFlags & 0x4220000000L) != 0) {
            // api target 1

            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setDepartmentAdapter(this.mboundView12, AddEmpDepartmentsGet);
        }
        // Setting text on the auto-complete view can trigger its text watcher, which stores the
        // same department back into the model.
        if ((dirtyFlags & 0x4020000040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, AddEmpDepartmentGet);
        }
        if ((dirtyFlags & 0x4020000010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, AddEmpLevel1Get);
        }
        if ((dirtyFlags & 0x4020000100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, AddEmpLevel2Get);
        }
        if ((dirtyFlags & 0x4020001000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, AddEmpEmployeeCasualLeavesGet);
        }
        if ((dirtyFlags & 0x4020000002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, AddEmpEmployeeMedicalLeavesGet);
        }
        // Check state and layout visibility of the SIM section come from one read, so they always
        // agree after a pass.
        if ((dirtyFlags & 0x4020000020L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, AddEmpIsSimEnabledGet);
            this.mboundView19.setVisibility(AddEmpIsSimEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4020004000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, AddEmpSimNumberGet);
        }
        // Same pairing for IMEI: the check box and the mboundView23 layout follow the single
        // isIMEIEnabled value.
        if ((dirtyFlags & 0x4020000004L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView21, AddEmpIsIMEIEnabledGet);
            this.mboundView23.setVisibility(AddEmpIsIMEIEnabledViewGONEViewVISIBLE);
        }
        // The mask 0x6020000000L is bit 37 for getImei plus bits 38 and 29.
        if ((dirtyFlags & 0x6020000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, AddEmpImeiGet);
        }
        if ((dirtyFlags & 0x4020400000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView25, AddEmpIsFaceEnabledGet);
        }
        if ((dirtyFlags & 0x4020000200L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView27, AddEmpIsLeaveCarryForwardEnabledGet);
        }
        if ((dirtyFlags & 0x4024000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView29, AddEmpIsRouteEnabledGet);
        }
        if ((dirtyFlags & 0x4028000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView31, AddEmpIsSelfieEnabledGet);
        }
        if ((dirtyFlags & 0x4020020000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView33, AddEmpIsReadingEnabledGet);
        }
        // Visibility follows isUpdateEmployee while the checked state follows isUpdatePassword.
        if ((dirtyFlags & 0x4020080000L) != 0) {
            // api target 1

            this.mboundView44.setVisibility(AddEmpIsUpdateEmployeeViewGONEViewVISIBLE);
        }
        // The mask 0x5020000000L is bit 36 for the confirm password plus bits 38 and 29.
        if ((dirtyFlags & 0x5020000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, AddEmpEmployeeConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x4020800000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mno, AddEmpEmployeeAddressGet);
        }
        if ((dirtyFlags & 0x4020002000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, AddEmpEmployeeMobileGet);
        }
        // The PAN file-name row follows getPanTVVisiblity on bit 35 (0x800000000).
        if ((dirtyFlags & 0x4820000000L) != 0) {
            // api target 1

            this.panCardFileNameL.setVisibility(AddEmpPanTVVisiblityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4020000001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panCardNo, AddEmpPanCardGet);
        }
        // The passport file-name row follows getPassportTVVisiblity on bit 32 (0x100000000).
        if ((dirtyFlags & 0x4120000000L) != 0) {
            // api target 1

            this.passportFileNameL.setVisibility(AddEmpPassportTVVisiblityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4030000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportId, AddEmpPassportIdGet);
        }
        // Branch visibility uses bit 20 (0x100000) alone, separate from the branch text bit 0x80.
        if ((dirtyFlags & 0x4020100000L) != 0) {
            // api target 1

            this.selectBranch.setVisibility(AddEmpIsBranchVisibleViewGONEViewVISIBLE);
        }
        // Shift visibility uses bit 31 (0x80000000), while the shift text below uses bit 34.
        if ((dirtyFlags & 0x40a0000000L) != 0) {
            // api target 1

            this.selectShift.setVisibility(AddEmpIsShiftVisibleViewGONEViewVISIBLE);
        }
        // Shift text is applied last; a change to getShift() alone runs only this block among the
        // view updates.
        if ((dirtyFlags & 0x4420000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectShift, AddEmpShiftGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Routes the three shared click callbacks by id: 1 comes from selectBranch, 2 from
        // selectShift and 3 from signup. Any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                cylanor.chase.employee.admin.vm.AddEmployeeDetailVM AddEmp = mAddEmp;
                // A click made while no model is set does nothing.
                if (AddEmp != null) {
                    AddEmp.openBranchDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cylanor.chase.employee.admin.vm.AddEmployeeDetailVM AddEmp = mAddEmp;
                if (AddEmp != null) {
                    AddEmp.openShiftDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cylanor.chase.employee.admin.vm.AddEmployeeDetailVM AddEmp = mAddEmp;
                if (AddEmp != null) {
                    // With a model present, the submit click goes to checkModel() with no
                    // arguments.
                    AddEmp.checkModel();
                }
                break;
            }
        }
    }


    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * The model this listener forwards to, replaced on each pass that runs the listener block.
         */
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        /**
         * Returns this listener when given a model and null when not, so executeBindings hands the
         * views either a working listener or none. The field is overwritten even when the argument
         * is null.
         */
        public OnCheckedChangeListenerImpl setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its new checked state to onRouteCheckedChanged. Views
            // receive this instance only from a pass that gave it a non-null model.
            this.value.onRouteCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Same forwarding shape for the password check box, calling onPasswordCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl1 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onPasswordCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards check changes of the selfie box to onSelfieCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl2 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onSelfieCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards check changes of the leave carry forward box to onLeaveCarryForwardCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl3 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onLeaveCarryForwardCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards check changes of the IMEI box to onIMEICheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl4 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl4 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onIMEICheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards check changes of the SIM box to onSimCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl5 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl5 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onSimCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards check changes of the reading box to onReadingCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl6 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl6 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onReadingCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards check changes of the face box to onFaceCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl7 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnCheckedChangeListenerImpl7 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onFaceCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Click listener for helpRouteSelfieForappointment that passes the clicked View to the model
     * method of the same name.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpRouteSelfieForappointment(arg0);
        }
    }

    /**
     * Shared by the Adhaar, PAN and passport file-name views; onViewClick receives whichever View
     * was clicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl1 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0);
        }
    }

    /**
     * Click listener for helpImei, forwarding to the model's helpImei.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl2 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpImei(arg0);
        }
    }

    /**
     * Click listener for helpLeaveCarryForward, forwarding to the model's helpLeaveCarryForward.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl3 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpLeaveCarryForward(arg0);
        }
    }

    /**
     * Click listener for helpFace, forwarding to the model's helpFace.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl4 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpFace(arg0);
        }
    }

    /**
     * Click listener for helpSim, forwarding to the model's helpSim.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl5 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpSim(arg0);
        }
    }

    /**
     * Click listener for helpRoute, forwarding to the model's helpRoute.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl6 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.helpRoute(arg0);
        }
    }

    /**
     * Click listener for the helpReading view, forwarding to the model's help_reading.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        public OnClickListenerImpl7 setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.help_reading(arg0);
        }
    }

    /**
     * Hook run by the confirm password box's text watcher while the text changes, alongside the
     * inverse listener that stores the text.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value;

        /**
         * Like the other setValue methods, it gives null for a null model, so the watcher is
         * installed without this hook.
         */
        public OnTextChangedImpl setValue(cylanor.chase.employee.admin.vm.AddEmployeeDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text and the start, before and count values of the edit unchanged to the
            // model's onTextChanged.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
