/*
 * Keeps the views of an allowance form in step with an AllowancesVM: the view model's
 * ObservableFields drive text, checked state, enabled state and visibility, and edits in six text
 * views are written back into matching fields. Changes arrive through onFieldChange, which sets
 * one bit per field in mDirtyFlags, and executeBindings later takes and clears those bits under
 * the object lock and refreshes only the views whose masks match. setVm swaps the view model,
 * marks bit 3 so every vm-dependent view is reread, and points cached listener wrappers at the new
 * instance. Clicks on six views go through numbered callbacks into _internalCallbackOnClick, which
 * reads mVm at click time and calls the matching view-model method.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.BR;
import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.AllowancesVM;
import cylanor.chase.employee.vmClasses.AllowancesVMKt;

/**
 * Binding for one inflated layout; it implements the callback Listener so each numbered
 * OnClickListener created in the constructor can route back into _internalCallbackOnClick with its
 * own source id.
 */
public class ActivityAllowancesBindingImpl extends ActivityAllowancesBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to expand into their own
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 32 to 44 for views that carry an id but no binding
     * expression, so mapBindings finds them by id instead of by tag. Some keys are plain integers
     * and some are R.id constants; both are looked up the same way, and only the slot number
     * decides which constructor argument receives the view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131298038, 32);
        sViewsWithIds.put(R.id.hise, 33);
        sViewsWithIds.put(R.id.image_view, 34);
        sViewsWithIds.put(R.id.btn_add, 35);
        sViewsWithIds.put(R.id.btn_close, 36);
        sViewsWithIds.put(2131296504, 37);
        sViewsWithIds.put(R.id.rgroup, 38);
        sViewsWithIds.put(2131296437, 39);
        sViewsWithIds.put(R.id.hise1, 40);
        sViewsWithIds.put(R.id.image_view1, 41);
        sViewsWithIds.put(2131296627, 42);
        sViewsWithIds.put(R.id.btn_close1, 43);
        sViewsWithIds.put(2131296505, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Checkbox whose checked state comes from vm.checkBoxEnable and whose enabled state comes from
     * vm.statusGone; user toggles go only to vm.onCheckedChanged, never back into checkBoxEnable.
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Two-way field for vm.daysNum: setText fills it on bit 27 and
     * mboundView13androidTextAttrChanged writes edits back.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView13;
    /**
     * mboundView16 and mboundView17 both show and edit vm.currency; vm.visTextCr keeps exactly one
     * of them visible, mboundView16 when the flag is false and mboundView17 when it is true.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Two-way field for vm.foodAmount whose text watcher also forwards each keystroke to
     * vm.onTextChangedFood.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView25;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Button whose text comes from vm.buttonChng, whose look is also passed to the status adapters
     * with the model status, and whose click opens vm.dialogOpen through callback id 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView28;
    /**
     * mboundView3 and mboundView4 show the formatted from and to dates and open the matching date
     * pickers on click; both are disabled when vm.statusGone is false.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mVmOnCurrencySelectedAndroidViewViewOnClickListener;
    /**
     * Listener wrappers are created lazily on the first executeBindings that sees a non-null vm
     * and are then kept, so later passes only re-point them at the current view model with
     * setValue instead of allocating new objects.
     */
    private OnCheckedChangeListenerImpl mVmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnItemSelectedImpl mVmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private OnCheckedChangeListenerImpl1 mVmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl2 mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnTextChangedImpl mVmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // callbacks
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each callback wraps this binding plus a fixed source id from 1 to 6; the constructor assigns
     * mCallback95 through mCallback100 ids 1 through 6 in that order, and the switch in
     * _internalCallbackOnClick relies on that mapping.
     */
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    // inverse binding
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the text of mboundView13 changes, whether typed by the user or set by a
        // rebind; it copies the current text into vm.daysNum so the field always holds what the
        // view shows.
        @Override
        public void onChange() {
            // Inverse of vm.daysNum.get()
            //         is vm.daysNum.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.daysNum
            androidx.databinding.ObservableField<java.lang.String> vmDaysNum = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // With no view model bound the edit is simply dropped; nothing is stored, and the text
            // stays only in the view.
            if (vmJavaLangObjectNull) {


                // The field is fetched fresh on every edit, so if the view model ever returns a
                // different ObservableField instance the edit goes to that new instance.
                vmDaysNum = vm.getDaysNum();

                boolean vmDaysNumJavaLangObjectNull = false;

                vmDaysNumJavaLangObjectNull = (vmDaysNum) != (null);
                if (vmDaysNumJavaLangObjectNull) {




                    // Setting the field notifies the registration for local id 27, which sets bit
                    // 0x8000000 and schedules a rebind; the rebind writes the same string back
                    // with TextViewBindingAdapter.setText, which skips text that has not changed,
                    // so the round trip does not loop.
                    vmDaysNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern as the days field, but from mboundView16 into vm.currency; an edit
     * here sets bit 0x400000, and the rebind then rewrites both currency views with the new value.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.currency.get()
            //         is vm.currency.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.currency
            androidx.databinding.ObservableField<java.lang.String> vmCurrency = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCurrency = vm.getCurrency();

                boolean vmCurrencyJavaLangObjectNull = false;

                vmCurrencyJavaLangObjectNull = (vmCurrency) != (null);
                if (vmCurrencyJavaLangObjectNull) {




                    vmCurrency.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Also writes into vm.currency, so both views share one field and whichever was edited last
     * decides its value; after the rebind both views show that same string.
     */
    private androidx.databinding.InverseBindingListener mboundView17androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.currency.get()
            //         is vm.currency.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView17);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.currency
            androidx.databinding.ObservableField<java.lang.String> vmCurrency = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCurrency = vm.getCurrency();

                boolean vmCurrencyJavaLangObjectNull = false;

                vmCurrencyJavaLangObjectNull = (vmCurrency) != (null);
                if (vmCurrencyJavaLangObjectNull) {




                    vmCurrency.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView19 text into vm.foodAmount; the watcher that calls this listener is
     * installed in the vm-dependent block of executeBindings together with the onTextChangedFood
     * handler, not in the full-refresh block.
     */
    private androidx.databinding.InverseBindingListener mboundView19androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.foodAmount.get()
            //         is vm.foodAmount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView19);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.foodAmount
            androidx.databinding.ObservableField<java.lang.String> vmFoodAmount = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFoodAmount = vm.getFoodAmount();

                boolean vmFoodAmountJavaLangObjectNull = false;

                vmFoodAmountJavaLangObjectNull = (vmFoodAmount) != (null);
                if (vmFoodAmountJavaLangObjectNull) {




                    vmFoodAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * mboundView20 is a plain TextView, so this write-back runs when its text is changed,
     * including by the rebind that sets vm.totalAmount; setText leaves equal text alone, so an
     * unchanged value does not trigger it again.
     */
    private androidx.databinding.InverseBindingListener mboundView20androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.totalAmount.get()
            //         is vm.totalAmount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm.totalAmount
            androidx.databinding.ObservableField<java.lang.String> vmTotalAmount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTotalAmount = vm.getTotalAmount();

                boolean vmTotalAmountJavaLangObjectNull = false;

                vmTotalAmountJavaLangObjectNull = (vmTotalAmount) != (null);
                if (vmTotalAmountJavaLangObjectNull) {




                    vmTotalAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies remarks from mboundView26 into vm.remarks; the later rebind on bit 0x2 writes the
     * same text back and stops there because the text is unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView26androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.remarks.get()
            //         is vm.remarks.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView26);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.remarks
            androidx.databinding.ObservableField<java.lang.String> vmRemarks = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRemarks = vm.getRemarks();

                boolean vmRemarksJavaLangObjectNull = false;

                vmRemarksJavaLangObjectNull = (vmRemarks) != (null);
                if (vmRemarksJavaLangObjectNull) {




                    vmRemarks.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of mboundView27 into vm.consolidateAmount; as with the other inverse
     * listeners, a null view model or a null field skips the write.
     */
    private androidx.databinding.InverseBindingListener mboundView27androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consolidateAmount.get()
            //         is vm.consolidateAmount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView27);
            // localize variables for thread safety
            // vm
            AllowancesVM vm = mVm;
            // vm.consolidateAmount
            androidx.databinding.ObservableField<java.lang.String> vmConsolidateAmount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsolidateAmount = vm.getConsolidateAmount();

                boolean vmConsolidateAmountJavaLangObjectNull = false;

                vmConsolidateAmountJavaLangObjectNull = (vmConsolidateAmount) != (null);
                if (vmConsolidateAmountJavaLangObjectNull) {




                    vmConsolidateAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 45-slot array: slots 0 to 31 come from
     * binding tags on the views, and slots 32 to 44 come from the ids listed in sViewsWithIds.
     */
    public ActivityAllowancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * The 29 passed to the superclass is the number of observable local field ids, 0 to 28, that
     * onFieldChange and updateRegistration use; the remaining arguments hand the base class the
     * views it exposes as named fields, taken from their fixed slots.
     */
    private ActivityAllowancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 29
                , (androidx.appcompat.widget.AppCompatButton) bindings[31]
                , (com.google.android.material.textfield.TextInputEditText) bindings[39]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[43]
                , (androidx.cardview.widget.CardView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[40]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.LinearLayout) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (androidx.appcompat.widget.AppCompatButton) bindings[30]
                , (android.widget.RadioGroup) bindings[38]
                , (android.widget.Spinner) bindings[1]
        );
        // Each bound view's tag is cleared after mapping so the binding tags used to locate views
        // do not stay on them.
        this.accept.setTag(null);
        this.attachmentRoot.setTag(null);
        this.attachmentRoot1.setTag(null);
        // Views with binding expressions but no public name are kept here as private fields; their
        // slot numbers match the indices used in mboundView field names.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputEditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.google.android.material.textfield.TextInputEditText) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.google.android.material.textfield.TextInputEditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.parent.setTag(null);
        this.parent1.setTag(null);
        this.radio1.setTag(null);
        this.radio2.setTag(null);
        this.reasonReject.setTag(null);
        this.reject.setTag(null);
        this.spinner.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that root.
        setRootTag(root);
        // listeners
        mCallback100 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 6);
        // Ids given here must stay aligned with the cases in _internalCallbackOnClick; changing
        // one number without the other sends a click to a different view-model method.
        mCallback95 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback99 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        mCallback96 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback98 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback97 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        // Called last so all fields above are set before the first rebind is scheduled; that first
        // pass installs click callbacks and text watchers and reads every observable.
        invalidateAll();
    }

    /**
     * Forces a full refresh: bit 29 appears in every mask tested in executeBindings, so every
     * block runs and every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because with bit 29 set the pass already
            // covers everything the other bits would select; for example, the mask 0x2000000a
            // tests true for 0x20000000 alone.
            mDirtyFlags = 0x20000000L;
        }
        // Only schedules the pass; the views change later when executeBindings runs, not during
        // this call.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; the flags are read under the same lock that
     * onFieldChange and executeBindings use, so a half-applied update is not seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 12 is recognised, and it routes to setVm; any other id returns false so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setVm((AllowancesVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound view model; passing null is allowed and makes the next pass read every
     * value as null or false, which hides the views tied to visibility flags and clears texts.
     */
    @Override
    public void setVm(@Nullable AllowancesVM Vm) {
        // Registering under local id 3 drops the listener on the previous view model and listens
        // to the new one, so a whole-object change notification from the view model reaches
        // onChangeVm.
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 3 is part of every field mask in executeBindings, so swapping the view model
            // rereads and re-registers all 28 of its observable fields in the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that property id 12 changed, the same id that
        // setVariable maps to setVm.
        notifyPropertyChanged(12);
        // Schedules the pass that applies the new view model to the views.
        super.requestRebind();
    }

    /**
     * The base class calls this with the local id given to updateRegistration; each case marks
     * that field's bit, and a true return asks the base class to schedule a rebind. The casts are
     * sound only because each id is always registered with the same type of observable.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableFood((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCheckBoxFood((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVm((AllowancesVM) object, fieldId);
            case 4 :
                return onChangeVmAttachrecycle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmAttachmentTextView1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmCheckBoxNoFood((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmStatusGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmTotalKm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmFoodAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmLinearDisable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmAttachrecycle1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmButtonChng((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmDateFromFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmAttachHide((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmVisTextCr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeVmVisOfSpnTV((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeVmTextOfSpinner((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeVmAttachmentTextView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmResonVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeVmCurrency((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeVmCheckBoxEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeVmTravelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeVmConsolidateAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeVmDateToFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeVmDaysNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeVmReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 28 marks nothing and requests no rebind.
        return false;
    }

    /**
     * Only a whole-value notification with BR._all marks the field dirty; ObservableField.set
     * sends that id, so every set of enableFood reaches bit 0x1, while a notification for a
     * specific property id is ignored.
     */
    private boolean onChangeVmEnableFood(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableFood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects the remarks block, where the mask 0x2000000a combines this bit, the vm bit
     * 0x8 and the full-refresh bit 0x20000000.
     */
    private boolean onChangeVmRemarks(androidx.databinding.ObservableField<java.lang.String> VmRemarks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCheckBoxFood(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckBoxFood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change of the view model counts; a notification for one named property
     * of AllowancesVM returns false and leaves the views alone.
     */
    private boolean onChangeVm(AllowancesVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAttachrecycle(androidx.databinding.ObservableField<java.lang.Boolean> VmAttachrecycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAttachmentTextView1(androidx.databinding.ObservableField<java.lang.String> VmAttachmentTextView1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCheckBoxNoFood(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckBoxNoFood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStatusGone(androidx.databinding.ObservableField<java.lang.Boolean> VmStatusGone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTotalKm(androidx.databinding.ObservableField<java.lang.String> VmTotalKm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFoodAmount(androidx.databinding.ObservableField<java.lang.String> VmFoodAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLinearDisable(androidx.databinding.ObservableField<java.lang.Boolean> VmLinearDisable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAttachrecycle1(androidx.databinding.ObservableField<java.lang.Boolean> VmAttachrecycle1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 drives only the text of mboundView20; the mask 0x20001008 tested later is this
     * bit plus the vm and full-refresh bits.
     */
    private boolean onChangeVmTotalAmount(androidx.databinding.ObservableField<java.lang.String> VmTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmButtonChng(androidx.databinding.ObservableField<java.lang.String> VmButtonChng, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDateFromFormatted(androidx.databinding.ObservableField<java.lang.String> VmDateFromFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAttachHide(androidx.databinding.ObservableField<java.lang.Boolean> VmAttachHide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmVisTextCr(androidx.databinding.ObservableField<java.lang.Boolean> VmVisTextCr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 drives two opposite visibilities at once: mboundView2 shown when the flag is
     * true and the spinner shown when it is false.
     */
    private boolean onChangeVmVisOfSpnTV(androidx.databinding.ObservableField<java.lang.Boolean> VmVisOfSpnTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTextOfSpinner(androidx.databinding.ObservableField<java.lang.String> VmTextOfSpinner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAttachmentTextView(androidx.databinding.ObservableField<java.lang.String> VmAttachmentTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmResonVisibility(androidx.databinding.ObservableField<java.lang.Boolean> VmResonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCurrency(androidx.databinding.ObservableField<java.lang.String> VmCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCheckBoxEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckBoxEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTravelAmount(androidx.databinding.ObservableField<java.lang.String> VmTravelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmConsolidateAmount(androidx.databinding.ObservableField<java.lang.String> VmConsolidateAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDateToFormatted(androidx.databinding.ObservableField<java.lang.String> VmDateToFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDaysNum(androidx.databinding.ObservableField<java.lang.String> VmDaysNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000000 is the last field bit; bit 0x20000000 above it is never set by a field and
     * marks only a full refresh.
     */
    private boolean onChangeVmReason(androidx.databinding.ObservableField<java.lang.String> VmReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after a rebind has been requested; it reads only the fields whose bits
     * are set, re-registers them, and then writes only the views whose masks match the same bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them inside one lock means a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One snapshot of mVm is used for the whole pass, so a setVm during the pass cannot mix
        // values from two view models.
        AllowancesVM vm = mVm;
        java.lang.String vmTotalAmountGet = null;
        java.lang.String vmAttachmentTextView1Get = null;
        boolean vmCheckBoxNoFoodGet = false;
        boolean vmCheckBoxFoodGet = false;
        boolean vmStatusGoneGet = false;
        java.lang.String vmTotalKmGet = null;
        boolean vmCheckBoxEnableGet = false;
        int vmAttachrecycle1ViewVISIBLEViewGONE = 0;
        OnTextChangedImpl vmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        int vmLinearDisableViewVISIBLEViewGONE = 0;
        java.lang.String vmButtonChngGet = null;
        int vmVisOfSpnTVViewVISIBLEViewGONE = 0;
        int vmVisOfSpnTVViewGONEViewVISIBLE = 0;
        int vmVisTextCrViewGONEViewVISIBLE = 0;
        int vmVisTextCrViewVISIBLEViewGONE = 0;
        java.lang.String vmAttachmentTextViewGet = null;
        java.lang.String vmTravelAmountGet = null;
        java.lang.String vmReasonGet = null;
        int vmEnableFoodViewVISIBLEViewGONE = 0;
        int vmAttachrecycleViewVISIBLEViewGONE = 0;
        int vmStatusGoneViewVISIBLEViewGONE = 0;
        java.lang.String vmFoodAmountGet = null;
        OnClickListenerImpl vmOnCurrencySelectedAndroidViewViewOnClickListener = null;
        java.lang.String vmDateFromFormattedGet = null;
        java.lang.String vmTextOfSpinnerGet = null;
        java.lang.String vmDateToFormattedGet = null;
        java.lang.String vmDaysNumGet = null;
        java.lang.String vmConsolidateAmountGet = null;
        java.lang.String vmRemarksGet = null;
        OnCheckedChangeListenerImpl2 vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int vmEnableViewVISIBLEViewGONE = 0;
        OnItemSelectedImpl vmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        OnCheckedChangeListenerImpl1 vmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl vmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        cylanor.chase.employee.models.Allowance.AllowanceModel vmAllowanceModel = null;
        java.lang.String vmAllowanceModelStatus = null;
        java.lang.String vmCurrencyGet = null;
        int vmResonVisibilityViewVISIBLEViewGONE = 0;
        int vmAttachHideViewVISIBLEViewGONE = 0;

        // 0x3fffffff covers bits 0 to 29, every field bit plus the full-refresh bit, so reading
        // values is skipped entirely when nothing relevant is dirty.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // Worked example: 0x20000009 is bit 29, the vm bit 0x8 and the enableFood bit 0x1.
            // After only enableFood changes, dirty is 0x1, 0x1 & 0x20000009 is nonzero, so this
            // block runs while blocks without 0x1 in their mask skip.
            if ((dirtyFlags & 0x20000009L) != 0) {

                    // read vm.enableFood
                    androidx.databinding.ObservableField<java.lang.Boolean> vmEnableFood = vm != null ? vm.getEnableFood() : null;
                    // Registration follows the instance currently returned; if the view model
                    // hands back a different field, the old one stops triggering updates, and a
                    // null field removes the registration.
                    updateRegistration(0, vmEnableFood);
                    // read vm.enableFood.get()
                    boolean vmEnableFoodGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableFood != null ? vmEnableFood.get() : null);
                if((dirtyFlags & 0x20000009L) != 0) {
                    if(vmEnableFoodGet) {
                            // The higher bits set here only record, in the local copy, which
                            // branch of the condition was taken; they are outside every mask
                            // tested later.
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    // read vm.enableFood.get() ? View.VISIBLE : View.GONE
                    vmEnableFoodViewVISIBLEViewGONE = ((vmEnableFoodGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2000000aL) != 0) {

                    // read vm.remarks
                    androidx.databinding.ObservableField<java.lang.String> vmRemarks = vm != null ? vm.getRemarks() : null;
                    updateRegistration(1, vmRemarks);
                    // read vm.remarks.get()
                    vmRemarksGet = vmRemarks != null ? vmRemarks.get() : null;
            }
            if ((dirtyFlags & 0x2000000cL) != 0) {

                    // read vm.checkBoxFood
                    androidx.databinding.ObservableField<java.lang.Boolean> vmCheckBoxFood = vm != null ? vm.getCheckBoxFood() : null;
                    updateRegistration(2, vmCheckBoxFood);
                    // read vm.checkBoxFood.get()
                    vmCheckBoxFoodGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckBoxFood != null ? vmCheckBoxFood.get() : null);
            }
            // Reads vm.attachrecycle for the visibility of attachmentRoot; the read runs whenever
            // bit 0x10, the vm bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x20000018L) != 0) {

                    // read vm.attachrecycle
                    androidx.databinding.ObservableField<java.lang.Boolean> vmAttachrecycle = vm != null ? vm.getAttachrecycle() : null;
                    updateRegistration(4, vmAttachrecycle);
                    // read vm.attachrecycle.get()
                    boolean vmAttachrecycleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAttachrecycle != null ? vmAttachrecycle.get() : null);
                if((dirtyFlags & 0x20000018L) != 0) {
                    if(vmAttachrecycleGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read vm.attachrecycle.get() ? View.VISIBLE : View.GONE
                    vmAttachrecycleViewVISIBLEViewGONE = ((vmAttachrecycleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000028L) != 0) {

                    // read vm.attachmentTextView1
                    androidx.databinding.ObservableField<java.lang.String> vmAttachmentTextView1 = vm != null ? vm.getAttachmentTextView1() : null;
                    updateRegistration(5, vmAttachmentTextView1);
                    // read vm.attachmentTextView1.get()
                    vmAttachmentTextView1Get = vmAttachmentTextView1 != null ? vmAttachmentTextView1.get() : null;
            }
            if ((dirtyFlags & 0x20000048L) != 0) {

                    // read vm.checkBoxNoFood
                    androidx.databinding.ObservableField<java.lang.Boolean> vmCheckBoxNoFood = vm != null ? vm.getCheckBoxNoFood() : null;
                    updateRegistration(6, vmCheckBoxNoFood);
                    // read vm.checkBoxNoFood.get()
                    vmCheckBoxNoFoodGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckBoxNoFood != null ? vmCheckBoxNoFood.get() : null);
            }
            // statusGone feeds both the enabled state of the form inputs and the visibility of
            // mboundView5, so it keeps the boolean and the visibility value separately.
            if ((dirtyFlags & 0x20000088L) != 0) {

                    // read vm.statusGone
                    androidx.databinding.ObservableField<java.lang.Boolean> vmStatusGone = vm != null ? vm.getStatusGone() : null;
                    updateRegistration(7, vmStatusGone);
                    // read vm.statusGone.get()
                    vmStatusGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusGone != null ? vmStatusGone.get() : null);
                if((dirtyFlags & 0x20000088L) != 0) {
                    if(vmStatusGoneGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    // read vm.statusGone.get() ? View.VISIBLE : View.GONE
                    vmStatusGoneViewVISIBLEViewGONE = ((vmStatusGoneGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000108L) != 0) {

                    // read vm.totalKm
                    androidx.databinding.ObservableField<java.lang.String> vmTotalKm = vm != null ? vm.getTotalKm() : null;
                    updateRegistration(8, vmTotalKm);
                    // read vm.totalKm.get()
                    vmTotalKmGet = vmTotalKm != null ? vmTotalKm.get() : null;
            }
            if ((dirtyFlags & 0x20000208L) != 0) {

                    // read vm.foodAmount
                    androidx.databinding.ObservableField<java.lang.String> vmFoodAmount = vm != null ? vm.getFoodAmount() : null;
                    updateRegistration(9, vmFoodAmount);
                    // read vm.foodAmount.get()
                    vmFoodAmountGet = vmFoodAmount != null ? vmFoodAmount.get() : null;
            }
            // Runs only when the view model itself changed or on a full refresh, since its mask
            // holds no field bit; handlers and the allowance status therefore do not refresh when
            // an individual field changes.
            if ((dirtyFlags & 0x20000008L) != 0) {

                    // With a null view model every wrapper stays null, so the adapters below
                    // remove the listeners instead of installing ones that would call into a
                    // missing object.
                    if(vm != null) {
                        // read vm::onTextChangedFood
                        vmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mVmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vm));
                        // read vm::onCheckedChangedFood
                        vmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mVmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                        // read vm::onItemSelected
                        vmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mVmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mVmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl()) : mVmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(vm));
                        // read vm::onCheckedChangedWithoutFood
                        vmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mVmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mVmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                        // read vm::onCheckedChanged
                        vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                        // read vm.allowanceModel
                        vmAllowanceModel = vm.getAllowanceModel();
                        // read vm::onCurrencySelected
                        vmOnCurrencySelectedAndroidViewViewOnClickListener = (((mVmOnCurrencySelectedAndroidViewViewOnClickListener == null) ? (mVmOnCurrencySelectedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnCurrencySelectedAndroidViewViewOnClickListener).setValue(vm));
                    }


                    // A null allowance model leaves the status as null, and that null is what the
                    // status adapters receive for mboundView28.
                    if (vmAllowanceModel != null) {
                        // read vm.allowanceModel.status
                        vmAllowanceModelStatus = vmAllowanceModel.getStatus();
                    }
            }
            if ((dirtyFlags & 0x20000408L) != 0) {

                    // read vm.linearDisable
                    androidx.databinding.ObservableField<java.lang.Boolean> vmLinearDisable = vm != null ? vm.getLinearDisable() : null;
                    updateRegistration(10, vmLinearDisable);
                    // read vm.linearDisable.get()
                    boolean vmLinearDisableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLinearDisable != null ? vmLinearDisable.get() : null);
                if((dirtyFlags & 0x20000408L) != 0) {
                    if(vmLinearDisableGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read vm.linearDisable.get() ? View.VISIBLE : View.GONE
                    vmLinearDisableViewVISIBLEViewGONE = ((vmLinearDisableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Controls attachmentRoot1 independently of attachmentRoot through its own bit 0x800.
            if ((dirtyFlags & 0x20000808L) != 0) {

                    // read vm.attachrecycle1
                    androidx.databinding.ObservableField<java.lang.Boolean> vmAttachrecycle1 = vm != null ? vm.getAttachrecycle1() : null;
                    updateRegistration(11, vmAttachrecycle1);
                    // read vm.attachrecycle1.get()
                    boolean vmAttachrecycle1Get = androidx.databinding.ViewDataBinding.safeUnbox(vmAttachrecycle1 != null ? vmAttachrecycle1.get() : null);
                if((dirtyFlags & 0x20000808L) != 0) {
                    if(vmAttachrecycle1Get) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                    // read vm.attachrecycle1.get() ? View.VISIBLE : View.GONE
                    vmAttachrecycle1ViewVISIBLEViewGONE = ((vmAttachrecycle1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20001008L) != 0) {

                    // read vm.totalAmount
                    androidx.databinding.ObservableField<java.lang.String> vmTotalAmount = vm != null ? vm.getTotalAmount() : null;
                    updateRegistration(12, vmTotalAmount);
                    // read vm.totalAmount.get()
                    vmTotalAmountGet = vmTotalAmount != null ? vmTotalAmount.get() : null;
            }
            if ((dirtyFlags & 0x20002008L) != 0) {

                    // read vm.buttonChng
                    androidx.databinding.ObservableField<java.lang.String> vmButtonChng = vm != null ? vm.getButtonChng() : null;
                    updateRegistration(13, vmButtonChng);
                    // read vm.buttonChng.get()
                    vmButtonChngGet = vmButtonChng != null ? vmButtonChng.get() : null;
            }
            if ((dirtyFlags & 0x20004008L) != 0) {

                    // read vm.dateFromFormatted
                    androidx.databinding.ObservableField<java.lang.String> vmDateFromFormatted = vm != null ? vm.getDateFromFormatted() : null;
                    updateRegistration(14, vmDateFromFormatted);
                    // read vm.dateFromFormatted.get()
                    vmDateFromFormattedGet = vmDateFromFormatted != null ? vmDateFromFormatted.get() : null;
            }
            if ((dirtyFlags & 0x20008008L) != 0) {

                    // read vm.attachHide
                    androidx.databinding.ObservableField<java.lang.Boolean> vmAttachHide = vm != null ? vm.getAttachHide() : null;
                    updateRegistration(15, vmAttachHide);
                    // read vm.attachHide.get()
                    boolean vmAttachHideGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAttachHide != null ? vmAttachHide.get() : null);
                if((dirtyFlags & 0x20008008L) != 0) {
                    if(vmAttachHideGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read vm.attachHide.get() ? View.VISIBLE : View.GONE
                    vmAttachHideViewVISIBLEViewGONE = ((vmAttachHideGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20010008L) != 0) {

                    // read vm.visTextCr
                    androidx.databinding.ObservableField<java.lang.Boolean> vmVisTextCr = vm != null ? vm.getVisTextCr() : null;
                    updateRegistration(16, vmVisTextCr);
                    // read vm.visTextCr.get()
                    boolean vmVisTextCrGet = androidx.databinding.ViewDataBinding.safeUnbox(vmVisTextCr != null ? vmVisTextCr.get() : null);
                // visTextCr yields two opposite values in one read, so the two currency views
                // always toggle together and never both show.
                if((dirtyFlags & 0x20010008L) != 0) {
                    if(vmVisTextCrGet) {
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                    // read vm.visTextCr.get() ? View.VISIBLE : View.GONE
                    vmVisTextCrViewVISIBLEViewGONE = ((vmVisTextCrGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.visTextCr.get() ? View.GONE : View.VISIBLE
                    vmVisTextCrViewGONEViewVISIBLE = ((vmVisTextCrGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x20020008L) != 0) {

                    // read vm.visOfSpnTV
                    androidx.databinding.ObservableField<java.lang.Boolean> vmVisOfSpnTV = vm != null ? vm.getVisOfSpnTV() : null;
                    updateRegistration(17, vmVisOfSpnTV);
                    // read vm.visOfSpnTV.get()
                    boolean vmVisOfSpnTVGet = androidx.databinding.ViewDataBinding.safeUnbox(vmVisOfSpnTV != null ? vmVisOfSpnTV.get() : null);
                // visOfSpnTV likewise yields a pair: the spinner text view is visible when true,
                // and the spinner itself is visible when false.
                if((dirtyFlags & 0x20020008L) != 0) {
                    if(vmVisOfSpnTVGet) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                    // read vm.visOfSpnTV.get() ? View.GONE : View.VISIBLE
                    vmVisOfSpnTVViewGONEViewVISIBLE = ((vmVisOfSpnTVGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.visOfSpnTV.get() ? View.VISIBLE : View.GONE
                    vmVisOfSpnTVViewVISIBLEViewGONE = ((vmVisOfSpnTVGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20040008L) != 0) {

                    // read vm.textOfSpinner
                    androidx.databinding.ObservableField<java.lang.String> vmTextOfSpinner = vm != null ? vm.getTextOfSpinner() : null;
                    updateRegistration(18, vmTextOfSpinner);
                    // read vm.textOfSpinner.get()
                    vmTextOfSpinnerGet = vmTextOfSpinner != null ? vmTextOfSpinner.get() : null;
            }
            if ((dirtyFlags & 0x20080008L) != 0) {

                    // read vm.enable
                    androidx.databinding.ObservableField<java.lang.Boolean> vmEnable = vm != null ? vm.getEnable() : null;
                    updateRegistration(19, vmEnable);
                    // read vm.enable.get()
                    boolean vmEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnable != null ? vmEnable.get() : null);
                if((dirtyFlags & 0x20080008L) != 0) {
                    if(vmEnableGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read vm.enable.get() ? View.VISIBLE : View.GONE
                    vmEnableViewVISIBLEViewGONE = ((vmEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20100008L) != 0) {

                    // read vm.attachmentTextView
                    androidx.databinding.ObservableField<java.lang.String> vmAttachmentTextView = vm != null ? vm.getAttachmentTextView() : null;
                    updateRegistration(20, vmAttachmentTextView);
                    // read vm.attachmentTextView.get()
                    vmAttachmentTextViewGet = vmAttachmentTextView != null ? vmAttachmentTextView.get() : null;
            }
            // resonVisibility sets the visibility of the reason label and its input together from
            // one read.
            if ((dirtyFlags & 0x20200008L) != 0) {

                    // read vm.resonVisibility
                    androidx.databinding.ObservableField<java.lang.Boolean> vmResonVisibility = vm != null ? vm.getResonVisibility() : null;
                    updateRegistration(21, vmResonVisibility);
                    // read vm.resonVisibility.get()
                    boolean vmResonVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmResonVisibility != null ? vmResonVisibility.get() : null);
                if((dirtyFlags & 0x20200008L) != 0) {
                    if(vmResonVisibilityGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // read vm.resonVisibility.get() ? View.VISIBLE : View.GONE
                    vmResonVisibilityViewVISIBLEViewGONE = ((vmResonVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20400008L) != 0) {

                    // read vm.currency
                    androidx.databinding.ObservableField<java.lang.String> vmCurrency = vm != null ? vm.getCurrency() : null;
                    updateRegistration(22, vmCurrency);
                    // read vm.currency.get()
                    vmCurrencyGet = vmCurrency != null ? vmCurrency.get() : null;
            }
            if ((dirtyFlags & 0x20800008L) != 0) {

                    // read vm.checkBoxEnable
                    androidx.databinding.ObservableField<java.lang.Boolean> vmCheckBoxEnable = vm != null ? vm.getCheckBoxEnable() : null;
                    updateRegistration(23, vmCheckBoxEnable);
                    // read vm.checkBoxEnable.get()
                    vmCheckBoxEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckBoxEnable != null ? vmCheckBoxEnable.get() : null);
            }
            // travelAmount is one-way: it is shown in mboundView7, and no inverse listener writes
            // edits back.
            if ((dirtyFlags & 0x21000008L) != 0) {

                    // read vm.travelAmount
                    androidx.databinding.ObservableField<java.lang.String> vmTravelAmount = vm != null ? vm.getTravelAmount() : null;
                    updateRegistration(24, vmTravelAmount);
                    // read vm.travelAmount.get()
                    vmTravelAmountGet = vmTravelAmount != null ? vmTravelAmount.get() : null;
            }
            if ((dirtyFlags & 0x22000008L) != 0) {

                    // read vm.consolidateAmount
                    androidx.databinding.ObservableField<java.lang.String> vmConsolidateAmount = vm != null ? vm.getConsolidateAmount() : null;
                    updateRegistration(25, vmConsolidateAmount);
                    // read vm.consolidateAmount.get()
                    vmConsolidateAmountGet = vmConsolidateAmount != null ? vmConsolidateAmount.get() : null;
            }
            if ((dirtyFlags & 0x24000008L) != 0) {

                    // read vm.dateToFormatted
                    androidx.databinding.ObservableField<java.lang.String> vmDateToFormatted = vm != null ? vm.getDateToFormatted() : null;
                    updateRegistration(26, vmDateToFormatted);
                    // read vm.dateToFormatted.get()
                    vmDateToFormattedGet = vmDateToFormatted != null ? vmDateToFormatted.get() : null;
            }
            if ((dirtyFlags & 0x28000008L) != 0) {

                    // read vm.daysNum
                    androidx.databinding.ObservableField<java.lang.String> vmDaysNum = vm != null ? vm.getDaysNum() : null;
                    updateRegistration(27, vmDaysNum);
                    // read vm.daysNum.get()
                    vmDaysNumGet = vmDaysNum != null ? vmDaysNum.get() : null;
            }
            // reason is read for mboundView25, which has no inverse listener, so text typed there
            // is not copied into vm.reason by this binding.
            if ((dirtyFlags & 0x30000008L) != 0) {

                    // read vm.reason
                    androidx.databinding.ObservableField<java.lang.String> vmReason = vm != null ? vm.getReason() : null;
                    updateRegistration(28, vmReason);
                    // read vm.reason.get()
                    vmReasonGet = vmReason != null ? vmReason.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000000L) != 0) {

            // This block runs only on a full refresh, bit 29; the click callbacks and these text
            // watchers do not depend on the view model because they read mVm at event time.
            this.accept.setOnClickListener(mCallback100);
            // Only the after-change inverse listener is passed, so this watcher copies text into
            // the view model and nothing else; installing it replaces any watcher this adapter
            // installed before.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView17androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView26, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView26androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView27, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView27androidTextAttrChanged);
            // Callback ids attach clicks: mboundView28 id 4, mboundView3 id 1, mboundView4 id 2,
            // mboundView5 id 3, reject id 5 and accept id 6.
            this.mboundView28.setOnClickListener(mCallback98);
            this.mboundView3.setOnClickListener(mCallback95);
            this.mboundView4.setOnClickListener(mCallback96);
            this.mboundView5.setOnClickListener(mCallback97);
            this.reject.setOnClickListener(mCallback99);
        }
        // A true attachrecycle shows attachmentRoot; false or null removes it from layout.
        if ((dirtyFlags & 0x20000018L) != 0) {

            this.attachmentRoot.setVisibility(vmAttachrecycleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000808L) != 0) {

            this.attachmentRoot1.setVisibility(vmAttachrecycle1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20800008L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs,
            // so an unchanged value does not fire the checked-change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, vmCheckBoxEnableGet);
        }
        if ((dirtyFlags & 0x20000088L) != 0) {

            // statusGone true enables the form's inputs and date buttons, and false locks them;
            // the same flag also decides below whether mboundView5 is visible.
            this.mboundView11.setEnabled(vmStatusGoneGet);
            this.mboundView13.setEnabled(vmStatusGoneGet);
            this.mboundView16.setEnabled(vmStatusGoneGet);
            this.mboundView19.setEnabled(vmStatusGoneGet);
            this.mboundView25.setEnabled(vmStatusGoneGet);
            this.mboundView26.setEnabled(vmStatusGoneGet);
            this.mboundView3.setEnabled(vmStatusGoneGet);
            this.mboundView4.setEnabled(vmStatusGoneGet);
            this.mboundView5.setVisibility(vmStatusGoneViewVISIBLEViewGONE);
            this.radio1.setEnabled(vmStatusGoneGet);
            this.radio2.setEnabled(vmStatusGoneGet);
        }
        if ((dirtyFlags & 0x20000008L) != 0) {

            // A null inverse listener makes this binding one-way: toggling the box calls
            // vm.onCheckedChanged but never writes checkBoxEnable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // A null wrapper when no view model is bound clears the click listener on the first
            // currency view.
            this.mboundView16.setOnClickListener(vmOnCurrencySelectedAndroidViewViewOnClickListener);
            // Installed here rather than in the full-refresh block because it carries the vm
            // handler onTextChangedFood; each new view model replaces the watcher, and the inverse
            // listener still copies text into foodAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView19, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnTextChangedFoodAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView19androidTextAttrChanged);
            // Both status adapters receive mboundView28 and the allowance status string, which is
            // null when the model or the view model is missing.
            AllowancesVMKt.setButtonStatesAllowance(this.mboundView28, vmAllowanceModelStatus);
            AllowancesVMKt.setEmojiAllowance(this.mboundView28, vmAllowanceModelStatus);
            // radio1 and radio2 report changes to separate view-model handlers and, with null
            // inverse listeners, do not write checkBoxFood or checkBoxNoFood back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radio1, vmOnCheckedChangedFoodAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radio2, vmOnCheckedChangedWithoutFoodAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // Only item selection is forwarded; the nothing-selected handler and the inverse
            // listener are null, so the spinner's selection is not stored back by this binding.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, vmOnItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x20080008L) != 0) {

            // enable true shows mboundView12, the days input row; false or null removes it.
            this.mboundView12.setVisibility(vmEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28000008L) != 0) {

            // Sets the days text; if the view already shows this text, the adapter leaves it alone
            // and no inverse callback fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmDaysNumGet);
        }
        if ((dirtyFlags & 0x20400008L) != 0) {

            // Both currency views receive the same value, so the one that becomes visible through
            // visTextCr already holds the current currency.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmCurrencyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmCurrencyGet);
        }
        if ((dirtyFlags & 0x20010008L) != 0) {

            // Uses the opposite pair computed from visTextCr: for a true flag mboundView16 is GONE
            // and mboundView17 is VISIBLE, and the reverse for false.
            this.mboundView16.setVisibility(vmVisTextCrViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(vmVisTextCrViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000009L) != 0) {

            // enableFood shows or removes mboundView18, the food amount row.
            this.mboundView18.setVisibility(vmEnableFoodViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmFoodAmountGet);
        }
        if ((dirtyFlags & 0x20040008L) != 0) {

            // Text of the spinner label comes from vm.textOfSpinner and is shown only when
            // visOfSpnTV is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTextOfSpinnerGet);
        }
        if ((dirtyFlags & 0x20020008L) != 0) {

            // Example: visOfSpnTV true gives mboundView2 VISIBLE and the spinner GONE; false or
            // null gives the label GONE and the spinner VISIBLE.
            this.mboundView2.setVisibility(vmVisOfSpnTVViewVISIBLEViewGONE);
            this.spinner.setVisibility(vmVisOfSpnTVViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20001008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmTotalAmountGet);
        }
        if ((dirtyFlags & 0x20000028L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmAttachmentTextView1Get);
        }
        if ((dirtyFlags & 0x20200008L) != 0) {

            // The reason label and input always share one visibility value.
            this.mboundView24.setVisibility(vmResonVisibilityViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(vmResonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, vmReasonGet);
        }
        if ((dirtyFlags & 0x2000000aL) != 0) {

            // Writing remarks here can fire mboundView26's inverse listener only when the text
            // actually differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, vmRemarksGet);
        }
        if ((dirtyFlags & 0x22000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, vmConsolidateAmountGet);
        }
        if ((dirtyFlags & 0x20002008L) != 0) {

            // Runs after the status adapters in the same pass, so on a full refresh or vm swap
            // this buttonChng text is the last text written to mboundView28.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, vmButtonChngGet);
        }
        if ((dirtyFlags & 0x20004008L) != 0) {

            // mboundView3 and mboundView4 show the formatted from and to dates; they are set
            // one-way from the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDateFromFormattedGet);
        }
        if ((dirtyFlags & 0x24000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDateToFormattedGet);
        }
        if ((dirtyFlags & 0x20000108L) != 0) {

            // mboundView6, mboundView7 and mboundView8 are display-only texts for total
            // kilometres, travel amount and the attachment label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTotalKmGet);
        }
        if ((dirtyFlags & 0x21000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmTravelAmountGet);
        }
        if ((dirtyFlags & 0x20100008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmAttachmentTextViewGet);
        }
        if ((dirtyFlags & 0x20008008L) != 0) {

            // attachHide controls both parent containers with one value.
            this.parent.setVisibility(vmAttachHideViewVISIBLEViewGONE);
            this.parent1.setVisibility(vmAttachHideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000000cL) != 0) {

            // radio1 follows checkBoxFood and radio2 follows checkBoxNoFood; each updates only
            // when its own bit, the vm bit or the full-refresh bit is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio1, vmCheckBoxFoodGet);
        }
        if ((dirtyFlags & 0x20000048L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio2, vmCheckBoxNoFoodGet);
        }
        if ((dirtyFlags & 0x20000408L) != 0) {

            // linearDisable true shows reasonReject; false or null removes it.
            this.reasonReject.setVisibility(vmLinearDisableViewVISIBLEViewGONE);
        }
    }

    /**
     * Receives the source id that the constructor gave each callback; mVm is read at click time,
     * so clicks follow the current view model without reinstalling listeners.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 6 belongs to the accept view.
            case 6: {
                // localize variables for thread safety
                // vm
                AllowancesVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Clicks made while no view model is bound do nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onAcceptClick();
                }
                break;
            }
            // Id 1 belongs to mboundView3, the from-date button.
            case 1: {
                // localize variables for thread safety
                // vm
                AllowancesVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.openDatePickerFrom();
                }
                break;
            }
            // Id 5 belongs to the reject view.
            case 5: {
                // localize variables for thread safety
                // vm
                AllowancesVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onRejectClick();
                }
                break;
            }
            // Id 2 belongs to mboundView4, the to-date button.
            case 2: {
                // localize variables for thread safety
                // vm
                AllowancesVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.openDatePickerTo();
                }
                break;
            }
            // Id 4 belongs to mboundView28.
            case 4: {
                // localize variables for thread safety
                // vm
                AllowancesVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.dialogOpen();
                }
                break;
            }
            // Id 3 belongs to mboundView5, whose visibility follows statusGone.
            case 3: {
                // localize variables for thread safety
                // vm
                AllowancesVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onTravelClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model this wrapper forwards to; executeBindings re-points it on each
         * vm-dependent pass.
         */
        private AllowancesVM value;

        /**
         * Returning null for a null view model lets the caller pass that null to the view and
         * clear the listener, so onClick is only reachable while value is set.
         */
        public OnClickListenerImpl setValue(AllowancesVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the currency handler of the view model held at the time
            // of the last setValue.
            this.value.onCurrencySelected(arg0);
        }
    }
    /**
     * Wrapper for the CheckBox mboundView11, forwarding toggles to vm.onCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private AllowancesVM value;

        public OnCheckedChangeListenerImpl2 setValue(AllowancesVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Wrapper for radio2, forwarding toggles to vm.onCheckedChangedWithoutFood.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener {
        private AllowancesVM value;

        public OnCheckedChangeListenerImpl1 setValue(AllowancesVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChangedWithoutFood(arg0, arg1);
        }
    }
    /**
     * Wrapper for the spinner, passing position and id through unchanged to vm.onItemSelected.
     */
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
        private AllowancesVM value;

        public OnItemSelectedImpl setValue(AllowancesVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            this.value.onItemSelected(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Wrapper for radio1, forwarding toggles to vm.onCheckedChangedFood.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        private AllowancesVM value;

        public OnCheckedChangeListenerImpl setValue(AllowancesVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChangedFood(arg0, arg1);
        }
    }
    /**
     * Wrapper for the food amount watcher, passing the text and change offsets through to
     * vm.onTextChangedFood on each edit.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private AllowancesVM value;

        public OnTextChangedImpl setValue(AllowancesVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedFood(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableFood
        flag 1 (0x2L): vm.remarks
        flag 2 (0x4L): vm.checkBoxFood
        flag 3 (0x8L): vm
        flag 4 (0x10L): vm.attachrecycle
        flag 5 (0x20L): vm.attachmentTextView1
        flag 6 (0x40L): vm.checkBoxNoFood
        flag 7 (0x80L): vm.statusGone
        flag 8 (0x100L): vm.totalKm
        flag 9 (0x200L): vm.foodAmount
        flag 10 (0x400L): vm.linearDisable
        flag 11 (0x800L): vm.attachrecycle1
        flag 12 (0x1000L): vm.totalAmount
        flag 13 (0x2000L): vm.buttonChng
        flag 14 (0x4000L): vm.dateFromFormatted
        flag 15 (0x8000L): vm.attachHide
        flag 16 (0x10000L): vm.visTextCr
        flag 17 (0x20000L): vm.visOfSpnTV
        flag 18 (0x40000L): vm.textOfSpinner
        flag 19 (0x80000L): vm.enable
        flag 20 (0x100000L): vm.attachmentTextView
        flag 21 (0x200000L): vm.resonVisibility
        flag 22 (0x400000L): vm.currency
        flag 23 (0x800000L): vm.checkBoxEnable
        flag 24 (0x1000000L): vm.travelAmount
        flag 25 (0x2000000L): vm.consolidateAmount
        flag 26 (0x4000000L): vm.dateToFormatted
        flag 27 (0x8000000L): vm.daysNum
        flag 28 (0x10000000L): vm.reason
        flag 29 (0x20000000L): null
    flag mapping end*/

}
