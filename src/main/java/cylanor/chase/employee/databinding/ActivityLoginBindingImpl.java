/*
 * Binds the login layout to a LoginVM, watches that object for whole-object changes, and tracks
 * pending work in mDirtyFlags. The public constructor maps the views by id, and the private one
 * passes them to the base class and calls invalidateAll. Setting the view model, directly or
 * through setVariable, registers it as observable slot 0, sets flag bit 0 and requests a rebind.
 * executeBindings takes and clears the flags under the lock on this.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Holds activity_login's views: the login title, the user name and password fields and the login
 * button, which LoginActivity reads through its synthetic properties. LoginVM is exposed as the
 * bindable "login" variable; it has no bound expressions.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for each id in the array mapBindings fills; slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginTypeText, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.loginClick, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, index 0, which setLogin uses. Arguments
        // follow the superclass order, not slot order: loginClick comes from slot 4, password from
        // 3 and username from 2.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so lookups from that view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is bit 1, the unnamed flag in the mapping below; bit 0 is reserved for
                // login.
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
        // Only id 7 is accepted; any other id returns false so the caller knows this layout lacks
        // that variable.
        if (7 == variableId) {
            setLogin((cylanor.chase.employee.vmClasses.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable cylanor.chase.employee.vmClasses.LoginVM Login) {
        // Registers the new LoginVM as observable slot 0 in place of the previous one, so its
        // later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            // Worked example: after the constructor the flags are 0x2; setLogin ORs in 0x1, giving
            // 0x3 until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding about the change, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, so any other slot falls through to false.
            case 0 :
                return onChangeLogin((cylanor.chase.employee.vmClasses.LoginVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(cylanor.chase.employee.vmClasses.LoginVM Login, int fieldId) {
        // Only a whole-object change marks login dirty and returns true; changes to single
        // properties are ignored.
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
            // Reading and zeroing inside the lock means a set that arrives during this pass starts
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cylanor.chase.employee.vmClasses.LoginVM login = mLogin;

        if ((dirtyFlags & 0x3L) != 0) {

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
