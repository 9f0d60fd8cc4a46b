package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cylanor.chase.employee.adpaters.AttachmentListAdapter;
import cylanor.chase.employee.models.LeaveModel;
import cylanor.chase.employee.vmClasses.AllowancesVMKt;
import cylanor.chase.employee.vmClasses.LeaveVM;
import cylanor.chase.employee.vmClasses.LeaveVMKt;
import cylanor.chase.employee.widgets.AttachmentWidgetKt;

/**
 * Also serves as the target of every click callback. Each callback object carries a fixed source
 * id, and _internalCallbackOnClick switches on that id, so one method handles all seven buttons.
 */
public class ActivityLeaveBindingImpl extends ActivityLeaveBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * Null, so no included layouts are tracked, and mapBindings finds every view through its
     * layout tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is captured by id alone. Every view this binding uses sits at a fixed index
     * in the bindings array.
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
     * From-date button. It shows vm.dateFromFormatted, opens the from-date picker through callback
     * id 1, and is enabled or disabled by vm.enable.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    /**
     * Two-way field for vm.officialWork. executeBindings writes the vm value in, and user edits
     * flow back through mboundView10androidTextAttrChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    /**
     * Two-way field for vm.reason. Edits flow back through mboundView11androidTextAttrChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    /**
     * Shown or hidden together with mboundView13, both driven by vm.reasonRejectionVis.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView13;
    /**
     * Receives vm.reasonRejection in one direction only. No text watcher is attached to it, so
     * typing here does not change the vm.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView14;
    /**
     * Its text comes from vm.btnText, its state and decoration come from leaveModel.status, and a
     * click calls vm.dialogOpen.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView16;
    /**
     * To-date button. Its text is dateToFormatted, and a click opens the to-date picker through
     * callback id 2.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    /**
     * Displays vm.totalDays as given, with no formatting here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Stands in for the spinner. It is visible exactly when visOfSpnTV is true, while the spinner
     * always takes the opposite visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 and mboundView7 share one visibility value taken from vm.showLeaveTiming.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * mboundView8 and mboundView9 are the from-time and to-time buttons, with callback ids 3 and
     * 4. Both are also gated by vm.enable.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    // listeners
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in mboundView10 and copies the new text into vm.officialWork.
        // If the vm or its officialWork field is null, the edit is dropped silently. Otherwise the
        // set notifies observers, which sets bit 0x400 and triggers a rebind. The rebind's
        // TextViewBindingAdapter.setText then finds the text already equal and leaves the view
        // untouched, so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of vm.officialWork.set((java.lang.String) officialWork)
            //         is vm.officialWork.set((java.lang.String) ((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10)))
            java.lang.String officialWork = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // vm
            cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.officialWork != null
            boolean vmOfficialWorkJavaLangObjectNull = false;
            // vm.officialWork
            androidx.databinding.ObservableField<java.lang.String> vmOfficialWork = null;



            // mVm is read once into a local, so the null check and the write act on the same vm
            // even if setVm runs in between.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOfficialWork = vm.getOfficialWork();

                vmOfficialWorkJavaLangObjectNull = (vmOfficialWork) != (null);
                if (vmOfficialWorkJavaLangObjectNull) {




                    vmOfficialWork.set(((java.lang.String) (officialWork)));
                }
            }
        }
    };
    /**
     * Same as the officialWork watcher, but for mboundView11 and vm.reason. A successful write
     * reaches onChangeVmReason and sets bit 0x10000.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.reason.set((java.lang.String) reason)
            //         is vm.reason.set((java.lang.String) ((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11)))
            java.lang.String reason = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // vm
            cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.reason != null
            boolean vmReasonJavaLangObjectNull = false;
            // vm.reason
            androidx.databinding.ObservableField<java.lang.String> vmReason = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmReason = vm.getReason();

                vmReasonJavaLangObjectNull = (vmReason) != (null);
                if (vmReasonJavaLangObjectNull) {




                    vmReason.set(((java.lang.String) (reason)));
                }
            }
        }
    };
    /**
     * Cached forwarding object for spinner selections. executeBindings creates it on first use and
     * afterwards only re-points it at the current vm.
     */
    private cylanor.chase.employee.databinding.ActivityLeaveBindingImpl.OnItemSelectedImpl onItemSelectedListener;
    // callback impls
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills an array of 20 entries, indexes 0 to
     * 19, which the private constructor casts into fields.
     */
    public ActivityLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 17 to the superclass as the number of local observable ids, matching the 17 cases in
     * onFieldChange. It also hands the superclass the five views it exposes, taken from array
     * slots 19, 15, 17, 18 and 4.
     */
    private ActivityLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (cylanor.chase.employee.widgets.AttachmentWidget) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.Spinner) bindings[4]
            );
        // Clears the tag used to locate each view, now that the reference is kept in a field.
        this.accept.setTag(null);
        this.attachmentWidget.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.reasonReject.setTag(null);
        this.reject.setTag(null);
        this.spinner.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback19 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 6);
        mCallback16 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        mCallback17 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback20 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 7);
        mCallback14 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback18 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        // Must stay last. It schedules the first executeBindings, which reads every view field and
        // attaches these callbacks, so all of them must already be assigned.
        invalidateAll();
    }

    /**
     * Assigns 0x20000 rather than ORing it in. Every mask tested in executeBindings includes that
     * bit, so it alone forces all inputs to be re-read and all views to be written. It is also the
     * only bit that attaches the click listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones value held before the constructor's
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 12 is the only id accepted, and it is routed to setVm. Any other id returns
     * false and changes nothing. A value of another type passed under id 12 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setVm((cylanor.chase.employee.vmClasses.LeaveVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the vm under local id 0, replacing any earlier vm, so the vm's own notifications
     * reach onChangeVm. It then sets bit 0x1, which every field mask contains, so a new vm causes
     * every field to be re-read and re-registered. notifyPropertyChanged(12) informs anyone
     * observing this binding. A null vm makes the next pass write nulls, false flags and GONE
     * visibilities.
     */
    @Override
    public void setVm(@Nullable cylanor.chase.employee.vmClasses.LeaveVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Routes a change to the handler for its local id. For example, a change on local id 3
     * (vm.totalDays) sets bit 0x8. A true return tells the superclass to request a rebind; an
     * unknown id returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.vmClasses.LeaveVM) object, fieldId);
            case 1 :
                return onChangeVmDateFromFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmReasonRejectionVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmTotalDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmReasonRejection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmVisOfSpnTV((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmTextOfSpinner((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmShowLeaveTiming((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmLinearDisable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmOfficialWork((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmAttachments((androidx.databinding.ObservableArrayList<cylanor.chase.employee.adpaters.AttachmentListAdapter.ResumeModel>) object, fieldId);
            case 13 :
                return onChangeVmTimeFromFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmDateToFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmTimeToFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the vm dirty only for field id 0, which means the whole object changed; a notification
     * naming a single property is ignored. Values with no registration of their own, such as the
     * listener and leaveModel.status, therefore refresh only when bit 0x1 or 0x20000 is set.
     */
    private boolean onChangeVm(cylanor.chase.employee.vmClasses.LeaveVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler follows the same pattern with its own bit. Here bit 0x2 makes the read
     * under mask 0x20003 run again for dateFromFormatted.
     */
    private boolean onChangeVmDateFromFormatted(androidx.databinding.ObservableField<java.lang.String> VmDateFromFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReasonRejectionVis(androidx.databinding.ObservableField<java.lang.Boolean> VmReasonRejectionVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalDays(androidx.databinding.ObservableField<java.lang.String> VmTotalDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReasonRejection(androidx.databinding.ObservableField<java.lang.String> VmReasonRejection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisOfSpnTV(androidx.databinding.ObservableField<java.lang.Boolean> VmVisOfSpnTV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextOfSpinner(androidx.databinding.ObservableField<java.lang.String> VmTextOfSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowLeaveTiming(androidx.databinding.ObservableField<java.lang.Boolean> VmShowLeaveTiming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBtnText(androidx.databinding.ObservableField<java.lang.String> VmBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLinearDisable(androidx.databinding.ObservableField<java.lang.Boolean> VmLinearDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOfficialWork(androidx.databinding.ObservableField<java.lang.String> VmOfficialWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The attachments list has bit 0x1000, tested in mask 0x21001 both for re-registering the list
     * and for handing it to the widget.
     */
    private boolean onChangeVmAttachments(androidx.databinding.ObservableArrayList<cylanor.chase.employee.adpaters.AttachmentListAdapter.ResumeModel> VmAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeFromFormatted(androidx.databinding.ObservableField<java.lang.String> VmTimeFromFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateToFormatted(androidx.databinding.ObservableField<java.lang.String> VmDateToFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeToFormatted(androidx.databinding.ObservableField<java.lang.String> VmTimeToFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is the highest per-field bit, sitting just below the full-rebind bit 0x20000.
     */
    private boolean onChangeVmReason(androidx.databinding.ObservableField<java.lang.String> VmReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change arriving while the views are being
     * written then sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        ObservableField<java.lang.String> vmDateFromFormatted = null;
        java.lang.String vmDateFromFormattedGet = null;
        ObservableField<java.lang.Boolean> vmReasonRejectionVis = null;
        int vmReasonRejectionVisViewVisibleViewGone = 0;
        ObservableField<java.lang.String> vmTotalDays = null;
        java.lang.String vmTotalDaysGet = null;
        ObservableField<java.lang.String> vmReasonRejection = null;
        java.lang.String vmReasonRejectionGet = null;
        ObservableField<java.lang.Boolean> vmVisOfSpnTV = null;
        int vmVisOfSpnTVViewVisibleViewGone = 0;
        int vmVisOfSpnTVViewGoneViewVisible = 0;
        ObservableField<java.lang.String> vmTextOfSpinner = null;
        java.lang.String vmTextOfSpinnerGet = null;
        ObservableField<java.lang.Boolean> vmShowLeaveTiming = null;
        int vmShowLeaveTimingViewVisibleViewGone = 0;
        ObservableField<java.lang.String> vmBtnText = null;
        java.lang.String vmBtnTextGet = null;
        ObservableField<java.lang.Boolean> vmLinearDisable = null;
        int vmLinearDisableViewVisibleViewGone = 0;
        ObservableField<java.lang.String> vmOfficialWork = null;
        java.lang.String vmOfficialWorkGet = null;
        OnItemSelectedImpl vmOnItemSelected = null;
        LeaveModel vmLeaveModel = null;
        java.lang.String vmLeaveModelStatus = null;
        ObservableField<java.lang.Boolean> vmEnable = null;
        boolean vmEnableGet = false;
        ObservableArrayList<AttachmentListAdapter.ResumeModel> vmAttachments = null;
        ObservableField<java.lang.String> vmTimeFromFormatted = null;
        java.lang.String vmTimeFromFormattedGet = null;
        ObservableField<java.lang.String> vmDateToFormatted = null;
        java.lang.String vmDateToFormattedGet = null;
        ObservableField<java.lang.String> vmTimeToFormatted = null;
        java.lang.String vmTimeToFormattedGet = null;
        ObservableField<java.lang.String> vmReason = null;
        java.lang.String vmReasonGet = null;
        // The whole pass uses this one vm reference, even if setVm runs while it is in progress.
        LeaveVM vm = mVm;

        // Mask 0x3ffff covers bits 0 to 17, which is every input bit. When none is set, nothing is
        // re-read, and each view block below skips on its own mask as well.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Mask 0x20003 means a full rebind, a replaced vm, or a changed dateFromFormatted.
            // Example: after vm.dateFromFormatted notifies, the bits are 0x2; 0x2 & 0x20003 is
            // nonzero, so this read and the view block with the same mask run, while 0x2 & 0x20005
            // is zero and the visibility read is skipped.
            if ((dirtyFlags & 0x20003L) != 0) {
                if (vm != null) {
                    // read vm.dateFromFormatted
                    vmDateFromFormatted = vm.getDateFromFormatted();
                }
                // Re-registering under local id 1 moves the listener onto the field object of the
                // current vm and drops the one from any previous vm. Passing null just
                // unregisters.
                updateRegistration(1, vmDateFromFormatted);

                if (vmDateFromFormatted != null) {
                    // read vm.dateFromFormatted.get()
                    vmDateFromFormattedGet = vmDateFromFormatted.get();
                }
            }
            if ((dirtyFlags & 0x20005L) != 0) {
                if (vm != null) {
                    // read vm.reasonRejectionVis
                    vmReasonRejectionVis = vm.getReasonRejectionVis();
                }
                updateRegistration(2, vmReasonRejectionVis);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.reasonRejectionVis.get())
                boolean vmReasonRejectionVisGet = ViewDataBinding.safeUnbox(vmReasonRejectionVis != null ? vmReasonRejectionVis.get() : null);

                // Sets branch bits above 0x20000 only in the local copy. Every mask tested below
                // lies within 0x3ffff, and mDirtyFlags is not touched.
                if((dirtyFlags & 0x20005L) != 0) {
                    if(vmReasonRejectionVisGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // true gives VISIBLE and false gives GONE, so the hidden views also give up their
                // layout space.
                vmReasonRejectionVisViewVisibleViewGone = ((vmReasonRejectionVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                if (vm != null) {
                    // read vm.totalDays
                    vmTotalDays = vm.getTotalDays();
                }
                updateRegistration(3, vmTotalDays);

                if (vmTotalDays != null) {
                    // read vm.totalDays.get()
                    vmTotalDaysGet = vmTotalDays.get();
                }
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                if (vm != null) {
                    // read vm.reasonRejection
                    vmReasonRejection = vm.getReasonRejection();
                }
                updateRegistration(4, vmReasonRejection);

                if (vmReasonRejection != null) {
                    // read vm.reasonRejection.get()
                    vmReasonRejectionGet = vmReasonRejection.get();
                }
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                if (vm != null) {
                    // read vm.visOfSpnTV
                    vmVisOfSpnTV = vm.getVisOfSpnTV();
                }
                updateRegistration(5, vmVisOfSpnTV);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visOfSpnTV.get())
                boolean vmVisOfSpnTVGet = ViewDataBinding.safeUnbox(vmVisOfSpnTV != null ? vmVisOfSpnTV.get() : null);

                if((dirtyFlags & 0x20021L) != 0) {
                    if(vmVisOfSpnTVGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visOfSpnTV.get()) ? View.GONE : View.VISIBLE
                vmVisOfSpnTVViewGoneViewVisible = ((vmVisOfSpnTVGet) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visOfSpnTV.get()) ? View.VISIBLE : View.GONE
                vmVisOfSpnTVViewVisibleViewGone = ((vmVisOfSpnTVGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20041L) != 0) {
                if (vm != null) {
                    // read vm.textOfSpinner
                    vmTextOfSpinner = vm.getTextOfSpinner();
                }
                updateRegistration(6, vmTextOfSpinner);

                if (vmTextOfSpinner != null) {
                    // read vm.textOfSpinner.get()
                    vmTextOfSpinnerGet = vmTextOfSpinner.get();
                }
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                if (vm != null) {
                    // read vm.showLeaveTiming
                    vmShowLeaveTiming = vm.getShowLeaveTiming();
                }
                updateRegistration(7, vmShowLeaveTiming);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showLeaveTiming.get())
                boolean vmShowLeaveTimingGet = ViewDataBinding.safeUnbox(vmShowLeaveTiming != null ? vmShowLeaveTiming.get() : null);

                if((dirtyFlags & 0x20081L) != 0) {
                    if(vmShowLeaveTimingGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showLeaveTiming.get()) ? View.VISIBLE : View.GONE
                vmShowLeaveTimingViewVisibleViewGone = ((vmShowLeaveTimingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                if (vm != null) {
                    // read vm.btnText
                    vmBtnText = vm.getBtnText();
                }
                updateRegistration(8, vmBtnText);

                if (vmBtnText != null) {
                    // read vm.btnText.get()
                    vmBtnTextGet = vmBtnText.get();
                }
            }
            if ((dirtyFlags & 0x20201L) != 0) {
                if (vm != null) {
                    // read vm.linearDisable
                    vmLinearDisable = vm.getLinearDisable();
                }
                updateRegistration(9, vmLinearDisable);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.linearDisable.get())
                boolean vmLinearDisableGet = ViewDataBinding.safeUnbox(vmLinearDisable != null ? vmLinearDisable.get() : null);

                if((dirtyFlags & 0x20201L) != 0) {
                    if(vmLinearDisableGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.linearDisable.get()) ? View.VISIBLE : View.GONE
                vmLinearDisableViewVisibleViewGone = ((vmLinearDisableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                if (vm != null) {
                    // read vm.officialWork
                    vmOfficialWork = vm.getOfficialWork();
                }
                updateRegistration(10, vmOfficialWork);

                if (vmOfficialWork != null) {
                    // read vm.officialWork.get()
                    vmOfficialWorkGet = vmOfficialWork.get();
                }
            }
            // Mask 0x20001 has no field bit. The selection listener and leaveModel.status refresh
            // only when the vm is set, notifies with field id 0, or a full rebind runs, because
            // leaveModel is read through a plain getter with no registration.
            if ((dirtyFlags & 0x20001L) != 0) {
                if (vm != null) {
                    // read vm::onItemSelected
                    vmOnItemSelected = (((onItemSelectedListener == null) ? (onItemSelectedListener = new OnItemSelectedImpl()) : onItemSelectedListener).setValue(vm));
                    // read vm.leaveModel
                    vmLeaveModel = vm.getLeaveModel();
                }

                // A null leaveModel leaves status null, and that null is handed as-is to the two
                // button helpers.
                if (vmLeaveModel != null) {
                    // read vm.leaveModel.status
                    vmLeaveModelStatus = vmLeaveModel.getStatus();
                }
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                if (vm != null) {
                    // read vm.enable
                    vmEnable = vm.getEnable();
                }
                updateRegistration(11, vmEnable);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enable.get())
                vmEnableGet = ViewDataBinding.safeUnbox(vmEnable != null ? vmEnable.get() : null);
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                if (vm != null) {
                    // read vm.attachments
                    vmAttachments = vm.getAttachments();
                }
                // The list is only registered and never read with get. The list object itself is
                // passed on to the attachment widget.
                updateRegistration(12, vmAttachments);
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                if (vm != null) {
                    // read vm.timeFromFormatted
                    vmTimeFromFormatted = vm.getTimeFromFormatted();
                }
                updateRegistration(13, vmTimeFromFormatted);

                if (vmTimeFromFormatted != null) {
                    // read vm.timeFromFormatted.get()
                    vmTimeFromFormattedGet = vmTimeFromFormatted.get();
                }
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                if (vm != null) {
                    // read vm.dateToFormatted
                    vmDateToFormatted = vm.getDateToFormatted();
                }
                updateRegistration(14, vmDateToFormatted);

                if (vmDateToFormatted != null) {
                    // read vm.dateToFormatted.get()
                    vmDateToFormattedGet = vmDateToFormatted.get();
                }
            }
            if ((dirtyFlags & 0x28001L) != 0) {
                if (vm != null) {
                    // read vm.timeToFormatted
                    vmTimeToFormatted = vm.getTimeToFormatted();
                }
                updateRegistration(15, vmTimeToFormatted);

                if (vmTimeToFormatted != null) {
                    // read vm.timeToFormatted.get()
                    vmTimeToFormattedGet = vmTimeToFormatted.get();
                }
            }
            if ((dirtyFlags & 0x30001L) != 0) {
                if (vm != null) {
                    // read vm.reason
                    vmReason = vm.getReason();
                }
                updateRegistration(16, vmReason);

                if (vmReason != null) {
                    // read vm.reason.get()
                    vmReasonGet = vmReason.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            // None of these listeners depend on the vm, so they are attached only on a full
            // rebind. Each one reads mVm when it fires, so a later setVm needs no reattachment.
            this.accept.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback14);
            // Attaches the inverse listener as the text watcher's change hook. The three nulls
            // mean no separate before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            this.mboundView16.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView8.setOnClickListener(mCallback16);
            this.mboundView9.setOnClickListener(mCallback17);
            this.reject.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            // One flag gates the attachment widget's adding and seven inputs. mboundView16, accept
            // and reject are not in this set.
            AttachmentWidgetKt.setCanAddToAttachmentWidget(this.attachmentWidget, vmEnableGet);
            this.mboundView1.setEnabled(vmEnableGet);
            this.mboundView10.setEnabled(vmEnableGet);
            this.mboundView11.setEnabled(vmEnableGet);
            this.mboundView14.setEnabled(vmEnableGet);
            this.mboundView2.setEnabled(vmEnableGet);
            this.mboundView8.setEnabled(vmEnableGet);
            this.mboundView9.setEnabled(vmEnableGet);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // Receives null when there is no vm or it has no attachments list.
            AttachmentWidgetKt.addListToAttachmentWidget(this.attachmentWidget, vmAttachments);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            // From here on, each view block tests the same mask as the read that produced its
            // value. A view is therefore written only when its source was re-read in this pass.
            TextViewBindingAdapter.setText(this.mboundView1, vmDateFromFormattedGet);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, vmOfficialWorkGet);
        }
        // Mask 0x30001 pairs the full-rebind bit with reason's bit 0x10000 and the vm bit.
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmReasonGet);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            this.mboundView12.setVisibility(vmReasonRejectionVisViewVisibleViewGone);
            this.mboundView13.setVisibility(vmReasonRejectionVisViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            // Null text is passed through when the vm or reasonRejection is null.
            TextViewBindingAdapter.setText(this.mboundView14, vmReasonRejectionGet);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, vmBtnTextGet);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // Both helpers style mboundView16 from the same status string. They run only under
            // mask 0x20001, independently of the btnText update at mask 0x20101.
            LeaveVMKt.setButtonStates(this.mboundView16, vmLeaveModelStatus);
            AllowancesVMKt.setEmojiAllowance(this.mboundView16, vmLeaveModelStatus);
            // Sets the forwarding object as the selection callback, with no nothing-selected
            // callback and no inverse listener. When the vm is null, a null callback is passed.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, vmOnItemSelected, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmDateToFormattedGet);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmTotalDaysGet);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmTextOfSpinnerGet);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mboundView5.setVisibility(vmVisOfSpnTVViewVisibleViewGone);
            this.spinner.setVisibility(vmVisOfSpnTVViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.mboundView6.setVisibility(vmShowLeaveTimingViewVisibleViewGone);
            this.mboundView7.setVisibility(vmShowLeaveTimingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmTimeFromFormattedGet);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmTimeToFormattedGet);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // linearDisable controls only whether reasonReject is visible, not whether it is
            // enabled.
            this.reasonReject.setVisibility(vmLinearDisableViewVisibleViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 7 correspond to mCallback14 through mCallback20. Each case reads mVm at
        // click time and does nothing when no vm is set, so a click before setVm or after
        // setVm(null) is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm.openDatePickerFrom
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from mboundView1 through mCallback14.
                    vm.openDatePickerFrom();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm.openDatePickerTo
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from mboundView2 through mCallback15.
                    vm.openDatePickerTo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm.openTimePickerFrom
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from mboundView8 through mCallback16.
                    vm.openTimePickerFrom();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm.openTimePickerTo
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from mboundView9 through mCallback17.
                    vm.openTimePickerTo();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm.dialogOpen
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from mboundView16 through mCallback18.
                    vm.dialogOpen();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm.onRejectClick
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from the reject button through mCallback19.
                    vm.onRejectClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm.onLeaveAcceptClick
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                cylanor.chase.employee.vmClasses.LeaveVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from the accept button through mCallback20.
                    vm.onLeaveAcceptClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        /**
         * The vm that receives forwarded selections. It is replaced by setValue on every pass that
         * re-reads the vm.
         */
        private cylanor.chase.employee.vmClasses.LeaveVM value;
        /**
         * Returns this for a non-null vm and null otherwise, so the caller can hand the result
         * straight to the spinner and a missing vm yields no listener.
         */
        public OnItemSelectedImpl setValue(cylanor.chase.employee.vmClasses.LeaveVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes all four selection arguments to the vm unchanged. value must be non-null here;
         * executeBindings attaches this object only after setValue has stored a non-null vm.
         */
        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3)  {
            this.value.onItemSelected(arg0, arg1, arg2, arg3);
        }
    }
}
