/*
 * Binds a ContactVM to the contact screen layout and shows the layout's ProgressBar only while the
 * view model's progress field holds true. setVm listens to the view model in observable slot 0,
 * and executeBindings listens to its progress ObservableField in slot 1. A change in either slot
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then reads and clears those
 * bits under the object lock and sets the bar's visibility again. No expression binds data to the
 * RecyclerView.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylanor.chase.employee.BR;
import cylanor.chase.employee.R;
import cylanor.chase.employee.mychat.vm.ContactVM;

public class ActivityContactBindingImpl extends ActivityContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 of the bindings array receives the view with id rv_list. Indexes 0 and 1 are the
        // root and the ProgressBar, which are found by binding tag, so mapBindings is asked for 3
        // slots.
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 for the view model and slot 1 for its
        // progress field.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings applies the current state
        // even though mVm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means all invalid and falls inside the 0x7 mask that executeBindings
                // tests, so it forces a recompute with or without a view model. It overwrites any
                // bits already set rather than adding to them.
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
        // 12 is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this binding has no such variable.
        if (12 == variableId) {
            setVm((ContactVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ContactVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ContactVM) object, fieldId);
            case 1 :
                return onChangeVmProgress((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ContactVM Vm, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. A change reported for one
        // named property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(ObservableField<Boolean> VmProgress, int fieldId) {
        if (fieldId == BR._all) {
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
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vmProgressGet = null;
        int vmProgressBooleanViewGONEViewVISIBLE = 0;
        boolean vmProgressGet1 = false;
        ContactVM vm = mVm;
        ObservableField<Boolean> vmProgress = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read vm.progress
                    if (vm != null) {
                        // read vm.getProgress()
                        vmProgress = vm.getProgress();
                    }

                    // Moves slot 1's listener to the view model's current progress field, or
                    // clears it when vm or the field is null.
                    updateRegistration(1, vmProgress);

                    if (vmProgress != null) {
                        // read vm.progress.get()
                        vmProgressGet = vmProgress.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progress.get())
                    vmProgressGet1 = ViewDataBinding.safeUnbox(vmProgressGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmProgressGet1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progress.get()) ? View.VISIBLE : View.GONE
                    vmProgressBooleanViewGONEViewVISIBLE = ((vmProgressGet1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: progress holding TRUE gives VISIBLE. A null vm, a null field or a null
            // value unboxes to false and gives GONE, so the bar stays hidden by default.
            this.mboundView1.setVisibility(vmProgressBooleanViewGONEViewVISIBLE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
