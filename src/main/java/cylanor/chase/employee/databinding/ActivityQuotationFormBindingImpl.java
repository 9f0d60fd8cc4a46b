/*
 * Supplies the concrete binding for the quotation form. The constructor walks the root view tree
 * once, collecting views into a 21-slot array through a table from view id to slot index, and
 * passes the slots to the parent constructor in its parameter order. The layout declares no
 * variables and no observed fields, so the only mutable state is a dirty flag that invalidateAll
 * sets to 1 and executeBindings clears, and a rebind updates no view.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.googledirection.R;

public class ActivityQuotationFormBindingImpl extends ActivityQuotationFormBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 have no
     * entry, and the constructor takes them as the root scroll view and rootLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progressBar id is read from the R class imported above, while other entries use this
        // app's R or a plain integer id.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(cylanor.chase.employee.R.id.titleCompanyDetail, 3);
        sViewsWithIds.put(2131296839, 4);
        sViewsWithIds.put(2131296852, 5);
        sViewsWithIds.put(2131296395, 6);
        sViewsWithIds.put(cylanor.chase.employee.R.id.concernedPersonDesignation, 7);
        sViewsWithIds.put(2131297538, 8);
        sViewsWithIds.put(2131297068, 9);
        sViewsWithIds.put(2131297993, 10);
        sViewsWithIds.put(2131297785, 11);
        sViewsWithIds.put(cylanor.chase.employee.R.id.reference_details, 12);
        sViewsWithIds.put(cylanor.chase.employee.R.id.approx_order_value, 13);
        sViewsWithIds.put(2131298318, 14);
        sViewsWithIds.put(2131298123, 15);
        sViewsWithIds.put(2131298122, 16);
        sViewsWithIds.put(2131298293, 17);
        sViewsWithIds.put(2131296414, 18);
        sViewsWithIds.put(2131298058, 19);
        sViewsWithIds.put(2131296466, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityQuotationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slot indices 0 through 20 and must stay larger than the highest
        // index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityQuotationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parent's next parameter; for example, slot 6 becomes
        // address and slot 1 becomes rootLayout. The cast throws ClassCastException if the view in
        // that slot is not of the named class.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (android.widget.ProgressBar) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags on slot 0 and rootLayout are reset to null once mapBindings has placed those views.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the only pending state is a full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in invalidateAll and executeBindings; a long is not guaranteed
        // to be read or written atomically without it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, since the layout declares no variables; the
     * result is true for every input.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
