/*
 * Concrete binding for the sub-admin select layout. It finds the layout's 48 views through a
 * static id-to-slot table plus the tagged root, and passes them to the parent's constructor in
 * that constructor's parameter order. It has no variables and observes nothing, so setVariable
 * stores nothing and returns true for every id, onFieldChange always returns false, and a binding
 * pass only clears the single dirty bit set by invalidateAll.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

public class ActivitySubadminSelectBindingImpl extends ActivitySubadminSelectBinding  {

    /**
     * No included layouts are used by this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 47. Slot 0 is taken by the root SwipeRefreshLayout, which is
        // found by its tag rather than through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.pieChart, 3);
        sViewsWithIds.put(R.id.hideFornoEmployee1, 4);
        sViewsWithIds.put(R.id.employeesCount, 5);
        sViewsWithIds.put(R.id.presentEmployees, 6);
        sViewsWithIds.put(R.id.presentEmployeesCount, 7);
        sViewsWithIds.put(R.id.absentEmployees, 8);
        sViewsWithIds.put(R.id.absentEmployeesCount, 9);
        sViewsWithIds.put(R.id.todaysLeaves, 10);
        sViewsWithIds.put(R.id.todaysItemCount, 11);
        sViewsWithIds.put(R.id.todaysItemText, 12);
        sViewsWithIds.put(R.id.settings, 13);
        sViewsWithIds.put(R.id.supportChat, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.addEmployee, 16);
        // The layout id full_image_view lands in slot 17, which the constructor passes as the
        // fullImageView argument.
        sViewsWithIds.put(R.id.full_image_view, 17);
        sViewsWithIds.put(R.id.imgaeText, 18);
        sViewsWithIds.put(R.id.viewEmployee, 19);
        sViewsWithIds.put(R.id.fullImageViewSubadmin, 20);
        sViewsWithIds.put(R.id.imgaeTextSubadmin, 21);
        sViewsWithIds.put(R.id.linearLayout1, 22);
        sViewsWithIds.put(R.id.addService, 23);
        sViewsWithIds.put(R.id.service, 24);
        sViewsWithIds.put(R.id.imgaeTextSubadminService, 25);
        sViewsWithIds.put(R.id.viewService, 26);
        sViewsWithIds.put(R.id.viewServiceLinear, 27);
        sViewsWithIds.put(R.id.serviceImageView, 28);
        sViewsWithIds.put(R.id.imgaeTextService, 29);
        sViewsWithIds.put(R.id.layoutLocation, 30);
        sViewsWithIds.put(R.id.cardLocation, 31);
        sViewsWithIds.put(R.id.cardShift, 32);
        sViewsWithIds.put(R.id.cardResignation, 33);
        sViewsWithIds.put(R.id.btnResignations, 34);
        sViewsWithIds.put(R.id.seviceLayout, 35);
        sViewsWithIds.put(R.id.linearLayout2, 36);
        sViewsWithIds.put(R.id.asEmployee, 37);
        sViewsWithIds.put(R.id.addSubadmin, 38);
        sViewsWithIds.put(R.id.full_image_view2, 39);
        sViewsWithIds.put(R.id.imgaeText2, 40);
        sViewsWithIds.put(R.id.viewSubadminLinear, 41);
        sViewsWithIds.put(R.id.full_image_view3, 42);
        sViewsWithIds.put(R.id.imageText3, 43);
        sViewsWithIds.put(R.id.gridViewSubadmin, 44);
        sViewsWithIds.put(R.id.useful, 45);
        // The layout id our_products1 lands in slot 46, which becomes the ourProducts1
        // RecyclerView.
        sViewsWithIds.put(R.id.our_products1, 46);
        sViewsWithIds.put(R.id.fab, 47);
    }

    public ActivitySubadminSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size: the highest slot, 47, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivitySubadminSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the parent's parameter order, not the slot
        // order; for example, the first argument, absentEmployees, is bindings[8], and
        // refreshLayout is bindings[0].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.LinearLayout) bindings[38]
            , (com.google.android.material.card.MaterialCardView) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[47]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.GridView) bindings[44]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[41]
            );
        // The root is the only view located by tag, so its tag is the only one to clear before
        // setRootTag marks the root as owned by this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending bind, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined for this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until the first binding pass, and again after each call to
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No branch compares variableId, so the method reports success for every id without
        // keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no change in any observable can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets the mask under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
