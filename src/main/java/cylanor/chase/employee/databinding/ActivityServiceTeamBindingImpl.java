/*
 * Supplies the concrete binding for activity_service_team. It finds every view of the layout once
 * and hands them to the abstract parent's constructor. A static table maps view ids to slots in
 * the array that mapBindings fills; slots 0 and 1 are absent from it and are found by their
 * binding tags instead. The layout has no variables and no observable fields, so setVariable,
 * onFieldChange and executeBindings do only the dirty-flag bookkeeping that ViewDataBinding
 * expects. A call to invalidateAll therefore schedules a rebind that just clears that flag.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;

public class ActivityServiceTeamBindingImpl extends ActivityServiceTeamBinding {

    /**
     * Null because no included layout contributes its own binding, so mapBindings has no include
     * entries to process.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. mapBindings walks the tree and stores each
     * view whose id is listed at that slot. Slots 2 to 69 are listed here, and each of the 70
     * slots feeds exactly one constructor argument below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lookups are by id key, so the order of the put calls does not matter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar1, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        // Some keys are literal id values rather than R.id references; each must equal the id the
        // view carries in the layout, or mapBindings leaves that slot null and the matching field
        // is null despite its annotation.
        sViewsWithIds.put(2131297124, 4);
        sViewsWithIds.put(2131297684, 5);
        sViewsWithIds.put(2131297125, 6);
        sViewsWithIds.put(2131297126, 7);
        sViewsWithIds.put(2131296842, 8);
        sViewsWithIds.put(2131296376, 9);
        // This key comes from another package's R class, so the view in this layout must carry
        // that same id for slot 10, the text field, to be filled.
        sViewsWithIds.put(com.facebook.R.id.text, 10);
        sViewsWithIds.put(2131296381, 11);
        sViewsWithIds.put(2131296979, 12);
        sViewsWithIds.put(2131296857, 13);
        sViewsWithIds.put(2131296856, 14);
        sViewsWithIds.put(2131296858, 15);
        sViewsWithIds.put(2131297545, 16);
        sViewsWithIds.put(2131297544, 17);
        sViewsWithIds.put(2131296660, 18);
        sViewsWithIds.put(2131297070, 19);
        sViewsWithIds.put(2131297068, 20);
        sViewsWithIds.put(2131296404, 21);
        sViewsWithIds.put(2131297861, 22);
        sViewsWithIds.put(R.id.frameOfLocation, 23);
        sViewsWithIds.put(R.id.tagDistributorLocation, 24);
        sViewsWithIds.put(R.id.btnHelp, 25);
        sViewsWithIds.put(2131298342, 26);
        sViewsWithIds.put(R.id.address2Layout, 27);
        sViewsWithIds.put(R.id.btnRemoveLocation, 28);
        sViewsWithIds.put(2131296405, 29);
        sViewsWithIds.put(2131296910, 30);
        sViewsWithIds.put(2131296909, 31);
        sViewsWithIds.put(R.id.radioCallOrDirect, 32);
        sViewsWithIds.put(R.id.calling, 33);
        sViewsWithIds.put(R.id.direct, 34);
        sViewsWithIds.put(R.id.typeOfVisit, 35);
        sViewsWithIds.put(R.id.radioWarranty, 36);
        sViewsWithIds.put(R.id.complaintUnderWarranty, 37);
        sViewsWithIds.put(R.id.complaintOutsideWarranty, 38);
        sViewsWithIds.put(R.id.actionTaken, 39);
        sViewsWithIds.put(R.id.complaintDescription, 40);
        sViewsWithIds.put(2131297259, 41);
        sViewsWithIds.put(R.id.complaintStatusHeading, 42);
        sViewsWithIds.put(2131296845, 43);
        sViewsWithIds.put(2131296487, 44);
        sViewsWithIds.put(2131296785, 45);
        sViewsWithIds.put(2131296483, 46);
        sViewsWithIds.put(2131297506, 47);
        sViewsWithIds.put(2131298020, 48);
        sViewsWithIds.put(2131297504, 49);
        sViewsWithIds.put(2131297116, 50);
        sViewsWithIds.put(2131297115, 51);
        sViewsWithIds.put(2131298554, 52);
        sViewsWithIds.put(2131297796, 53);
        sViewsWithIds.put(R.id.cicoLayout, 54);
        sViewsWithIds.put(R.id.meeting_i, 55);
        sViewsWithIds.put(R.id.meeting_out, 56);
        sViewsWithIds.put(R.id.view_check_container, 57);
        sViewsWithIds.put(R.id.view_meeting_in, 58);
        sViewsWithIds.put(R.id.view_meeting_out, 59);
        sViewsWithIds.put(2131297690, 60);
        sViewsWithIds.put(2131297688, 61);
        sViewsWithIds.put(2131297114, 62);
        sViewsWithIds.put(2131297113, 63);
        sViewsWithIds.put(2131296322, 64);
        sViewsWithIds.put(2131298058, 65);
        sViewsWithIds.put(2131296285, 66);
        sViewsWithIds.put(2131298318, 67);
        sViewsWithIds.put(2131298026, 68);
        sViewsWithIds.put(2131298025, 69);
    }

    /**
     * mapBindings creates a 70-element array, one more than the highest slot, and fills it by
     * walking root; the private constructor then unpacks it.
     */
    public ActivityServiceTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as the local field count means no observable fields are watched, which is why
     * onFieldChange has nothing to handle. Each cast must match the view's type in the layout, or
     * construction fails with a ClassCastException.
     */
    private ActivityServiceTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[66]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.Spinner) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RadioButton) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RadioButton) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[63]
            , (com.google.android.material.textfield.TextInputLayout) bindings[62]
            , (com.google.android.material.textfield.TextInputEditText) bindings[51]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[49]
            , (com.google.android.material.button.MaterialButton) bindings[47]
            , (androidx.appcompat.widget.AppCompatButton) bindings[55]
            , (androidx.appcompat.widget.AppCompatButton) bindings[56]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[68]
            , (com.google.android.material.button.MaterialButton) bindings[65]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[67]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Button) bindings[52]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            );
        // Slots 0 and 1 were located through tags placed in the layout; clearing them hands the
        // tag slot back to the app's own code.
        this.appointmentContainer.setTag(null);
        // this.root is the scroll-view field from slot 0; the bare root on the next line is the
        // constructor parameter.
        this.root.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that view
        // return this instance rather than building another.
        setRootTag(root);
        // Java runs the mDirtyFlags initializer after super returns and before this line, so the
        // flag ends at 0x1 rather than all ones.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses. requestRebind runs outside the synchronized
     * block, so scheduling never happens while this object's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, since invalidateAll leaves the flag
     * at 0x1; false again after that until the next invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so any id is accepted and reported as set without storing
     * anything; true comes back even for an id that no layout uses.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields no observable is ever registered, so no change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind, so this only clears the flag; afterwards hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, and the constructor's invalidateAll brings it to 0x1. Every
     * method that reads or writes it does so inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
