/*
 * Keeps the views of the mark-attendance screen in step with the MarkAttendanceVM held in mMapvm,
 * in both directions. setMapvm and the observable fields that the VM exposes set bits in
 * mDirtyFlags through onFieldChange, and requestRebind later runs executeBindings. That pass
 * snapshots the bits, reads only the fields whose bits are set and pushes text, checked, enabled
 * and visibility state into the views. Six text watchers copy what the user types back into VM
 * fields, and twenty-two numbered callbacks route clicks and one spinner action to VM methods by
 * source id. The constructor must end with invalidateAll so the first pass binds every view and
 * attaches the one-time listeners.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;

import cylanor.chase.employee.BR;
import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.BindingAdaptersKt;
import cylanor.chase.employee.vmClasses.MarkAttendanceVM;

/**
 * Implements both callback listener interfaces so that the OnClickListener and Function0 wrappers
 * built in the constructor, each given `this` and a source id, come back into
 * _internalCallbackOnClick or _internalCallbackInvoke with that id.
 */
public class ActivityMarkAttendanceBindingImpl extends ActivityMarkAttendanceBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener, cylanor.chase.employee.generated.callback.Function0.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null here and fills no slots for
     * includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression. Each R.id is mapped to the slot
        // it takes in the bindings array, so the private constructor can pick them up as
        // bindings[52], bindings[53] and bindings[54].
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 52 is read back as the FragmentContainerView handed to the superclass.
        sViewsWithIds.put(R.id.map, 52);
        // Slot 53 is read back as a RadioGroup, separate from rgWFH in slot 14.
        sViewsWithIds.put(R.id.rgType, 53);
        // Slot 54 is the AppCompatButton passed first to the superclass constructor.
        sViewsWithIds.put(R.id.addBtnSS, 54);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 shows mapvm.shiftTypeText and is written only when that field, the VM or a full
     * invalidate is marked dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView19 has no bound values; it only carries click callback 9, which calls
     * onViewCheckInMeter.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * mboundView2 shows mapvm.shiftTimeText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView20 follows meterLayoutVisibility, the rule shared with mboundView25, mboundView26
     * and mrl.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * mboundView22 is two-way: meterReading sets its text, its edits flow back through
     * mboundView22androidTextAttrChanged, and meterAddInReadingEnabled decides whether it can be
     * edited.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView22;
    /**
     * mboundView23 is hidden by meterButtonVisibility, enabled by meterAddInReadingEnabled, and
     * carries click callback 10 (onAddCheckInMeter).
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView23;
    /**
     * mboundView24 is visible only while meterReadingInViewEnabled is true and carries click
     * callback 11 (onViewCheckInMeter).
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * mboundView25 is shown or hidden by meterLayoutVisibility only.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * mboundView26 is shown or hidden by meterLayoutVisibility only.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView26;
    /**
     * mboundView27 is two-way with meterReadingOut through mboundView27androidTextAttrChanged; its
     * enabled state follows routePlanActive, not a meter flag.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView27;
    /**
     * mboundView28 is hidden by meterButtonVisibility, enabled by meterAddOutReadingEnabled, and
     * carries click callback 12 (onAddCheckOutMeter).
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView28;
    /**
     * mboundView29 is visible only while meterReadingOutViewEnabled is true and carries click
     * callback 13 (onViewCheckOutMeter).
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    // listeners
    @Nullable
    private OnCheckedChangeListenerImpl3 mMapvmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Attached to mboundView22 during the first binding pass only, as the after-change hook of its
     * text watcher. Each text change the user makes is read from the view and stored in
     * mapvm.meterReading, which in turn marks bit 24 dirty and sends the same text back to the
     * view on the next pass.
     */
    private InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapvm.meterReading.get()
            //         is mapvm.meterReading.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView22);
            // localize variables for thread safety
            // mapvm
            cylanor.chase.employee.vmClasses.MarkAttendanceVM mapvm = mMapvm;
            // mapvm.meterReading
            androidx.databinding.ObservableField<java.lang.String> mapvmMeterReading = null;
            // mapvm != null
            boolean mapvmJavaLangObjectNull = false;
            // mapvm.meterReading != null
            boolean mapvmMeterReadingJavaLangObjectNull = false;

            // Reads mMapvm once into a local so that a setMapvm running on another thread cannot
            // swap the VM between the null check and the write.
            mapvmJavaLangObjectNull = (mapvm) != (null);
            if (mapvmJavaLangObjectNull) {

                // The field is fetched anew on each keystroke rather than cached, so a VM that
                // replaces its ObservableField object still gets the text.
                mapvmMeterReading = mapvm.getMeterReading();

                mapvmMeterReadingJavaLangObjectNull = (mapvmMeterReading) != (null);
                // When either the VM or its meterReading field is null, the typed text is dropped
                // without error and the view keeps showing it.
                if (mapvmMeterReadingJavaLangObjectNull) {

                    // Example: typing 7 after 12 gives "127" from getTextString, meterReading
                    // becomes "127", and the echo pass calls TextViewBindingAdapter.setText with
                    // text equal to the view's own, which that adapter skips, so the cursor is not
                    // reset.
                    mapvmMeterReading.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the mboundView22 listener but for mboundView27 and mapvm.meterReadingOut,
     * whose change marks bit 26 and reaches mboundView27 again on the next pass.
     */
    private InverseBindingListener mboundView27androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapvm.meterReadingOut.get()
            //         is mapvm.meterReadingOut.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView27);
            // localize variables for thread safety
            // mapvm
            cylanor.chase.employee.vmClasses.MarkAttendanceVM mapvm = mMapvm;
            // mapvm.meterReadingOut
            androidx.databinding.ObservableField<java.lang.String> mapvmMeterReadingOut = null;
            // mapvm != null
            boolean mapvmJavaLangObjectNull = false;
            // mapvm.meterReadingOut != null
            boolean mapvmMeterReadingOutJavaLangObjectNull = false;

            mapvmJavaLangObjectNull = (mapvm) != (null);
            if (mapvmJavaLangObjectNull) {

                // The VM getter is called on each text change, so the write goes to whatever field
                // object the VM holds at that moment.
                mapvmMeterReadingOut = mapvm.getMeterReadingOut();

                mapvmMeterReadingOutJavaLangObjectNull = (mapvmMeterReadingOut) != (null);
                // A null meterReadingOut field silently drops the edit.
                if (mapvmMeterReadingOutJavaLangObjectNull) {

                    mapvmMeterReadingOut.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView35's text into mapvm.routePlanMorning; the field's change marks bit 36,
     * whose write block sets the same text back on mboundView35.
     */
    private InverseBindingListener mboundView35androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapvm.routePlanMorning.get()
            //         is mapvm.routePlanMorning.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView35);
            // localize variables for thread safety
            // mapvm.routePlanMorning
            androidx.databinding.ObservableField<java.lang.String> mapvmRoutePlanMorning = null;
            // mapvm != null
            boolean mapvmJavaLangObjectNull = false;
            // mapvm
            cylanor.chase.employee.vmClasses.MarkAttendanceVM mapvm = mMapvm;
            // mapvm.routePlanMorning != null
            boolean mapvmRoutePlanMorningJavaLangObjectNull = false;

            mapvmJavaLangObjectNull = (mapvm) != (null);
            if (mapvmJavaLangObjectNull) {

                mapvmRoutePlanMorning = mapvm.getRoutePlanMorning();

                mapvmRoutePlanMorningJavaLangObjectNull = (mapvmRoutePlanMorning) != (null);
                // Nothing is stored while the VM or its routePlanMorning field is null.
                if (mapvmRoutePlanMorningJavaLangObjectNull) {

                    mapvmRoutePlanMorning.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView40's text into mapvm.routePlanEvening; the field's change marks bit 31 and
     * echoes the text back to mboundView40.
     */
    private InverseBindingListener mboundView40androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapvm.routePlanEvening.get()
            //         is mapvm.routePlanEvening.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView40);
            // localize variables for thread safety
            // mapvm
            cylanor.chase.employee.vmClasses.MarkAttendanceVM mapvm = mMapvm;
            // mapvm != null
            boolean mapvmJavaLangObjectNull = false;
            // mapvm.routePlanEvening != null
            boolean mapvmRoutePlanEveningJavaLangObjectNull = false;
            // mapvm.routePlanEvening
            androidx.databinding.ObservableField<java.lang.String> mapvmRoutePlanEvening = null;

            mapvmJavaLangObjectNull = (mapvm) != (null);
            if (mapvmJavaLangObjectNull) {

                mapvmRoutePlanEvening = mapvm.getRoutePlanEvening();

                mapvmRoutePlanEveningJavaLangObjectNull = (mapvmRoutePlanEvening) != (null);
                // Nothing is stored while the VM or its routePlanEvening field is null.
                if (mapvmRoutePlanEveningJavaLangObjectNull) {

                    mapvmRoutePlanEvening.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView45's text into mapvm.routePlan; the field's change marks bit 41 and echoes
     * the text back to mboundView45.
     */
    private InverseBindingListener mboundView45androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapvm.routePlan.get()
            //         is mapvm.routePlan.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView45);
            // localize variables for thread safety
            // mapvm.routePlan != null
            boolean mapvmRoutePlanJavaLangObjectNull = false;
            // mapvm
            cylanor.chase.employee.vmClasses.MarkAttendanceVM mapvm = mMapvm;
            // mapvm != null
            boolean mapvmJavaLangObjectNull = false;
            // mapvm.routePlan
            androidx.databinding.ObservableField<java.lang.String> mapvmRoutePlan = null;

            mapvmJavaLangObjectNull = (mapvm) != (null);
            if (mapvmJavaLangObjectNull) {

                mapvmRoutePlan = mapvm.getRoutePlan();

                mapvmRoutePlanJavaLangObjectNull = (mapvmRoutePlan) != (null);
                // Nothing is stored while the VM or its routePlan field is null.
                if (mapvmRoutePlanJavaLangObjectNull) {

                    mapvmRoutePlan.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView5's text into mapvm.fullAddress. mboundView5 is declared as a plain
     * TextView, so this listener runs on any text change on that view, including the one the
     * binding itself makes from fullAddress.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapvm.fullAddress.get()
            //         is mapvm.fullAddress.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // mapvm.fullAddress
            androidx.databinding.ObservableField<java.lang.String> mapvmFullAddress = null;
            // mapvm != null
            boolean mapvmJavaLangObjectNull = false;
            // mapvm.fullAddress != null
            boolean mapvmFullAddressJavaLangObjectNull = false;
            // mapvm
            cylanor.chase.employee.vmClasses.MarkAttendanceVM mapvm = mMapvm;

            mapvmJavaLangObjectNull = (mapvm) != (null);
            if (mapvmJavaLangObjectNull) {

                mapvmFullAddress = mapvm.getFullAddress();

                mapvmFullAddressJavaLangObjectNull = (mapvmFullAddress) != (null);
                // Nothing is stored while the VM or its fullAddress field is null.
                if (mapvmFullAddressJavaLangObjectNull) {

                    mapvmFullAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * mboundView6 only carries click callback 1, which calls findMe on the VM.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    /**
     * mboundView7 is visible only while progressVisible holds true; null counts as false and hides
     * it.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * mboundView8 uses the inverted rule: it is shown while isInsideWorkingLocation is false or
     * null and hidden once it turns true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mboundView9 is the counterpart of mboundView8, shown only while isInsideWorkingLocation is
     * true, so exactly one of the two is visible after each pass that touches them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * mboundView3 is visible while shiftTimeTextIIVisibility is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView30 is visible while shiftisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * mboundView31 takes its text from timeInTextMorning, enabled state from timeInMorning,
     * setActive flag from timeInActiveMorning, and click callback 14.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView31;
    /**
     * mboundView33 takes text from timeOutTextMorning, enabled from timeOutMorning, setActive from
     * timeOutActiveMorning, and click callback 15.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView33;
    /**
     * mboundView34 is enabled by routePlanActiveMorning and shown by routePlanVisibleMorning; it
     * wraps the two-way field mboundView35.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView34;
    /**
     * mboundView35 is two-way with routePlanMorning.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView35;
    /**
     * mboundView36 takes text from timeInTextEvening, enabled from timeInEvening, setActive from
     * timeInActiveEvening, and click callback 16.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView36;
    /**
     * mboundView38 takes text from timeOutTextEvening, enabled from timeOutEvening, setActive from
     * timeOutActiveEvening, and click callback 17.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView38;
    /**
     * mboundView39 is enabled by routePlanActiveEvening and shown by routePlanVisibleEvening; it
     * wraps mboundView40.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView39;
    /**
     * mboundView4 shows shiftTimeTextII.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView40 is two-way with routePlanEvening.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView40;
    /**
     * mboundView44 is shown by routePlanVisible and enabled by routePlanActive; it wraps
     * mboundView45.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView44;
    /**
     * mboundView45 is two-way with routePlan.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView45;
    /**
     * mboundView47 shares withoutShiftVisibility with checkboxTimeOutRegular, so both appear and
     * vanish together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView47;
    /**
     * mboundView5 shows fullAddress and also feeds edits back into it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView51 is visible while isRefreshing is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView51;
    // Callback Functions
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Each mCallbackN wraps source id N minus 62, so mCallback63 is id 1 and mCallback84 is id 22;
     * that id is the case number looked up in _internalCallbackOnClick. Example: mCallback82 is id
     * 20, which calls onTimeInClick.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback71;
    /**
     * The one Function0 callback, id 18, is handed to superStockistSpinner.setOnClick and ends in
     * _internalCallbackInvoke, which calls selectStockists.
     */
    private final kotlin.jvm.functions.Function0 mCallback80;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback73;
    // listeners
    @Nullable
    private OnCheckedChangeListenerImpl mMapvmOnCheckedChangedHalfayShiftBAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl1 mMapvmOnCheckedChangedHalfayShiftAAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl2 mMapvmOnCheckedChangedHalfayRegularAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * A second word for scratch bits. executeBindings sets them only on its local copy; the field
     * itself is only ever cleared, and hasPendingBindings still checks it.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * 55 is the size of the slot array mapBindings fills: slots 0 to 51 come from tagged views and
     * 52 to 54 from sViewsWithIds.
     */
    public ActivityMarkAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls each view out of its slot, clears the tags used to find them, builds the callbacks and
     * finally schedules the first full binding pass.
     */
    private ActivityMarkAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 52 is the number of observable local ids the superclass must track, matching cases 0 to
        // 51 in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 52
            , (androidx.appcompat.widget.AppCompatButton) bindings[54]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[46]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[37]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[52]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.Button) bindings[50]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[53]
            , (android.widget.RadioGroup) bindings[14]
            , (cylanor.chase.employee.utils.MyCustomSpinner) bindings[41]
            , (androidx.appcompat.widget.AppCompatButton) bindings[48]
            , (androidx.appcompat.widget.AppCompatButton) bindings[49]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[11]
            );
        // Each bound view's tag is cleared once mapBindings has located it, so the tag is free for
        // other uses.
        this.addViewSS.setTag(null);
        this.checkbox.setTag(null);
        this.checkboxTimeOutRegular.setTag(null);
        this.checkboxTimeOutShiftA.setTag(null);
        this.checkboxTimeOutShiftB.setTag(null);
        this.fw.setTag(null);
        // Slot 0 is the layout's root CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (com.google.android.material.textfield.TextInputEditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.google.android.material.button.MaterialButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.google.android.material.textfield.TextInputLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.google.android.material.textfield.TextInputEditText) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.google.android.material.button.MaterialButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.appcompat.widget.AppCompatButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (androidx.appcompat.widget.AppCompatButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.google.android.material.textfield.TextInputLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.google.android.material.textfield.TextInputEditText) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatButton) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatButton) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.google.android.material.textfield.TextInputLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (com.google.android.material.textfield.TextInputEditText) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView44 = (com.google.android.material.textfield.TextInputLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (com.google.android.material.textfield.TextInputEditText) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (android.widget.LinearLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (android.widget.LinearLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mrb.setTag(null);
        this.mrl.setTag(null);
        this.of.setTag(null);
        this.previousDayAtendance.setTag(null);
        this.pt.setTag(null);
        this.rgWFH.setTag(null);
        this.superStockistSpinner.setTag(null);
        this.timeInClick.setTag(null);
        this.timeOutClick.setTag(null);
        this.viewBtnSS.setTag(null);
        this.w2.setTag(null);
        this.w4.setTag(null);
        this.wfh.setTag(null);
        // Associates this binding object with the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback70 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 8);
        mCallback82 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 20);
        mCallback83 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 21);
        mCallback71 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 9);
        mCallback80 = new cylanor.chase.employee.generated.callback.Function0(this, 18);
        mCallback81 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 19);
        mCallback69 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 7);
        mCallback67 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        mCallback79 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 17);
        mCallback68 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 6);
        mCallback65 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        mCallback77 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 15);
        mCallback64 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback78 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 16);
        mCallback66 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback74 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 12);
        mCallback76 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 14);
        mCallback63 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback75 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 13);
        mCallback72 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 10);
        mCallback84 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 22);
        mCallback73 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 11);
        // Must come last: it sets bit 52 and requests the first pass, which reads every field and
        // attaches the listeners that exist only in the bit-52 block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 52 is part of every mask in executeBindings, so this one bit makes the next
                // pass recompute and write every view, including the one-time listener block,
                // which tests bit 52 alone.
                mDirtyFlags = 0x10000000000000L;
                // Scratch bits never carry over between passes, so this word is simply cleared.
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it here; repeated invalidations before that
        // pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in either word means a pass is still due; both are cleared together at
            // the start of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.mapvm is accepted. Example: any other id skips the setter and returns false,
        // leaving the binding unchanged.
        boolean variableSet = true;
        if (BR.mapvm == variableId) {
            // The cast throws ClassCastException when a non-null object of another type is passed
            // for BR.mapvm.
            setMapvm((cylanor.chase.employee.vmClasses.MarkAttendanceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapvm(@Nullable cylanor.chase.employee.vmClasses.MarkAttendanceVM Mapvm) {
        // Registers the VM itself as observable under local id 14 so its whole-object
        // notifications reach onChangeMapvm; passing null removes that registration.
        updateRegistration(14, Mapvm);
        // Stored after registration so the inverse listeners and callbacks, which read mMapvm, see
        // the new VM from here on.
        this.mMapvm = Mapvm;
        synchronized(this) {
            // Bit 14 is included in the mask of each block that reads a VM field, so the next pass
            // re-reads every field from the new VM and re-registers each one under its id.
            mDirtyFlags |= 0x4000L;
        }
        // The binding itself is observable, so anything listening for BR.mapvm on it hears of the
        // swap.
        notifyPropertyChanged(BR.mapvm);
        // Schedules the pass rather than binding at once; null is accepted and leaves every read
        // producing its default.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration used for the object, so each case goes to
        // the handler that marks that id's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeMapvmCheckedAttendanceStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMapvmTimeInEvening((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMapvmShiftTimeTextIIVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMapvmTimeOutMorning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMapvmTimeInTextMorning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMapvmTimeOutActiveMorning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMapvmMeterReadingEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMapvmViewStockistLayoutVisbility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMapvmTimeInText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMapvmHalfDayShitAIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMapvmTimeOutText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMapvmTimeInActiveMorning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeMapvmFullAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMapvmTimeInMorning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMapvm((cylanor.chase.employee.vmClasses.MarkAttendanceVM) object, fieldId);
            case 15 :
                return onChangeMapvmPreviousDayTextVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeMapvmTimeOutTextMorning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeMapvmRoutePlanActiveEvening((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeMapvmRoutePlanActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeMapvmShiftisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeMapvmMeterAddOutReadingEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeMapvmTimeOutActiveEvening((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeMapvmIsRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeMapvmTimeOutEvening((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeMapvmMeterReading((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeMapvmRoutePlanVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeMapvmMeterReadingOut((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeMapvmRoutePlanActiveMorning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeMapvmTimeOutTextEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeMapvmTimeInActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeMapvmMeterReadingOutViewEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeMapvmRoutePlanEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeMapvmTimeInActiveEvening((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeMapvmShiftTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onChangeMapvmShiftTimeTextII((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeMapvmWithoutshiftisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 36 :
                return onChangeMapvmRoutePlanMorning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 37 :
                return onChangeMapvmProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 38 :
                return onChangeMapvmRoutePlanVisibleEvening((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 39 :
                return onChangeMapvmTimeOutActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 40 :
                return onChangeMapvmRoutePlanVisibleMorning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 41 :
                return onChangeMapvmRoutePlan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 42 :
                return onChangeMapvmTimeOut((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 43 :
                return onChangeMapvmHalfDayShitBIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 44 :
                return onChangeMapvmTimeInTextEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 45 :
                return onChangeMapvmShiftTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 46 :
                return onChangeMapvmTimeIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 47 :
                return onChangeMapvmMeterAddInReadingEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 48 :
                return onChangeMapvmCheckedFieldWorkStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 49 :
                return onChangeMapvmMeterReadingInViewEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 50 :
                return onChangeMapvmIsInsideWorkingLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 51 :
                return onChangeMapvmHalfDayRegularIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 51 changes nothing and reports false.
        return false;
    }
    /**
     * Bit 0x1 (id 0) joins bits 14 and 52 in mask 0x10000000004001, so a new status string
     * rechecks fw, of and wfh and re-derives rgWFH visibility. Every handler here acts only on
     * BR._all, which a plain ObservableField.set reports; any other property id returns false and
     * marks nothing.
     */
    private boolean onChangeMapvmCheckedAttendanceStatus(androidx.databinding.ObservableField<java.lang.String> MapvmCheckedAttendanceStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (id 1) re-reads timeInEvening, which decides only whether mboundView36 is enabled.
     */
    private boolean onChangeMapvmTimeInEvening(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeInEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (id 2) drives mboundView3 visibility; a null Boolean unboxes to false and hides the
     * row.
     */
    private boolean onChangeMapvmShiftTimeTextIIVisibility(androidx.databinding.ObservableField<java.lang.Boolean> MapvmShiftTimeTextIIVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (id 3) toggles whether mboundView33 is enabled.
     */
    private boolean onChangeMapvmTimeOutMorning(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeOutMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (id 4) replaces mboundView31's label with timeInTextMorning.
     */
    private boolean onChangeMapvmTimeInTextMorning(androidx.databinding.ObservableField<java.lang.String> MapvmTimeInTextMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (id 5) sends timeOutActiveMorning to BindingAdaptersKt.setActive for mboundView33.
     */
    private boolean onChangeMapvmTimeOutActiveMorning(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeOutActiveMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (id 6) sits in mask 0x11000000004040 next to the field work status bit, so toggling
     * meterReadingEnabled re-derives the meter button and layout visibilities even when the status
     * string is unchanged. It does not reach the pt, w2 and w4 checked states, whose mask lacks
     * this bit.
     */
    private boolean onChangeMapvmMeterReadingEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MapvmMeterReadingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (id 7) shows or hides addViewSS.
     */
    private boolean onChangeMapvmViewStockistLayoutVisbility(androidx.databinding.ObservableField<java.lang.Boolean> MapvmViewStockistLayoutVisbility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (id 8) sets timeInClick's text.
     */
    private boolean onChangeMapvmTimeInText(androidx.databinding.ObservableField<java.lang.String> MapvmTimeInText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 (id 9) enables or disables checkboxTimeOutShiftA.
     */
    private boolean onChangeMapvmHalfDayShitAIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> MapvmHalfDayShitAIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 (id 10) sets timeOutClick's text.
     */
    private boolean onChangeMapvmTimeOutText(androidx.databinding.ObservableField<java.lang.String> MapvmTimeOutText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (id 11) sends timeInActiveMorning to setActive for mboundView31.
     */
    private boolean onChangeMapvmTimeInActiveMorning(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeInActiveMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 (id 12) pushes fullAddress into mboundView5; that same field also receives edits
     * from mboundView5's inverse listener, so changes from either side end here.
     */
    private boolean onChangeMapvmFullAddress(androidx.databinding.ObservableField<java.lang.String> MapvmFullAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 (id 13) enables or disables mboundView31.
     */
    private boolean onChangeMapvmTimeInMorning(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeInMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 (id 14) belongs to the VM object itself and is in the mask of each block that
     * reads a VM field, so a whole-object notification from the VM redoes all reads and refreshes
     * the checkbox listener stubs, as setMapvm does.
     */
    private boolean onChangeMapvm(cylanor.chase.employee.vmClasses.MarkAttendanceVM Mapvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 (id 15) shows or hides previousDayAtendance.
     */
    private boolean onChangeMapvmPreviousDayTextVisibility(androidx.databinding.ObservableField<java.lang.Boolean> MapvmPreviousDayTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 (id 16) sets mboundView33's text.
     */
    private boolean onChangeMapvmTimeOutTextMorning(androidx.databinding.ObservableField<java.lang.String> MapvmTimeOutTextMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 (id 17) enables or disables mboundView39.
     */
    private boolean onChangeMapvmRoutePlanActiveEvening(androidx.databinding.ObservableField<java.lang.Boolean> MapvmRoutePlanActiveEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 (id 18) fans out to eight views at once: fw, of, wfh, pt, w2, w4, mboundView27
     * and mboundView44 all take routePlanActive as their enabled state.
     */
    private boolean onChangeMapvmRoutePlanActive(androidx.databinding.ObservableField<java.lang.Boolean> MapvmRoutePlanActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 (id 19) shows or hides mboundView30.
     */
    private boolean onChangeMapvmShiftisible(androidx.databinding.ObservableField<java.lang.Boolean> MapvmShiftisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 (id 20) enables or disables mboundView28.
     */
    private boolean onChangeMapvmMeterAddOutReadingEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MapvmMeterAddOutReadingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 (id 21) sends timeOutActiveEvening to setActive for mboundView38.
     */
    private boolean onChangeMapvmTimeOutActiveEvening(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeOutActiveEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 (id 22) shows or hides mboundView51.
     */
    private boolean onChangeMapvmIsRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> MapvmIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 (id 23) enables or disables mboundView38.
     */
    private boolean onChangeMapvmTimeOutEvening(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeOutEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 (id 24) writes meterReading into mboundView22; when the change came from the
     * user's own typing, the text matches and the adapter leaves the view as it is.
     */
    private boolean onChangeMapvmMeterReading(androidx.databinding.ObservableField<java.lang.String> MapvmMeterReading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 (id 25) shows or hides mboundView44.
     */
    private boolean onChangeMapvmRoutePlanVisible(androidx.databinding.ObservableField<java.lang.Boolean> MapvmRoutePlanVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 (id 26) writes meterReadingOut into mboundView27.
     */
    private boolean onChangeMapvmMeterReadingOut(androidx.databinding.ObservableField<java.lang.String> MapvmMeterReadingOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 (id 27) enables or disables mboundView34.
     */
    private boolean onChangeMapvmRoutePlanActiveMorning(androidx.databinding.ObservableField<java.lang.Boolean> MapvmRoutePlanActiveMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 (id 28) sets mboundView38's text.
     */
    private boolean onChangeMapvmTimeOutTextEvening(androidx.databinding.ObservableField<java.lang.String> MapvmTimeOutTextEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 (id 29) sends timeInActive to setActive for timeInClick.
     */
    private boolean onChangeMapvmTimeInActive(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeInActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 (id 30) shows or hides mboundView29.
     */
    private boolean onChangeMapvmMeterReadingOutViewEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MapvmMeterReadingOutViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000 (id 31) writes routePlanEvening into mboundView40.
     */
    private boolean onChangeMapvmRoutePlanEvening(androidx.databinding.ObservableField<java.lang.String> MapvmRoutePlanEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000000 (id 32) sends timeInActiveEvening to setActive for mboundView36.
     */
    private boolean onChangeMapvmTimeInActiveEvening(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeInActiveEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000000 (id 33) sets mboundView1's text.
     */
    private boolean onChangeMapvmShiftTypeText(androidx.databinding.ObservableField<java.lang.String> MapvmShiftTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000000 (id 34) sets mboundView4's text.
     */
    private boolean onChangeMapvmShiftTimeTextII(androidx.databinding.ObservableField<java.lang.String> MapvmShiftTimeTextII, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000000 (id 35) shows or hides checkboxTimeOutRegular and mboundView47 together.
     */
    private boolean onChangeMapvmWithoutshiftisible(androidx.databinding.ObservableField<java.lang.Boolean> MapvmWithoutshiftisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000000 (id 36) writes routePlanMorning into mboundView35.
     */
    private boolean onChangeMapvmRoutePlanMorning(androidx.databinding.ObservableField<java.lang.String> MapvmRoutePlanMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000000 (id 37) shows or hides the progress bar mboundView7.
     */
    private boolean onChangeMapvmProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> MapvmProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000000 (id 38) shows or hides mboundView39.
     */
    private boolean onChangeMapvmRoutePlanVisibleEvening(androidx.databinding.ObservableField<java.lang.Boolean> MapvmRoutePlanVisibleEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000000 (id 39) sends timeOutActive to setActive for timeOutClick.
     */
    private boolean onChangeMapvmTimeOutActive(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeOutActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000000 (id 40) shows or hides mboundView34.
     */
    private boolean onChangeMapvmRoutePlanVisibleMorning(androidx.databinding.ObservableField<java.lang.Boolean> MapvmRoutePlanVisibleMorning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000000 (id 41) writes routePlan into mboundView45.
     */
    private boolean onChangeMapvmRoutePlan(androidx.databinding.ObservableField<java.lang.String> MapvmRoutePlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000000 (id 42) enables or disables timeOutClick.
     */
    private boolean onChangeMapvmTimeOut(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000000 (id 43) enables or disables checkboxTimeOutShiftB.
     */
    private boolean onChangeMapvmHalfDayShitBIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> MapvmHalfDayShitBIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000000000 (id 44) sets mboundView36's text.
     */
    private boolean onChangeMapvmTimeInTextEvening(androidx.databinding.ObservableField<java.lang.String> MapvmTimeInTextEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000000000 (id 45) sets mboundView2's text.
     */
    private boolean onChangeMapvmShiftTimeText(androidx.databinding.ObservableField<java.lang.String> MapvmShiftTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000000000 (id 46) enables or disables timeInClick.
     */
    private boolean onChangeMapvmTimeIn(androidx.databinding.ObservableField<java.lang.Boolean> MapvmTimeIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000000000 (id 47) enables or disables mboundView22, mboundView23 and mrb together.
     */
    private boolean onChangeMapvmMeterAddInReadingEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MapvmMeterAddInReadingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000000000 (id 48) re-derives the pt, w2 and w4 checked states and both meter
     * visibilities from the new status string.
     */
    private boolean onChangeMapvmCheckedFieldWorkStatus(androidx.databinding.ObservableField<java.lang.String> MapvmCheckedFieldWorkStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000000000 (id 49) shows or hides mboundView24.
     */
    private boolean onChangeMapvmMeterReadingInViewEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MapvmMeterReadingInViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000000000 (id 50) flips mboundView8 and mboundView9 in opposite directions.
     */
    private boolean onChangeMapvmIsInsideWorkingLocation(androidx.databinding.ObservableField<java.lang.Boolean> MapvmIsInsideWorkingLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000000000 (id 51) enables or disables checkboxTimeOutRegular.
     */
    private boolean onChangeMapvmHalfDayRegularIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> MapvmHalfDayRegularIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on local copies of both flag words; scratch bits above 52 are added to these
        // copies during the pass and never stored back.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a field that changes while the pass runs
            // sets a fresh bit, which the next pass handles instead of it being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        // mapvm
        MarkAttendanceVM mapvm = mMapvm;
        // Each local starts at a default and is filled only if its block runs; each view write is
        // guarded by the same mask as its read, so defaults are not written to views whose inputs
        // were not re-read.
        boolean mapvmCheckedAttendanceStatusOffice = false;
        boolean mapvmCheckedAttendanceStatusField = false;
        boolean mapvmCheckedAttendanceStatusWfh = false;
        // Visibility locals start at 0, the value of View.VISIBLE, but each block assigns an
        // explicit VISIBLE or GONE before any write uses it.
        int rgWFHVisibility = 0;
        Boolean mapvmTimeInEveningGet = null;
        int mboundView3Visibility = 0;
        Boolean mapvmTimeOutMorningGet = null;
        String mapvmTimeInTextMorningGet = null;
        OnCheckedChangeListenerImpl mapvmOnCheckedChangedHalfayShiftB = null;
        OnCheckedChangeListenerImpl1 mapvmOnCheckedChangedHalfayShiftA = null;
        OnCheckedChangeListenerImpl2 mapvmOnCheckedChangedHalfayRegular = null;
        OnCheckedChangeListenerImpl3 mapvmOnCheckedChanged = null;
        Boolean mapvmTimeOutActiveMorningGet = null;
        int addViewSSVisibility = 0;
        String mapvmTimeInTextGet = null;
        Boolean mapvmHalfDayShitAIsEnableGet = null;
        String mapvmTimeOutTextGet = null;
        Boolean mapvmTimeInActiveMorningGet = null;
        String mapvmFullAddressGet = null;
        Boolean mapvmTimeInMorningGet = null;
        int previousDayAtendanceVisibility = 0;
        String mapvmTimeOutTextMorningGet = null;
        Boolean mapvmRoutePlanActiveEveningGet = null;
        Boolean mapvmRoutePlanActiveGet = null;
        int mboundView30Visibility = 0;
        Boolean mapvmMeterAddOutReadingEnabledGet = null;
        Boolean mapvmTimeOutActiveEveningGet = null;
        int mboundView51Visibility = 0;
        Boolean mapvmTimeOutEveningGet = null;
        String mapvmMeterReadingGet = null;
        int mboundView44Visibility = 0;
        String mapvmMeterReadingOutGet = null;
        Boolean mapvmRoutePlanActiveMorningGet = null;
        String mapvmTimeOutTextEveningGet = null;
        Boolean mapvmTimeInActiveGet = null;
        int mboundView29Visibility = 0;
        String mapvmRoutePlanEveningGet = null;
        Boolean mapvmTimeInActiveEveningGet = null;
        String mapvmShiftTypeTextGet = null;
        String mapvmShiftTimeTextIIGet = null;
        int withoutShiftVisibility = 0;
        String mapvmRoutePlanMorningGet = null;
        int mboundView7Visibility = 0;
        int mboundView39Visibility = 0;
        Boolean mapvmTimeOutActiveGet = null;
        int mboundView34Visibility = 0;
        String mapvmRoutePlanGet = null;
        Boolean mapvmTimeOutGet = null;
        Boolean mapvmHalfDayShitBIsEnableGet = null;
        String mapvmTimeInTextEveningGet = null;
        String mapvmShiftTimeTextGet = null;
        Boolean mapvmTimeInGet = null;
        Boolean mapvmMeterAddInReadingEnabledGet = null;
        String mapvmCheckedFieldWorkStatusGet = null;
        boolean mapvmCheckedFieldWorkStatusPublicTransport = false;
        boolean mapvmCheckedFieldWorkStatusFourWheeler = false;
        boolean mapvmCheckedFieldWorkStatusTwoWheeler = false;
        boolean mapvmCheckedFieldWorkStatusEmpty = false;
        int mboundView24Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView9Visibility = 0;
        Boolean mapvmHalfDayRegularIsEnableGet = null;
        boolean mapvmMeterReadingEnabledGet = false;
        boolean twoWheelerMeterReadingEnabled = false;
        int meterButtonVisibility = 0;
        int meterLayoutVisibility = 0;

        // The mask covers bits 0 to 52, so the reads are skipped when only the VM-free bits are
        // set, which cannot happen before this point in the pass.
        if ((dirtyFlags & 0x1fffffffffffffL) != 0) {

            // Runs for the attendance status bit, the VM bit or a full invalidate.
            if ((dirtyFlags & 0x10000000004001L) != 0) {
                    ObservableField<String> mapvmCheckedAttendanceStatus = null;
                    String mapvmCheckedAttendanceStatusGet = null;
                    // With no VM the field stays null, which unregisters id 0 and leaves all three
                    // status booleans false.
                    if (mapvm != null) {
                        // read mapvm.checkedAttendanceStatus
                        mapvmCheckedAttendanceStatus = mapvm.getCheckedAttendanceStatus();
                    }
                    // Re-registering on each read moves the listener to the field object the
                    // current VM holds, so a swapped VM stops driving this binding through its old
                    // field.
                    updateRegistration(0, mapvmCheckedAttendanceStatus);
                    if (mapvmCheckedAttendanceStatus != null) {
                        mapvmCheckedAttendanceStatusGet = mapvmCheckedAttendanceStatus.get();
                    }
                    // Example: "field" sets only the field flag, so fw is checked and rgWFH is
                    // VISIBLE; "office" checks of and hides rgWFH; null or any other string checks
                    // none and hides rgWFH.
                    if (mapvmCheckedAttendanceStatusGet != null) {
                        mapvmCheckedAttendanceStatusOffice = mapvmCheckedAttendanceStatusGet.equals("office");
                        mapvmCheckedAttendanceStatusField = mapvmCheckedAttendanceStatusGet.equals("field");
                        mapvmCheckedAttendanceStatusWfh = mapvmCheckedAttendanceStatusGet.equals("wfh");
                    }
                    if((dirtyFlags & 0x10000000004001L) != 0) {
                        if(mapvmCheckedAttendanceStatusField) {
                                dirtyFlags_1 |= 0x100L;
                        }
                        else {
                                dirtyFlags_1 |= 0x80L;
                        }
                    }
                    // read mapvm.checkedAttendanceStatus.get() == "field" ? View.VISIBLE : View.GONE
                    rgWFHVisibility = ((mapvmCheckedAttendanceStatusField) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000000004002L) != 0) {
                    ObservableField<Boolean> mapvmTimeInEvening = null;
                    if (mapvm != null) {
                        mapvmTimeInEvening = mapvm.getTimeInEvening();
                    }
                    updateRegistration(1, mapvmTimeInEvening);
                    if (mapvmTimeInEvening != null) {
                        mapvmTimeInEveningGet = mapvmTimeInEvening.get();
                    }
            }
            // shiftTimeTextIIVisibility is unboxed with safeUnbox, so null is treated as false and
            // mboundView3 becomes GONE.
            if ((dirtyFlags & 0x10000000004004L) != 0) {
                    ObservableField<Boolean> mapvmShiftTimeTextIIVisibility = null;
                    Boolean mapvmShiftTimeTextIIVisibilityGet = null;
                    if (mapvm != null) {
                        mapvmShiftTimeTextIIVisibility = mapvm.getShiftTimeTextIIVisibility();
                    }
                    updateRegistration(2, mapvmShiftTimeTextIIVisibility);
                    if (mapvmShiftTimeTextIIVisibility != null) {
                        mapvmShiftTimeTextIIVisibilityGet = mapvmShiftTimeTextIIVisibility.get();
                    }
                    if((dirtyFlags & 0x10000000004004L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmShiftTimeTextIIVisibilityGet)) {
                                dirtyFlags_1 |= 0x40L;
                        }
                        else {
                                dirtyFlags_1 |= 0x20L;
                        }
                    }
                    // read mapvm.shiftTimeTextIIVisibility.get() ? View.VISIBLE : View.GONE
                    mboundView3Visibility = ((ViewDataBinding.safeUnbox(mapvmShiftTimeTextIIVisibilityGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000000004008L) != 0) {
                    ObservableField<Boolean> mapvmTimeOutMorning = null;
                    if (mapvm != null) {
                        mapvmTimeOutMorning = mapvm.getTimeOutMorning();
                    }
                    updateRegistration(3, mapvmTimeOutMorning);
                    if (mapvmTimeOutMorning != null) {
                        mapvmTimeOutMorningGet = mapvmTimeOutMorning.get();
                    }
            }
            if ((dirtyFlags & 0x10000000004010L) != 0) {
                    ObservableField<String> mapvmTimeInTextMorning = null;
                    if (mapvm != null) {
                        mapvmTimeInTextMorning = mapvm.getTimeInTextMorning();
                    }
                    updateRegistration(4, mapvmTimeInTextMorning);
                    if (mapvmTimeInTextMorning != null) {
                        mapvmTimeInTextMorningGet = mapvmTimeInTextMorning.get();
                    }
            }
            // Listener stubs are refreshed only on VM change or full invalidate, since they depend
            // on nothing but the VM.
            if ((dirtyFlags & 0x10000000004000L) != 0) {
                    if (mapvm != null) {
                        // read mapvm::onCheckedChangedHalfayShiftB
                        if (this.mMapvmOnCheckedChangedHalfayShiftBAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            // Created once and kept in a field so later passes reuse the same
                            // listener object and only point it at the current VM.
                            this.mMapvmOnCheckedChangedHalfayShiftBAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                        }
                        // setValue returns the stub only for a non-null VM; inside this branch
                        // mapvm is non-null, so the checkboxes always receive a listener holding a
                        // real VM.
                        mapvmOnCheckedChangedHalfayShiftB = this.mMapvmOnCheckedChangedHalfayShiftBAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(mapvm);
                        // read mapvm::onCheckedChangedHalfayShiftA
                        if (this.mMapvmOnCheckedChangedHalfayShiftAAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            this.mMapvmOnCheckedChangedHalfayShiftAAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1();
                        }
                        mapvmOnCheckedChangedHalfayShiftA = this.mMapvmOnCheckedChangedHalfayShiftAAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(mapvm);
                        // read mapvm::onCheckedChangedHalfayRegular
                        if (this.mMapvmOnCheckedChangedHalfayRegularAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            this.mMapvmOnCheckedChangedHalfayRegularAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2();
                        }
                        mapvmOnCheckedChangedHalfayRegular = this.mMapvmOnCheckedChangedHalfayRegularAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(mapvm);
                        // read mapvm::onCheckedChanged
                        if (this.mMapvmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            this.mMapvmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3();
                        }
                        mapvmOnCheckedChanged = this.mMapvmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(mapvm);
                    }
            }
            if ((dirtyFlags & 0x10000000004020L) != 0) {
                    ObservableField<Boolean> mapvmTimeOutActiveMorning = null;
                    if (mapvm != null) {
                        mapvmTimeOutActiveMorning = mapvm.getTimeOutActiveMorning();
                    }
                    updateRegistration(5, mapvmTimeOutActiveMorning);
                    if (mapvmTimeOutActiveMorning != null) {
                        mapvmTimeOutActiveMorningGet = mapvmTimeOutActiveMorning.get();
                    }
            }
            // Example: viewStockistLayoutVisbility true makes addViewSS VISIBLE; false or null
            // makes it GONE.
            if ((dirtyFlags & 0x10000000004080L) != 0) {
                    ObservableField<Boolean> mapvmViewStockistLayoutVisbility = null;
                    Boolean mapvmViewStockistLayoutVisbilityGet = null;
                    if (mapvm != null) {
                        mapvmViewStockistLayoutVisbility = mapvm.getViewStockistLayoutVisbility();
                    }
                    updateRegistration(7, mapvmViewStockistLayoutVisbility);
                    if (mapvmViewStockistLayoutVisbility != null) {
                        mapvmViewStockistLayoutVisbilityGet = mapvmViewStockistLayoutVisbility.get();
                    }
                    if((dirtyFlags & 0x10000000004080L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmViewStockistLayoutVisbilityGet)) {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000000L;
                        }
                    }
                    // read mapvm.viewStockistLayoutVisbility.get() ? View.VISIBLE : View.GONE
                    addViewSSVisibility = ((ViewDataBinding.safeUnbox(mapvmViewStockistLayoutVisbilityGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000000004100L) != 0) {
                    ObservableField<String> mapvmTimeInText = null;
                    if (mapvm != null) {
                        mapvmTimeInText = mapvm.getTimeInText();
                    }
                    updateRegistration(8, mapvmTimeInText);
                    if (mapvmTimeInText != null) {
                        mapvmTimeInTextGet = mapvmTimeInText.get();
                    }
            }
            if ((dirtyFlags & 0x10000000004200L) != 0) {
                    ObservableField<Boolean> mapvmHalfDayShitAIsEnable = null;
                    if (mapvm != null) {
                        mapvmHalfDayShitAIsEnable = mapvm.getHalfDayShitAIsEnable();
                    }
                    updateRegistration(9, mapvmHalfDayShitAIsEnable);
                    if (mapvmHalfDayShitAIsEnable != null) {
                        mapvmHalfDayShitAIsEnableGet = mapvmHalfDayShitAIsEnable.get();
                    }
            }
            if ((dirtyFlags & 0x10000000004400L) != 0) {
                    ObservableField<String> mapvmTimeOutText = null;
                    if (mapvm != null) {
                        mapvmTimeOutText = mapvm.getTimeOutText();
                    }
                    updateRegistration(10, mapvmTimeOutText);
                    if (mapvmTimeOutText != null) {
                        mapvmTimeOutTextGet = mapvmTimeOutText.get();
                    }
            }
            if ((dirtyFlags & 0x10000000004800L) != 0) {
                    ObservableField<Boolean> mapvmTimeInActiveMorning = null;
                    if (mapvm != null) {
                        mapvmTimeInActiveMorning = mapvm.getTimeInActiveMorning();
                    }
                    updateRegistration(11, mapvmTimeInActiveMorning);
                    if (mapvmTimeInActiveMorning != null) {
                        mapvmTimeInActiveMorningGet = mapvmTimeInActiveMorning.get();
                    }
            }
            if ((dirtyFlags & 0x10000000005000L) != 0) {
                    ObservableField<String> mapvmFullAddress = null;
                    if (mapvm != null) {
                        mapvmFullAddress = mapvm.getFullAddress();
                    }
                    updateRegistration(12, mapvmFullAddress);
                    if (mapvmFullAddress != null) {
                        mapvmFullAddressGet = mapvmFullAddress.get();
                    }
            }
            if ((dirtyFlags & 0x10000000006000L) != 0) {
                    ObservableField<Boolean> mapvmTimeInMorning = null;
                    if (mapvm != null) {
                        mapvmTimeInMorning = mapvm.getTimeInMorning();
                    }
                    updateRegistration(13, mapvmTimeInMorning);
                    if (mapvmTimeInMorning != null) {
                        mapvmTimeInMorningGet = mapvmTimeInMorning.get();
                    }
            }
            // The mask pairs bit 15 with bits 14 and 52, so previousDayAtendance visibility is
            // recomputed only on its own field, a VM change or a full invalidate.
            if ((dirtyFlags & 0x1000000000c000L) != 0) {
                    ObservableField<Boolean> mapvmPreviousDayTextVisibility = null;
                    Boolean mapvmPreviousDayTextVisibilityGet = null;
                    if (mapvm != null) {
                        mapvmPreviousDayTextVisibility = mapvm.getPreviousDayTextVisibility();
                    }
                    updateRegistration(15, mapvmPreviousDayTextVisibility);
                    if (mapvmPreviousDayTextVisibility != null) {
                        mapvmPreviousDayTextVisibilityGet = mapvmPreviousDayTextVisibility.get();
                    }
                    if((dirtyFlags & 0x1000000000c000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmPreviousDayTextVisibilityGet)) {
                                dirtyFlags_1 |= 0x40000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x20000L;
                        }
                    }
                    // read mapvm.previousDayTextVisibility.get() ? View.VISIBLE : View.GONE
                    previousDayAtendanceVisibility = ((ViewDataBinding.safeUnbox(mapvmPreviousDayTextVisibilityGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000000014000L) != 0) {
                    ObservableField<String> mapvmTimeOutTextMorning = null;
                    if (mapvm != null) {
                        mapvmTimeOutTextMorning = mapvm.getTimeOutTextMorning();
                    }
                    updateRegistration(16, mapvmTimeOutTextMorning);
                    if (mapvmTimeOutTextMorning != null) {
                        mapvmTimeOutTextMorningGet = mapvmTimeOutTextMorning.get();
                    }
            }
            if ((dirtyFlags & 0x10000000024000L) != 0) {
                    ObservableField<Boolean> mapvmRoutePlanActiveEvening = null;
                    if (mapvm != null) {
                        mapvmRoutePlanActiveEvening = mapvm.getRoutePlanActiveEvening();
                    }
                    updateRegistration(17, mapvmRoutePlanActiveEvening);
                    if (mapvmRoutePlanActiveEvening != null) {
                        mapvmRoutePlanActiveEveningGet = mapvmRoutePlanActiveEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10000000044000L) != 0) {
                    ObservableField<Boolean> mapvmRoutePlanActive = null;
                    if (mapvm != null) {
                        mapvmRoutePlanActive = mapvm.getRoutePlanActive();
                    }
                    updateRegistration(18, mapvmRoutePlanActive);
                    if (mapvmRoutePlanActive != null) {
                        mapvmRoutePlanActiveGet = mapvmRoutePlanActive.get();
                    }
            }
            // shiftisible controls only mboundView30; the regular-shift checkbox follows
            // withoutshiftisible instead.
            if ((dirtyFlags & 0x10000000084000L) != 0) {
                    ObservableField<Boolean> mapvmShiftisible = null;
                    Boolean mapvmShiftisibleGet = null;
                    if (mapvm != null) {
                        mapvmShiftisible = mapvm.getShiftisible();
                    }
                    updateRegistration(19, mapvmShiftisible);
                    if (mapvmShiftisible != null) {
                        mapvmShiftisibleGet = mapvmShiftisible.get();
                    }
                    if((dirtyFlags & 0x10000000084000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmShiftisibleGet)) {
                                dirtyFlags_1 |= 0x4000000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x2000000L;
                        }
                    }
                    // read mapvm.shiftisible.get() ? View.VISIBLE : View.GONE
                    mboundView30Visibility = ((ViewDataBinding.safeUnbox(mapvmShiftisibleGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000000104000L) != 0) {
                    ObservableField<Boolean> mapvmMeterAddOutReadingEnabled = null;
                    if (mapvm != null) {
                        mapvmMeterAddOutReadingEnabled = mapvm.getMeterAddOutReadingEnabled();
                    }
                    updateRegistration(20, mapvmMeterAddOutReadingEnabled);
                    if (mapvmMeterAddOutReadingEnabled != null) {
                        mapvmMeterAddOutReadingEnabledGet = mapvmMeterAddOutReadingEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x10000000204000L) != 0) {
                    ObservableField<Boolean> mapvmTimeOutActiveEvening = null;
                    if (mapvm != null) {
                        mapvmTimeOutActiveEvening = mapvm.getTimeOutActiveEvening();
                    }
                    updateRegistration(21, mapvmTimeOutActiveEvening);
                    if (mapvmTimeOutActiveEvening != null) {
                        mapvmTimeOutActiveEveningGet = mapvmTimeOutActiveEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10000000404000L) != 0) {
                    ObservableField<Boolean> mapvmIsRefreshing = null;
                    Boolean mapvmIsRefreshingGet = null;
                    // The VM exposes this field through isRefreshing rather than a get prefix; the
                    // field then decides mboundView51 visibility.
                    if (mapvm != null) {
                        mapvmIsRefreshing = mapvm.isRefreshing();
                    }
                    updateRegistration(22, mapvmIsRefreshing);
                    if (mapvmIsRefreshing != null) {
                        mapvmIsRefreshingGet = mapvmIsRefreshing.get();
                    }
                    if((dirtyFlags & 0x10000000404000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmIsRefreshingGet)) {
                                dirtyFlags_1 |= 0x10L;
                        }
                        else {
                                dirtyFlags_1 |= 0x8L;
                        }
                    }
                    // read mapvm.isRefreshing.get() ? View.VISIBLE : View.GONE
                    mboundView51Visibility = ((ViewDataBinding.safeUnbox(mapvmIsRefreshingGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000000804000L) != 0) {
                    ObservableField<Boolean> mapvmTimeOutEvening = null;
                    if (mapvm != null) {
                        mapvmTimeOutEvening = mapvm.getTimeOutEvening();
                    }
                    updateRegistration(23, mapvmTimeOutEvening);
                    if (mapvmTimeOutEvening != null) {
                        mapvmTimeOutEveningGet = mapvmTimeOutEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10000001004000L) != 0) {
                    ObservableField<String> mapvmMeterReading = null;
                    if (mapvm != null) {
                        mapvmMeterReading = mapvm.getMeterReading();
                    }
                    updateRegistration(24, mapvmMeterReading);
                    if (mapvmMeterReading != null) {
                        mapvmMeterReadingGet = mapvmMeterReading.get();
                    }
            }
            // routePlanVisible hides mboundView44 as a whole, while its enabled state comes from
            // routePlanActive in a separate block.
            if ((dirtyFlags & 0x10000002004000L) != 0) {
                    ObservableField<Boolean> mapvmRoutePlanVisible = null;
                    Boolean mapvmRoutePlanVisibleGet = null;
                    if (mapvm != null) {
                        mapvmRoutePlanVisible = mapvm.getRoutePlanVisible();
                    }
                    updateRegistration(25, mapvmRoutePlanVisible);
                    if (mapvmRoutePlanVisible != null) {
                        mapvmRoutePlanVisibleGet = mapvmRoutePlanVisible.get();
                    }
                    if((dirtyFlags & 0x10000002004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmRoutePlanVisibleGet)) {
                                dirtyFlags_1 |= 0x4000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x2000L;
                        }
                    }
                    // read mapvm.routePlanVisible.get() ? View.VISIBLE : View.GONE
                    mboundView44Visibility = ((ViewDataBinding.safeUnbox(mapvmRoutePlanVisibleGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000004004000L) != 0) {
                    ObservableField<String> mapvmMeterReadingOut = null;
                    if (mapvm != null) {
                        mapvmMeterReadingOut = mapvm.getMeterReadingOut();
                    }
                    updateRegistration(26, mapvmMeterReadingOut);
                    if (mapvmMeterReadingOut != null) {
                        mapvmMeterReadingOutGet = mapvmMeterReadingOut.get();
                    }
            }
            if ((dirtyFlags & 0x10000008004000L) != 0) {
                    ObservableField<Boolean> mapvmRoutePlanActiveMorning = null;
                    if (mapvm != null) {
                        mapvmRoutePlanActiveMorning = mapvm.getRoutePlanActiveMorning();
                    }
                    updateRegistration(27, mapvmRoutePlanActiveMorning);
                    if (mapvmRoutePlanActiveMorning != null) {
                        mapvmRoutePlanActiveMorningGet = mapvmRoutePlanActiveMorning.get();
                    }
            }
            if ((dirtyFlags & 0x10000010004000L) != 0) {
                    ObservableField<String> mapvmTimeOutTextEvening = null;
                    if (mapvm != null) {
                        mapvmTimeOutTextEvening = mapvm.getTimeOutTextEvening();
                    }
                    updateRegistration(28, mapvmTimeOutTextEvening);
                    if (mapvmTimeOutTextEvening != null) {
                        mapvmTimeOutTextEveningGet = mapvmTimeOutTextEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10000020004000L) != 0) {
                    ObservableField<Boolean> mapvmTimeInActive = null;
                    if (mapvm != null) {
                        mapvmTimeInActive = mapvm.getTimeInActive();
                    }
                    updateRegistration(29, mapvmTimeInActive);
                    if (mapvmTimeInActive != null) {
                        mapvmTimeInActiveGet = mapvmTimeInActive.get();
                    }
            }
            // meterReadingOutViewEnabled is used only as a visibility switch for mboundView29, not
            // as an enabled state.
            if ((dirtyFlags & 0x10000040004000L) != 0) {
                    ObservableField<Boolean> mapvmMeterReadingOutViewEnabled = null;
                    Boolean mapvmMeterReadingOutViewEnabledGet = null;
                    if (mapvm != null) {
                        mapvmMeterReadingOutViewEnabled = mapvm.getMeterReadingOutViewEnabled();
                    }
                    updateRegistration(30, mapvmMeterReadingOutViewEnabled);
                    if (mapvmMeterReadingOutViewEnabled != null) {
                        mapvmMeterReadingOutViewEnabledGet = mapvmMeterReadingOutViewEnabled.get();
                    }
                    if((dirtyFlags & 0x10000040004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmMeterReadingOutViewEnabledGet)) {
                                dirtyFlags_1 |= 0x1000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x800L;
                        }
                    }
                    // read mapvm.meterReadingOutViewEnabled.get() ? View.VISIBLE : View.GONE
                    mboundView29Visibility = ((ViewDataBinding.safeUnbox(mapvmMeterReadingOutViewEnabledGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10000080004000L) != 0) {
                    ObservableField<String> mapvmRoutePlanEvening = null;
                    if (mapvm != null) {
                        mapvmRoutePlanEvening = mapvm.getRoutePlanEvening();
                    }
                    updateRegistration(31, mapvmRoutePlanEvening);
                    if (mapvmRoutePlanEvening != null) {
                        mapvmRoutePlanEveningGet = mapvmRoutePlanEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10000100004000L) != 0) {
                    ObservableField<Boolean> mapvmTimeInActiveEvening = null;
                    if (mapvm != null) {
                        mapvmTimeInActiveEvening = mapvm.getTimeInActiveEvening();
                    }
                    updateRegistration(32, mapvmTimeInActiveEvening);
                    if (mapvmTimeInActiveEvening != null) {
                        mapvmTimeInActiveEveningGet = mapvmTimeInActiveEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10000200004000L) != 0) {
                    ObservableField<String> mapvmShiftTypeText = null;
                    if (mapvm != null) {
                        mapvmShiftTypeText = mapvm.getShiftTypeText();
                    }
                    updateRegistration(33, mapvmShiftTypeText);
                    if (mapvmShiftTypeText != null) {
                        mapvmShiftTypeTextGet = mapvmShiftTypeText.get();
                    }
            }
            if ((dirtyFlags & 0x10000400004000L) != 0) {
                    ObservableField<String> mapvmShiftTimeTextII = null;
                    if (mapvm != null) {
                        mapvmShiftTimeTextII = mapvm.getShiftTimeTextII();
                    }
                    updateRegistration(34, mapvmShiftTimeTextII);
                    if (mapvmShiftTimeTextII != null) {
                        mapvmShiftTimeTextIIGet = mapvmShiftTimeTextII.get();
                    }
            }
            // Example: withoutshiftisible true gives VISIBLE to both checkboxTimeOutRegular and
            // mboundView47; null hides both.
            if ((dirtyFlags & 0x10000800004000L) != 0) {
                    ObservableField<Boolean> mapvmWithoutshiftisible = null;
                    Boolean mapvmWithoutshiftisibleGet = null;
                    if (mapvm != null) {
                        mapvmWithoutshiftisible = mapvm.getWithoutshiftisible();
                    }
                    updateRegistration(35, mapvmWithoutshiftisible);
                    if (mapvmWithoutshiftisible != null) {
                        mapvmWithoutshiftisibleGet = mapvmWithoutshiftisible.get();
                    }
                    if((dirtyFlags & 0x10000800004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmWithoutshiftisibleGet)) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    // read mapvm.withoutshiftisible.get() ? View.VISIBLE : View.GONE
                    withoutShiftVisibility = ((ViewDataBinding.safeUnbox(mapvmWithoutshiftisibleGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10001000004000L) != 0) {
                    ObservableField<String> mapvmRoutePlanMorning = null;
                    if (mapvm != null) {
                        mapvmRoutePlanMorning = mapvm.getRoutePlanMorning();
                    }
                    updateRegistration(36, mapvmRoutePlanMorning);
                    if (mapvmRoutePlanMorning != null) {
                        mapvmRoutePlanMorningGet = mapvmRoutePlanMorning.get();
                    }
            }
            // progressVisible null or false makes mboundView7 GONE.
            if ((dirtyFlags & 0x10002000004000L) != 0) {
                    ObservableField<Boolean> mapvmProgressVisible = null;
                    Boolean mapvmProgressVisibleGet = null;
                    if (mapvm != null) {
                        mapvmProgressVisible = mapvm.getProgressVisible();
                    }
                    updateRegistration(37, mapvmProgressVisible);
                    if (mapvmProgressVisible != null) {
                        mapvmProgressVisibleGet = mapvmProgressVisible.get();
                    }
                    if((dirtyFlags & 0x10002000004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmProgressVisibleGet)) {
                                dirtyFlags_1 |= 0x1000000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x800000L;
                        }
                    }
                    // read mapvm.progressVisible.get() ? View.VISIBLE : View.GONE
                    mboundView7Visibility = ((ViewDataBinding.safeUnbox(mapvmProgressVisibleGet)) ? (View.VISIBLE) : (View.GONE));
            }
            // routePlanVisibleEvening sets mboundView39's visibility; routePlanActiveEvening sets
            // its enabled state separately.
            if ((dirtyFlags & 0x10004000004000L) != 0) {
                    ObservableField<Boolean> mapvmRoutePlanVisibleEvening = null;
                    Boolean mapvmRoutePlanVisibleEveningGet = null;
                    if (mapvm != null) {
                        mapvmRoutePlanVisibleEvening = mapvm.getRoutePlanVisibleEvening();
                    }
                    updateRegistration(38, mapvmRoutePlanVisibleEvening);
                    if (mapvmRoutePlanVisibleEvening != null) {
                        mapvmRoutePlanVisibleEveningGet = mapvmRoutePlanVisibleEvening.get();
                    }
                    if((dirtyFlags & 0x10004000004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmRoutePlanVisibleEveningGet)) {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000000L;
                        }
                    }
                    // read mapvm.routePlanVisibleEvening.get() ? View.VISIBLE : View.GONE
                    mboundView39Visibility = ((ViewDataBinding.safeUnbox(mapvmRoutePlanVisibleEveningGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10008000004000L) != 0) {
                    ObservableField<Boolean> mapvmTimeOutActive = null;
                    if (mapvm != null) {
                        mapvmTimeOutActive = mapvm.getTimeOutActive();
                    }
                    updateRegistration(39, mapvmTimeOutActive);
                    if (mapvmTimeOutActive != null) {
                        mapvmTimeOutActiveGet = mapvmTimeOutActive.get();
                    }
            }
            // routePlanVisibleMorning sets mboundView34's visibility; routePlanActiveMorning sets
            // its enabled state separately.
            if ((dirtyFlags & 0x10010000004000L) != 0) {
                    ObservableField<Boolean> mapvmRoutePlanVisibleMorning = null;
                    Boolean mapvmRoutePlanVisibleMorningGet = null;
                    if (mapvm != null) {
                        mapvmRoutePlanVisibleMorning = mapvm.getRoutePlanVisibleMorning();
                    }
                    updateRegistration(40, mapvmRoutePlanVisibleMorning);
                    if (mapvmRoutePlanVisibleMorning != null) {
                        mapvmRoutePlanVisibleMorningGet = mapvmRoutePlanVisibleMorning.get();
                    }
                    if((dirtyFlags & 0x10010000004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmRoutePlanVisibleMorningGet)) {
                                dirtyFlags_1 |= 0x10000000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x8000000L;
                        }
                    }
                    // read mapvm.routePlanVisibleMorning.get() ? View.VISIBLE : View.GONE
                    mboundView34Visibility = ((ViewDataBinding.safeUnbox(mapvmRoutePlanVisibleMorningGet)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10020000004000L) != 0) {
                    ObservableField<String> mapvmRoutePlan = null;
                    if (mapvm != null) {
                        mapvmRoutePlan = mapvm.getRoutePlan();
                    }
                    updateRegistration(41, mapvmRoutePlan);
                    if (mapvmRoutePlan != null) {
                        mapvmRoutePlanGet = mapvmRoutePlan.get();
                    }
            }
            if ((dirtyFlags & 0x10040000004000L) != 0) {
                    ObservableField<Boolean> mapvmTimeOut = null;
                    if (mapvm != null) {
                        mapvmTimeOut = mapvm.getTimeOut();
                    }
                    updateRegistration(42, mapvmTimeOut);
                    if (mapvmTimeOut != null) {
                        mapvmTimeOutGet = mapvmTimeOut.get();
                    }
            }
            if ((dirtyFlags & 0x10080000004000L) != 0) {
                    ObservableField<Boolean> mapvmHalfDayShitBIsEnable = null;
                    if (mapvm != null) {
                        mapvmHalfDayShitBIsEnable = mapvm.getHalfDayShitBIsEnable();
                    }
                    updateRegistration(43, mapvmHalfDayShitBIsEnable);
                    if (mapvmHalfDayShitBIsEnable != null) {
                        mapvmHalfDayShitBIsEnableGet = mapvmHalfDayShitBIsEnable.get();
                    }
            }
            if ((dirtyFlags & 0x10100000004000L) != 0) {
                    ObservableField<String> mapvmTimeInTextEvening = null;
                    if (mapvm != null) {
                        mapvmTimeInTextEvening = mapvm.getTimeInTextEvening();
                    }
                    updateRegistration(44, mapvmTimeInTextEvening);
                    if (mapvmTimeInTextEvening != null) {
                        mapvmTimeInTextEveningGet = mapvmTimeInTextEvening.get();
                    }
            }
            if ((dirtyFlags & 0x10200000004000L) != 0) {
                    ObservableField<String> mapvmShiftTimeText = null;
                    if (mapvm != null) {
                        mapvmShiftTimeText = mapvm.getShiftTimeText();
                    }
                    updateRegistration(45, mapvmShiftTimeText);
                    if (mapvmShiftTimeText != null) {
                        mapvmShiftTimeTextGet = mapvmShiftTimeText.get();
                    }
            }
            if ((dirtyFlags & 0x10400000004000L) != 0) {
                    ObservableField<Boolean> mapvmTimeIn = null;
                    if (mapvm != null) {
                        mapvmTimeIn = mapvm.getTimeIn();
                    }
                    updateRegistration(46, mapvmTimeIn);
                    if (mapvmTimeIn != null) {
                        mapvmTimeInGet = mapvmTimeIn.get();
                    }
            }
            if ((dirtyFlags & 0x10800000004000L) != 0) {
                    ObservableField<Boolean> mapvmMeterAddInReadingEnabled = null;
                    if (mapvm != null) {
                        mapvmMeterAddInReadingEnabled = mapvm.getMeterAddInReadingEnabled();
                    }
                    updateRegistration(47, mapvmMeterAddInReadingEnabled);
                    if (mapvmMeterAddInReadingEnabled != null) {
                        mapvmMeterAddInReadingEnabledGet = mapvmMeterAddInReadingEnabled.get();
                    }
            }
            // Runs for bit 48, the VM, a full invalidate, or bit 6 alone, since the meter
            // visibility rules below combine the status string with meterReadingEnabled.
            if ((dirtyFlags & 0x11000000004040L) != 0) {
                    ObservableField<String> mapvmCheckedFieldWorkStatus = null;
                    if (mapvm != null) {
                        // read mapvm.checkedFieldWorkStatus
                        mapvmCheckedFieldWorkStatus = mapvm.getCheckedFieldWorkStatus();
                    }
                    updateRegistration(48, mapvmCheckedFieldWorkStatus);
                    if (mapvmCheckedFieldWorkStatus != null) {
                        mapvmCheckedFieldWorkStatusGet = mapvmCheckedFieldWorkStatus.get();
                    }
                    // Public transport and four wheeler are compared only when the status itself,
                    // the VM or a full invalidate is dirty; on a bit-6-only pass they stay false
                    // here.
                    if ((dirtyFlags & 0x11000000004000L) != 0) {
                        if (mapvmCheckedFieldWorkStatusGet != null) {
                            mapvmCheckedFieldWorkStatusPublicTransport = mapvmCheckedFieldWorkStatusGet.equals("public_transport");
                            mapvmCheckedFieldWorkStatusFourWheeler = mapvmCheckedFieldWorkStatusGet.equals("four_wheeler");
                        }
                    }
                    // Two wheeler and the empty string are compared on every run of this block,
                    // because the meter rules below need them even when only meterReadingEnabled
                    // changed.
                    if (mapvmCheckedFieldWorkStatusGet != null) {
                        mapvmCheckedFieldWorkStatusTwoWheeler = mapvmCheckedFieldWorkStatusGet.equals("two_wheeler");
                        mapvmCheckedFieldWorkStatusEmpty = mapvmCheckedFieldWorkStatusGet.equals("");
                    }
                    if((dirtyFlags & 0x11000000004040L) != 0) {
                        if(mapvmCheckedFieldWorkStatusTwoWheeler) {
                                dirtyFlags_1 |= 0x4L;
                        }
                        else {
                                dirtyFlags_1 |= 0x2L;
                        }
                    }
                    // Sets a scratch bit on the local copy when the status is the empty string;
                    // that bit, or the two-wheeler scratch bit in dirtyFlags_1, is what lets
                    // meterReadingEnabled be read below.
                    if((dirtyFlags & 0x11000000004040L) != 0) {
                        if(mapvmCheckedFieldWorkStatusEmpty) {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                    }
            }
            // meterReadingInViewEnabled decides only whether mboundView24 is shown.
            if ((dirtyFlags & 0x12000000004000L) != 0) {
                    ObservableField<Boolean> mapvmMeterReadingInViewEnabled = null;
                    Boolean mapvmMeterReadingInViewEnabledGet = null;
                    if (mapvm != null) {
                        mapvmMeterReadingInViewEnabled = mapvm.getMeterReadingInViewEnabled();
                    }
                    updateRegistration(49, mapvmMeterReadingInViewEnabled);
                    if (mapvmMeterReadingInViewEnabled != null) {
                        mapvmMeterReadingInViewEnabledGet = mapvmMeterReadingInViewEnabled.get();
                    }
                    if((dirtyFlags & 0x12000000004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmMeterReadingInViewEnabledGet)) {
                                dirtyFlags_1 |= 0x400L;
                        }
                        else {
                                dirtyFlags_1 |= 0x200L;
                        }
                    }
                    // read mapvm.meterReadingInViewEnabled.get() ? View.VISIBLE : View.GONE
                    mboundView24Visibility = ((ViewDataBinding.safeUnbox(mapvmMeterReadingInViewEnabledGet)) ? (View.VISIBLE) : (View.GONE));
            }
            // One read of isInsideWorkingLocation drives two views with opposite rules, so
            // mboundView8 and mboundView9 swap visibility together.
            if ((dirtyFlags & 0x14000000004000L) != 0) {
                    ObservableField<Boolean> mapvmIsInsideWorkingLocation = null;
                    Boolean mapvmIsInsideWorkingLocationGet = null;
                    if (mapvm != null) {
                        mapvmIsInsideWorkingLocation = mapvm.isInsideWorkingLocation();
                    }
                    updateRegistration(50, mapvmIsInsideWorkingLocation);
                    if (mapvmIsInsideWorkingLocation != null) {
                        mapvmIsInsideWorkingLocationGet = mapvmIsInsideWorkingLocation.get();
                    }
                    // Example: true makes mboundView8 GONE and mboundView9 VISIBLE; false or null
                    // does the reverse.
                    if((dirtyFlags & 0x14000000004000L) != 0) {
                        if(ViewDataBinding.safeUnbox(mapvmIsInsideWorkingLocationGet)) {
                                dirtyFlags_1 |= 0x100000L;
                                dirtyFlags_1 |= 0x400000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x80000L;
                                dirtyFlags_1 |= 0x200000L;
                        }
                    }
                    // read mapvm.isInsideWorkingLocation.get() ? View.GONE : View.VISIBLE
                    mboundView8Visibility = ((ViewDataBinding.safeUnbox(mapvmIsInsideWorkingLocationGet)) ? (View.GONE) : (View.VISIBLE));
                    // read mapvm.isInsideWorkingLocation.get() ? View.VISIBLE : View.GONE
                    mboundView9Visibility = ((ViewDataBinding.safeUnbox(mapvmIsInsideWorkingLocationGet)) ? (View.VISIBLE) : (View.GONE));
            }
            // halfDayRegularIsEnable only sets checkboxTimeOutRegular's enabled state; its
            // visibility comes from withoutshiftisible.
            if ((dirtyFlags & 0x18000000004000L) != 0) {
                    ObservableField<Boolean> mapvmHalfDayRegularIsEnable = null;
                    if (mapvm != null) {
                        mapvmHalfDayRegularIsEnable = mapvm.getHalfDayRegularIsEnable();
                    }
                    updateRegistration(51, mapvmHalfDayRegularIsEnable);
                    if (mapvmHalfDayRegularIsEnable != null) {
                        mapvmHalfDayRegularIsEnableGet = mapvmHalfDayRegularIsEnable.get();
                    }
            }
        }
        // meterReadingEnabled is only read when the field work status is empty or "two_wheeler"
        if ((dirtyFlags & 0x4000000000000000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                // Reached only when the status is "" or "two_wheeler"; for other statuses
                // mapvmMeterReadingEnabledGet stays false, which the rules below never need.
                ObservableField<Boolean> mapvmMeterReadingEnabled = null;
                if (mapvm != null) {
                    mapvmMeterReadingEnabled = mapvm.getMeterReadingEnabled();
                }
                // Registers id 6 on the current VM's field so later toggles raise bit 6 and rerun
                // the meter rules.
                updateRegistration(6, mapvmMeterReadingEnabled);
                // A null field or null value unboxes to false.
                mapvmMeterReadingEnabledGet = ViewDataBinding.safeUnbox(mapvmMeterReadingEnabled != null ? mapvmMeterReadingEnabled.get() : null);
        }
        // Derives both meter visibilities from the status string and meterReadingEnabled.
        if ((dirtyFlags & 0x11000000004040L) != 0) {
                // True only for an empty status with meter reading enabled.
                boolean fieldWorkEmptyMeterReadingEnabled = ((mapvmCheckedFieldWorkStatusEmpty) ? (mapvmMeterReadingEnabledGet) : (false));
                // True only for "two_wheeler" with meter reading enabled.
                twoWheelerMeterReadingEnabled = ((mapvmCheckedFieldWorkStatusTwoWheeler) ? (mapvmMeterReadingEnabledGet) : (false));
                if((dirtyFlags & 0x11000000004040L) != 0) {
                    if(twoWheelerMeterReadingEnabled) {
                            // When the two-wheeler case is off, a scratch bit asks for the
                            // four-wheeler comparison below, since the layout rule then depends on
                            // it.
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                // Example: status "" with meter reading enabled hides mboundView23 and
                // mboundView28; any other status, or meter reading disabled, shows them.
                meterButtonVisibility = ((fieldWorkEmptyMeterReadingEnabled) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x80000000000000L) != 0 && mapvmCheckedFieldWorkStatusGet != null) {
                mapvmCheckedFieldWorkStatusFourWheeler = mapvmCheckedFieldWorkStatusGet.equals("four_wheeler");
        }
        // meterLayoutVisibility covers mboundView20, mboundView25, mboundView26 and mrl.
        if ((dirtyFlags & 0x11000000004040L) != 0) {
                // Example: "two_wheeler" with meter enabled gives true; "four_wheeler" gives true
                // whatever the meter flag; "two_wheeler" with meter disabled, "public_transport",
                // "" or null gives false.
                boolean meterLayoutVisible = ((twoWheelerMeterReadingEnabled) ? (true) : (mapvmCheckedFieldWorkStatusFourWheeler));
                if((dirtyFlags & 0x11000000004040L) != 0) {
                    if(!meterLayoutVisible) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                }
                // The layout is VISIBLE only when the rule above holds, otherwise GONE.
                meterLayoutVisibility = ((meterLayoutVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10000000004080L) != 0) {
            // Each write below is guarded by the mask of the block that filled its local, so a
            // view is touched only when one of its inputs was re-read.
            this.addViewSS.setVisibility(addViewSSVisibility);
        }
        // Listeners are re-attached only on VM change or full invalidate; a null VM leaves the
        // locals null and removes the check listeners.
        if ((dirtyFlags & 0x10000000004000L) != 0) {
            // Only the change listener is set; the null inverse listener means checked state is
            // not pushed back into any VM field.
            CompoundButtonBindingAdapter.setListeners(this.checkbox, mapvmOnCheckedChanged, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.checkboxTimeOutRegular, mapvmOnCheckedChangedHalfayRegular, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.checkboxTimeOutShiftA, mapvmOnCheckedChangedHalfayShiftA, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.checkboxTimeOutShiftB, mapvmOnCheckedChangedHalfayShiftB, (InverseBindingListener)null);
        }
        // checkboxTimeOutRegular takes its enabled state from halfDayRegularIsEnable; null counts
        // as false and disables it.
        if ((dirtyFlags & 0x18000000004000L) != 0) {
            this.checkboxTimeOutRegular.setEnabled(ViewDataBinding.safeUnbox(mapvmHalfDayRegularIsEnableGet));
        }
        // Visibility for the regular checkbox and mboundView47 comes from the same local, so they
        // always match.
        if ((dirtyFlags & 0x10000800004000L) != 0) {
            this.checkboxTimeOutRegular.setVisibility(withoutShiftVisibility);
            this.mboundView47.setVisibility(withoutShiftVisibility);
        }
        // checkboxTimeOutShiftA follows halfDayShitAIsEnable; null disables it.
        if ((dirtyFlags & 0x10000000004200L) != 0) {
            this.checkboxTimeOutShiftA.setEnabled(ViewDataBinding.safeUnbox(mapvmHalfDayShitAIsEnableGet));
        }
        // checkboxTimeOutShiftB follows halfDayShitBIsEnable; null disables it.
        if ((dirtyFlags & 0x10080000004000L) != 0) {
            this.checkboxTimeOutShiftB.setEnabled(ViewDataBinding.safeUnbox(mapvmHalfDayShitBIsEnableGet));
        }
        // At most one of fw, of and wfh ends up checked, since the status string can equal only
        // one of the three values.
        if ((dirtyFlags & 0x10000000004001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fw, mapvmCheckedAttendanceStatusField);
            CompoundButtonBindingAdapter.setChecked(this.of, mapvmCheckedAttendanceStatusOffice);
            this.rgWFH.setVisibility(rgWFHVisibility);
            CompoundButtonBindingAdapter.setChecked(this.wfh, mapvmCheckedAttendanceStatusWfh);
        }
        // One Boolean sets the enabled state for all eight views; null disables them all.
        if ((dirtyFlags & 0x10000000044000L) != 0) {
            this.fw.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.mboundView27.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.mboundView44.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.of.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.pt.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.w2.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.w4.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
            this.wfh.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveGet));
        }
        // Tests bit 52 alone, so these listeners and text watchers are attached on the first pass
        // and after each invalidateAll, but not on a plain VM swap; they read mMapvm when they
        // fire.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            this.fw.setOnClickListener(mCallback65);
            this.mboundView19.setOnClickListener(mCallback71);
            // Only the after-change hook is set, so each text change on mboundView22 runs the
            // inverse listener that updates meterReading.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView22, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView22androidTextAttrChanged);
            this.mboundView23.setOnClickListener(mCallback72);
            this.mboundView24.setOnClickListener(mCallback73);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView27, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView27androidTextAttrChanged);
            this.mboundView28.setOnClickListener(mCallback74);
            this.mboundView29.setOnClickListener(mCallback75);
            this.mboundView31.setOnClickListener(mCallback76);
            this.mboundView33.setOnClickListener(mCallback77);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView35, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView35androidTextAttrChanged);
            this.mboundView36.setOnClickListener(mCallback78);
            this.mboundView38.setOnClickListener(mCallback79);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView40, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView40androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView45, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView45androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            // mboundView6 gets source id 1, which calls findMe.
            this.mboundView6.setOnClickListener(mCallback63);
            this.mrb.setOnClickListener(mCallback70);
            this.of.setOnClickListener(mCallback66);
            this.previousDayAtendance.setOnClickListener(mCallback84);
            this.pt.setOnClickListener(mCallback69);
            // superStockistSpinner takes a Function0 rather than a View.OnClickListener, so its
            // action comes back through _internalCallbackInvoke.
            this.superStockistSpinner.setOnClick(mCallback80);
            this.timeInClick.setOnClickListener(mCallback82);
            this.timeOutClick.setOnClickListener(mCallback83);
            this.viewBtnSS.setOnClickListener(mCallback81);
            this.w2.setOnClickListener(mCallback67);
            this.w4.setOnClickListener(mCallback68);
            this.wfh.setOnClickListener(mCallback64);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the new text matches what
        // it already shows.
        if ((dirtyFlags & 0x10000200004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mapvmShiftTypeTextGet);
        }
        if ((dirtyFlags & 0x10200000004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mapvmShiftTimeTextGet);
        }
        // The same two visibility values cover six views: four follow the layout rule and the two
        // buttons follow the button rule.
        if ((dirtyFlags & 0x11000000004040L) != 0) {
            this.mboundView20.setVisibility(meterLayoutVisibility);
            this.mboundView23.setVisibility(meterButtonVisibility);
            this.mboundView25.setVisibility(meterLayoutVisibility);
            this.mboundView26.setVisibility(meterLayoutVisibility);
            this.mboundView28.setVisibility(meterButtonVisibility);
            this.mrl.setVisibility(meterLayoutVisibility);
        }
        // meterAddInReadingEnabled gates the check-in meter input, its add button and mrb
        // together.
        if ((dirtyFlags & 0x10800000004000L) != 0) {
            this.mboundView22.setEnabled(ViewDataBinding.safeUnbox(mapvmMeterAddInReadingEnabledGet));
            this.mboundView23.setEnabled(ViewDataBinding.safeUnbox(mapvmMeterAddInReadingEnabledGet));
            this.mrb.setEnabled(ViewDataBinding.safeUnbox(mapvmMeterAddInReadingEnabledGet));
        }
        // A null meterReading value is passed through to the adapter as it is.
        if ((dirtyFlags & 0x10000001004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, mapvmMeterReadingGet);
        }
        if ((dirtyFlags & 0x12000000004000L) != 0) {
            this.mboundView24.setVisibility(mboundView24Visibility);
        }
        // Writes meterReadingOut into mboundView27.
        if ((dirtyFlags & 0x10000004004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, mapvmMeterReadingOutGet);
        }
        if ((dirtyFlags & 0x10000000104000L) != 0) {
            this.mboundView28.setEnabled(ViewDataBinding.safeUnbox(mapvmMeterAddOutReadingEnabledGet));
        }
        if ((dirtyFlags & 0x10000040004000L) != 0) {
            this.mboundView29.setVisibility(mboundView29Visibility);
        }
        if ((dirtyFlags & 0x10000000004004L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x10000000084000L) != 0) {
            this.mboundView30.setVisibility(mboundView30Visibility);
        }
        // mboundView31's enabled state, text and active flag each come from a separate field and
        // are written in separate blocks.
        if ((dirtyFlags & 0x10000000006000L) != 0) {
            this.mboundView31.setEnabled(ViewDataBinding.safeUnbox(mapvmTimeInMorningGet));
        }
        if ((dirtyFlags & 0x10000000004010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, mapvmTimeInTextMorningGet);
        }
        if ((dirtyFlags & 0x10000000004800L) != 0) {
            // BindingAdaptersKt.setActive is an adapter from this app's vmClasses package and
            // receives the unboxed flag, with null read as false.
            BindingAdaptersKt.setActive(this.mboundView31, ViewDataBinding.safeUnbox(mapvmTimeInActiveMorningGet));
        }
        if ((dirtyFlags & 0x10000000004008L) != 0) {
            this.mboundView33.setEnabled(ViewDataBinding.safeUnbox(mapvmTimeOutMorningGet));
        }
        if ((dirtyFlags & 0x10000000014000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, mapvmTimeOutTextMorningGet);
        }
        if ((dirtyFlags & 0x10000000004020L) != 0) {
            BindingAdaptersKt.setActive(this.mboundView33, ViewDataBinding.safeUnbox(mapvmTimeOutActiveMorningGet));
        }
        if ((dirtyFlags & 0x10000008004000L) != 0) {
            this.mboundView34.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveMorningGet));
        }
        if ((dirtyFlags & 0x10010000004000L) != 0) {
            this.mboundView34.setVisibility(mboundView34Visibility);
        }
        if ((dirtyFlags & 0x10001000004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView35, mapvmRoutePlanMorningGet);
        }
        if ((dirtyFlags & 0x10000000004002L) != 0) {
            this.mboundView36.setEnabled(ViewDataBinding.safeUnbox(mapvmTimeInEveningGet));
        }
        if ((dirtyFlags & 0x10100000004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, mapvmTimeInTextEveningGet);
        }
        if ((dirtyFlags & 0x10000100004000L) != 0) {
            BindingAdaptersKt.setActive(this.mboundView36, ViewDataBinding.safeUnbox(mapvmTimeInActiveEveningGet));
        }
        if ((dirtyFlags & 0x10000000804000L) != 0) {
            this.mboundView38.setEnabled(ViewDataBinding.safeUnbox(mapvmTimeOutEveningGet));
        }
        if ((dirtyFlags & 0x10000010004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, mapvmTimeOutTextEveningGet);
        }
        if ((dirtyFlags & 0x10000000204000L) != 0) {
            BindingAdaptersKt.setActive(this.mboundView38, ViewDataBinding.safeUnbox(mapvmTimeOutActiveEveningGet));
        }
        if ((dirtyFlags & 0x10000000024000L) != 0) {
            this.mboundView39.setEnabled(ViewDataBinding.safeUnbox(mapvmRoutePlanActiveEveningGet));
        }
        if ((dirtyFlags & 0x10004000004000L) != 0) {
            this.mboundView39.setVisibility(mboundView39Visibility);
        }
        if ((dirtyFlags & 0x10000400004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mapvmShiftTimeTextIIGet);
        }
        if ((dirtyFlags & 0x10000080004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView40, mapvmRoutePlanEveningGet);
        }
        if ((dirtyFlags & 0x10000002004000L) != 0) {
            this.mboundView44.setVisibility(mboundView44Visibility);
        }
        if ((dirtyFlags & 0x10020000004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView45, mapvmRoutePlanGet);
        }
        if ((dirtyFlags & 0x10000000005000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, mapvmFullAddressGet);
        }
        if ((dirtyFlags & 0x10000000404000L) != 0) {
            this.mboundView51.setVisibility(mboundView51Visibility);
        }
        if ((dirtyFlags & 0x10002000004000L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        // Both views are written together from one read, so they cannot show a mixed state after
        // the pass.
        if ((dirtyFlags & 0x14000000004000L) != 0) {
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x1000000000c000L) != 0) {
            this.previousDayAtendance.setVisibility(previousDayAtendanceVisibility);
        }
        // Guarded without bit 6, so a change to meterReadingEnabled alone does not re-check pt, w2
        // or w4.
        if ((dirtyFlags & 0x11000000004000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pt, mapvmCheckedFieldWorkStatusPublicTransport);
            CompoundButtonBindingAdapter.setChecked(this.w2, mapvmCheckedFieldWorkStatusTwoWheeler);
            CompoundButtonBindingAdapter.setChecked(this.w4, mapvmCheckedFieldWorkStatusFourWheeler);
        }
        // timeInClick's enabled state, text and active flag come from timeIn, timeInText and
        // timeInActive respectively.
        if ((dirtyFlags & 0x10400000004000L) != 0) {
            this.timeInClick.setEnabled(ViewDataBinding.safeUnbox(mapvmTimeInGet));
        }
        if ((dirtyFlags & 0x10000000004100L) != 0) {
            TextViewBindingAdapter.setText(this.timeInClick, mapvmTimeInTextGet);
        }
        if ((dirtyFlags & 0x10000020004000L) != 0) {
            BindingAdaptersKt.setActive(this.timeInClick, ViewDataBinding.safeUnbox(mapvmTimeInActiveGet));
        }
        if ((dirtyFlags & 0x10040000004000L) != 0) {
            this.timeOutClick.setEnabled(ViewDataBinding.safeUnbox(mapvmTimeOutGet));
        }
        if ((dirtyFlags & 0x10000000004400L) != 0) {
            TextViewBindingAdapter.setText(this.timeOutClick, mapvmTimeOutTextGet);
        }
        // timeOutClick takes its active flag from timeOutActive; null counts as false.
        if ((dirtyFlags & 0x10008000004000L) != 0) {
            BindingAdaptersKt.setActive(this.timeOutClick, ViewDataBinding.safeUnbox(mapvmTimeOutActiveGet));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapvm
        MarkAttendanceVM mapvm = mMapvm;
        // Each case number is the source id given to the callback in the constructor. Id 18 has no
        // case here because it belongs to the Function0 path, and an id with no case does nothing.
        switch(sourceId) {
            // Id 1 comes from mboundView6 and calls findMe.
            case 1: {
                if (mapvm != null) {
                    mapvm.findMe();
                }
                break;
            }
            // Ids 2, 3 and 4 come from wfh, fw and of and pass the same strings that
            // executeBindings compares to decide which radio button is checked.
            case 2: {
                if (mapvm != null) {
                    mapvm.onAttendanceStatusChange("wfh");
                }
                break;
            }
            case 3: {
                if (mapvm != null) {
                    mapvm.onAttendanceStatusChange("field");
                }
                break;
            }
            case 4: {
                if (mapvm != null) {
                    mapvm.onAttendanceStatusChange("office");
                }
                break;
            }
            // Ids 5, 6 and 7 come from w2, w4 and pt and pass the same strings that drive the
            // field work checked states and meter rules.
            case 5: {
                if (mapvm != null) {
                    mapvm.onFieldWorkChange("two_wheeler");
                }
                break;
            }
            case 6: {
                if (mapvm != null) {
                    mapvm.onFieldWorkChange("four_wheeler");
                }
                break;
            }
            case 7: {
                if (mapvm != null) {
                    mapvm.onFieldWorkChange("public_transport");
                }
                break;
            }
            // Ids 8 and 10 both call onAddCheckInMeter: 8 from mrb, 10 from mboundView23.
            case 8: {
                if (mapvm != null) {
                    mapvm.onAddCheckInMeter();
                }
                break;
            }
            // Ids 9 and 11 both call onViewCheckInMeter: 9 from mboundView19, 11 from
            // mboundView24.
            case 9: {
                if (mapvm != null) {
                    mapvm.onViewCheckInMeter();
                }
                break;
            }
            case 10: {
                if (mapvm != null) {
                    mapvm.onAddCheckInMeter();
                }
                break;
            }
            case 11: {
                if (mapvm != null) {
                    mapvm.onViewCheckInMeter();
                }
                break;
            }
            // Ids 12 and 13 come from mboundView28 and mboundView29 and handle the check-out
            // meter.
            case 12: {
                if (mapvm != null) {
                    mapvm.onAddCheckOutMeter();
                }
                break;
            }
            case 13: {
                if (mapvm != null) {
                    mapvm.onViewCheckOutMeter();
                }
                break;
            }
            // Ids 14 to 17 map in order to mboundView31, mboundView33, mboundView36 and
            // mboundView38, the morning and evening time buttons.
            case 14: {
                if (mapvm != null) {
                    mapvm.onTimeInClickMorning();
                }
                break;
            }
            case 15: {
                if (mapvm != null) {
                    mapvm.onTimeOutClickMorning();
                }
                break;
            }
            case 16: {
                if (mapvm != null) {
                    mapvm.onTimeInClickEvening();
                }
                break;
            }
            case 17: {
                if (mapvm != null) {
                    mapvm.onTimeOutClickEvening();
                }
                break;
            }
            // Id 19 comes from viewBtnSS.
            case 19: {
                if (mapvm != null) {
                    mapvm.viewSelectedStockists();
                }
                break;
            }
            // Ids 20 and 21 come from timeInClick and timeOutClick.
            case 20: {
                if (mapvm != null) {
                    mapvm.onTimeInClick();
                }
                break;
            }
            case 21: {
                if (mapvm != null) {
                    mapvm.onTimeOutClick();
                }
                break;
            }
            // Id 22 comes from previousDayAtendance.
            case 22: {
                if (mapvm != null) {
                    mapvm.previuousDayAttendance();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because id 18 is the only Function0 callback built in the
     * constructor; the method returns null, and nothing is called when the VM is null.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // mapvm
        MarkAttendanceVM mapvm = mMapvm;
        if (mapvm != null) {
            mapvm.selectStockists();
        }
        return null;
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * The VM this stub forwards to; it is set only from executeBindings, and only with a
         * non-null VM.
         */
        private cylanor.chase.employee.vmClasses.MarkAttendanceVM value;
        /**
         * Returning null for a null VM lets the caller hand setListeners no listener instead of
         * one that would forward to nothing.
         */
        public OnCheckedChangeListenerImpl setValue(cylanor.chase.employee.vmClasses.MarkAttendanceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the checkbox and its new checked state to the VM's shift B handler; this
            // stub is attached to checkboxTimeOutShiftB.
            this.value.onCheckedChangedHalfayShiftB(arg0, arg1);
        }
    }
    /**
     * Same stub pattern, attached to checkboxTimeOutShiftA and forwarding to the VM's shift A
     * handler.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.vmClasses.MarkAttendanceVM value;
        public OnCheckedChangeListenerImpl1 setValue(cylanor.chase.employee.vmClasses.MarkAttendanceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChangedHalfayShiftA(arg0, arg1);
        }
    }
    /**
     * Same stub pattern, attached to checkboxTimeOutRegular and forwarding to the VM's regular
     * handler.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.vmClasses.MarkAttendanceVM value;
        public OnCheckedChangeListenerImpl2 setValue(cylanor.chase.employee.vmClasses.MarkAttendanceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChangedHalfayRegular(arg0, arg1);
        }
    }
    /**
     * Same stub pattern, attached to checkbox and forwarding to the VM's general onCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private cylanor.chase.employee.vmClasses.MarkAttendanceVM value;
        public OnCheckedChangeListenerImpl3 setValue(cylanor.chase.employee.vmClasses.MarkAttendanceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }
    }
}
