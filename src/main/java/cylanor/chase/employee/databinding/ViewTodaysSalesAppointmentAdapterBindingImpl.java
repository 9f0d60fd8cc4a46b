/*
 * Binds one appointment card layout to a TodaySaleAdapterVM. It reads the view model's observable
 * flags and model fields and turns them into view visibility, enabled state and text, and it
 * routes six click sources back to view model methods. Setting the vm, or a change in any
 * registered ObservableField, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes a copy of that mask under the object lock, clears it, and updates only the views
 * whose group bits are set. Bit 0x400 marks a full refresh; invalidateAll sets it from the
 * constructor, and only that bit attaches the click listeners.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor, which
 * receives this binding and a numeric source id, can hand its click back to
 * _internalCallbackOnClick.
 */
public class ViewTodaysSalesAppointmentAdapterBindingImpl extends ViewTodaysSalesAppointmentAdapterBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, which tells mapBindings there are no included layouts and no extra
        // id-mapped views to collect, so views are found by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Each mboundViewN holds the view that mapBindings placed at index N of the bindings array.
     * Indexes 17, 19 and 20 are not kept here because they go to the superclass fields instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The constructor gives each listener a source id: mCallback35 to mCallback38 get 1 to 4,
     * mCallback39 gets 5 and mCallback40 gets 6. _internalCallbackOnClick switches on that id, so
     * the field names and the ids must stay paired.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;

    public ViewTodaysSalesAppointmentAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 21 slots, indexes 0 to 20,
        // with one tagged view per slot; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewTodaysSalesAppointmentAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of local field ids, 0 to 9, that updateRegistration and
        // onFieldChange use below; adding an observed field means raising it.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each view,
        // so the views carry no layout tags after binding.
        this.checkOut.setTag(null);
        this.likeContainer.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.updateStatus.setTag(null);
        // Links this binding to the root view, so the binding can be looked up again from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback39 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        mCallback35 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback36 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback37 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        mCallback40 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 6);
        mCallback38 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        // Runs last because the first rebind it triggers attaches the listeners, and those must
        // already be created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just bit
                // 0x400. Every group mask in executeBindings includes 0x400 (for example 0x400 &
                // 0x403 is nonzero), so every read and every view update runs on the next pass.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; the views change on a later pass, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is waiting. The higher bits such as 0x10000 are only ever
            // set on the local copy inside executeBindings, so they never keep this returning
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the "vm" variable
        if (12 == variableId) {
            // The cast throws if a non-TodaySaleAdapterVM object is passed under id 12; null is
            // accepted and clears every vm-derived value on the next pass.
            setVm((cylanor.chase.employee.vmClasses.TodaySaleAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable cylanor.chase.employee.vmClasses.TodaySaleAdapterVM Vm) {
        // Registers the vm under local field id 0, so its change notifications come back through
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every group mask (0x403, 0x405 and so on through 0x601), so a new
            // vm makes every field, text and visibility recompute.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 12 changed; it is the same id that
        // setVariable matches.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is the vm itself and 1 to 9 are
        // its ObservableFields, in the order of the flag mapping at the end of the class. A true
        // return means a dirty bit was set and a rebind is due; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.vmClasses.TodaySaleAdapterVM) object, fieldId);
            case 1 :
                return onChangeVmUpdateStatusVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEnabledTime((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmAdminType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmStatusVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCheckintimeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCheckinVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmLinearEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmCheckOutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.vmClasses.TodaySaleAdapterVM Vm, int fieldId) {
        // Only fieldId 0, a change to the whole object, counts. A notification about a single vm
        // property is ignored here, and vm.model is never registered on its own, so the model
        // texts re-read only on such a whole-object change, on setVm, or on a full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateStatusVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmUpdateStatusVisible, int fieldId) {
        // Each field handler sets only its own bit. For example, updateStatusVisible sets 0x2, and
        // only the 0x403 group tests that bit, so only updateStatus visibility is recomputed and
        // the texts stay untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabledTime(androidx.databinding.ObservableField<java.lang.Boolean> VmEnabledTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdminType(androidx.databinding.ObservableField<java.lang.String> VmAdminType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckintimeVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckintimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckinVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLinearEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmLinearEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckOutVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckOutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared together under the lock. A change that arrives while the
        // views are being updated sets fresh bits in mDirtyFlags and leads to another pass instead
        // of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmUpdateStatusVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmModelFormattedAppointmentDate = null;
        boolean vmEnabledTimeSafeUnboxVmEnabledTimeGet = false;
        int vmEnabledTimeViewVISIBLEViewGONE = 0;
        java.lang.String vmAdminTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnabledTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckintimeVisible = null;
        int vmEnabledVisibilityValueViewGONEViewVISIBLE = 0;
        java.lang.String vmModelStatus = null;
        boolean vmUpdateStatusVisibleSafeUnboxVmUpdateStatusVisibleGet = false;
        int vmModelLateColor = 0;
        boolean vmCheckintimeVisibleSafeUnboxVmCheckintimeVisibleGet = false;
        int vmCheckintimeVisibleViewGONEViewVISIBLE = 0;
        java.lang.String vmModelFormattedCheckinTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmAdminType = null;
        cylanor.chase.employee.vmClasses.TodaySaleAdapterVM vm = mVm;
        java.lang.String vmModelFormattedAppointmentTime = null;
        boolean vmEnabledSafeUnboxVmEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmUpdateStatusVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnabled = null;
        boolean vmStatusVisibleSafeUnboxVmStatusVisibleGet = false;
        int vmStatusVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmStatusVisible = null;
        java.lang.String vmModelConcerned_person = null;
        java.lang.String vmModelCheckin_address = null;
        java.lang.String vmModelCompany_name = null;
        boolean vmLinearEnableSafeUnboxVmLinearEnableGet = false;
        int vmLinearEnableViewVISIBLEViewGONE = 0;
        boolean vmCheckinVisibleSafeUnboxVmCheckinVisibleGet = false;
        java.lang.String vmModelCompany_address = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmLinearEnable = null;
        boolean vmCheckOutVisibleSafeUnboxVmCheckOutVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckOutVisible = null;
        cylanor.chase.employee.models.SaleListSub vmModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckinVisible = null;

        // 0x7ff covers bits 0 to 10, every input bit; when none is set, every read is skipped and
        // every update below also finds its group clear.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each group mask is vm (0x1) plus one field bit plus full refresh (0x400); here it is
            // 0x1 | 0x2 | 0x400 = 0x403. If only 0x4 is set, 0x4 & 0x403 is 0 and this block is
            // skipped.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (vm != null) {
                        // read vm.updateStatusVisible
                        vmUpdateStatusVisible = vm.getUpdateStatusVisible();
                    }
                    // The registration is repeated on every pass so that, if the vm now returns a
                    // different ObservableField instance, id 1 follows the new one.
                    updateRegistration(1, vmUpdateStatusVisible);


                    if (vmUpdateStatusVisible != null) {
                        // read vm.updateStatusVisible.get()
                        vmUpdateStatusVisibleSafeUnboxVmUpdateStatusVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmUpdateStatusVisible.get());
                    }
                if((dirtyFlags & 0x403L) != 0) {
                    if(vmUpdateStatusVisibleSafeUnboxVmUpdateStatusVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.updateStatusVisible.get() ? View.VISIBLE : View.GONE
                    vmUpdateStatusVisibleViewVISIBLEViewGONE = ((vmUpdateStatusVisibleSafeUnboxVmUpdateStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x405 is vm, enabledTime and full refresh; the one value drives the visibility of
            // both mboundView2 and mboundView4.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (vm != null) {
                        // read vm.enabledTime
                        vmEnabledTime = vm.getEnabledTime();
                    }
                    updateRegistration(2, vmEnabledTime);


                    if (vmEnabledTime != null) {
                        // read vm.enabledTime.get()
                        vmEnabledTimeSafeUnboxVmEnabledTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnabledTime.get());
                    }
                if((dirtyFlags & 0x405L) != 0) {
                    if(vmEnabledTimeSafeUnboxVmEnabledTimeGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read vm.enabledTime.get() ? View.VISIBLE : View.GONE
                    vmEnabledTimeViewVISIBLEViewGONE = ((vmEnabledTimeSafeUnboxVmEnabledTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x409 is vm, adminType and full refresh. The string is passed to setText as it is,
            // so a null vm, a null field or a null value all give null text.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (vm != null) {
                        // read vm.adminType
                        vmAdminType = vm.getAdminType();
                    }
                    updateRegistration(3, vmAdminType);


                    if (vmAdminType != null) {
                        // read vm.adminType.get()
                        vmAdminTypeGet = vmAdminType.get();
                    }
            }
            // 0x411 is vm, enabled and full refresh; true gives VISIBLE for mboundView16 and false
            // gives GONE.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.getEnabled();
                    }
                    updateRegistration(4, vmEnabled);


                    if (vmEnabled != null) {
                        // read vm.enabled.get()
                        vmEnabledSafeUnboxVmEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnabled.get());
                    }
                if((dirtyFlags & 0x411L) != 0) {
                    if(vmEnabledSafeUnboxVmEnabledGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read vm.enabled.get() ? View.VISIBLE : View.GONE
                    vmEnabledVisibilityValueViewGONEViewVISIBLE = ((vmEnabledSafeUnboxVmEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x421 is vm, statusVisible and full refresh, and it drives mboundView14, the view
            // that also carries the onClickStatus listener.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (vm != null) {
                        // read vm.statusVisible
                        vmStatusVisible = vm.getStatusVisible();
                    }
                    updateRegistration(5, vmStatusVisible);


                    if (vmStatusVisible != null) {
                        // read vm.statusVisible.get()
                        vmStatusVisibleSafeUnboxVmStatusVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusVisible.get());
                    }
                if((dirtyFlags & 0x421L) != 0) {
                    if(vmStatusVisibleSafeUnboxVmStatusVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.statusVisible.get() ? View.VISIBLE : View.GONE
                    vmStatusVisibleViewGONEViewVISIBLE = ((vmStatusVisibleSafeUnboxVmStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x441 is vm, checkintimeVisible and full refresh; the same result hides or shows
            // both mboundView10 and mboundView12.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.checkintimeVisible
                        vmCheckintimeVisible = vm.getCheckintimeVisible();
                    }
                    updateRegistration(6, vmCheckintimeVisible);


                    if (vmCheckintimeVisible != null) {
                        // read vm.checkintimeVisible.get()
                        vmCheckintimeVisibleSafeUnboxVmCheckintimeVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckintimeVisible.get());
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(vmCheckintimeVisibleSafeUnboxVmCheckintimeVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.checkintimeVisible.get() ? View.VISIBLE : View.GONE
                    vmCheckintimeVisibleViewGONEViewVISIBLE = ((vmCheckintimeVisibleSafeUnboxVmCheckintimeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x401 has no field bit because the model is read with a plain getter and never
            // registered. If either vm or model is null, every text stays null and lateColor stays
            // 0.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm.model
                        vmModel = vm.getModel();
                    }


                    if (vmModel != null) {
                        // read vm.model.formattedAppointmentDate
                        vmModelFormattedAppointmentDate = vmModel.getFormattedAppointmentDate();
                        // read vm.model.status
                        vmModelStatus = vmModel.getStatus();
                        // read vm.model.checkin_address
                        vmModelCheckin_address = vmModel.getCheckin_address();
                        // read vm.model.concerned_person
                        vmModelConcerned_person = vmModel.getConcerned_person();
                        // read vm.model.formattedAppointmentTime
                        vmModelFormattedAppointmentTime = vmModel.getFormattedAppointmentTime();
                        // read vm.model.formattedCheckinTime
                        vmModelFormattedCheckinTime = vmModel.getFormattedCheckinTime();
                        // read vm.model.lateColor
                        vmModelLateColor = vmModel.getLateColor();
                        // read vm.model.company_address
                        vmModelCompany_address = vmModel.getCompany_address();
                        // read vm.model.company_name
                        vmModelCompany_name = vmModel.getCompany_name();
                    }
            }
            // 0x481 is vm, checkinVisible and full refresh. This value sets the enabled state of
            // mboundView18, not its visibility, so no View constant is derived.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (vm != null) {
                        // read vm.checkinVisible
                        vmCheckinVisible = vm.getCheckinVisible();
                    }
                    updateRegistration(7, vmCheckinVisible);


                    if (vmCheckinVisible != null) {
                        // read vm.checkinVisible.get()
                        vmCheckinVisibleSafeUnboxVmCheckinVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckinVisible.get());
                    }
            }
            // 0x501 is vm, linearEnable and full refresh; the result sets the visibility of
            // likeContainer.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.linearEnable
                        vmLinearEnable = vm.getLinearEnable();
                    }
                    updateRegistration(8, vmLinearEnable);


                    if (vmLinearEnable != null) {
                        // read vm.linearEnable.get()
                        vmLinearEnableSafeUnboxVmLinearEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLinearEnable.get());
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(vmLinearEnableSafeUnboxVmLinearEnableGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read vm.linearEnable.get() ? View.VISIBLE : View.GONE
                    vmLinearEnableViewVISIBLEViewGONE = ((vmLinearEnableSafeUnboxVmLinearEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x601 is vm, checkOutVisible and full refresh. As with checkinVisible, the value
            // enables or disables checkOut rather than hiding it.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.checkOutVisible
                        vmCheckOutVisible = vm.getCheckOutVisible();
                    }
                    updateRegistration(9, vmCheckOutVisible);


                    if (vmCheckOutVisible != null) {
                        // read vm.checkOutVisible.get()
                        vmCheckOutVisibleSafeUnboxVmCheckOutVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckOutVisible.get());
                    }
            }
        }
        // Each view is written under the same mask that computed its value, so a view is only
        // touched when its value was freshly read in this pass.
        if ((dirtyFlags & 0x601L) != 0) {

            this.checkOut.setEnabled(vmCheckOutVisibleSafeUnboxVmCheckOutVisibleGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.likeContainer.setVisibility(vmLinearEnableViewVISIBLEViewGONE);
        }
        // The listeners are attached only on a full refresh. They read mVm when clicked, so a
        // later setVm needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.checkOut.setOnClickListener(mCallback39);
            this.mboundView1.setOnClickListener(mCallback35);
            this.mboundView13.setOnClickListener(mCallback36);
            this.mboundView14.setOnClickListener(mCallback37);
            this.mboundView18.setOnClickListener(mCallback38);
            this.updateStatus.setOnClickListener(mCallback40);
        }
        // Both rows take the one visibility computed from checkintimeVisible.
        if ((dirtyFlags & 0x441L) != 0) {

            this.mboundView10.setVisibility(vmCheckintimeVisibleViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(vmCheckintimeVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmModelFormattedCheckinTime);
            // lateColor is used directly as a color int; when the model is null it is 0, which is
            // fully transparent.
            this.mboundView11.setTextColor(vmModelLateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmModelCheckin_address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmModelFormattedAppointmentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmModelFormattedAppointmentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmModelCompany_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmModelCompany_address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmModelConcerned_person);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.mboundView14.setVisibility(vmStatusVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.mboundView16.setVisibility(vmEnabledVisibilityValueViewGONEViewVISIBLE);
        }
        // Enabled only while checkinVisible is true; a disabled button does not fire its click, so
        // onCheckIn (source id 4) is unreachable meanwhile.
        if ((dirtyFlags & 0x481L) != 0) {

            this.mboundView18.setEnabled(vmCheckinVisibleSafeUnboxVmCheckinVisibleGet);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Both appointment rows share the visibility computed from enabledTime.
            this.mboundView2.setVisibility(vmEnabledTimeViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmEnabledTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmAdminTypeGet);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // updateStatus holds the onUpdateClick listener (source id 6), so hiding it also
            // removes that action from the card.
            this.updateStatus.setVisibility(vmUpdateStatusVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        cylanor.chase.employee.vmClasses.TodaySaleAdapterVM vm = mVm;



        // mVm is read once, when the click happens. If no vm is set, every case does nothing and
        // the click is dropped.
        switch(sourceId) {
            // Source id 5 comes from checkOut, whose enabled state follows checkOutVisible.
            case 5: {
                // vm.onCheckOutClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckOutClick();
                }
                break;
            }
            // Source id 1 comes from mboundView1, the card's inner layout.
            case 1: {
                // vm.onCardClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCardClick();
                }
                break;
            }
            // Source id 2 comes from mboundView13, the view that shows the check-in address.
            case 2: {
                // vm.onMapIconClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onMapIconClick();
                }
                break;
            }
            // Source id 3 comes from mboundView14, whose visibility follows statusVisible.
            case 3: {
                // vm.onClickStatus()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickStatus();
                }
                break;
            }
            // Source id 6 comes from updateStatus, whose visibility follows updateStatusVisible.
            case 6: {
                // vm.onUpdateClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onUpdateClick();
                }
                break;
            }
            // Source id 4 comes from mboundView18, whose enabled state follows checkinVisible.
            case 4: {
                // vm.onCheckIn()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.updateStatusVisible
        flag 2 (0x4L): vm.enabledTime
        flag 3 (0x8L): vm.adminType
        flag 4 (0x10L): vm.enabled
        flag 5 (0x20L): vm.statusVisible
        flag 6 (0x40L): vm.checkintimeVisible
        flag 7 (0x80L): vm.checkinVisible
        flag 8 (0x100L): vm.linearEnable
        flag 9 (0x200L): vm.checkOutVisible
        flag 10 (0x400L): null
    flag mapping end*/
}
