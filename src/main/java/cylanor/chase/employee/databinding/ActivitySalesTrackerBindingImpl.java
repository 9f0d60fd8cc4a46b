/*
 * Supplies the concrete binding for the sales tracker layout. Construction walks the root tree
 * once with mapBindings, filling a 53-slot array from a table of view ids to slot indices, then
 * casts each slot to the type the parent constructor expects. Slot 0 is the root ScrollView, slot
 * 1 is rootLayout, and slots 2 through 52 come from the table. With no variables and no observed
 * fields, the only mutable state is a dirty flag that invalidateAll sets to 1 and executeBindings
 * clears, and a rebind changes no view.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;

public class ActivitySalesTrackerBindingImpl extends ActivitySalesTrackerBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids, either this app's R.id constants or plain integers; values are slot
     * indices running from 2 to 52 with no gaps and no repeats.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view whose id maps to slot 2 ends up in newCustomer, because the constructor casts
        // slot 2 to RadioButton for that parameter.
        sViewsWithIds.put(2131297684, 2);
        sViewsWithIds.put(2131297125, 3);
        sViewsWithIds.put(2131297126, 4);
        sViewsWithIds.put(R.id.titleCompanyDetail, 5);
        sViewsWithIds.put(2131296839, 6);
        sViewsWithIds.put(2131296852, 7);
        sViewsWithIds.put(2131296415, 8);
        sViewsWithIds.put(R.id.concernedPersonDesignation, 9);
        sViewsWithIds.put(2131297538, 10);
        sViewsWithIds.put(2131297068, 11);
        sViewsWithIds.put(R.id.radioCallAndDirect, 12);
        sViewsWithIds.put(R.id.calling, 13);
        sViewsWithIds.put(R.id.direct, 14);
        sViewsWithIds.put(R.id.meeting_i, 15);
        sViewsWithIds.put(R.id.meeting_out, 16);
        sViewsWithIds.put(R.id.view_check_container, 17);
        sViewsWithIds.put(R.id.view_meeting_in, 18);
        sViewsWithIds.put(R.id.view_meeting_out, 19);
        sViewsWithIds.put(R.id.typeOfVisit, 20);
        sViewsWithIds.put(R.id.productDiscussed, 21);
        sViewsWithIds.put(2131296588, 22);
        sViewsWithIds.put(2131296587, 23);
        sViewsWithIds.put(R.id.typeOfIndustry, 24);
        sViewsWithIds.put(2131298293, 25);
        sViewsWithIds.put(R.id.nextMeetingDateAndTimeLinear, 26);
        sViewsWithIds.put(2131297687, 27);
        sViewsWithIds.put(2131297692, 28);
        sViewsWithIds.put(R.id.rsnnotInterestedLinear, 29);
        sViewsWithIds.put(R.id.resonForNotInterested, 30);
        sViewsWithIds.put(2131296386, 31);
        sViewsWithIds.put(2131297972, 32);
        sViewsWithIds.put(2131296905, 33);
        sViewsWithIds.put(2131296443, 34);
        sViewsWithIds.put(2131296437, 35);
        sViewsWithIds.put(2131296681, 36);
        sViewsWithIds.put(2131296680, 37);
        sViewsWithIds.put(2131297990, 38);
        sViewsWithIds.put(2131297989, 39);
        sViewsWithIds.put(2131296997, 40);
        sViewsWithIds.put(2131296999, 41);
        sViewsWithIds.put(2131296835, 42);
        sViewsWithIds.put(2131296385, 43);
        sViewsWithIds.put(2131298576, 44);
        sViewsWithIds.put(R.id.poReceivedLinear, 45);
        sViewsWithIds.put(R.id.poReceived, 46);
        sViewsWithIds.put(R.id.poCollectedLinear, 47);
        sViewsWithIds.put(R.id.poCollected, 48);
        sViewsWithIds.put(R.id.matrialLinear, 49);
        sViewsWithIds.put(R.id.materialDelivered, 50);
        sViewsWithIds.put(2131298073, 51);
        sViewsWithIds.put(2131298318, 52);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySalesTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 53 is one more than the highest slot index, 52; giving a view a higher index
        // requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private ActivitySalesTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: addProducBtn, the first view
        // parameter, comes from slot 43, and viewProducBtn, the last, from slot 44. Changing
        // either list without the other puts views into the wrong fields or throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[43]
                , (android.widget.LinearLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[35]
                , (com.google.android.material.textfield.TextInputLayout) bindings[34]
                , (android.widget.Spinner) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.RadioButton) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[37]
                , (com.google.android.material.textfield.TextInputLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[42]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (cylanor.chase.employee.utils.MyCustomSpinner) bindings[33]
                , (android.widget.RadioButton) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[40]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[41]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (android.widget.RadioButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[50]
                , (android.widget.LinearLayout) bindings[49]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (android.widget.RadioButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[27]
                , (android.widget.LinearLayout) bindings[26]
                , (com.google.android.material.button.MaterialButton) bindings[28]
                , (com.google.android.material.textfield.TextInputEditText) bindings[48]
                , (android.widget.LinearLayout) bindings[47]
                , (com.google.android.material.textfield.TextInputEditText) bindings[46]
                , (android.widget.LinearLayout) bindings[45]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (android.widget.TextView) bindings[32]
                , (com.google.android.material.textfield.TextInputEditText) bindings[39]
                , (com.google.android.material.textfield.TextInputLayout) bindings[38]
                , (android.widget.RadioGroup) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[51]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.Spinner) bindings[25]
                , (com.google.android.material.button.MaterialButton) bindings[52]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Spinner) bindings[24]
                , (android.widget.Spinner) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatButton) bindings[44]
        );
        // Slot 0 holds the root, typed here as ScrollView; the cast fails if the layout root is
        // any other class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The two views taken without a table entry, the root and rootLayout, get their tags reset
        // to null.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later bind on that root can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full invalidation, the only kind of change this binding
            // tracks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use; a long is not
        // guaranteed to be read atomically without it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the layout declares no variable
        // for the id to name.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag so hasPendingBindings turns false; with no expressions to evaluate, no
        // view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
