/*
 * Declares the binding class for the activity_admin_register layout. It exposes three id'd views
 * and a bindable AdminRegisterVM, while a concrete subclass implements setVm and the actual view
 * updates. The static inflate and bind methods create or attach a binding for that layout and
 * return it as this type; the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdminRegisterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText addresss;
    @NonNull
    public final android.widget.TextView checkText;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    /**
     * This is the value getVm returns. It is assigned only through the subclass's setVm, so it
     * stays null until that method is called.
     */
    @Bindable
    protected cylanor.chase.employee.admin.vm.AdminRegisterVM mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views are
     * passed in by the subclass after mapBindings has located them.
     */
    protected ActivityAdminRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText addresss
        , android.widget.TextView checkText
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addresss = addresss;
        this.checkText = checkText;
        this.fab = fab;
    }
    public abstract void setVm(@Nullable cylanor.chase.employee.admin.vm.AdminRegisterVM Vm);
    @Nullable
    public cylanor.chase.employee.admin.vm.AdminRegisterVM getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityAdminRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, so callers do not need
        // to supply a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdminRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdminRegisterBinding>inflateInternal(inflater, cylanor.chase.employee.R.layout.activity_admin_register, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAdminRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdminRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return ViewDataBinding.<ActivityAdminRegisterBinding>inflateInternal(inflater, cylanor.chase.employee.R.layout.activity_admin_register, null, false, component);
    }
    public static ActivityAdminRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAdminRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view that has already been inflated from activity_admin_register,
        // and casts the result to this type.
        return (ActivityAdminRegisterBinding)bind(component, view, cylanor.chase.employee.R.layout.activity_admin_register);
    }
}
