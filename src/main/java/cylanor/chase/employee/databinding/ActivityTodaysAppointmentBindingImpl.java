/*
 * Connects the views under a CoordinatorLayout to a TodayAppntmntVM and shows or hides the
 * floating button and the progress bar from the view model's fabVisible and progressVisible
 * Boolean fields. Setters and change callbacks only set bits in mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 stands for the view model itself, 0x2 and 0x4 for its two fields, and
 * 0x8 for a full refresh.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.vmClasses.TodayAppntmntVM;

public class ActivityTodaysAppointmentBindingImpl extends ActivityTodaysAppointmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys, written as literal numbers, map to slots 3, 4 and 5 of the bindings array; slots 0
        // to 2 hold the root and the two bound views, which have no key here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297217, 3);
        sViewsWithIds.put(2131297216, 4);
        sViewsWithIds.put(2131298038, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public ActivityTodaysAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, one slot for each view the private constructor reads
        // (indices 0 to 5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTodaysAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots: 0 for the model, 1 for fabVisible and 2 for
        // progressVisible, matching the cases in onFieldChange. Views follow the superclass's
        // parameter order, with slot 1 the fab and slots 3 to 5 the views from the key table.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags of the views in slots 0 to 2 once they are in the array; the other three
        // were located through the key table.
        this.fab.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings sets both visibilities even
        // before a model is set; with no model, both views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches both masks 0xb and 0xd, so it
                // replaces the all-ones start value and any pending bits.
                mDirtyFlags = 0x8L;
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
        // 11 is the same id that setTodayVM notifies; any other id returns false so the caller
        // knows it was not handled here.
        if (11 == variableId) {
            setTodayVM((TodayAppntmntVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodayVM(@Nullable TodayAppntmntVM TodayVM) {
        // Points listener slot 0 at the new model, so its changes arrive in onFieldChange as
        // localFieldId 0.
        updateRegistration(0, TodayVM);
        this.mTodayVM = TodayVM;
        synchronized(this) {
            // Bit 0x1 falls inside both masks 0xb and 0xd, so a new model makes the next pass
            // reread both the fab and the progress fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its slot; an unknown slot returns false,
        // meaning this binding does not care about the change.
        switch (localFieldId) {
            case 0 :
                return onChangeTodayVM((TodayAppntmntVM) object, fieldId);
            case 1 :
                return onChangeTodayVMFabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTodayVMProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodayVM(TodayAppntmntVM TodayVM, int fieldId) {
        // Only field id 0, a change to the whole object, marks the model dirty; other property ids
        // return false, because the views read only the two fields, which are observed on their
        // own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayVMFabVisible(androidx.databinding.ObservableField<java.lang.Boolean> TodayVMFabVisible, int fieldId) {
        // ObservableField.set reports field id 0; the resulting bit 0x2 matches only mask 0xb, so
        // only the fab is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayVMProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> TodayVMProgressVisible, int fieldId) {
        // Bit 0x4 matches only mask 0xd, so only the progress bar is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that lands while the
        // views are being updated sets fresh bits and is handled in a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int todayVMFabVisibleVISIBLEGONE = 0;
        cylanor.chase.employee.vmClasses.TodayAppntmntVM todayVM = mTodayVM;
        int todayVMProgressVisibleVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> todayVMFabVisible = null;
        boolean todayVMFabVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> todayVMProgressVisible = null;
        boolean todayVMProgressVisibleGet = false;

        // 0xf is the union of all four input bits; nothing is read when none of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1: a full refresh, a new model or a fabVisible change. For
            // example, after only fabVisible changes, dirtyFlags is 0x2, so this block runs and
            // the 0xd block below is skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read todayVM.fabVisible
                    todayVMFabVisible = (todayVM != null) ? todayVM.getFabVisible() : null;
                    // Registered again on every pass, so swapping the model moves the listener to
                    // the new model's field.
                    updateRegistration(1, todayVMFabVisible);


                    // read todayVM.fabVisible.get()
                    todayVMFabVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(todayVMFabVisible != null ? todayVMFabVisible.get() : null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(todayVMFabVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read todayVM.fabVisible.get() ? View.VISIBLE : View.GONE
                    todayVMFabVisibleVISIBLEGONE = ((todayVMFabVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd = 0x8 | 0x4 | 0x1, the same rule applied to progressVisible.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read todayVM.progressVisible
                    todayVMProgressVisible = (todayVM != null) ? todayVM.getProgressVisible() : null;
                    updateRegistration(2, todayVMProgressVisible);


                    // read todayVM.progressVisible.get()
                    todayVMProgressVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(todayVMProgressVisible != null ? todayVMProgressVisible.get() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(todayVMProgressVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read todayVM.progressVisible.get() ? View.VISIBLE : View.GONE
                    todayVMProgressVisibleVISIBLEGONE = ((todayVMProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same mask as the read above, so a view is touched only when its value was
        // computed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            this.fab.setVisibility(todayVMFabVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(todayVMProgressVisibleVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
