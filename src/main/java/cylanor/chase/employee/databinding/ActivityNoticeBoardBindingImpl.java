/*
 * Binds the notice-board layout to a NoticeBoardVM, watching it for whole-object changes and
 * tracking pending work in mDirtyFlags. Construction maps the views by id, passes them to the base
 * class and calls invalidateAll. setVm, called directly or through setVariable, registers the view
 * model as observable slot 0, sets flag bit 0 and requests a rebind. onChangeVm sets that bit
 * again on a whole-object change. executeBindings takes and clears the flags under the lock on
 * this.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Holds activity_notice_board's views: the notice list in its refresh layout, the empty text and
 * the add button. NoticeBoardVM is exposed as the bindable "vm" variable; it has no bound
 * expressions.
 */
public class ActivityNoticeBoardBindingImpl extends ActivityNoticeBoardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for each id in the array mapBindings fills; slot 0 is the root
        // CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNoticeBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for setVm. Arguments follow the
        // superclass order, not slot order: empty comes from slot 3, fab from 4 and
        // swipeRefreshLayout from 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the unnamed flag in the mapping below; assigning it discards any
                // earlier bits before requestRebind.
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
        // Only id 12 is accepted; any other id returns false to signal that this layout lacks that
        // variable.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.admin.vm.NoticeBoardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cylanor.chase.employee.admin.vm.NoticeBoardVM Vm) {
        // Moves observable slot 0 to the new view model, so its later changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Worked example: after construction the flags are 0x2; setVm ORs in 0x1, giving 0x3
            // until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding using the same id setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, so other slots fall through to false.
            case 0 :
                return onChangeVm((cylanor.chase.employee.admin.vm.NoticeBoardVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.admin.vm.NoticeBoardVM Vm, int fieldId) {
        // Only a whole-object change marks vm dirty and returns true; single-property changes are
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing inside the lock means a setVm that arrives during this pass
            // schedules a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        cylanor.chase.employee.admin.vm.NoticeBoardVM vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {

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
