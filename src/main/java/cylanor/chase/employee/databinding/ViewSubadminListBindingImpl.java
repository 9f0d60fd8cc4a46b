/*
 * Fills one sub-admin card from a SubAdminAdapterVM and forwards three clicks to it. setVm
 * registers the VM in observable slot 0, stores it in mVm and sets flag 0x1. executeBindings then
 * reads the VM's employee list and writes name, designation, branch, email, phone and address into
 * six TextViews, clearing them when the VM or list is null. Flag 0x2, set by invalidateAll in the
 * constructor, attaches three reusable listeners to the options icon, call icon and admin button.
 * Each listener comes back through _internalCallbackOnClick with its own source id and calls the
 * VM only if one is bound at click time.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Binds one sub-admin card to SubAdminAdapterVM: name, designation, branch, email, phone and
 * address of the sub admin, with the call, options and log-in-as buttons.
 */
public class ViewSubadminListBindingImpl extends ViewSubadminListBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Every view in the card carries a binding expression, so
        // mapBindings finds all ten through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewSubadminListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the card root at 0 and the nine child views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewSubadminListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers differ from the alphabetical parameter order: addressSL is slot 8, nameSL
        // is slot 1 and iAmAdmin is slot 9. A mismatched index would hand the wrong view to a
        // field, or fail the cast when the types differ.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.nameSL.setTag(null);
        this.options.setTag(null);
        this.designationSL.setTag(null);
        this.branchSL.setTag(null);
        this.emailSL.setTag(null);
        this.phoneSL.setTag(null);
        this.callClick.setTag(null);
        this.addressSL.setTag(null);
        this.iAmAdmin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x2, so the first pass writes the texts and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. The text block's 0x3 mask still includes it, so
                // everything is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id setVm announces through notifyPropertyChanged. Other ids leave the binding
        // untouched and return false.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM Vm) {
        // Moves this binding's observer from the old VM to the new one; passing null only removes
        // it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 refreshes only the texts. The listeners attached under 0x2 read mVm at
            // click time, so they need no update when the VM changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Only schedules the rebind; executePendingBindings is needed to apply it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM Vm, int fieldId) {
        // Only a whole-object notifyChange (BR._all) from the VM marks the card dirty. A
        // notification naming one property returns false and changes nothing on screen.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a change made during this pass sets new flags and
            // schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so every text in this pass comes from the same VM.
        cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM vm = mVm;
        cylanor.chase.employee.models.subadmin.Sub_employee_list vmEmployee_list = null;
        java.lang.String vmEmployee_listName = null;
        java.lang.String vmEmployee_listDesignation = null;
        java.lang.String vmEmployee_listBranch = null;
        java.lang.String vmEmployee_listEmail = null;
        java.lang.String vmEmployee_listPhone = null;
        java.lang.String vmEmployee_listAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null VM or a null employee list all six strings stay null. The texts
                    // are then cleared rather than keeping the previous sub admin's values, which
                    // matters when the binding is reused for another item.
                    if (vm != null) {
                        // read vm.employee_list
                        vmEmployee_list = vm.getEmployee_list();
                    }
                    if (vmEmployee_list != null) {
                        // read vm.employee_list.name
                        vmEmployee_listName = vmEmployee_list.getName();
                    }
                    if (vmEmployee_list != null) {
                        // read vm.employee_list.designation
                        vmEmployee_listDesignation = vmEmployee_list.getDesignation();
                    }
                    if (vmEmployee_list != null) {
                        // read vm.employee_list.branch
                        vmEmployee_listBranch = vmEmployee_list.getBranch();
                    }
                    if (vmEmployee_list != null) {
                        // read vm.employee_list.email
                        vmEmployee_listEmail = vmEmployee_list.getEmail();
                    }
                    if (vmEmployee_list != null) {
                        // read vm.employee_list.phone
                        vmEmployee_listPhone = vmEmployee_list.getPhone();
                    }
                    if (vmEmployee_list != null) {
                        // read vm.employee_list.address
                        vmEmployee_listAddress = vmEmployee_list.getAddress();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with flags 0x1 after setVm, 0x1 & 0x3 is nonzero so these six texts are
            // written, while 0x1 & 0x2 is zero so the listeners below are left as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSL, vmEmployee_listName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.designationSL, vmEmployee_listDesignation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchSL, vmEmployee_listBranch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSL, vmEmployee_listEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneSL, vmEmployee_listPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressSL, vmEmployee_listAddress);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached even with no VM bound; the null check runs when a click
            // arrives.
            this.options.setOnClickListener(mCallback1);
            this.callClick.setOnClickListener(mCallback2);
            this.iAmAdmin.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor: 1 for
        // options, 2 for call, 3 for the admin button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // A click on the options icon with no VM bound does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Only this handler receives the view argument; the call and admin handlers
                    // take none.
                    vm.optionsClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // Same per-click null check as above: without a VM the call icon does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCallClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // A click on the iAmAdmin button reaches the VM only if one is bound at that
                // moment.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.iAmAdmin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
