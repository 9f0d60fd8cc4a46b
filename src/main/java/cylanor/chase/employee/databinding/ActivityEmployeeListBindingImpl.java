/*
 * Keeps the employee count text in step with an EmployeeListActivityVM and routes floating-button
 * clicks to it. A long of dirty bits records what changed: setListvm and the observers on the view
 * model and its two ObservableField counts set bits, requestRebind schedules executeBindings, and
 * that pass snapshots and clears the bits, re-reads the counts, formats the text and, on the first
 * pass, installs the click listener. Reads and writes of the bits happen under the instance lock,
 * so changes arriving during a pass are kept for the next one.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.BR;
import cylanor.chase.employee.R;

public class ActivityEmployeeListBindingImpl extends ActivityEmployeeListBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search_holder, 7);
        sViewsWithIds.put(R.id.refresh_employees_list, 8);
        sViewsWithIds.put(R.id.employee_count_layout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.pb_emp_list, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public ActivityEmployeeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one more than the highest slot index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 and 1 for the two count fields, 2 for the view model itself,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (cylanor.chase.employee.widgets.MaterialSearchView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // references are held.
        this.employeeCount.setTag(null);
        this.fab.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on the root lets a later bind or getBinding on that root return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Forces a first pass, so the count text and the click listener are set even if no view
        // model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8, the flag tied to no variable, is set; since executeBindings tests
                // the text against mask 0xf, this still refreshes the text as well as installing
                // the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for listvm, the same one notifyPropertyChanged sends in setListvm;
        // any other id returns false so callers learn the layout has no such variable.
        if (6 == variableId) {
            setListvm((cylanor.chase.employee.admin.vm.EmployeeListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListvm(@Nullable cylanor.chase.employee.admin.vm.EmployeeListActivityVM Listvm) {
        // Moves the slot 2 observer from the previous view model to this one, so a later change
        // notification from it marks bit 0x4; passing null just drops the observer.
        updateRegistration(2, Listvm);
        this.mListvm = Listvm;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed before requestRebind schedules a pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind should follow;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeListvmEmployeeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeListvmTotalEmployeeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeListvm((cylanor.chase.employee.admin.vm.EmployeeListActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListvmEmployeeCount(androidx.databinding.ObservableField<java.lang.Integer> ListvmEmployeeCount, int fieldId) {
        // Only a change reported for all properties marks bit 0x1; a notification for any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListvmTotalEmployeeCount(androidx.databinding.ObservableField<java.lang.Integer> ListvmTotalEmployeeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListvm(cylanor.chase.employee.admin.vm.EmployeeListActivityVM Listvm, int fieldId) {
        // A notification naming a single property of the view model is ignored; only an
        // all-properties change sets bit 0x4 and leads to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step, so a change that lands while views
        // are being updated sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listvmEmployeeCountJavaLangStringEmployeeCountFormatInListvmTotalEmployeeCount = null;
        java.lang.Integer listvmEmployeeCountGet = null;
        cylanor.chase.employee.admin.vm.EmployeeListActivityVM listvm = mListvm;
        androidx.databinding.ObservableField<java.lang.Integer> listvmEmployeeCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> listvmTotalEmployeeCount = null;
        java.lang.Integer listvmTotalEmployeeCountGet = null;
        java.lang.String employeeCountJavaLangStringListvmTotalEmployeeCountgetInListvmTotalEmployeeCount = null;
        java.lang.String java_lang_String_employee_count_format = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With no view model both field references stay null, so the two registrations
                // below are released and both counts read as null.
                if (listvm != null) {
                    // read listvm.employeeCount
                    listvmEmployeeCount = listvm.getEmployeeCount();
                    // read listvm.totalEmployeeCount
                    listvmTotalEmployeeCount = listvm.getTotalEmployeeCount();
                }
            // Registering after each read moves the observers to whatever ObservableField
            // instances the view model now returns, so replacing a field object keeps the text
            // live.
            updateRegistration(0, listvmEmployeeCount);
            updateRegistration(1, listvmTotalEmployeeCount);


                if (listvmEmployeeCount != null) {
                    // read listvm.employeeCount.get()
                    listvmEmployeeCountGet = listvmEmployeeCount.get();
                }
                if (listvmTotalEmployeeCount != null) {
                    // read listvm.totalEmployeeCount.get()
                    listvmTotalEmployeeCountGet = listvmTotalEmployeeCount.get();
                }


                // The format string is looked up through the count view's resources on every pass,
                // so it follows the current configuration.
                java_lang_String_employee_count_format = employeeCount.getResources().getString(R.string.employee_count_format);


                // The total count is the first format argument and the current count the second;
                // with total 40 and count 12 the call is format(fmt, 40, 12). A null count, as
                // when no view model is set, is printed by String.format as null for %d or %s
                // conversions.
                employeeCountJavaLangStringListvmTotalEmployeeCountgetInListvmTotalEmployeeCount = java.lang.String.format(java_lang_String_employee_count_format, listvmTotalEmployeeCountGet, listvmEmployeeCountGet);
                listvmEmployeeCountJavaLangStringEmployeeCountFormatInListvmTotalEmployeeCount = employeeCountJavaLangStringListvmTotalEmployeeCountgetInListvmTotalEmployeeCount;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeCount, listvmEmployeeCountJavaLangStringEmployeeCountFormatInListvmTotalEmployeeCount);
        }
        // The listener is attached only when bit 0x8 is set, at construction and on invalidateAll;
        // a new view model needs no reattach because the callback reads mListvm at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fab.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field at click time uses the latest view model; if none is set the click
        // does nothing.
        cylanor.chase.employee.admin.vm.EmployeeListActivityVM listvm = mListvm;
        if (listvm != null) {
            listvm.fabSubCheck();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listvm.employeeCount
        flag 1 (0x2L): listvm.totalEmployeeCount
        flag 2 (0x4L): listvm
        flag 3 (0x8L): null
    flag mapping end*/
}
