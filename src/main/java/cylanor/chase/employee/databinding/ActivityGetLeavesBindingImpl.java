/*
 * Binds the get-leaves screen layout to a GetLeaveVM. It shows or hides the progress bar from the
 * view model's progressVisible flag and passes taps on the floating action button to
 * vm.onFabClick(). Changes reach the views through a dirty-flag bitmask: setVm and the
 * observable-change callbacks set bits under the object lock and request a rebind. executeBindings
 * then takes and clears the mask before touching any view. Two observables are registered: slot 1
 * for the view model itself and slot 0 for its progressVisible field, which is re-registered on
 * every rebind so a replaced field object is followed.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

public class ActivityGetLeavesBindingImpl extends ActivityGetLeavesBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityGetLeavesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 6-element array, whose indexes 0 to 5
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGetLeavesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching localFieldId 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags are cleared once mapping has read them, so the views carry no binding markers
        // afterwards.
        this.fab.setTag(null);
        this.leavesPB.setTag(null);
        this.rootGetLeaves.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to attach the fab listener and set the initial
        // progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind flag, and it replaces any earlier bits rather than adding
                // to them. It is the only bit that attaches the fab listener, and because it lies
                // inside 0x7 it also causes visibility to be recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only binding id 12 (vm) is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        boolean variableSet = true;
        // 12 is the binding id of "vm"
        if (12 == variableId) {
            setVm((cylanor.chase.employee.vmClasses.GetLeaveVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cylanor.chase.employee.vmClasses.GetLeaveVM Vm) {
        // Moves the slot-1 observer from the previous view model to this one, so its property
        // changes arrive through onFieldChange; a null argument just drops the old observer.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is progressVisible and 1 is vm.
        // Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVm((cylanor.chase.employee.vmClasses.GetLeaveVM) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the progressVisible field sets 0x1, so the next pass re-reads its value; other
     * field ids are ignored and return false.
     */
    private boolean onChangeVmProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmProgressVisible, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x2, the same bit setVm sets, so
     * progressVisible is fetched and registered again.
     */
    private boolean onChangeVm(cylanor.chase.employee.vmClasses.GetLeaveVM Vm, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing the mask under the lock means a change arriving while views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmProgressVisible = null;
        cylanor.chase.employee.vmClasses.GetLeaveVM vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProgressVisibleGet = false;
        int vmProgressVisibleViewVISIBLEViewGONE = 0;

        // 0x7 covers vm, progressVisible and the full-bind flag; any one of them means visibility
        // must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.progressVisible
                    vmProgressVisible = vm.getProgressVisible();
                }
                // Registration runs even with null, so a null vm or null field removes the
                // observer from the old progressVisible.
                updateRegistration(0, vmProgressVisible);


                // safeUnbox turns a null Boolean into false, so a missing vm, field or value hides
                // the bar. Example: vm is null, the flag stays false, and the bar becomes GONE.
                if (vmProgressVisible != null) {
                    // read vm.progressVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmProgressVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressVisible.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmProgressVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progressVisible.get()) ? View.VISIBLE : View.GONE
                vmProgressVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is attached only on a full bind, not on every vm change, because the click
        // callback reads mVm at the time of the tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fab.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE takes the bar out of layout as well as hiding it.
            this.leavesPB.setVisibility(vmProgressVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives taps routed through mCallback6, which was created with source id 1; sourceId is not
     * checked because this is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cylanor.chase.employee.vmClasses.GetLeaveVM vm = mVm;
        // vm.onFabClick()
        boolean vmJavaLangObjectNull = false;



        // When no view model is set, the tap does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onFabClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressVisible
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(vm.progressVisible.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(vm.progressVisible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
