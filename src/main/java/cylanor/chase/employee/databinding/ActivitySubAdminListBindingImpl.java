/*
 * Binds the sub-admin list screen's views to a SubAdminListVM. The VM's progressVisible observable
 * controls both the ProgressBar's visibility and the swipe-refresh spinner, and the floating
 * action button forwards clicks to the VM. setVariable or setVm stores the VM, observes it in slot
 * 1 and sets dirty bit 0x2. A change to the VM or to its progressVisible field sets bit 0x2 or 0x1
 * through onFieldChange. executeBindings takes and clears the dirty mask under the lock and
 * updates only the views whose bits are set; bit 0x4, set by invalidateAll, is the only path that
 * attaches the click listener.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

public class ActivitySubAdminListBindingImpl extends ActivitySubAdminListBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 are filled by views
        // found through their binding tags: the coordinator, the refresh layout, the fab and the
        // progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(com.akexorcist.googledirection.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * One shared listener with source id 1; a click on it arrives in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback25;

    public ActivitySubAdminListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size and must exceed the highest slot in sViewsWithIds, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySubAdminListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: slot 0 holds the VM's progressVisible field and slot 1 holds the VM
        // itself, matching the ids used in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (cylanor.chase.employee.widgets.MaterialSearchView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Tags set during mapping are cleared once each view is resolved into its field.
        this.fab.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshEmployeesList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Marks bit 0x4 so that the first binding pass attaches the fab listener and applies the
        // initial progress state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. For example, the flags become 0x4; 0x4 & 0x7 is
                // nonzero, so the progress views are refreshed, and 0x4 & 0x4 attaches the
                // listener.
                mDirtyFlags = 0x4L;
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
        // 12 is the id of the vm variable, also used in notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not handled.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.subadmin.vm.SubAdminListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cylanor.chase.employee.subadmin.vm.SubAdminListVM Vm) {
        // Must come before the field is stored. It moves the observer in slot 1 to the new VM, so
        // changes on the old VM no longer mark this binding dirty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // Schedules executeBindings, which reads mVm and applies bit 0x2.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for progressVisible, 1 for the
        // VM.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVm((cylanor.chase.employee.subadmin.vm.SubAdminListVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmProgressVisible, int fieldId) {
        // Only a whole-object change notification (BR._all) marks bit 0x1; ObservableField.set
        // reports its change this way.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.subadmin.vm.SubAdminListVM Vm, int fieldId) {
        // Changes to single properties of the VM return false and cause no rebind; only a whole-VM
        // notification sets bit 0x2.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cylanor.chase.employee.subadmin.vm.SubAdminListVM vm = mVm;
        boolean vmProgressVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmProgressVisibleJavaLangBooleanFalse = null;
        int vmProgressVisibleJavaLangBooleanTrueVmProgressVisibleJavaLangBooleanFalse = 0;
        java.lang.Boolean vmProgressVisibleGet = null;

        // Entered when the progress field, the VM or the full invalidate bit is set, because each
        // of them can change what progressVisible holds.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.progressVisible
                    vmProgressVisibleJavaLangBooleanFalse = vm.getProgressVisible();
                }
                // Re-registers slot 0 with the current VM's field, or with null when there is no
                // VM, so that a replaced VM's old field stops triggering updates.
                updateRegistration(0, vmProgressVisibleJavaLangBooleanFalse);


                if (vmProgressVisibleJavaLangBooleanFalse != null) {
                    // read vm.progressVisible.get()
                    vmProgressVisibleGet = vmProgressVisibleJavaLangBooleanFalse.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progressVisible.get())
                vmProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressVisibleGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmProgressVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progressVisible.get()) ? View.VISIBLE : View.GONE
                vmProgressVisibleJavaLangBooleanTrueVmProgressVisibleJavaLangBooleanFalse = ((vmProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on bit 0x4, so setVm, which sets 0x2, does not attach the listener again.
            this.fab.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views follow one value. For example, true gives VISIBLE and
            // setRefreshing(true), while false gives GONE and setRefreshing(false).
            this.mboundView3.setVisibility(vmProgressVisibleJavaLangBooleanTrueVmProgressVisibleJavaLangBooleanFalse);
            this.refreshEmployeesList.setRefreshing(vmProgressVisible);
        }
    }
    /**
     * sourceId is not checked because only callback 1 exists. mVm is read once into a local so
     * that the null check and the call see the same VM, and a click with no VM set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cylanor.chase.employee.subadmin.vm.SubAdminListVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnFabClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressVisible
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(vm.progressVisible.get()) ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): safeUnbox(vm.progressVisible.get()) ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    //end
}
