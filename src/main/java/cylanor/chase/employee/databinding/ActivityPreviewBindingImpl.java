/*
 * Connects activity_preview's inflated views to the binding and tracks the preview variable. The
 * constructor gathers the root and the four id-bearing views into an array through a slot table
 * and passes them up. setVariable sends id 9 to setPreview, which registers the value as observed
 * field 0, sets flag 0x1 and requests a rebind. Change notices from that object come back through
 * onFieldChange and set the same flag. executeBindings reads and clears the flags under the lock,
 * but no view depends on the preview, so nothing is written to the views.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Holds activity_preview's views: the attachment image, its progress bar and the download and
 * delete buttons. PreviewActivityVm is exposed as the bindable "preview" variable; it has no bound
 * expressions.
 */
public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 match the casts in the private constructor; slot 0 is the root
        // LinearLayout, which gives an array of 5.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.download, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The delete button is at slot 4 and download at slot 3, so the argument order follows the
        // parent constructor rather than the slot numbers.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once it has been captured; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; 0x1 is kept for changes to the preview.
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
        // 9 is the variable id for preview; any other id returns false, so a caller can tell that
        // the variable is not in this layout.
        if (9 == variableId) {
            setPreview((cylanor.chase.employee.vmClasses.PreviewActivityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreview(@Nullable cylanor.chase.employee.vmClasses.PreviewActivityVm Preview) {
        // The value is registered as local field 0 before it is stored, so later notices from it
        // reach onFieldChange; a new object takes the listener off the previous one.
        updateRegistration(0, Preview);
        this.mPreview = Preview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the preview property changed, then schedules the
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePreview((cylanor.chase.employee.vmClasses.PreviewActivityVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreview(cylanor.chase.employee.vmClasses.PreviewActivityVm Preview, int fieldId) {
        // Only a whole-object change notice marks the binding dirty; a notice for a specific
        // property id returns false and leaves the flags alone.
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
            mDirtyFlags = 0;
        }
        cylanor.chase.employee.vmClasses.PreviewActivityVm preview = mPreview;

        // 0x3 covers both the preview flag and the full-rebind flag, but no expression reads the
        // preview, so nothing happens here.
        if ((dirtyFlags & 0x3L) != 0) {

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preview
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
