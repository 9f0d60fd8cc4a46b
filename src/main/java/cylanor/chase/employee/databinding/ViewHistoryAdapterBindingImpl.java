/*
 * Binds one history card to a HistoryAdapterVM. It fills seven text views from the VM's HistorySub
 * counts and date, shows or hides two sections from the VM's two ObservableField<Boolean>
 * switches, and routes eight clickable views to the VM's click handlers. Setters and field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and redoes only the work whose mask they hit. Click listeners
 * are built once, each with a source number, and installed only on a full pass; every click reads
 * mVmhistory when it fires, so a card reused for a new VM needs no new listeners.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.generated.callback.OnClickListener;
import cylanor.chase.employee.models.HistorySub;
import cylanor.chase.employee.vmClasses.HistoryAdapterVM;

public class ViewHistoryAdapterBindingImpl extends ViewHistoryAdapterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag get fixed slots 18 to 29 in the bindings
        // array, after the tagged slots 0 to 17; mapBindings uses this table to place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 18);
        sViewsWithIds.put(R.id.textView55, 19);
        sViewsWithIds.put(R.id.linearLayout3, 20);
        sViewsWithIds.put(R.id.notVisitLL, 21);
        sViewsWithIds.put(R.id.notVisit, 22);
        sViewsWithIds.put(R.id.notVisitIV, 23);
        sViewsWithIds.put(R.id.checkinCountLayout, 24);
        sViewsWithIds.put(R.id.checkinCount, 25);
        sViewsWithIds.put(R.id.attendanceLayout, 26);
        sViewsWithIds.put(R.id.onDSRLayout, 27);
        sViewsWithIds.put(R.id.daysStartedTV, 28);
        sViewsWithIds.put(R.id.daysStarted, 29);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * These views are kept only here, not in the base class, because executeBindings sets their
     * text or click listener directly; the root card in slot 0 is held only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    /**
     * One listener per clickable view; the last digit of each field name is the source number it
     * carries, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback101;

    public ViewHistoryAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 30-slot array (indexes 0 to 29) holding every
        // tagged or id-listed view; the private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ViewHistoryAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slots 0 and 1, used by updateRegistration
        // for medicalSalesEnable and salesEnable. The views follow in the order the base
        // constructor's parameters expect, so slot 22 becomes the first view argument and slot 19
        // the last.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        // The tags that let mapBindings locate these views are cleared once the views have been
        // captured in fields.
        this.checkinCount.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.notVisit.setTag(null);
        this.onMedicalSaleClick.setTag(null);
        this.serviceLayout.setTag(null);
        this.textdate.setTag(null);
        this.view.setTag(null);
        // Associates this binding with root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 6);
        mCallback104 = new OnClickListener(this, 4);
        mCallback102 = new OnClickListener(this, 2);
        mCallback108 = new OnClickListener(this, 8);
        mCallback107 = new OnClickListener(this, 7);
        mCallback105 = new OnClickListener(this, 5);
        mCallback103 = new OnClickListener(this, 3);
        mCallback101 = new OnClickListener(this, 1);
        // Runs last, after every listener field is set, so the first executeBindings pass, which
        // installs them under flag 0x8, never sees a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8 alone rather than ORing into them; the masks 0xd, 0xc, 0xe
        // and 0xf in executeBindings all contain 0x8, so this one bit redoes every part of the
        // binding.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; it is true right after construction and stays
        // true until an executeBindings pass clears the flags.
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
        // Only variable id 13 is recognised, the same id setVmhistory passes to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (13 == variableId) {
            setVmhistory((HistoryAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmhistory(@Nullable HistoryAdapterVM Vmhistory) {
        // The VM object itself is not registered for change events; only its two ObservableFields
        // are, inside executeBindings. A new VM sets flag 0x4, which lies in masks 0xd, 0xc and
        // 0xe, so the text, both visibilities and both field registrations are all redone on the
        // next pass.
        this.mVmhistory = Vmhistory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for medicalSalesEnable, 1 for
        // salesEnable. A true return asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmhistoryMedicalSalesEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmhistorySalesEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmhistoryMedicalSalesEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmhistoryMedicalSalesEnable, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when its value is set,
        // marks flag 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmhistorySalesEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmhistorySalesEnable, int fieldId) {
        // Same rule with flag 0x2, which of the visibility masks only 0xe contains, so only
        // serviceLayout is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmhistoryCheckinCountGetNot_visit_count = null;
        HistorySub vmhistoryHistory = null;
        java.lang.String vmhistoryHistoryCheckinCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmhistorySalesEnable = null;
        HistoryAdapterVM vmhistory = mVmhistory;
        int vmhistoryMedicalSalesEnableInt0VisibleInt1Gone = 0;
        java.lang.String vmhistoryHistoryBd_pms_count = null;
        java.lang.String vmhistoryHistoryService_count = null;
        java.lang.Boolean vmhistoryMedicalSalesEnableGet = null;
        java.lang.String vmhistoryCheckinCountGetService_count = null;
        java.lang.String vmhistoryHistoryNot_visit_count = null;
        int vmhistorySalesEnableInt0VisibleInt1Gone = 0;
        java.lang.Boolean vmhistorySalesEnableGet = null;
        java.lang.String vmhistoryCheckinCountGetBd_pms_count = null;
        java.lang.String vmhistoryCheckinCountGetFormattedDate = null;
        java.lang.String vmhistoryHistoryFormattedDate = null;
        java.lang.String vmhistoryCheckinCountGetLiaison_count = null;
        java.lang.String vmhistoryCheckinCountGetCheckinCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmhistoryMedicalSalesEnable = null;
        java.lang.String vmhistoryHistoryLiaison_count1 = null;

        // 0xf is any of the four input flags; the three inner masks decide which inputs are
        // actually read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0x8, 0x4 and 0x1: a full pass, a new VM, or a change to
            // medicalSalesEnable.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vmhistory != null) {
                        // read vmhistory.medicalSalesEnable
                        vmhistoryMedicalSalesEnable = vmhistory.getMedicalSalesEnable();
                    }
                    // Called even when the field is null, so a field dropped by a new VM, or a VM
                    // set to null, stops being observed in slot 0; a non-null field replaces
                    // whatever slot 0 watched before.
                    updateRegistration(0, vmhistoryMedicalSalesEnable);


                    // When the VM or its field is null, the value stays null and safeUnbox below
                    // maps it to false. A null VM, null field or null value therefore all give
                    // GONE, and only an explicit true gives VISIBLE.
                    if (vmhistoryMedicalSalesEnable != null) {
                        // read vmhistory.medicalSalesEnable.get()
                        vmhistoryMedicalSalesEnableGet = vmhistoryMedicalSalesEnable.get();
                    }


                    // read safeUnbox(vmhistory.medicalSalesEnable.get())
                    vmhistoryMedicalSalesEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmhistoryMedicalSalesEnableGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmhistoryMedicalSalesEnableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(vmhistory.medicalSalesEnable.get()) ? View.VISIBLE : View.GONE
                    vmhistoryMedicalSalesEnableInt0VisibleInt1Gone = ((vmhistoryMedicalSalesEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is a full pass or a new VM. The HistorySub is read once per such pass and
            // changes inside it are not observed, so new counts only appear after setVmhistory or
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read vmhistory.history
                    vmhistoryHistory = ((vmhistory != null) ? vmhistory.getHistory() : null);


                    // With no history every string stays null, and the setText calls below then
                    // clear the text views.
                    if (vmhistoryHistory != null) {
                        // read vmhistory.history.not_visit_count
                        vmhistoryHistoryNot_visit_count = vmhistoryHistory.getNot_visit_count();
                        // read vmhistory.history.bd_pms_count
                        vmhistoryHistoryBd_pms_count = vmhistoryHistory.getBd_pms_count();
                        // read vmhistory.history.formattedDate
                        vmhistoryHistoryFormattedDate = vmhistoryHistory.getFormattedDate();
                        // read vmhistory.history.checkinCount
                        vmhistoryHistoryCheckinCount = vmhistoryHistory.getCheckinCount();
                        // read vmhistory.history.liaison_count
                        vmhistoryHistoryLiaison_count1 = vmhistoryHistory.getLiaison_count();
                        // read vmhistory.history.service_count
                        vmhistoryHistoryService_count = vmhistoryHistory.getService_count();
                    }
            }
            // 0xe mirrors the medicalSalesEnable block for salesEnable, using slot 1 and flag 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vmhistory != null) {
                        // read vmhistory.salesEnable
                        vmhistorySalesEnable = vmhistory.getSalesEnable();
                    }
                    updateRegistration(1, vmhistorySalesEnable);


                    if (vmhistorySalesEnable != null) {
                        // read vmhistory.salesEnable.get()
                        vmhistorySalesEnableGet = vmhistorySalesEnable.get();
                    }


                    // read safeUnbox(vmhistory.salesEnable.get())
                    vmhistorySalesEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmhistorySalesEnableGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmhistorySalesEnableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(vmhistory.salesEnable.get()) ? View.VISIBLE : View.GONE
                    vmhistorySalesEnableInt0VisibleInt1Gone = ((vmhistorySalesEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
            // read vmhistory.history.not_visit_count
            vmhistoryCheckinCountGetNot_visit_count = vmhistoryHistoryNot_visit_count;
            // read vmhistory.history.bd_pms_count
            vmhistoryCheckinCountGetBd_pms_count = vmhistoryHistoryBd_pms_count;
            // read vmhistory.history.formattedDate
            vmhistoryCheckinCountGetFormattedDate = vmhistoryHistoryFormattedDate;
            // read vmhistory.history.checkinCount
            vmhistoryCheckinCountGetCheckinCount = vmhistoryHistoryCheckinCount;
            // read vmhistory.history.liaison_count
            vmhistoryCheckinCountGetLiaison_count = vmhistoryHistoryLiaison_count1;
            // read vmhistory.history.service_count
            vmhistoryCheckinCountGetService_count = vmhistoryHistoryService_count;

        // Runs under the same 0xc mask that filled the strings, so the copies made just above are
        // applied only on passes that actually read them; setText skips a view whose text is
        // unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinCount, vmhistoryCheckinCountGetCheckinCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmhistoryCheckinCountGetService_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmhistoryCheckinCountGetLiaison_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmhistoryCheckinCountGetBd_pms_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmhistoryCheckinCountGetLiaison_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notVisit, vmhistoryCheckinCountGetNot_visit_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textdate, vmhistoryCheckinCountGetFormattedDate);
        }
        // Listeners are set only on a full pass; because each click reads mVmhistory when it
        // fires, they stay correct after the VM changes and need no reinstalling.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView11.setOnClickListener(mCallback106);
            this.mboundView14.setOnClickListener(mCallback107);
            this.mboundView16.setOnClickListener(mCallback108);
            this.mboundView3.setOnClickListener(mCallback102);
            this.mboundView4.setOnClickListener(mCallback103);
            this.mboundView6.setOnClickListener(mCallback104);
            this.mboundView9.setOnClickListener(mCallback105);
            this.view.setOnClickListener(mCallback101);
        }
        // Applies the value computed under the same 0xd mask; on other passes onMedicalSaleClick
        // keeps its last visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            this.onMedicalSaleClick.setVisibility(vmhistoryMedicalSalesEnableInt0VisibleInt1Gone);
        }
        // serviceLayout follows salesEnable under mask 0xe in the same way.
        if ((dirtyFlags & 0xeL) != 0) {

            this.serviceLayout.setVisibility(vmhistorySalesEnableInt0VisibleInt1Gone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 view, 2 mboundView3, 3
        // mboundView4, 4 mboundView6, 5 mboundView9, 6 mboundView11, 7 mboundView14, 8
        // mboundView16. Reading mVmhistory once into a local means the null check and the call see
        // the same object, and a click while no VM is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onCardClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onAttendanceClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onCardClickCheckIn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onCardClickNotVisited();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onServiceClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onLiaisonClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onMedicalSaleClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vmhistory != null
                boolean vmhistoryJavaLangObjectNull = false;
                // vmhistory
                HistoryAdapterVM vmhistory = mVmhistory;



                vmhistoryJavaLangObjectNull = (vmhistory) != (null);
                if (vmhistoryJavaLangObjectNull) {




                    vmhistory.onLiaisonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmhistory.medicalSalesEnable
        flag 1 (0x2L): vmhistory.salesEnable
        flag 2 (0x4L): vmhistory
        flag 3 (0x8L): null
        flag 4 (0x10L): vmhistory.medicalSalesEnable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vmhistory.medicalSalesEnable.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vmhistory.salesEnable.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vmhistory.salesEnable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
