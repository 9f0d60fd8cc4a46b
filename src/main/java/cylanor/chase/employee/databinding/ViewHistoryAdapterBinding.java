/*
 * Declares the abstract binding for the history adapter row layout. It holds final references to
 * eighteen of its views and a HistoryAdapterVM variable, and a subclass supplies setVmhistory.
 * Each inflate overload resolves to inflateInternal with R.layout.view_history_adapter. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that take it. bind wraps a view already inflated from that layout in the same way.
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

import cylanor.chase.employee.R;

/**
 * Subclasses get every view through the constructor and must implement setVmhistory to store the
 * model and trigger a rebind.
 */
public abstract class ViewHistoryAdapterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout apptCheckIn;
    @NonNull
    public final android.widget.LinearLayout attendance;
    @NonNull
    public final android.widget.TextView checkinCount;
    @NonNull
    public final android.widget.LinearLayout liasionVisit;
    @NonNull
    public final android.widget.LinearLayout linear2;
    @NonNull
    public final android.widget.LinearLayout medicalVisit;
    @NonNull
    public final android.widget.TextView notVisit;
    @NonNull
    public final android.widget.LinearLayout notVisited;
    @NonNull
    public final android.widget.RelativeLayout onDSR;
    @NonNull
    public final android.widget.TextView onDSRCount;
    @NonNull
    public final android.widget.LinearLayout onDSRLayout;
    @NonNull
    public final android.widget.LinearLayout onMedicalSaleClick;
    @NonNull
    public final android.widget.LinearLayout regularVisit;
    @NonNull
    public final android.widget.LinearLayout serviceLayout;
    @NonNull
    public final android.widget.LinearLayout serviceVisit;
    @NonNull
    public final android.widget.TextView textdate;
    @NonNull
    public final android.widget.RelativeLayout view;
    @NonNull
    public final android.widget.TextView visits;
    // variables
    @Bindable
    protected cylanor.chase.employee.vmClasses.HistoryAdapterVM mVmhistory;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and the views must arrive
     * in this parameter order, matching the slots the subclass casts from its bindings array.
     */
    protected ViewHistoryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout apptCheckIn
        , android.widget.LinearLayout attendance
        , android.widget.TextView checkinCount
        , android.widget.LinearLayout liasionVisit
        , android.widget.LinearLayout linear2
        , android.widget.LinearLayout medicalVisit
        , android.widget.TextView notVisit
        , android.widget.LinearLayout notVisited
        , android.widget.RelativeLayout onDSR
        , android.widget.TextView onDSRCount
        , android.widget.LinearLayout onDSRLayout
        , android.widget.LinearLayout onMedicalSaleClick
        , android.widget.LinearLayout regularVisit
        , android.widget.LinearLayout serviceLayout
        , android.widget.LinearLayout serviceVisit
        , android.widget.TextView textdate
        , android.widget.RelativeLayout view
        , android.widget.TextView visits
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apptCheckIn = apptCheckIn;
        this.attendance = attendance;
        this.checkinCount = checkinCount;
        this.liasionVisit = liasionVisit;
        this.linear2 = linear2;
        this.medicalVisit = medicalVisit;
        this.notVisit = notVisit;
        this.notVisited = notVisited;
        this.onDSR = onDSR;
        this.onDSRCount = onDSRCount;
        this.onDSRLayout = onDSRLayout;
        this.onMedicalSaleClick = onMedicalSaleClick;
        this.regularVisit = regularVisit;
        this.serviceLayout = serviceLayout;
        this.serviceVisit = serviceVisit;
        this.textdate = textdate;
        this.view = view;
        this.visits = visits;
    }

    /**
     * Implementations are expected to store the value in mVmhistory so getVmhistory can return it.
     */
    public abstract void setVmhistory(@Nullable cylanor.chase.employee.vmClasses.HistoryAdapterVM vmhistory);
    @Nullable
    public cylanor.chase.employee.vmClasses.HistoryAdapterVM getVmhistory() {
        return mVmhistory;
    }

    @NonNull
    public static ViewHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as default, which may be null when none
        // was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: root only supplies layout parameters
        // unless attachToRoot is true.
        return ViewDataBinding.<ViewHistoryAdapterBinding>inflateInternal(inflater, R.layout.view_history_adapter, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the row view is returned detached and without
        // parent-derived layout parameters.
        return ViewDataBinding.<ViewHistoryAdapterBinding>inflateInternal(inflater, R.layout.view_history_adapter, null, false, component);
    }
    public static ViewHistoryAdapterBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHistoryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_history_adapter, the layout
        // id passed to bind.
        return ((ViewHistoryAdapterBinding)bind(component, view, cylanor.chase.employee.R.layout.view_history_adapter));
    }
}
