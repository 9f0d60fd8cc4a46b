/*
 * Abstract binding for the activity_subadmin_select layout that exposes each of its id-bearing
 * views as a public final field typed to its widget class. The protected constructor receives the
 * resolved views from a subclass that locates them in the inflated tree. The static inflate and
 * bind methods obtain a binding through the ViewDataBinding helpers: inflate builds a new view
 * tree, while bind attaches to an already inflated one. The overloads that take no component pass
 * DataBindingUtil's default component to the overloads that do.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;

public abstract class ActivitySubadminSelectBinding extends ViewDataBinding {
    @NonNull
    public final CardView absentEmployees;

    @NonNull
    public final TextView absentEmployeesCount;

    @NonNull
    public final MaterialCardView addEmployee;

    @NonNull
    public final MaterialCardView addService;

    @NonNull
    public final LinearLayout addSubadmin;

    @NonNull
    public final MaterialCardView asEmployee;

    @NonNull
    public final LinearLayout btnResignations;

    @NonNull
    public final MaterialCardView cardLocation;

    @NonNull
    public final MaterialCardView cardResignation;

    @NonNull
    public final MaterialCardView cardShift;

    @NonNull
    public final TextView employeesCount;

    /**
     * Filled from slot 47, the highest slot the subclass maps.
     */
    @NonNull
    public final FloatingActionButton fab;

    /**
     * The subclass maps the layout id full_image_view to this field; full_image_view2 and
     * full_image_view3 map to the two fields that follow.
     */
    @NonNull
    public final ImageView fullImageView;

    @NonNull
    public final ImageView fullImageView2;

    @NonNull
    public final ImageView fullImageView3;

    @NonNull
    public final ImageView fullImageViewSubadmin;

    @NonNull
    public final GridView gridViewSubadmin;

    @NonNull
    public final LinearLayout hideFornoEmployee1;

    @NonNull
    public final TextView imageText3;

    @NonNull
    public final TextView imgaeText;

    @NonNull
    public final TextView imgaeText2;

    @NonNull
    public final TextView imgaeTextService;

    @NonNull
    public final TextView imgaeTextSubadmin;

    @NonNull
    public final TextView imgaeTextSubadminService;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RecyclerView ourProducts1;

    /**
     * A PieChart from the MPAndroidChart library, filled from slot 3.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final CardView presentEmployees;

    @NonNull
    public final TextView presentEmployeesCount;

    /**
     * Filled from slot 0, which is the root view of the layout, so it encloses every other field
     * here.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Filled from slot 1 and sits directly under refreshLayout in the mapping order.
     */
    @NonNull
    public final NestedScrollView rootLayout;

    @NonNull
    public final LinearLayout scroll;

    @NonNull
    public final ImageView service;

    @NonNull
    public final ImageView serviceImageView;

    @NonNull
    public final ImageView settings;

    @NonNull
    public final MaterialCardView seviceLayout;

    @NonNull
    public final ImageView supportChat;

    @NonNull
    public final TextView todaysItemCount;

    @NonNull
    public final TextView todaysItemText;

    @NonNull
    public final MaterialCardView todaysLeaves;

    @NonNull
    public final TextView useful;

    @NonNull
    public final MaterialCardView viewEmployee;

    @NonNull
    public final MaterialCardView viewService;

    @NonNull
    public final LinearLayout viewServiceLinear;

    @NonNull
    public final LinearLayout viewSubadminLinear;
    /**
     * Parameters follow the alphabetical order of the field names, not the slot order used by the
     * subclass. Many arguments share a type (MaterialCardView, TextView, LinearLayout, ImageView),
     * so passing two of them in swapped order still compiles but binds each field to the wrong
     * view. _localFieldCount is the number of observed slots, which the subclass passes as 0.
     */
    protected ActivitySubadminSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView absentEmployees,
        TextView absentEmployeesCount, MaterialCardView addEmployee, MaterialCardView addService,
        LinearLayout addSubadmin, MaterialCardView asEmployee, LinearLayout btnResignations,
        MaterialCardView cardLocation, MaterialCardView cardResignation, MaterialCardView cardShift,
        TextView employeesCount, FloatingActionButton fab, ImageView fullImageView,
        ImageView fullImageView2, ImageView fullImageView3, ImageView fullImageViewSubadmin,
        GridView gridViewSubadmin, LinearLayout hideFornoEmployee1, TextView imageText3,
        TextView imgaeText, TextView imgaeText2, TextView imgaeTextService, TextView imgaeTextSubadmin,
        TextView imgaeTextSubadminService, LinearLayout layoutLocation, LinearLayout linearLayout,
        LinearLayout linearLayout1, LinearLayout linearLayout2, RecyclerView ourProducts1,
        PieChart pieChart, CardView presentEmployees, TextView presentEmployeesCount,
        SwipeRefreshLayout refreshLayout, NestedScrollView rootLayout, LinearLayout scroll,
        ImageView service, ImageView serviceImageView, ImageView settings,
        MaterialCardView seviceLayout, ImageView supportChat, TextView todaysItemCount,
        TextView todaysItemText, MaterialCardView todaysLeaves, TextView useful,
        MaterialCardView viewEmployee, MaterialCardView viewService, LinearLayout viewServiceLinear,
        LinearLayout viewSubadminLinear) {
        // The superclass must be set up first; each field is then assigned once and cannot be
        // reassigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.absentEmployees = absentEmployees;
        this.absentEmployeesCount = absentEmployeesCount;
        this.addEmployee = addEmployee;
        this.addService = addService;
        this.addSubadmin = addSubadmin;
        this.asEmployee = asEmployee;
        this.btnResignations = btnResignations;
        this.cardLocation = cardLocation;
        this.cardResignation = cardResignation;
        this.cardShift = cardShift;
        this.employeesCount = employeesCount;
        this.fab = fab;
        this.fullImageView = fullImageView;
        this.fullImageView2 = fullImageView2;
        this.fullImageView3 = fullImageView3;
        this.fullImageViewSubadmin = fullImageViewSubadmin;
        this.gridViewSubadmin = gridViewSubadmin;
        this.hideFornoEmployee1 = hideFornoEmployee1;
        this.imageText3 = imageText3;
        this.imgaeText = imgaeText;
        this.imgaeText2 = imgaeText2;
        this.imgaeTextService = imgaeTextService;
        this.imgaeTextSubadmin = imgaeTextSubadmin;
        this.imgaeTextSubadminService = imgaeTextSubadminService;
        this.layoutLocation = layoutLocation;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.ourProducts1 = ourProducts1;
        this.pieChart = pieChart;
        this.presentEmployees = presentEmployees;
        this.presentEmployeesCount = presentEmployeesCount;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.scroll = scroll;
        this.service = service;
        this.serviceImageView = serviceImageView;
        this.settings = settings;
        this.seviceLayout = seviceLayout;
        this.supportChat = supportChat;
        this.todaysItemCount = todaysItemCount;
        this.todaysItemText = todaysItemText;
        this.todaysLeaves = todaysLeaves;
        this.useful = useful;
        this.viewEmployee = viewEmployee;
        this.viewService = viewService;
        this.viewServiceLinear = viewServiceLinear;
        this.viewSubadminLinear = viewSubadminLinear;
    }

    /**
     * With attachToRoot true the new tree is added to root. Otherwise root only supplies the
     * layout parameters for the top view.
     */
    @NonNull
    public static ActivitySubadminSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubadminSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding typed as this class; the
        // cast is only correct for R.layout.activity_subadmin_select.
        return ViewDataBinding.<ActivitySubadminSelectBinding>inflateInternal(inflater, R.layout.activity_subadmin_select, root, attachToRoot, component);
    }

    /**
     * With no parent, LayoutInflater ignores the layout_ attributes of the top view until the
     * caller adds it to a container.
     */
    @NonNull
    public static ActivitySubadminSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubadminSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root is not attached to any view group.
        return ViewDataBinding.<ActivitySubadminSelectBinding>inflateInternal(inflater, R.layout.activity_subadmin_select, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_subadmin_select tree, because the lookup
     * is keyed to that layout id.
     */
    public static ActivitySubadminSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubadminSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding returned for this layout id to this class.
        return (ActivitySubadminSelectBinding)bind(component, view, R.layout.activity_subadmin_select);
    }
}
