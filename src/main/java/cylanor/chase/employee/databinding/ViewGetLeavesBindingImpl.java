/*
 * Binds a GetLeaveAdapterVM to a leave-entry card by caching the layout's views and refreshing
 * them from a dirty-bit mask. Setting the vm, or the vm reporting a whole-object change, sets bit
 * 0x1; invalidateAll sets bit 0x2. A rebind request then leads to executeBindings, which snapshots
 * and clears the mask under the instance lock. It reads the leave model's strings into the text
 * views and points the options button at the vm's optionsClick. A click on the inner linear layout
 * goes through _internalCallbackOnClick to vm.onCardClick, using whichever vm is set at click
 * time.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.BindingAdaptersKt;

public class ViewGetLeavesBindingImpl extends ViewGetLeavesBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids for views that have no binding expression are mapped to slots 11 to 17 of the
        // bindings array, which is why mapBindings is given a length of 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearDate, 11);
        sViewsWithIds.put(R.id.linearempId, 12);
        sViewsWithIds.put(R.id.reassignedBy, 13);
        sViewsWithIds.put(R.id.linearEmpName, 14);
        sViewsWithIds.put(R.id.reassignedTo, 15);
        sViewsWithIds.put(R.id.linear2, 16);
        sViewsWithIds.put(R.id.mofa, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    // listeners
    private ViewGetLeavesBindingImpl.OnClickListenerImpl mOptionsClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewGetLeavesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length: slots 0 to 10 come from bound views and slots 11 to 17
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewGetLeavesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the vm at id 0; the casts must follow the
        // parent constructor's parameter order slot by slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags the layout used to locate bound views, now that the views are cached in
        // fields.
        this.cardClickCV.setTag(null);
        this.dateFrom.setTag(null);
        this.dateTo.setTag(null);
        this.datee.setTag(null);
        this.leaveReason.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.options.setTag(null);
        this.postedTime.setTag(null);
        this.statusLeave.setTag(null);
        this.typeOfLeave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // The first pass must carry bit 0x2 so the click listener on mboundView1, which does not
        // depend on the vm, gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x2 alone passes
                // executeBindings' 0x3 test and so refreshes every vm-dependent view too.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: id of the "vm" variable
        if (12 == variableId) {
            setVm((cylanor.chase.employee.vmClasses.GetLeaveAdapterVM) variable);
        }
        else {
            // Any id other than 12 is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cylanor.chase.employee.vmClasses.GetLeaveAdapterVM Vm) {
        // Makes local field 0 observe the new vm in place of the old one, so its notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the same vm id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The vm is the only registered field, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.vmClasses.GetLeaveAdapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.vmClasses.GetLeaveAdapterVM Vm, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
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
        // Taking and zeroing the mask together means a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLeaveModelLeaveReason = null;
        java.lang.String vmLeaveModelDateFrom = null;
        java.lang.String vmLeaveModelType_of_leave = null;
        java.lang.String vmLeaveModelOfficial_work = null;
        java.lang.String vmLeaveModelFormattedDateTo = null;
        // The vm is read once so the whole pass sees one object even if setVm runs meanwhile.
        cylanor.chase.employee.vmClasses.GetLeaveAdapterVM vm = mVm;
        java.lang.String vmLeaveModelFormattedCreatedTime = null;
        java.lang.String vmLeaveModelStatus = null;
        cylanor.chase.employee.models.LeaveModel vmLeaveModel = null;
        java.lang.String vmLeaveModelFormattedCreatedDate = null;
        ViewGetLeavesBindingImpl.OnClickListenerImpl vmOptionsClickAndroidViewViewOnClickListener = null;

        // Either bit qualifies. After setVm the mask is 0x1, so this block runs and the 0x2 block
        // below does not. After construction the mask is 0x2, so both run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.leaveModel
                    vmLeaveModel = vm.getLeaveModel();
                }

                if (vm != null) {
                    // read vm.optionsClick(android.view.View)
                    vmOptionsClickAndroidViewViewOnClickListener = (((mOptionsClickListener == null) ? (mOptionsClickListener = new ViewGetLeavesBindingImpl.OnClickListenerImpl()) : mOptionsClickListener).setValue(vm));
                }


                // With no vm or no leave model, every string stays null, so the setText calls
                // below clear those views and the options listener is set to null.
                if (vmLeaveModel != null) {
                    // read vm.leaveModel.leave_reason
                    vmLeaveModelLeaveReason = vmLeaveModel.getLeave_reason();
                    // read vm.leaveModel.formattedDateFrom
                    vmLeaveModelDateFrom = vmLeaveModel.getFormattedDateFrom();
                    // read vm.leaveModel.type_of_leave
                    vmLeaveModelType_of_leave = vmLeaveModel.getType_of_leave();
                    // read vm.leaveModel.official_work
                    vmLeaveModelOfficial_work = vmLeaveModel.getOfficial_work();
                    // read vm.leaveModel.formattedDateTo
                    vmLeaveModelFormattedDateTo = vmLeaveModel.getFormattedDateTo();
                    // read vm.leaveModel.formattedCreatedTime
                    vmLeaveModelFormattedCreatedTime = vmLeaveModel.getFormattedCreatedTime();
                    // read vm.leaveModel.status
                    vmLeaveModelStatus = vmLeaveModel.getStatus();
                    // read vm.leaveModel.formattedCreatedDate
                    vmLeaveModelFormattedCreatedDate = vmLeaveModel.getFormattedCreatedDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateFrom, vmLeaveModelDateFrom);
            TextViewBindingAdapter.setText(this.dateTo, vmLeaveModelFormattedDateTo);
            TextViewBindingAdapter.setText(this.datee, vmLeaveModelFormattedCreatedDate);
            TextViewBindingAdapter.setText(this.leaveReason, vmLeaveModelLeaveReason);
            TextViewBindingAdapter.setText(this.mboundView8, vmLeaveModelOfficial_work);
            this.options.setOnClickListener(vmOptionsClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.postedTime, vmLeaveModelFormattedCreatedTime);
            // The status string is applied three times. setTextStatus runs last, so any text it
            // writes replaces the plain status set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLeave, vmLeaveModelStatus);
            BindingAdaptersKt.setColorStatus(this.statusLeave, vmLeaveModelStatus);
            BindingAdaptersKt.setTextStatus(this.statusLeave, vmLeaveModelStatus);
            TextViewBindingAdapter.setText(this.typeOfLeave, vmLeaveModelType_of_leave);
        }
        // Only invalidateAll sets 0x2, so the card listener is attached on the first pass and not
        // touched by vm changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback59);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        cylanor.chase.employee.vmClasses.GetLeaveAdapterVM vm = mVm;



        // The vm is read at click time, so the card click reaches the latest vm and does nothing
        // while none is set; sourceId is not checked.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCardClick();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cylanor.chase.employee.vmClasses.GetLeaveAdapterVM value;
        /**
         * Returning null for a null vm leaves the view with no listener; otherwise the same
         * instance comes back for setOnClickListener.
         */
        public OnClickListenerImpl setValue(cylanor.chase.employee.vmClasses.GetLeaveAdapterVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever vm setValue stored last, so a rebind with another vm redirects
            // clicks on the existing listener.
            this.value.optionsClick(arg0); 
        }
    }
}
