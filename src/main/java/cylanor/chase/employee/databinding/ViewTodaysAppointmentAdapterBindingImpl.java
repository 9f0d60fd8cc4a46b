/*
 * Binds one appointment card's views to a TodayAdapterVM. Its observable Boolean fields become
 * view visibility or enabled state, its String field and its model's values become text, and eight
 * click sources are routed back to methods on that view model. Changes arrive through setVm or
 * onFieldChange, which each set one bit per source in mDirtyFlags; executeBindings later takes and
 * clears those bits and updates only the views whose mask overlaps them. Bit 0x800 stands for a
 * full rebind: invalidateAll sets it, every mask in executeBindings includes it, and only it
 * attaches the click listeners. After construction, every access to mDirtyFlags happens inside
 * synchronized(this).
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor can hand
 * its source id to _internalCallbackOnClick. The view model lives in mVm, which is inherited from
 * the parent binding class rather than declared here.
 */
public class ViewTodaysAppointmentAdapterBindingImpl extends ViewTodaysAppointmentAdapterBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * No other layout is included into this one, so mapBindings receives a null table of included
     * layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to a fixed slot in the bindings array, so
     * the parent constructor can still receive those views by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 34 to 62 hold these id-only views, and slots 0 to 33 are filled from the bound
        // views. That is why mapBindings is told to allocate 63 slots; a new id entry here needs a
        // larger count there.
        sViewsWithIds.put(R.id.employeeIdLayoutIcchapurti, 34);
        sViewsWithIds.put(R.id.textView41id, 35);
        sViewsWithIds.put(R.id.custIdLayoutIcchapurti, 36);
        sViewsWithIds.put(R.id.timeDivLayout, 37);
        sViewsWithIds.put(R.id.icchapurtiDate, 38);
        sViewsWithIds.put(R.id.icchapurtiApptDate, 39);
        sViewsWithIds.put(R.id.icchapurtiOptions, 40);
        sViewsWithIds.put(R.id.apptTimeLayoutIcchapurti, 41);
        sViewsWithIds.put(R.id.apptTimeIcchapurti, 42);
        sViewsWithIds.put(R.id.CompNameLayoutIcchapurti, 43);
        sViewsWithIds.put(R.id.address, 44);
        sViewsWithIds.put(R.id.add, 45);
        sViewsWithIds.put(R.id.ownerNameIcchapurti, 46);
        sViewsWithIds.put(R.id.icchapurtiMobileNo, 47);
        sViewsWithIds.put(R.id.icchapurtiWhatsappNumber, 48);
        sViewsWithIds.put(R.id.idDateIcchapurtimesg, 49);
        sViewsWithIds.put(R.id.linearDate, 50);
        sViewsWithIds.put(R.id.employeeNoIcon, 51);
        sViewsWithIds.put(R.id.tvAddress, 52);
        sViewsWithIds.put(R.id.linearempId, 53);
        sViewsWithIds.put(R.id.employee_id_label, 54);
        sViewsWithIds.put(R.id.linearEmpName, 55);
        sViewsWithIds.put(R.id.employee_name_label, 56);
        sViewsWithIds.put(R.id.dateIcchapurti, 57);
        sViewsWithIds.put(R.id.companyIconParent, 58);
        sViewsWithIds.put(R.id.typeValueIcchapurti, 59);
        sViewsWithIds.put(R.id.addressIcchapurti, 60);
        sViewsWithIds.put(R.id.statusMesgaIcchapurti, 61);
        sViewsWithIds.put(R.id.suggestionIcchapurti, 62);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Each mboundViewN holds bindings[N], a bound view that the parent class does not expose as a
     * field. The number is the view's slot in the array, not its position on screen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Typed as a plain View because only its visibility is bound, driven by vm.enabled through bit
     * 0x10.
     */
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Receives click source 5 (onStatusCheckoutClick). It is enabled only while
     * vm.statusCheckOutVisible unboxes to true.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Receives click source 6 (onCheckIn). It is enabled only while vm.checkinVisible unboxes to
     * true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView31;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * The eight click listeners are created once in the constructor and attached only on a full
     * rebind. Each carries a source id from 1 to 8 that _internalCallbackOnClick switches on, and
     * the last digit of each name equals that id; for example, mCallback55 has id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    /**
     * Takes an already inflated root, collects its views into a 63-slot array with mapBindings,
     * and passes that array to the private constructor.
     */
    public ViewTodaysAppointmentAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Casts every slot to its exact view type. A layout whose view at a slot has another type
     * fails here with ClassCastException.
     */
    private ViewTodaysAppointmentAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 11 is the number of observable slots this binding can register, matching local
        // field ids 0 to 10 in onFieldChange. The array entries after it follow the order of the
        // parent constructor's view parameters, so reordering them would bind the wrong views.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (android.widget.TextView) bindings[61]
            );
        // Clears the tags that mapBindings used to find these views, so the view tag is free again
        // once the views are held in fields.
        this.checkOut.setTag(null);
        this.checkinCheckoutLayout.setTag(null);
        this.likeContainer.setTag(null);
        // Slot 0 is the MaterialCardView at the root of the layout; it receives click source 1,
        // which calls vm.onCardClick.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (com.google.android.material.button.MaterialButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (androidx.appcompat.widget.AppCompatButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.status.setTag(null);
        this.statusIcchapurti.setTag(null);
        this.updateStatus.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        // Each listener is given this binding and a fixed id. None is ever rebuilt, so a click
        // reaches whichever vm is in mVm at click time, not the one present when the listener was
        // attached.
        mCallback56 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 6);
        mCallback52 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback54 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback53 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        mCallback51 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback57 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 7);
        mCallback58 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 8);
        // Requests the first rebind straight away, so the views get their defaults and the click
        // listeners even before setVm is called.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of every bound view and reattaches all click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x800 alone suffices: every mask tested in
                // executeBindings includes it, so any other bits pending at this point are
                // covered. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        // The rebind is only requested here; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether a change is waiting for executeBindings. It turns false only after
     * executeBindings swaps mDirtyFlags to 0, and a notification arriving after that swap makes it
     * true again.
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
     * Accepts only variable id 12, the view model. Any other id leaves the binding unchanged and
     * returns false so the caller knows it was not applied. A value of the wrong type under id 12
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setVm((cylanor.chase.employee.vmClasses.TodayAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and schedules a rebind of everything that depends on it. The click
     * listeners need no change because they read mVm when clicked.
     */
    @Override
    public void setVm(@Nullable cylanor.chase.employee.vmClasses.TodayAdapterVM Vm) {
        // Moves the observer in slot 0 from the previous vm to the new one, so notifications from
        // the old vm no longer reach this binding. With a null Vm the slot is simply cleared.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every data mask in executeBindings (0x801, 0x803 up to 0xc01), so
            // every data-driven view refreshes for the new vm. It is not part of the listener-only
            // test on 0x800.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object that variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Dispatches a change notification to the handler for the slot it was registered under: slot 0
     * is the vm itself, and slots 1 to 10 are the ObservableFields read from it in
     * executeBindings. A true result tells the data-binding base class to schedule a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.vmClasses.TodayAdapterVM) object, fieldId);
            case 1 :
                return onChangeVmUpdateStatusVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEnabledTime((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmAdminType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCheckintimeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCheckOutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmStatusCheckOutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmIsAppointment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmStatusVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmCheckinVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the all-properties notification. A change announced for a single
     * named property of the vm returns false and does not refresh the card, since no view is bound
     * to such a property through this slot.
     */
    private boolean onChangeVm(cylanor.chase.employee.vmClasses.TodayAdapterVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of the ten ObservableField handlers follows one pattern: on fieldId 0, which an
     * ObservableField sends from set(), it ORs its own bit into mDirtyFlags. Slot 1 sets 0x2,
     * which the 0x803 mask picks up to drive the visibility of updateStatus.
     */
    private boolean onChangeVmUpdateStatusVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmUpdateStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x805, which shows or hides mboundView1 and mboundView3 together.
     */
    private boolean onChangeVmEnabledTime(androidx.databinding.ObservableField<java.lang.Boolean> VmEnabledTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x809. This is the only text bound directly from an ObservableField; it
     * is written into mboundView5.
     */
    private boolean onChangeVmAdminType(androidx.databinding.ObservableField<java.lang.String> VmAdminType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x811, which drives the visibility of mboundView13.
     */
    private boolean onChangeVmEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x821, which drives the visibility of four rows at once: mboundView16,
     * 19, 22 and 25.
     */
    private boolean onChangeVmCheckintimeVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckintimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x841. The value is applied with checkOut.setEnabled, so false disables
     * the button while it stays on screen.
     */
    private boolean onChangeVmCheckOutVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckOutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x881, which is applied to mboundView29 with setEnabled.
     */
    private boolean onChangeVmStatusCheckOutVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmStatusCheckOutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0x901, the widest update. It switches four labels, four time and
     * address values, and four visibilities between the meeting and check-in variants.
     */
    private boolean onChangeVmIsAppointment(androidx.databinding.ObservableField<java.lang.Boolean> VmIsAppointment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds mask 0xa01, which drives the visibility of mboundView11.
     */
    private boolean onChangeVmStatusVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds mask 0xc01, which is applied to mboundView31 with setEnabled.
     */
    private boolean onChangeVmCheckinVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the pending bits once, computes every value whose mask overlaps them, then writes to
     * the views. Computing first and writing afterwards lets shared inputs such as vm.model and
     * vm.isAppointment be read once per pass. A change arriving during the pass sets fresh bits in
     * mDirtyFlags that this pass does not see; they stay pending for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a notification landing after
        // this point is kept for the next pass rather than cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies mVm to a local so every read in this pass sees the same view model, even if setVm
        // runs meanwhile.
        cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
        // Every local starts at null, false or 0, and a view gets that default whenever vm or one
        // of its fields is null. A null Boolean unboxes to false, so the matching view becomes
        // GONE or disabled; a null model leaves texts null and the late text color 0.
        androidx.databinding.ObservableField<java.lang.Boolean> vmUpdateStatusVisible = null;
        java.lang.Boolean vmUpdateStatusVisibleGet = null;
        boolean vmUpdateStatusVisibleGetValue = false;
        int vmUpdateStatusVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnabledTime = null;
        java.lang.Boolean vmEnabledTimeGet = null;
        boolean vmEnabledTimeGetValue = false;
        int vmEnabledTimeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmAdminType = null;
        java.lang.String vmAdminTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnabled = null;
        java.lang.Boolean vmEnabledGet = null;
        boolean vmEnabledGetValue = false;
        int vmEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckintimeVisible = null;
        java.lang.Boolean vmCheckintimeVisibleGet = null;
        boolean vmCheckintimeVisibleGetValue = false;
        int vmCheckintimeVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckOutVisible = null;
        java.lang.Boolean vmCheckOutVisibleGet = null;
        boolean vmCheckOutVisibleGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmStatusCheckOutVisible = null;
        java.lang.Boolean vmStatusCheckOutVisibleGet = null;
        boolean vmStatusCheckOutVisibleGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsAppointment = null;
        java.lang.Boolean vmIsAppointmentGet = null;
        boolean vmIsAppointmentGetValue = false;
        int vmIsAppointmentViewVISIBLEViewGONE = 0;
        int vmIsAppointmentViewGONEViewVISIBLE = 0;
        java.lang.String vmIsAppointmentMeetinginTimeCheckinTime = null;
        java.lang.String vmIsAppointmentMeetinginLocationCheckinLocation = null;
        java.lang.String vmIsAppointmentMeetingoutTimeCheckoutTime = null;
        java.lang.String vmIsAppointmentMeetingoutLocationCheckoutLocation = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmStatusVisible = null;
        java.lang.Boolean vmStatusVisibleGet = null;
        boolean vmStatusVisibleGetValue = false;
        int vmStatusVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckinVisible = null;
        java.lang.Boolean vmCheckinVisibleGet = null;
        boolean vmCheckinVisibleGetValue = false;
        cylanor.chase.employee.models.AppointmentList vmModel = null;
        java.lang.String vmModelFinal_status = null;
        java.lang.String vmModelCompanyAddress = null;
        int vmModelLateColor = 0;
        java.lang.String vmModelFormattedAppointmentDate = null;
        java.lang.String vmModelStatus = null;
        java.lang.String vmModelStatusDS = null;
        java.lang.String vmModelFormattedAppointmentTime = null;
        java.lang.String vmModelConcernedPerson = null;
        java.lang.String vmModelCompanyName = null;
        java.lang.String vmModelStatus_checkout_address = null;
        java.lang.String vmModelCheckin_address = null;
        java.lang.String vmModelFormattedCheckoutTime = null;
        java.lang.String vmModelStatus_checkin_address = null;
        java.lang.String vmModelFormattedStatusCheckoutTime = null;
        java.lang.String vmModelFormattedStatusCheckinTime = null;
        java.lang.String vmModelCheckout_address = null;
        java.lang.String vmModelFormattedCheckinTime = null;
        java.lang.String vmIsAppointmentCheckoutTime = null;
        java.lang.String vmIsAppointmentCheckinTime = null;
        java.lang.String vmIsAppointmentCheckinAddress = null;
        java.lang.String vmIsAppointmentCheckoutAddress = null;

        // 0xfff covers bits 0x1 to 0x800, every bit that setVm, onFieldChange or invalidateAll can
        // set. If none is set there is nothing to compute, and every later mask test fails as
        // well.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: with only 0x2 pending (updateStatusVisible changed), 0x2 & 0x803 is nonzero
            // and this block runs. Meanwhile 0x2 & 0x805 is zero, so the enabledTime block is
            // skipped.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (vm != null) {
                        // read vm.updateStatusVisible
                        vmUpdateStatusVisible = vm.getUpdateStatusVisible();
                    }
                    // Registering on each pass keeps the observer on whatever ObservableField the
                    // vm returns now. If the vm returns a different instance, the old one is
                    // dropped; a null field clears slot 1.
                    updateRegistration(1, vmUpdateStatusVisible);


                    if (vmUpdateStatusVisible != null) {
                        // read vm.updateStatusVisible.get()
                        vmUpdateStatusVisibleGet = vmUpdateStatusVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateStatusVisible.get())
                    vmUpdateStatusVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmUpdateStatusVisibleGet);
                // Records, in the local copy only, which branch the value took; mDirtyFlags itself
                // is not changed.
                if((dirtyFlags & 0x803L) != 0) {
                    if(vmUpdateStatusVisibleGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateStatusVisible.get()) ? View.VISIBLE : View.GONE
                    vmUpdateStatusVisibleViewVISIBLEViewGONE = (vmUpdateStatusVisibleGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            // Runs for a new vm, a change to vm.enabledTime or a full rebind. The one Boolean
            // drives two layouts, so both appear or disappear together.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (vm != null) {
                        // read vm.enabledTime
                        vmEnabledTime = vm.getEnabledTime();
                    }
                    updateRegistration(2, vmEnabledTime);


                    if (vmEnabledTime != null) {
                        // read vm.enabledTime.get()
                        vmEnabledTimeGet = vmEnabledTime.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enabledTime.get())
                    vmEnabledTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnabledTimeGet);
                if((dirtyFlags & 0x805L) != 0) {
                    if(vmEnabledTimeGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enabledTime.get()) ? View.VISIBLE : View.GONE
                    vmEnabledTimeViewVISIBLEViewGONE = (vmEnabledTimeGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            // Unlike the Boolean blocks, the String is passed on without conversion, so a null
            // field or value reaches mboundView5 as null text.
            if ((dirtyFlags & 0x809L) != 0) {
                if(vm != null) {
                    // read vm.adminType
                    vmAdminType = vm.getAdminType();
                }
                updateRegistration(3, vmAdminType);


                if (vmAdminType != null) {
                    // read vm.adminType.get()
                    vmAdminTypeGet = vmAdminType.get();
                }
            }
            // The model is not registered as an observable. Edits inside it reach the card only
            // when the vm sends an all-properties change, a new vm is set, or everything is
            // invalidated; each sets a bit in 0x801.
            if ((dirtyFlags & 0x801L) != 0) {

                    if(vm != null) {
                        // read vm.model
                        vmModel = vm.getModel();
                    }


                    // With a null model every value below keeps its default: null strings and a
                    // lateColor of 0.
                    if(vmModel != null) {
                        // read vm.model.final_status
                        vmModelFinal_status = vmModel.getFinal_status();
                        // read vm.model.companyAddress
                        vmModelCompanyAddress = vmModel.getCompanyAddress();
                        // read vm.model.lateColor
                        vmModelLateColor = vmModel.getLateColor();
                        // read vm.model.formattedAppointmentDate
                        vmModelFormattedAppointmentDate = vmModel.getFormattedAppointmentDate();
                        // read vm.model.status
                        vmModelStatus = vmModel.getStatus();
                        // read vm.model.statusDS
                        vmModelStatusDS = vmModel.getStatusDS();
                        // read vm.model.formattedAppointmentTime
                        vmModelFormattedAppointmentTime = vmModel.getFormattedAppointmentTime();
                        // read vm.model.concernedPerson
                        vmModelConcernedPerson = vmModel.getConcernedPerson();
                        // read vm.model.companyName
                        vmModelCompanyName = vmModel.getCompanyName();
                    }
            }
            // Same pattern for vm.enabled under slot 4. Only the View.VISIBLE or View.GONE result
            // is kept for mboundView13.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.getEnabled();
                    }
                    updateRegistration(4, vmEnabled);


                    if (vmEnabled != null) {
                        // read vm.enabled.get()
                        vmEnabledGet = vmEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enabled.get())
                    vmEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnabledGet);
                if((dirtyFlags & 0x811L) != 0) {
                    if(vmEnabledGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enabled.get()) ? View.VISIBLE : View.GONE
                    vmEnabledViewVISIBLEViewGONE = (vmEnabledGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            // The single checkintimeVisible value is computed once here and later applied to four
            // rows.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (vm != null) {
                        // read vm.checkintimeVisible
                        vmCheckintimeVisible = vm.getCheckintimeVisible();
                    }
                    updateRegistration(5, vmCheckintimeVisible);


                    if (vmCheckintimeVisible != null) {
                        // read vm.checkintimeVisible.get()
                        vmCheckintimeVisibleGet = vmCheckintimeVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkintimeVisible.get())
                    vmCheckintimeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckintimeVisibleGet);
                if((dirtyFlags & 0x821L) != 0) {
                    if(vmCheckintimeVisibleGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkintimeVisible.get()) ? View.VISIBLE : View.GONE
                    vmCheckintimeVisibleViewVISIBLEViewGONE = (vmCheckintimeVisibleGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            // Only unboxed, not turned into a View constant, because the result is applied with
            // setEnabled on checkOut.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.checkOutVisible
                        vmCheckOutVisible = vm.getCheckOutVisible();
                    }
                    updateRegistration(6, vmCheckOutVisible);


                    if (vmCheckOutVisible != null) {
                        // read vm.checkOutVisible.get()
                        vmCheckOutVisibleGet = vmCheckOutVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkOutVisible.get())
                    vmCheckOutVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckOutVisibleGet)
                    ;
            }
            // Same as the checkOutVisible block, but for statusCheckOutVisible, whose result
            // enables or disables mboundView29.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (vm != null) {
                        // read vm.statusCheckOutVisible
                        vmStatusCheckOutVisible = vm.getStatusCheckOutVisible();
                    }
                    updateRegistration(7, vmStatusCheckOutVisible);


                    if (vmStatusCheckOutVisible != null) {
                        // read vm.statusCheckOutVisible.get()
                        vmStatusCheckOutVisibleGet = vmStatusCheckOutVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.statusCheckOutVisible.get())
                    vmStatusCheckOutVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusCheckOutVisibleGet)
                    ;
            }
            // isAppointment selects between two sets of labels and values. A null field or value
            // unboxes to false and picks the check-in and status variant.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (vm != null) {
                        // read vm.isAppointment
                        vmIsAppointment = vm.isAppointment();
                    }
                    updateRegistration(8, vmIsAppointment);


                    if (vmIsAppointment != null) {
                        // read vm.isAppointment.get()
                        vmIsAppointmentGet = vmIsAppointment.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get())
                    vmIsAppointmentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAppointmentGet)
                    ;
                // These bits mark, in the local copy only, which branch was taken. Four bits from
                // each branch are tested in the block after the outer if, so that only the model
                // values the chosen branch needs are fetched.
                if((dirtyFlags & 0x901L) != 0) {
                    if(vmIsAppointmentGetValue) {
                            // True branch: 0x8000, 0x200000, 0x800000 and 0x2000000000 request
                            // formattedCheckinTime, checkin_address, formattedCheckoutTime and
                            // checkout_address.
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            // False branch: 0x4000, 0x100000, 0x400000 and 0x1000000000 request
                            // formattedStatusCheckinTime, status_checkin_address,
                            // formattedStatusCheckoutTime and status_checkout_address.
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get()) ? @string/meetingin_location : @string/checkin_location
                    vmIsAppointmentMeetinginLocationCheckinLocation = ((vmIsAppointmentGetValue) ? (mboundView20.getResources().getString(R.string.meetingin_location)) : (mboundView20.getResources().getString(R.string.checkin_location)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get()) ? @string/meetingout_time : @string/checkout_time
                    vmIsAppointmentMeetingoutTimeCheckoutTime = ((vmIsAppointmentGetValue) ? (mboundView23.getResources().getString(R.string.meetingout_time)) : (mboundView23.getResources().getString(R.string.checkout_time)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get()) ? @string/meetingout_location : @string/checkout_location
                    vmIsAppointmentMeetingoutLocationCheckoutLocation = ((vmIsAppointmentGetValue) ? (mboundView26.getResources().getString(R.string.meetingout_location)) : (mboundView26.getResources().getString(R.string.checkout_location)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get()) ? View.VISIBLE : View.GONE
                    vmIsAppointmentViewVISIBLEViewGONE = (vmIsAppointmentGetValue) ? (View.VISIBLE) : (View.GONE);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get()) ? @string/meetingin_time : @string/checkin_time
                    vmIsAppointmentMeetinginTimeCheckinTime = ((vmIsAppointmentGetValue) ? (mboundView17.getResources().getString(R.string.meetingin_time)) : (mboundView17.getResources().getString(R.string.checkin_time)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAppointment.get()) ? View.GONE : View.VISIBLE
                    vmIsAppointmentViewGONEViewVISIBLE = (vmIsAppointmentGetValue) ? (View.GONE) : (View.VISIBLE);
            }
            // statusVisible controls mboundView11, the same view that gets the status text color
            // and receives click source 2.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (vm != null) {
                        // read vm.statusVisible
                        vmStatusVisible = vm.getStatusVisible();
                    }
                    updateRegistration(9, vmStatusVisible);


                    if (vmStatusVisible != null) {
                        // read vm.statusVisible.get()
                        vmStatusVisibleGet = vmStatusVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.statusVisible.get())
                    vmStatusVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusVisibleGet);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(vmStatusVisibleGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.statusVisible.get()) ? View.VISIBLE : View.GONE
                    vmStatusVisibleViewVISIBLEViewGONE = (vmStatusVisibleGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            // checkinVisible is only unboxed, because it is applied with setEnabled to
            // mboundView31.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.checkinVisible
                        vmCheckinVisible = vm.getCheckinVisible();
                    }
                    updateRegistration(10, vmCheckinVisible);


                    if (vmCheckinVisible != null) {
                        // read vm.checkinVisible.get()
                        vmCheckinVisibleGet = vmCheckinVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkinVisible.get())
                    vmCheckinVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckinVisibleGet)
                    ;
            }
        }
        // the check-in/check-out values are only read for the branch picked by vm.isAppointment
        if ((dirtyFlags & 0x3000f0c000L) != 0) {

                // vm.getModel() is read again because the 0x801 block may not have run in this
                // pass. With only 0x100 pending (isAppointment flipped), 0x100 & 0x801 is zero, so
                // vmModel would still be null here without this read.
                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }

            // Each branch bit fetches one value. Only one branch's bits are set in a pass, so the
            // getters for the other branch are not called and their locals stay null.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.status_checkout_address
                    vmModelStatus_checkout_address = vmModel.getStatus_checkout_address();
                }
            }
            // Set only in the true branch, where this address becomes the check-in address shown
            // in mboundView21.
            if ((dirtyFlags & 0x200000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.checkin_address
                    vmModelCheckin_address = vmModel.getCheckin_address();
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.formattedCheckoutTime
                    vmModelFormattedCheckoutTime = vmModel.getFormattedCheckoutTime();
                }
            }
            // Set only in the false branch, where this address becomes the check-in address shown
            // in mboundView21.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.status_checkin_address
                    vmModelStatus_checkin_address = vmModel.getStatus_checkin_address();
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.formattedStatusCheckoutTime
                    vmModelFormattedStatusCheckoutTime = vmModel.getFormattedStatusCheckoutTime();
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.formattedStatusCheckinTime
                    vmModelFormattedStatusCheckinTime = vmModel.getFormattedStatusCheckinTime();
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.checkout_address
                    vmModelCheckout_address = vmModel.getCheckout_address();
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (vmModel != null) {
                    // read vm.model.formattedCheckinTime
                    vmModelFormattedCheckinTime = vmModel.getFormattedCheckinTime();
                }
            }
        }
        // Chooses per isAppointment between the meeting values and the status values; the side not
        // chosen was never fetched and is not used. Example: isAppointment true gives
        // vmIsAppointmentCheckinTime = formattedCheckinTime, while false gives
        // formattedStatusCheckinTime.
        if ((dirtyFlags & 0x901L) != 0) {

                vmIsAppointmentCheckoutTime = ((vmIsAppointmentGetValue) ? (vmModelFormattedCheckoutTime) : (vmModelFormattedStatusCheckoutTime));
                vmIsAppointmentCheckinTime = ((vmIsAppointmentGetValue) ? (vmModelFormattedCheckinTime) : (vmModelFormattedStatusCheckinTime));
                vmIsAppointmentCheckinAddress = ((vmIsAppointmentGetValue) ? (vmModelCheckin_address) : (vmModelStatus_checkin_address));
                vmIsAppointmentCheckoutAddress = ((vmIsAppointmentGetValue) ? (vmModelCheckout_address) : (vmModelStatus_checkout_address));
        }
        // From here on the pass only writes to views. Each block tests the same mask under which
        // its values were computed, so a view never receives a default that this pass did not
        // compute.
        if ((dirtyFlags & 0x841L) != 0) {

            this.checkOut.setEnabled(vmCheckOutVisibleGetValue);
        }
        // Listeners are attached only on a full rebind (0x800), that is, after construction or
        // invalidateAll. They need no refresh on a vm change because each click reads mVm at that
        // moment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.checkOut.setOnClickListener(mCallback57);
            this.mboundView0.setOnClickListener(mCallback51);
            this.mboundView11.setOnClickListener(mCallback52);
            this.mboundView21.setOnClickListener(mCallback53);
            this.mboundView27.setOnClickListener(mCallback54);
            this.mboundView29.setOnClickListener(mCallback55);
            this.mboundView31.setOnClickListener(mCallback56);
            this.updateStatus.setOnClickListener(mCallback58);
        }
        // When isAppointment is true, checkinCheckoutLayout is hidden while likeContainer,
        // mboundView7 and mboundView9 are shown; when false, the reverse. One group is always
        // visible and the other GONE.
        if ((dirtyFlags & 0x901L) != 0) {

            this.checkinCheckoutLayout.setVisibility(vmIsAppointmentViewGONEViewVISIBLE);
            this.likeContainer.setVisibility(vmIsAppointmentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmIsAppointmentMeetinginTimeCheckinTime);
            // mboundView18 gets its text here and its color in the 0x801 block. The two can
            // therefore refresh in different passes, for example when only isAppointment changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmIsAppointmentCheckinTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmIsAppointmentMeetinginLocationCheckinLocation);
            // mboundView21 and mboundView27 show the chosen check-in and check-out addresses and
            // also receive click sources 3 and 4, which call the two map methods on the vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmIsAppointmentCheckinAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmIsAppointmentMeetingoutTimeCheckoutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, vmIsAppointmentCheckoutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, vmIsAppointmentMeetingoutLocationCheckoutLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, vmIsAppointmentCheckoutAddress);
            this.mboundView7.setVisibility(vmIsAppointmentViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmIsAppointmentViewVISIBLEViewGONE);
        }
        // The same enabledTime result goes to both layouts, so they are never out of step.
        if ((dirtyFlags & 0x805L) != 0) {

            this.mboundView1.setVisibility(vmEnabledTimeViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmEnabledTimeViewVISIBLEViewGONE);
        }
        // The model values are written only when 0x1 or 0x800 is pending. An isAppointment change
        // alone leaves these texts as they were.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmModelConcernedPerson);
            // The same status string sets the text color of two views through
            // BindingAdaptersKt.setDailyStatusTextColor; a null model passes null to it.
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setDailyStatusTextColor(this.mboundView11, vmModelStatus);
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setDailyStatusTextColor(this.mboundView14, vmModelStatus);
            // setTextColor takes an ARGB int. With a null model this is 0, which is fully
            // transparent.
            this.mboundView18.setTextColor(vmModelLateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmModelFormattedAppointmentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmModelFormattedAppointmentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmModelCompanyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, vmModelStatusDS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusIcchapurti, vmModelFinal_status);
        }
        // mboundView11 can be hidden here while it keeps its click listener; a GONE view receives
        // no clicks.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView11.setVisibility(vmStatusVisibleViewVISIBLEViewGONE);
        }
        // Applies the vm.enabled result, computed under the same mask, to mboundView13.
        if ((dirtyFlags & 0x811L) != 0) {

            this.mboundView13.setVisibility(vmEnabledViewVISIBLEViewGONE);
        }
        // The four rows share one value, so the check-in and check-out time and location rows show
        // or hide as a set.
        if ((dirtyFlags & 0x821L) != 0) {

            this.mboundView16.setVisibility(vmCheckintimeVisibleViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(vmCheckintimeVisibleViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(vmCheckintimeVisibleViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(vmCheckintimeVisibleViewVISIBLEViewGONE);
        }
        // Enables mboundView29 only while statusCheckOutVisible is true; a disabled button does
        // not fire click source 5.
        if ((dirtyFlags & 0x881L) != 0) {

            this.mboundView29.setEnabled(vmStatusCheckOutVisibleGetValue);
        }
        // Enables mboundView31 only while checkinVisible is true; a disabled button does not fire
        // click source 6.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView31.setEnabled(vmCheckinVisibleGetValue);
        }
        // Writes adminType into mboundView5; it refreshes on its own bit 0x8 without touching the
        // model-based texts.
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmAdminTypeGet);
        }
        // updateStatus receives click source 8 only while this visibility is VISIBLE.
        if ((dirtyFlags & 0x803L) != 0) {

            this.updateStatus.setVisibility(vmUpdateStatusVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives every click from the eight listeners, and the source id picks the vm method. A
     * click that arrives while no vm is set does nothing, because each case checks for null before
     * calling.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Source 1 comes from the root card, mboundView0.
            case 1: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm was copied to a local above, so a setVm running between this check and the
                // call cannot turn the reference null.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCardClick();
                }
                break;
            }
            // Source 7 comes from checkOut, whose enabled state follows vm.checkOutVisible.
            case 7: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCheckOutClick();
                }
                break;
            }
            // Source 6 comes from mboundView31, enabled by vm.checkinVisible.
            case 6: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCheckIn();
                }
                break;
            }
            // Source 5 comes from mboundView29, enabled by vm.statusCheckOutVisible.
            case 5: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onStatusCheckoutClick();
                }
                break;
            }
            // Source 4 comes from mboundView27, the text that shows the chosen check-out address.
            case 4: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onMapIconOutClick();
                }
                break;
            }
            // Source 3 comes from mboundView21, the text that shows the chosen check-in address.
            case 3: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onMapIconClick();
                }
                break;
            }
            // Source 2 comes from mboundView11, whose visibility follows vm.statusVisible.
            case 2: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickStatus();
                }
                break;
            }
            // Source 8 comes from updateStatus. An id outside 1 to 8 matches no case and is
            // ignored.
            case 8: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.vmClasses.TodayAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onUpdateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
