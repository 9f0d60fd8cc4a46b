/*
 * Maps the views of the activity_laision_officier layout into the base class fields and does
 * nothing more. There are no variables, observables or expressions, so each rebind pass only
 * clears the dirty mask. Views are found by id through sViewsWithIds, except the root ScrollView
 * (index 0) and rootLayout (index 1), which are found by tag.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

public class ActivityLaisionOfficierBindingImpl extends ActivityLaisionOfficierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // progressBar's id is taken from the googledirection library's R class; it is the only
        // entry that does not come from the app's own R.
        sViewsWithIds.put(com.akexorcist.googledirection.R.id.progressBar, 2);
        sViewsWithIds.put(R.id.titleCompanyDetail, 3);
        sViewsWithIds.put(R.id.companyName, 4);
        sViewsWithIds.put(R.id.concernedPerson, 5);
        sViewsWithIds.put(R.id.concernedPersonDesignation, 6);
        sViewsWithIds.put(R.id.mobile, 7);
        sViewsWithIds.put(R.id.emailId, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.radioCallOrDirect, 10);
        sViewsWithIds.put(R.id.calling, 11);
        sViewsWithIds.put(R.id.direct, 12);
        sViewsWithIds.put(R.id.meeting_i, 13);
        sViewsWithIds.put(R.id.meeting_out, 14);
        sViewsWithIds.put(R.id.view_check_container, 15);
        sViewsWithIds.put(R.id.view_meeting_in, 16);
        sViewsWithIds.put(R.id.view_meeting_out, 17);
        sViewsWithIds.put(R.id.typeOfVisit, 18);
        sViewsWithIds.put(R.id.textOfSpinner1, 19);
        sViewsWithIds.put(R.id.jobAssignedBy, 20);
        sViewsWithIds.put(R.id.description, 21);
        sViewsWithIds.put(R.id.submit1, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLaisionOfficierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 23-element array, indexes 0 to 22, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLaisionOfficierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the cast arguments follow the base constructor's parameter order,
        // not their index order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.RadioButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root and rootLayout tags are cleared once mapping has read them.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass has no views to update; clearing the mask makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
