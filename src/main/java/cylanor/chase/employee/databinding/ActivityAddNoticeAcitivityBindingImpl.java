/*
 * Keeps the notice screen's views in step with the observable fields of an AddNoticeVM and sends
 * the screen's clicks and check changes back to it. Each observable field owns one bit of
 * mDirtyFlags: setVm and the onChange handlers set bits and request a rebind. executeBindings then
 * takes the bits, reads only the fields whose bits are set, and writes only the views that depend
 * on them. A further bit, set by invalidateAll, makes one full pass that also attaches the click,
 * checked-change and two-way text listeners.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Binds AddNoticeVM to the notice screen. While adding or editing (statusGone set) it shows the
 * title, description, type, urgency and attachment inputs and the submit button; while viewing
 * it shows the notice as text with who posted it, the interest counts and, for employees, the
 * interested and not-interested buttons.
 */
public class ActivityAddNoticeAcitivityBindingImpl extends ActivityAddNoticeAcitivityBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener, cylanor.chase.employee.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts take part in this binding, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no expression to their slots in the bindings array. The
     * constructor reads slots 29 to 34 back as spinnerAssignTo, attachmentRoot, hise, image_view,
     * btn_add and btn_close.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerAssignTo, 29);
        sViewsWithIds.put(R.id.attachmentRoot, 30);
        sViewsWithIds.put(R.id.hise, 31);
        sViewsWithIds.put(R.id.image_view, 32);
        sViewsWithIds.put(R.id.btn_add, 33);
        sViewsWithIds.put(R.id.btn_close, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 is only looked up and cleared of its tag in the constructor; no expression
     * writes to it.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * Title input. Its text mirrors vm.title in both directions, and it is enabled only while
     * vm.statusGone is true.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Shown while vm.statusGone is true and gone otherwise, like the other edit-mode views.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * Gone when vm.isEmployee is true. A null isEmployee unboxes to false, so the view then shows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Radio group holding the three type buttons, shown only while statusGone is true.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView8;
    /**
     * Checked from vm.isMeeting. A toggle by the user reaches vm.onMeeting through mCallback6.
     */
    @NonNull
    private final android.widget.RadioButton mboundView9;
    /**
     * Checked from vm.isEvent. Toggles reach vm.onEvent through mCallback7.
     */
    @NonNull
    private final android.widget.RadioButton mboundView10;
    /**
     * Checked from vm.isGeneral. Toggles reach vm.onGeneral through mCallback8.
     */
    @NonNull
    private final android.widget.RadioButton mboundView11;
    /**
     * Shows vm.noticeType as text. It is visible only when statusGone is false, which is exactly
     * when the radio group is gone.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Checked from vm.urgentCheckBox and shown only while statusGone is true. Toggles reach
     * vm.onCheckedChanged through mCallback9.
     */
    @NonNull
    private final android.widget.CheckBox mboundView13;
    /**
     * Visible only while vm.isImportant is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shows vm.attachmentTextView, and is visible exactly when attachmentList is gone.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shown only when statusGone is false, the reverse of the edit inputs.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Shows vm.postedBy as text.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows vm.postedTime as text.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Gone while vm.hideInterestCount is true, visible otherwise, including when that field holds
     * null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Shows vm.interestedCount as a number, or 0 when it is null; a tap calls vm.interestedViews.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shows vm.notInterestedCount, or 0 when it is null; a tap calls vm.notInterestedViews.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Visible only while vm.showAction is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    /**
     * Enabled from vm.interestedEnable; a tap calls vm.interested.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView25;
    /**
     * Enabled from vm.notInterestedEnable; a tap calls vm.notInterested.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView26;
    /**
     * Submit button. Its text comes from vm.btnText, it is visible while vm.btnStatusGone is true,
     * and a tap calls vm.addNotice.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView27;
    /**
     * Visible only while vm.progressVisible is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView28;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback5 are the click listeners created in the constructor. Each carries
     * its own id, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback6 to mCallback9 are the checked-change listeners. Their ids, 6 to 9, pick the case
     * in _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of the title input and copies the typed text into vm.title, so
        // the view model holds what the user sees.
        @Override
        public void onChange() {
            // Inverse of vm.title.get()
            //         is vm.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
            // vm.title
            androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.title != null
            boolean vmTitleJavaLangObjectNull = false;

            // With no vm bound, or a vm whose title field is null, the typed text is dropped and
            // nothing is written.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmTitle = vm.getTitle();
                vmTitleJavaLangObjectNull = (vmTitle) != (null);
                if (vmTitleJavaLangObjectNull) {
                    // This set notifies the field, which marks bit 0x2 and rebinds.
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, so the round trip stops there.
                    vmTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener descriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same round trip for the description input: its text goes into vm.description,
        // and nothing is written when vm or that field is null.
        @Override
        public void onChange() {
            // Inverse of vm.description.get()
            //         is vm.description.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // vm
            cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
            // vm.description
            androidx.databinding.ObservableField<java.lang.String> vmDescription = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.description != null
            boolean vmDescriptionJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmDescription = vm.getDescription();
                vmDescriptionJavaLangObjectNull = (vmDescription) != (null);
                if (vmDescriptionJavaLangObjectNull) {
                    vmDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root for 35 views, slots 0 to 34, using their binding tags and
     * sViewsWithIds; the private constructor then takes the filled array.
     */
    public ActivityAddNoticeAcitivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityAddNoticeAcitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots, local field ids 0 to 23, used by
        // updateRegistration and onFieldChange. The cast views become the base class's view
        // fields, in slot order.
        super(bindingComponent, root, 24
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            );
        // Views that have expressions but no id are kept as private fields here. Each one is
        // cleared of its binding tag once it has been found.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        // description, layputViewDescription, descriptionView, parent and attachmentList are
        // base-class fields filled by the super call, so only their tags are cleared here.
        this.description.setTag(null);
        this.layputViewDescription.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioGroup) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.parent.setTag(null);
        this.attachmentList.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.google.android.material.button.MaterialButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.google.android.material.button.MaterialButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.google.android.material.button.MaterialButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ProgressBar) bindings[28];
        this.mboundView28.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Each listener gets the id its handler switches on: 1 to 5 for clicks and 6 to 9 for
        // checked changes.
        mCallback2 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        mCallback6 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback7 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback8 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback9 = new cylanor.chase.employee.generated.callback.OnCheckedChangeListener(this, 9);
        // Replaces the all-ones starting value of mDirtyFlags with the full-pass bit alone, and
        // schedules the first pass, which also attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 24 alone is enough for a full pass because every mask in executeBindings
                // contains it. For example, 0x1000000 & 0x1000003 is nonzero, so the title is read
                // and written.
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has cleared the flags, and again after
     * any later change that sets a bit.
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
     * Only variable id 12, the id setVm announces, is accepted. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setVm((cylanor.chase.employee.admin.vm.AddNoticeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Binds a new view model: registers it as local field 0, stores it, marks bit 0x1 and
     * schedules a rebind.
     */
    public void setVm(@Nullable cylanor.chase.employee.admin.vm.AddNoticeVM Vm) {
        // Listening on the vm itself means a notification for all its properties sets bit 0x1
        // through onChangeVm. Passing null drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every field mask, so the next pass re-reads and re-registers all 23
            // fields of the new vm. The listener block, guarded by 0x1000000 alone, is skipped,
            // because the listeners read mVm when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own vm property that it changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Receives changes from the observables registered through updateRegistration. localFieldId is
     * the slot given there; for example, case 2 is whichever statusGone field executeBindings last
     * registered. A true return makes the caller request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.admin.vm.AddNoticeVM) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmStatusGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsEmployee((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsMeeting((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsGeneral((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmNoticeType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmUrgentCheckBox((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmIsImportant((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmRecyclerViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmAttachmentTextView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmPostedBy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmPostedTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmHideInterestCount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmInterestedCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeVmNotInterestedCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeVmShowAction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeVmInterestedEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeVmNotInterestedEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeVmBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeVmBtnStatusGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeVmProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot changes nothing and asks for no rebind.
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1; a change reported for one named
     * property of the vm is ignored here.
     */
    private boolean onChangeVm(cylanor.chase.employee.admin.vm.AddNoticeVM Vm, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so each new vm.title value marks bit 0x2, and the
     * next pass rewrites the title input's text.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A statusGone change marks 0x4. The next pass recomputes the title input's enabled state and
     * all eight edit-mode and view-mode visibilities.
     */
    private boolean onChangeVmStatusGone(androidx.databinding.ObservableField<java.lang.Boolean> VmStatusGone, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 for vm.description; the next pass rewrites both description and descriptionView.
     */
    private boolean onChangeVmDescription(androidx.databinding.ObservableField<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10 for vm.isEmployee, which decides only whether mboundView7 shows.
     */
    private boolean onChangeVmIsEmployee(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEmployee, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 for vm.isMeeting, which sets the checked state of mboundView9.
     */
    private boolean onChangeVmIsMeeting(androidx.databinding.ObservableField<java.lang.Boolean> VmIsMeeting, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 for vm.isEvent, which sets the checked state of mboundView10.
     */
    private boolean onChangeVmIsEvent(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEvent, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80 for vm.isGeneral, which sets the checked state of mboundView11.
     */
    private boolean onChangeVmIsGeneral(androidx.databinding.ObservableField<java.lang.Boolean> VmIsGeneral, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100 for vm.noticeType, which is rewritten as the text of mboundView12.
     */
    private boolean onChangeVmNoticeType(androidx.databinding.ObservableField<java.lang.String> VmNoticeType, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200 for vm.urgentCheckBox, which sets the checked state of mboundView13.
     */
    private boolean onChangeVmUrgentCheckBox(androidx.databinding.ObservableField<java.lang.Boolean> VmUrgentCheckBox, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400 for vm.isImportant, which toggles mboundView14 between visible and gone.
     */
    private boolean onChangeVmIsImportant(androidx.databinding.ObservableField<java.lang.Boolean> VmIsImportant, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800 for vm.recyclerViewGone, which swaps visibility between attachmentList and
     * mboundView17.
     */
    private boolean onChangeVmRecyclerViewGone(androidx.databinding.ObservableField<java.lang.Boolean> VmRecyclerViewGone, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x1000 for vm.attachmentTextView, which is rewritten as the text of mboundView17.
     */
    private boolean onChangeVmAttachmentTextView(androidx.databinding.ObservableField<java.lang.String> VmAttachmentTextView, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2000 for vm.postedBy, which is rewritten as the text of mboundView19.
     */
    private boolean onChangeVmPostedBy(androidx.databinding.ObservableField<java.lang.String> VmPostedBy, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4000 for vm.postedTime, which is rewritten as the text of mboundView20.
     */
    private boolean onChangeVmPostedTime(androidx.databinding.ObservableField<java.lang.String> VmPostedTime, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8000 for vm.hideInterestCount, which decides whether mboundView21 shows.
     */
    private boolean onChangeVmHideInterestCount(androidx.databinding.ObservableField<java.lang.Boolean> VmHideInterestCount, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10000 for vm.interestedCount, which is rewritten in mboundView22.
     */
    private boolean onChangeVmInterestedCount(androidx.databinding.ObservableField<java.lang.Integer> VmInterestedCount, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20000 for vm.notInterestedCount, which is rewritten in mboundView23.
     */
    private boolean onChangeVmNotInterestedCount(androidx.databinding.ObservableField<java.lang.Integer> VmNotInterestedCount, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40000 for vm.showAction, which decides whether mboundView24 shows.
     */
    private boolean onChangeVmShowAction(androidx.databinding.ObservableField<java.lang.Boolean> VmShowAction, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80000 for vm.interestedEnable, which enables or disables mboundView25.
     */
    private boolean onChangeVmInterestedEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmInterestedEnable, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100000 for vm.notInterestedEnable, which enables or disables mboundView26.
     */
    private boolean onChangeVmNotInterestedEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmNotInterestedEnable, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200000 for vm.btnText, which is rewritten as the label of mboundView27.
     */
    private boolean onChangeVmBtnText(androidx.databinding.ObservableField<java.lang.String> VmBtnText, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400000 for vm.btnStatusGone. It drives the visibility of mboundView27, separately
     * from that button's text.
     */
    private boolean onChangeVmBtnStatusGone(androidx.databinding.ObservableField<java.lang.Boolean> VmBtnStatusGone, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800000 for vm.progressVisible, the last field bit; it shows or hides mboundView28.
     */
    private boolean onChangeVmProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmProgressVisible, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: snapshot the flags, read every dirty field from the vm, then write the
     * affected views. With vm null every read stays null, and safeUnbox turns Booleans into false
     * and Integers into 0. The screen then falls back to view mode, with both counts at 0 and
     * every registration cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works on one vm even if setVm runs at the same time.
        cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmStatusGone = null;
        java.lang.Boolean vmStatusGoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDescription = null;
        java.lang.String vmDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEmployee = null;
        java.lang.Boolean vmIsEmployeeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsMeeting = null;
        java.lang.Boolean vmIsMeetingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEvent = null;
        java.lang.Boolean vmIsEventGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsGeneral = null;
        java.lang.Boolean vmIsGeneralGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNoticeType = null;
        java.lang.String vmNoticeTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmUrgentCheckBox = null;
        java.lang.Boolean vmUrgentCheckBoxGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsImportant = null;
        java.lang.Boolean vmIsImportantGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRecyclerViewGone = null;
        java.lang.Boolean vmRecyclerViewGoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAttachmentTextView = null;
        java.lang.String vmAttachmentTextViewGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPostedBy = null;
        java.lang.String vmPostedByGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPostedTime = null;
        java.lang.String vmPostedTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHideInterestCount = null;
        java.lang.Boolean vmHideInterestCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmInterestedCount = null;
        java.lang.Integer vmInterestedCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmNotInterestedCount = null;
        java.lang.Integer vmNotInterestedCountGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowAction = null;
        java.lang.Boolean vmShowActionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmInterestedEnable = null;
        java.lang.Boolean vmInterestedEnableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmNotInterestedEnable = null;
        java.lang.Boolean vmNotInterestedEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmBtnText = null;
        java.lang.String vmBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmBtnStatusGone = null;
        java.lang.Boolean vmBtnStatusGoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmProgressVisible = null;
        java.lang.Boolean vmProgressVisibleGet = null;
        // These defaults never reach a view, because each derived value is written only under the
        // same mask that computed it.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmStatusGoneGet = false;
        int vmStatusGoneViewVISIBLEViewGONE = 0;
        int vmStatusGoneViewGONEViewVISIBLE = 0;
        int vmIsEmployeeViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsMeetingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEventGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsGeneralGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUrgentCheckBoxGet = false;
        int vmIsImportantViewVISIBLEViewGONE = 0;
        int vmRecyclerViewGoneViewVISIBLEViewGONE = 0;
        int vmRecyclerViewGoneViewGONEViewVISIBLE = 0;
        int vmHideInterestCountViewGONEViewVISIBLE = 0;
        java.lang.String javaLangStringValueOfVmInterestedCount = null;
        java.lang.String javaLangStringValueOfVmNotInterestedCount = null;
        int vmShowActionViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmInterestedEnableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNotInterestedEnableGet = false;
        int vmBtnStatusGoneViewVISIBLEViewGONE = 0;
        int vmProgressVisibleViewVISIBLEViewGONE = 0;

        // 0x1ffffff covers bits 0 to 24, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

            // Example: a title change sets 0x2. Since 0x2 & 0x1000003 is nonzero and 0x2 shares no
            // bit with the other masks, only this read block runs. The mask adds 0x1 for a new vm
            // and 0x1000000 for a full pass.
            if ((dirtyFlags & 0x1000003L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Registering again on each pass moves the slot-1 listener to the title field
                    // of the current vm, or clears it when there is none.
                    updateRegistration(1, vmTitle);

                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // One statusGone read yields three values: the raw boolean that enables the title
            // input, and two opposite visibilities, one for the edit views and one for the
            // view-mode views.
            if ((dirtyFlags & 0x1000005L) != 0) {

                    if (vm != null) {
                        // read vm.statusGone
                        vmStatusGone = vm.getStatusGone();
                    }
                    updateRegistration(2, vmStatusGone);

                    // A null statusGone unboxes to false, which counts as view mode.
                    if (vmStatusGone != null) {
                        // read vm.statusGone.get()
                        vmStatusGoneGet = vmStatusGone.get();
                    }


                    // read safeUnbox(vmStatusGone.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmStatusGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusGoneGet);


                    // read ((safeUnbox(vmStatusGone.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmStatusGoneViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmStatusGoneGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read ((safeUnbox(vmStatusGone.get())) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                    vmStatusGoneViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmStatusGoneGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // description is read once and then serves both description views.
            if ((dirtyFlags & 0x1000009L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                    updateRegistration(3, vmDescription);

                    if (vmDescription != null) {
                        // read vm.description.get()
                        vmDescriptionGet = vmDescription.get();
                    }
            }
            // The mapping is inverted: true gives GONE, and false or null gives VISIBLE.
            if ((dirtyFlags & 0x1000011L) != 0) {

                    if (vm != null) {
                        // read vm.isEmployee
                        vmIsEmployee = vm.isEmployee();
                    }
                    updateRegistration(4, vmIsEmployee);

                    if (vmIsEmployee != null) {
                        // read vm.isEmployee.get()
                        vmIsEmployeeGet = vmIsEmployee.get();
                    }


                    // read ((safeUnbox(vmIsEmployee.get())) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                    vmIsEmployeeViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmployeeGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Booleans bound to checked states are unboxed here, so null gives unchecked. The same
            // holds for isEvent, isGeneral and urgentCheckBox below.
            if ((dirtyFlags & 0x1000021L) != 0) {

                    if (vm != null) {
                        // read vm.isMeeting
                        vmIsMeeting = vm.isMeeting();
                    }
                    updateRegistration(5, vmIsMeeting);

                    if (vmIsMeeting != null) {
                        // read vm.isMeeting.get()
                        vmIsMeetingGet = vmIsMeeting.get();
                    }


                    // read safeUnbox(vmIsMeeting.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsMeetingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMeetingGet);
            }
            if ((dirtyFlags & 0x1000041L) != 0) {

                    if (vm != null) {
                        // read vm.isEvent
                        vmIsEvent = vm.isEvent();
                    }
                    updateRegistration(6, vmIsEvent);

                    if (vmIsEvent != null) {
                        // read vm.isEvent.get()
                        vmIsEventGet = vmIsEvent.get();
                    }


                    // read safeUnbox(vmIsEvent.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEventGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEventGet);
            }
            if ((dirtyFlags & 0x1000081L) != 0) {

                    if (vm != null) {
                        // read vm.isGeneral
                        vmIsGeneral = vm.isGeneral();
                    }
                    updateRegistration(7, vmIsGeneral);

                    if (vmIsGeneral != null) {
                        // read vm.isGeneral.get()
                        vmIsGeneralGet = vmIsGeneral.get();
                    }


                    // read safeUnbox(vmIsGeneral.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsGeneralGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsGeneralGet);
            }
            if ((dirtyFlags & 0x1000101L) != 0) {

                    if (vm != null) {
                        // read vm.noticeType
                        vmNoticeType = vm.getNoticeType();
                    }
                    updateRegistration(8, vmNoticeType);

                    if (vmNoticeType != null) {
                        // read vm.noticeType.get()
                        vmNoticeTypeGet = vmNoticeType.get();
                    }
            }
            if ((dirtyFlags & 0x1000201L) != 0) {

                    if (vm != null) {
                        // read vm.urgentCheckBox
                        vmUrgentCheckBox = vm.getUrgentCheckBox();
                    }
                    updateRegistration(9, vmUrgentCheckBox);

                    if (vmUrgentCheckBox != null) {
                        // read vm.urgentCheckBox.get()
                        vmUrgentCheckBoxGet = vmUrgentCheckBox.get();
                    }


                    // read safeUnbox(vmUrgentCheckBox.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmUrgentCheckBoxGet = androidx.databinding.ViewDataBinding.safeUnbox(vmUrgentCheckBoxGet);
            }
            // true gives VISIBLE, and false or null gives GONE.
            if ((dirtyFlags & 0x1000401L) != 0) {

                    if (vm != null) {
                        // read vm.isImportant
                        vmIsImportant = vm.isImportant();
                    }
                    updateRegistration(10, vmIsImportant);

                    if (vmIsImportant != null) {
                        // read vm.isImportant.get()
                        vmIsImportantGet = vmIsImportant.get();
                    }


                    // read ((safeUnbox(vmIsImportant.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmIsImportantViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsImportantGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // true gives attachmentList VISIBLE and mboundView17 GONE, and false gives the
            // reverse, so exactly one of the two shows.
            if ((dirtyFlags & 0x1000801L) != 0) {

                    if (vm != null) {
                        // read vm.recyclerViewGone
                        vmRecyclerViewGone = vm.getRecyclerViewGone();
                    }
                    updateRegistration(11, vmRecyclerViewGone);

                    if (vmRecyclerViewGone != null) {
                        // read vm.recyclerViewGone.get()
                        vmRecyclerViewGoneGet = vmRecyclerViewGone.get();
                    }


                    // read ((safeUnbox(vmRecyclerViewGone.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmRecyclerViewGoneViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmRecyclerViewGoneGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read ((safeUnbox(vmRecyclerViewGone.get())) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                    vmRecyclerViewGoneViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmRecyclerViewGoneGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1001001L) != 0) {

                    if (vm != null) {
                        // read vm.attachmentTextView
                        vmAttachmentTextView = vm.getAttachmentTextView();
                    }
                    updateRegistration(12, vmAttachmentTextView);

                    if (vmAttachmentTextView != null) {
                        // read vm.attachmentTextView.get()
                        vmAttachmentTextViewGet = vmAttachmentTextView.get();
                    }
            }
            // postedBy, like postedTime below, goes to its view as text unchanged; null leaves the
            // view empty.
            if ((dirtyFlags & 0x1002001L) != 0) {

                    if (vm != null) {
                        // read vm.postedBy
                        vmPostedBy = vm.getPostedBy();
                    }
                    updateRegistration(13, vmPostedBy);

                    if (vmPostedBy != null) {
                        // read vm.postedBy.get()
                        vmPostedByGet = vmPostedBy.get();
                    }
            }
            if ((dirtyFlags & 0x1004001L) != 0) {

                    if (vm != null) {
                        // read vm.postedTime
                        vmPostedTime = vm.getPostedTime();
                    }
                    updateRegistration(14, vmPostedTime);

                    if (vmPostedTime != null) {
                        // read vm.postedTime.get()
                        vmPostedTimeGet = vmPostedTime.get();
                    }
            }
            // true hides the counts view; null unboxes to false and shows it.
            if ((dirtyFlags & 0x1008001L) != 0) {

                    if (vm != null) {
                        // read vm.hideInterestCount
                        vmHideInterestCount = vm.getHideInterestCount();
                    }
                    updateRegistration(15, vmHideInterestCount);

                    if (vmHideInterestCount != null) {
                        // read vm.hideInterestCount.get()
                        vmHideInterestCountGet = vmHideInterestCount.get();
                    }


                    // read ((safeUnbox(vmHideInterestCount.get())) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                    vmHideInterestCountViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmHideInterestCountGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // String.valueOf of the unboxed count: 5 gives "5", and a null count gives "0".
            // notInterestedCount below is converted the same way.
            if ((dirtyFlags & 0x1010001L) != 0) {

                    if (vm != null) {
                        // read vm.interestedCount
                        vmInterestedCount = vm.getInterestedCount();
                    }
                    updateRegistration(16, vmInterestedCount);

                    if (vmInterestedCount != null) {
                        // read vm.interestedCount.get()
                        vmInterestedCountGet = vmInterestedCount.get();
                    }


                    // read java.lang.String.valueOf(safeUnbox(vmInterestedCount.get()))
                    javaLangStringValueOfVmInterestedCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmInterestedCountGet));
            }
            if ((dirtyFlags & 0x1020001L) != 0) {

                    if (vm != null) {
                        // read vm.notInterestedCount
                        vmNotInterestedCount = vm.getNotInterestedCount();
                    }
                    updateRegistration(17, vmNotInterestedCount);

                    if (vmNotInterestedCount != null) {
                        // read vm.notInterestedCount.get()
                        vmNotInterestedCountGet = vmNotInterestedCount.get();
                    }


                    // read java.lang.String.valueOf(safeUnbox(vmNotInterestedCount.get()))
                    javaLangStringValueOfVmNotInterestedCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmNotInterestedCountGet));
            }
            // true shows mboundView24, and false or null hides it.
            if ((dirtyFlags & 0x1040001L) != 0) {

                    if (vm != null) {
                        // read vm.showAction
                        vmShowAction = vm.getShowAction();
                    }
                    updateRegistration(18, vmShowAction);

                    if (vmShowAction != null) {
                        // read vm.showAction.get()
                        vmShowActionGet = vmShowAction.get();
                    }


                    // read ((safeUnbox(vmShowAction.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmShowActionViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmShowActionGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The enable flags unbox as well, so a null interestedEnable or notInterestedEnable
            // leaves its button disabled.
            if ((dirtyFlags & 0x1080001L) != 0) {

                    if (vm != null) {
                        // read vm.interestedEnable
                        vmInterestedEnable = vm.getInterestedEnable();
                    }
                    updateRegistration(19, vmInterestedEnable);

                    if (vmInterestedEnable != null) {
                        // read vm.interestedEnable.get()
                        vmInterestedEnableGet = vmInterestedEnable.get();
                    }


                    // read safeUnbox(vmInterestedEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmInterestedEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmInterestedEnableGet);
            }
            if ((dirtyFlags & 0x1100001L) != 0) {

                    if (vm != null) {
                        // read vm.notInterestedEnable
                        vmNotInterestedEnable = vm.getNotInterestedEnable();
                    }
                    updateRegistration(20, vmNotInterestedEnable);

                    if (vmNotInterestedEnable != null) {
                        // read vm.notInterestedEnable.get()
                        vmNotInterestedEnableGet = vmNotInterestedEnable.get();
                    }


                    // read safeUnbox(vmNotInterestedEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmNotInterestedEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmNotInterestedEnableGet);
            }
            // btnText passes straight through; a null text empties the button's label.
            if ((dirtyFlags & 0x1200001L) != 0) {

                    if (vm != null) {
                        // read vm.btnText
                        vmBtnText = vm.getBtnText();
                    }
                    updateRegistration(21, vmBtnText);

                    if (vmBtnText != null) {
                        // read vm.btnText.get()
                        vmBtnTextGet = vmBtnText.get();
                    }
            }
            // true shows the submit button, and false or null hides it.
            if ((dirtyFlags & 0x1400001L) != 0) {

                    if (vm != null) {
                        // read vm.btnStatusGone
                        vmBtnStatusGone = vm.getBtnStatusGone();
                    }
                    updateRegistration(22, vmBtnStatusGone);

                    if (vmBtnStatusGone != null) {
                        // read vm.btnStatusGone.get()
                        vmBtnStatusGoneGet = vmBtnStatusGone.get();
                    }


                    // read ((safeUnbox(vmBtnStatusGone.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmBtnStatusGoneViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmBtnStatusGoneGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // true shows the progress bar, and false or null hides it.
            if ((dirtyFlags & 0x1800001L) != 0) {

                    if (vm != null) {
                        // read vm.progressVisible
                        vmProgressVisible = vm.getProgressVisible();
                    }
                    updateRegistration(23, vmProgressVisible);

                    if (vmProgressVisible != null) {
                        // read vm.progressVisible.get()
                        vmProgressVisibleGet = vmProgressVisible.get();
                    }


                    // read ((safeUnbox(vmProgressVisible.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmProgressVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmProgressVisibleGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // When statusGone is true, the title input is enabled, and mboundView3, the radio group,
        // the urgent checkbox and parent are shown, while layputViewDescription, the notice-type
        // text and mboundView18 are hidden. When it is false, each of these flips.
        if ((dirtyFlags & 0x1000005L) != 0) {

            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmStatusGoneGet);
            this.mboundView3.setVisibility(vmStatusGoneViewVISIBLEViewGONE);
            this.layputViewDescription.setVisibility(vmStatusGoneViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(vmStatusGoneViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(vmStatusGoneViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(vmStatusGoneViewVISIBLEViewGONE);
            this.parent.setVisibility(vmStatusGoneViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmStatusGoneViewGONEViewVISIBLE);
        }
        // Also reached after the user types, when the value already matches the input; setText
        // then leaves the view untouched.
        if ((dirtyFlags & 0x1000003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        // description is the editable input and descriptionView its read-only twin, and both
        // always get the same text.
        if ((dirtyFlags & 0x1000009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, vmDescriptionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, vmDescriptionGet);
        }
        if ((dirtyFlags & 0x1000011L) != 0) {

            this.mboundView7.setVisibility(vmIsEmployeeViewGONEViewVISIBLE);
        }
        // setChecked from CompoundButtonBindingAdapter writes only when the state differs, so
        // echoing a user tap back here does not fire the listener again.
        if ((dirtyFlags & 0x1000021L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxVmIsMeetingGet);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxVmIsEventGet);
        }
        if ((dirtyFlags & 0x1000081L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxVmIsGeneralGet);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmNoticeTypeGet);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxVmUrgentCheckBoxGet);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {

            this.mboundView14.setVisibility(vmIsImportantViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {

            // These two views always get opposite visibilities from the one flag.
            this.attachmentList.setVisibility(vmRecyclerViewGoneViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(vmRecyclerViewGoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1001001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmAttachmentTextViewGet);
        }
        if ((dirtyFlags & 0x1002001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmPostedByGet);
        }
        if ((dirtyFlags & 0x1004001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmPostedTimeGet);
        }
        if ((dirtyFlags & 0x1008001L) != 0) {

            this.mboundView21.setVisibility(vmHideInterestCountViewGONEViewVISIBLE);
        }
        // Both counts are written as their string forms computed in the read phase.
        if ((dirtyFlags & 0x1010001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, javaLangStringValueOfVmInterestedCount);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, javaLangStringValueOfVmNotInterestedCount);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {

            this.mboundView24.setVisibility(vmShowActionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1080001L) != 0) {

            this.mboundView25.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmInterestedEnableGet);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {

            this.mboundView26.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmNotInterestedEnableGet);
        }
        // mboundView27 takes its text and its visibility from separate fields, each under its own
        // bit.
        if ((dirtyFlags & 0x1200001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, vmBtnTextGet);
        }
        if ((dirtyFlags & 0x1400001L) != 0) {

            this.mboundView27.setVisibility(vmBtnStatusGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {

            this.mboundView28.setVisibility(vmProgressVisibleViewVISIBLEViewGONE);
        }
        // Only a full pass attaches listeners, and they stay on the views afterwards. Every
        // handler reads mVm when it fires, so a later setVm needs no new listeners.
        if ((dirtyFlags & 0x1000000L) != 0) {

            // Only the change listener is given, so each text change just calls the matching
            // inverse listener and no other watcher step runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            this.mboundView22.setOnClickListener(mCallback1);
            this.mboundView23.setOnClickListener(mCallback2);
            this.mboundView25.setOnClickListener(mCallback3);
            this.mboundView26.setOnClickListener(mCallback4);
            this.mboundView27.setOnClickListener(mCallback5);
            // The checked listeners take no inverse listener, so radio and checkbox state reaches
            // the vm only through onMeeting, onEvent, onGeneral and onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, mCallback6, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, mCallback7, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, mCallback8, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView13, mCallback9, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click listener in the constructor: 1 and 2 for the two
        // count texts, 3 and 4 for the interest buttons, and 5 for the submit button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // Every case reads mVm at click time and does nothing when no vm is bound.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.interestedViews();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.notInterestedViews();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.interested();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.notInterested();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Fires for the submit button whatever label vm.btnText gave it; the button
                    // only shows while btnStatusGone is true.
                    vm.addNotice();
                }
                break;
            }
        }
    }
    /**
     * Passes the button and its new checked state straight to the vm. Ids 6 to 9 are the meeting,
     * event and general radios and the urgent checkbox.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                // As with clicks, a toggle made while no vm is bound is dropped.
                if (vmJavaLangObjectNull) {

                    vm.onMeeting(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onEvent(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onGeneral(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.AddNoticeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.statusGone
        flag 3 (0x8L): vm.description
        flag 4 (0x10L): vm.isEmployee
        flag 5 (0x20L): vm.isMeeting
        flag 6 (0x40L): vm.isEvent
        flag 7 (0x80L): vm.isGeneral
        flag 8 (0x100L): vm.noticeType
        flag 9 (0x200L): vm.urgentCheckBox
        flag 10 (0x400L): vm.isImportant
        flag 11 (0x800L): vm.recyclerViewGone
        flag 12 (0x1000L): vm.attachmentTextView
        flag 13 (0x2000L): vm.postedBy
        flag 14 (0x4000L): vm.postedTime
        flag 15 (0x8000L): vm.hideInterestCount
        flag 16 (0x10000L): vm.interestedCount
        flag 17 (0x20000L): vm.notInterestedCount
        flag 18 (0x40000L): vm.showAction
        flag 19 (0x80000L): vm.interestedEnable
        flag 20 (0x100000L): vm.notInterestedEnable
        flag 21 (0x200000L): vm.btnText
        flag 22 (0x400000L): vm.btnStatusGone
        flag 23 (0x800000L): vm.progressVisible
        flag 24 (0x1000000L): null
    flag mapping end*/
    //end
}
