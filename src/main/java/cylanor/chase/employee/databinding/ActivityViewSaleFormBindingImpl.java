/*
 * Finds the views of R.layout.activity_view_sale_form with one mapBindings call and hands them to
 * ActivityViewSaleFormBinding's constructor, which stores them in its public fields. The binding
 * declares no variables and registers no observables. Its dirty flag therefore only records that a
 * first pass is pending: the constructor's invalidateAll sets one bit, and executeBindings clears
 * it without touching any view. After construction, all work is done by callers through the public
 * view fields.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

public class ActivityViewSaleFormBindingImpl extends ActivityViewSaleFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each key, written either as an R.id constant or as a literal number, to the
        // bindings slot the constructor reads. For example, R.id.meeting_i goes to slot 12, which
        // becomes the meetingI field. Slots 0 and 1 have no key here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297684, 2);
        sViewsWithIds.put(2131297125, 3);
        sViewsWithIds.put(R.id.titleCompanyDetail, 4);
        sViewsWithIds.put(2131296839, 5);
        sViewsWithIds.put(2131296852, 6);
        sViewsWithIds.put(2131296415, 7);
        sViewsWithIds.put(R.id.concernedPersonDesignation, 8);
        sViewsWithIds.put(2131297538, 9);
        sViewsWithIds.put(2131297068, 10);
        sViewsWithIds.put(R.id.visit_through, 11);
        sViewsWithIds.put(R.id.meeting_i, 12);
        sViewsWithIds.put(R.id.meeting_out, 13);
        sViewsWithIds.put(R.id.view_check_container, 14);
        sViewsWithIds.put(R.id.view_meeting_in, 15);
        sViewsWithIds.put(R.id.view_meeting_out, 16);
        sViewsWithIds.put(R.id.visit_type, 17);
        sViewsWithIds.put(R.id.productDiscussed, 18);
        sViewsWithIds.put(2131296585, 19);
        sViewsWithIds.put(R.id.industry, 20);
        sViewsWithIds.put(2131298294, 21);
        sViewsWithIds.put(R.id.nextMeetingDateAndTimeLinear, 22);
        sViewsWithIds.put(2131297687, 23);
        sViewsWithIds.put(2131297692, 24);
        sViewsWithIds.put(R.id.rsnnotInterestedLinear, 25);
        sViewsWithIds.put(R.id.resonForNotInterested, 26);
        sViewsWithIds.put(2131296386, 27);
        sViewsWithIds.put(2131296385, 28);
        sViewsWithIds.put(2131298576, 29);
        sViewsWithIds.put(R.id.poReceivedLinear, 30);
        sViewsWithIds.put(R.id.poReceived, 31);
        sViewsWithIds.put(R.id.poCollectedLinear, 32);
        sViewsWithIds.put(R.id.poCollected, 33);
        sViewsWithIds.put(R.id.matrialLinear, 34);
        sViewsWithIds.put(R.id.materialDelivered, 35);
        sViewsWithIds.put(2131298073, 36);
        sViewsWithIds.put(2131298318, 37);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityViewSaleFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: index 0 for the NestedScrollView root and 1 to 37 for the 37 superclass
        // fields, so every slot index in the key table must stay below 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityViewSaleFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observables, then the views in the superclass's alphabetical parameter order; a
        // cast throws ClassCastException at construction if a slot holds a different view type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Spinner) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // The scroll view is kept in a private field and is not exposed like the others.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the two views without a table key, slot 0 and rootLayout in slot 1,
        // once they are in the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1, so hasPendingBindings stays
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no slot to route and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit, since no view takes a bound value; afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
