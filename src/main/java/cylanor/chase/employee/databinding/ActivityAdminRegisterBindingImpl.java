/*
 * Keeps the admin registration form and an AdminRegisterVM in sync. Eleven observed slots, the
 * model plus ten ObservableFields, each own one bit of mDirtyFlags, and bit 0x800 means full
 * refresh. onFieldChange sets bits, and executeBindings snapshots and clears them, rereads only
 * matching fields, re-registers their observers and writes views. Text edits flow back through
 * four InverseBindingListeners that set model fields. Clicks and check changes reach the
 * _internalCallback methods, which call the model. Every path reads mVm and does nothing when it
 * is null.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Binds AdminRegisterVM to the registration form: company or institute choice, the name (whose
 * hint follows the choice), email, phone and address fields (two-way), the terms check box, the
 * register button and the two progress bars.
 */
public class ActivityAdminRegisterBindingImpl extends ActivityAdminRegisterBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener, cylanor.chase.employee.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 and 13 are looked up by id; slots 1–11 have no entry here, so mapBindings finds
        // them through their layout tags, which is why the constructor clears each of those tags.
        sViewsWithIds.put(R.id.checkText, 12);
        sViewsWithIds.put(R.id.fab, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 1 and 2 are the company and institute radio buttons: their checked state comes from
     * vm.companyRadio and vm.instituteRadio, and their check changes go to mCallback2 and
     * mCallback3.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    /**
     * The text layout whose hint is set from vm.nameHint, so the name field's label follows
     * whatever the model holds there.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * Slots 4–6 are the name, email and phone inputs; each is written from the model and read back
     * by its matching InverseBindingListener.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    /**
     * The progress bar shown while vm.progressAddressVisible is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    /**
     * The terms check box has no bound checked state, only mCallback4, which forwards its changes
     * to vm.onCheckedChangedTerms.
     */
    @NonNull
    private final android.widget.CheckBox mboundView9;
    /**
     * The register button, enabled from vm.enableBtn and clicked through mCallback1 into
     * vm.onRegister.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;
    /**
     * The progress bar driven by vm.progressVisible.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name input's text changes and copies that text into vm.name; if the model
        // or its field is null, the edit stays only in the view. Setting vm.name fires
        // onChangeVmName, which marks bit 0x10, so the next rebind writes the same text back to
        // the input.
        @Override
        public void onChange() {
            // Inverse of vm.name.get()
            //         is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
            // vm.name
            androidx.databinding.ObservableField<java.lang.String> vmName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmName = vm.getName();
                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {
                    vmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same round trip for the email input and vm.email; setting the field marks bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
            // vm.email
            androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmEmail = vm.getEmail();
                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {
                    vmEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same round trip for the phone input and vm.phone, marking bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.get()
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm
            cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
            // vm.phone
            androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmPhone = vm.getPhone();
                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {
                    vmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same round trip for the address input, held in the superclass field addresss (slot 7),
     * and vm.address, marking bit 0x80.
     */
    private androidx.databinding.InverseBindingListener addresssandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.address.get()
            //         is vm.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addresss);
            // localize variables for thread safety
            // vm
            cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
            // vm.address
            androidx.databinding.ObservableField<java.lang.String> vmAddress = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.address != null
            boolean vmAddressJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmAddress = vm.getAddress();
                vmAddressJavaLangObjectNull = (vmAddress) != (null);
                if (vmAddressJavaLangObjectNull) {
                    vmAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAdminRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root ScrollView, 1–11 are the tagged views, and 12 and 13 are
        // the id views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAdminRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 local fields match the registration ids 0–10 used by updateRegistration and
        // onFieldChange. Slot 7 goes to the superclass as the address input, which is why it has
        // no mboundView field and is reached as addresss.
        super(bindingComponent, root, 11
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            );
        // Each view is taken from its slot and its tag is cleared; setRootTag then marks the root
        // so this binding can be found from it later.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        // addresss was already assigned by the superclass constructor, so here only its tag needs
        // clearing.
        this.addresss.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Each callback carries a source id from 1 to 4, which _internalCallbackOnClick and
        // _internalCallbackOnCheckedChanged switch on; these ids must match those cases.
        mCallback2 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback3 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback4 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 4);
        // Sets the full-refresh bit and asks for a rebind. Instance initialisers run before this
        // body, so this replaces the all-ones starting value of mDirtyFlags with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone matches every mask in executeBindings, since each mask includes it,
                // so all values are reread and the text watchers and listeners are attached again.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled, the same id setVm passes to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.admin.vm.AdminRegisterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cylanor.chase.employee.admin.vm.AdminRegisterVM Vm) {
        // Moves observation slot 0 to the new model, or clears it for null, before the model is
        // stored, so change notifications from a replaced model stop setting bit 0x1.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so the next executeBindings rereads all ten
            // fields from the new model. It does not include 0x800, so listeners are not
            // reattached; they read mVm when they fire and so reach the new model anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the model and 1–10 are its
        // ObservableFields in flag-mapping order. Returning true tells the base class to schedule
        // a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                // Each cast assumes the slot was registered with that type, as executeBindings
                // does: slots 1, 2, 8, 9 and 10 hold Boolean fields and slots 3–7 hold String
                // fields.
                return onChangeVm((cylanor.chase.employee.admin.vm.AdminRegisterVM) object, fieldId);
            case 1 :
                return onChangeVmCompanyRadio((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmInstituteRadio((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmNameHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmProgressAddressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmEnableBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.admin.vm.AdminRegisterVM Vm, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the bit; a notification for
        // a single property id returns false. Each field handler below follows the same rule with
        // its own bit: companyRadio 0x2, instituteRadio 0x4, nameHint 0x8, name 0x10, email 0x20,
        // phone 0x40, address 0x80, progressAddressVisible 0x100, enableBtn 0x200, progressVisible
        // 0x400.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanyRadio(androidx.databinding.ObservableField<java.lang.Boolean> VmCompanyRadio, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInstituteRadio(androidx.databinding.ObservableField<java.lang.Boolean> VmInstituteRadio, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameHint(androidx.databinding.ObservableField<java.lang.String> VmNameHint, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.databinding.ObservableField<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgressAddressVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmProgressAddressVisible, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableBtn(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableBtn, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 is the highest field bit, which leaves 0x800 free for the full refresh requested by
     * invalidateAll.
     */
    private boolean onChangeVmProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmProgressVisible, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field that changes while this pass runs sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works from the same model even if mVm is replaced during
        // the pass.
        cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCompanyRadio = null;
        java.lang.Boolean vmCompanyRadioGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmInstituteRadio = null;
        java.lang.Boolean vmInstituteRadioGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNameHint = null;
        java.lang.String vmNameHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        java.lang.String vmEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAddress = null;
        java.lang.String vmAddressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmProgressAddressVisible = null;
        java.lang.Boolean vmProgressAddressVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableBtn = null;
        java.lang.Boolean vmEnableBtnGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmProgressVisible = null;
        java.lang.Boolean vmProgressVisibleGet = null;
        // The unboxed and visibility values default to false and 0. They matter only where their
        // block's mask matched, and the same masks gate the writes below.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCompanyRadioGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmInstituteRadioGet = false;
        int vmProgressAddressVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableBtnGet = false;
        int vmProgressVisibleViewVISIBLEViewGONE = 0;

        // 0xfff covers all twelve bits, and each inner mask is one field's bit plus 0x1 for a
        // replaced model and 0x800 for a full refresh. For example, a change to vm.companyRadio
        // sets 0x2: that matches 0x803 but not 0x805 or any other mask, so only the company radio
        // is reread and rewritten.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0x803L) != 0) {

                    if (vm != null) {
                        // read vm.companyRadio
                        vmCompanyRadio = vm.getCompanyRadio();
                    }
                    // Registering again on each read keeps slot 1 observing whichever field object
                    // the model returns now; with a null model it registers null, so the earlier
                    // field is no longer observed.
                    updateRegistration(1, vmCompanyRadio);

                    // A null model or field leaves the Boolean null, and safeUnbox turns null into
                    // false, so the radio ends up unchecked.
                    if (vmCompanyRadio != null) {
                        // read vm.companyRadio.get()
                        vmCompanyRadioGet = vmCompanyRadio.get();
                    }


                    // read safeUnbox(vmCompanyRadio.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmCompanyRadioGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCompanyRadioGet);
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (vm != null) {
                        // read vm.instituteRadio
                        vmInstituteRadio = vm.getInstituteRadio();
                    }
                    updateRegistration(2, vmInstituteRadio);

                    if (vmInstituteRadio != null) {
                        // read vm.instituteRadio.get()
                        vmInstituteRadioGet = vmInstituteRadio.get();
                    }


                    // read safeUnbox(vmInstituteRadio.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmInstituteRadioGet = androidx.databinding.ViewDataBinding.safeUnbox(vmInstituteRadioGet);
            }
            // The hint string is passed on as read, so a null model or field gives a null hint.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (vm != null) {
                        // read vm.nameHint
                        vmNameHint = vm.getNameHint();
                    }
                    updateRegistration(3, vmNameHint);

                    if (vmNameHint != null) {
                        // read vm.nameHint.get()
                        vmNameHintGet = vmNameHint.get();
                    }
            }
            // Name, email, phone and address follow the same pattern with slots 4–7 and bits
            // 0x10–0x80, and their text goes to TextViewBindingAdapter.setText as read, null
            // included.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateRegistration(4, vmName);

                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    updateRegistration(5, vmEmail);

                    if (vmEmail != null) {
                        // read vm.email.get()
                        vmEmailGet = vmEmail.get();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    updateRegistration(6, vmPhone);

                    if (vmPhone != null) {
                        // read vm.phone.get()
                        vmPhoneGet = vmPhone.get();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (vm != null) {
                        // read vm.address
                        vmAddress = vm.getAddress();
                    }
                    updateRegistration(7, vmAddress);

                    if (vmAddress != null) {
                        // read vm.address.get()
                        vmAddressGet = vmAddress.get();
                    }
            }
            // For example, progressAddressVisible true gives View.VISIBLE, while false or null
            // gives View.GONE, so the bar then takes no space in the layout.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (vm != null) {
                        // read vm.progressAddressVisible
                        vmProgressAddressVisible = vm.getProgressAddressVisible();
                    }
                    updateRegistration(8, vmProgressAddressVisible);

                    if (vmProgressAddressVisible != null) {
                        // read vm.progressAddressVisible.get()
                        vmProgressAddressVisibleGet = vmProgressAddressVisible.get();
                    }


                    // read ((safeUnbox(vmProgressAddressVisible.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmProgressAddressVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmProgressAddressVisibleGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null enableBtn unboxes to false, so the register button stays disabled until the
            // model supplies true.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (vm != null) {
                        // read vm.enableBtn
                        vmEnableBtn = vm.getEnableBtn();
                    }
                    updateRegistration(9, vmEnableBtn);

                    if (vmEnableBtn != null) {
                        // read vm.enableBtn.get()
                        vmEnableBtnGet = vmEnableBtn.get();
                    }


                    // read safeUnbox(vmEnableBtn.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmEnableBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableBtnGet);
            }
            // The same true-to-VISIBLE, otherwise-GONE mapping as the address progress bar,
            // applied to mboundView11.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.progressVisible
                        vmProgressVisible = vm.getProgressVisible();
                    }
                    updateRegistration(10, vmProgressVisible);

                    if (vmProgressVisible != null) {
                        // read vm.progressVisible.get()
                        vmProgressVisibleGet = vmProgressVisible.get();
                    }


                    // read ((safeUnbox(vmProgressVisible.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmProgressVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmProgressVisibleGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes are kept apart from reads, so each view is touched only when its own mask
        // matched. These masks must stay the same as those of the read blocks, or a view would
        // receive the default false, 0 or null.
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmCompanyRadioGet);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmInstituteRadioGet);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.mboundView3.setHint(vmNameHintGet);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNameGet);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmEmailGet);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmPhoneGet);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addresss, vmAddressGet);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView8.setVisibility(vmProgressAddressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView10.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmEnableBtnGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView11.setVisibility(vmProgressVisibleViewVISIBLEViewGONE);
        }
        // Runs only on the full-refresh bit, so watchers and listeners are attached once per
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x800L) != 0) {

            // The before, on and after hooks are null; only the InverseBindingListener is
            // attached, and it pushes each edit into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addresss, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addresssandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback1);
            // The checked-state inverse listener is null, so a user's check is never written into
            // companyRadio, instituteRadio or any other field. The model learns of it only through
            // mCallback2–4 and has to update its own fields.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, mCallback2, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback3, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, mCallback4, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the register button; when no model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onRegister();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Ids 2 and 3 are the company and institute radios and id 4 the terms check box. Each
        // passes the button and its new checked flag to the model, and with no model the change is
        // ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCheckedChangedCompany(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCheckedChangedInstitute(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AdminRegisterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCheckedChangedTerms(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.companyRadio
        flag 2 (0x4L): vm.instituteRadio
        flag 3 (0x8L): vm.nameHint
        flag 4 (0x10L): vm.name
        flag 5 (0x20L): vm.email
        flag 6 (0x40L): vm.phone
        flag 7 (0x80L): vm.address
        flag 8 (0x100L): vm.progressAddressVisible
        flag 9 (0x200L): vm.enableBtn
        flag 10 (0x400L): vm.progressVisible
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
