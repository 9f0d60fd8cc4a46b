/*
 * Connects a TargetAllotedVM to the target screen's views through a bitmask of dirty flags. The
 * model and each of its seven observable fields are registered under local field ids 0–7. When one
 * of them changes, onFieldChange sets its bit, and the later executeBindings reads and writes only
 * the views whose masks match. Flag 8 marks a full refresh and is the only path that attaches
 * listeners. Text typed in the target box flows back to the model through an inverse listener, and
 * three click callbacks route to editTarget, dialog and addTarget.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Binds TargetAllotedVM to the target screen: the target field (two-way, editable while
 * "enable" is set), the duration picker, the achieved count, the edit button for admins and the
 * save button.
 */
public class ActivityTargetAllotedBindingImpl extends ActivityTargetAllotedBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only targetAllotted is looked up by id, at index 8 after the seven tagged views in slots
        // 0–7; that is why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.targetAllotted, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of targetvm.targetAllotted.get()
            //         is targetvm.targetAllotted.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // targetvm
            cylanor.chase.employee.vmClasses.TargetAllotedVM targetvm = mTargetvm;
            // targetvm.targetAllotted
            androidx.databinding.ObservableField<java.lang.String> targetvmTargetAllotted = null;
            // targetvm != null
            boolean targetvmJavaLangObjectNull = false;
            // targetvm.targetAllotted != null
            boolean targetvmTargetAllottedJavaLangObjectNull = false;

            targetvmJavaLangObjectNull = (targetvm) != (null);
            if (targetvmJavaLangObjectNull) {
                targetvmTargetAllotted = targetvm.getTargetAllotted();
                targetvmTargetAllottedJavaLangObjectNull = (targetvmTargetAllotted) != (null);
                if (targetvmTargetAllottedJavaLangObjectNull) {
                    targetvmTargetAllotted.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityTargetAllotedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Indexes 0–7 come from tags in the layout and index 8 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTargetAllotedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (ids 0–7) this binding can watch; savetarget and
        // targetAllotted are handed to the base class as public fields.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags have already served mapBindings, so clearing them leaves each view's tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.savetarget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        // Marks a full refresh, so the first executeBindings attaches the listeners and reads the
        // model even if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 8 is set. That flag still triggers every
                // view update, because each view mask below includes 0x100.
                mDirtyFlags = 0x100L;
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
        // 10 is the same variable id that setTargetvm passes to notifyPropertyChanged. Any other
        // id is refused with false, and a non-TargetAllotedVM object for id 10 throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setTargetvm((cylanor.chase.employee.vmClasses.TargetAllotedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTargetvm(@Nullable cylanor.chase.employee.vmClasses.TargetAllotedVM Targetvm) {
        // Registers the model under local field 0 so that its changes reach onChangeTargetvm; this
        // replaces the watch on any previous model.
        updateRegistration(0, Targetvm);
        this.mTargetvm = Targetvm;
        synchronized(this) {
            // Flag 0 is part of every view mask (0x103, 0x105 and so on), so a new model refreshes
            // all views. It does not re-attach listeners, which only flag 8 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the model, and 1–7 are its
        // fields in the order of the flag table at the end. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTargetvm((cylanor.chase.employee.vmClasses.TargetAllotedVM) object, fieldId);
            case 1 :
                return onChangeTargetvmAdmin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTargetvmTargetHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTargetvmTargetAllotted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTargetvmEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTargetvmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTargetvmTargetAchieved((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTargetvmProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTargetvm(cylanor.chase.employee.vmClasses.TargetAllotedVM Targetvm, int fieldId) {
        // Only whole-object changes (BR._all) count; notifications naming a single property of the
        // model return false and cause no rebind.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmAdmin(androidx.databinding.ObservableField<java.lang.Boolean> TargetvmAdmin, int fieldId) {
        // ObservableField.set notifies with BR._all, so every set of the admin field lands here;
        // the same holds for the handlers below.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmTargetHint(androidx.databinding.ObservableField<java.lang.String> TargetvmTargetHint, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmTargetAllotted(androidx.databinding.ObservableField<java.lang.String> TargetvmTargetAllotted, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmEnable(androidx.databinding.ObservableField<java.lang.Boolean> TargetvmEnable, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmDuration(androidx.databinding.ObservableField<java.lang.String> TargetvmDuration, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmTargetAchieved(androidx.databinding.ObservableField<java.lang.String> TargetvmTargetAchieved, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetvmProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> TargetvmProgressVisible, int fieldId) {
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cylanor.chase.employee.vmClasses.TargetAllotedVM targetvm = mTargetvm;
        androidx.databinding.ObservableField<java.lang.Boolean> targetvmAdmin = null;
        java.lang.Boolean targetvmAdminGet = null;
        androidx.databinding.ObservableField<java.lang.String> targetvmTargetHint = null;
        java.lang.String targetvmTargetHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> targetvmTargetAllotted = null;
        java.lang.String targetvmTargetAllottedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> targetvmEnable = null;
        java.lang.Boolean targetvmEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> targetvmDuration = null;
        java.lang.String targetvmDurationGet = null;
        androidx.databinding.ObservableField<java.lang.String> targetvmTargetAchieved = null;
        java.lang.String targetvmTargetAchievedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> targetvmProgressVisible = null;
        java.lang.Boolean targetvmProgressVisibleGet = null;
        int targetvmAdminViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxTargetvmEnableGet = false;
        int targetvmProgressVisibleViewVISIBLEViewGONE = 0;

        // 0x1ff covers flags 0–8; with no bit set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x103 is model (0x1), admin (0x2) and full refresh (0x100). For example, if only
            // admin changed, dirtyFlags is 0x2: 0x2 & 0x103 is 0x2, so this block runs, while 0x2
            // & 0x105 is 0, so the hint block is skipped.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.admin
                        targetvmAdmin = targetvm.getAdmin();
                    }
                    // Called even when targetvmAdmin is null, which drops the watch on the old
                    // field if the model or its field has gone.
                    updateRegistration(1, targetvmAdmin);

                    // With no model or no admin field, targetvmAdminGet stays null. safeUnbox then
                    // yields false, so the admin image is set to GONE.
                    if (targetvmAdmin != null) {
                        // read targetvm.admin.get()
                        targetvmAdminGet = targetvmAdmin.get();
                    }


                    // read ((safeUnbox(targetvmAdmin.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    targetvmAdminViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(targetvmAdminGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.targetHint
                        targetvmTargetHint = targetvm.getTargetHint();
                    }
                    // Each block below follows the same pattern: fetch the field from the model,
                    // re-register it in its slot, then read its current value, leaving null when
                    // either is missing.
                    updateRegistration(2, targetvmTargetHint);

                    if (targetvmTargetHint != null) {
                        // read targetvm.targetHint.get()
                        targetvmTargetHintGet = targetvmTargetHint.get();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.targetAllotted
                        targetvmTargetAllotted = targetvm.getTargetAllotted();
                    }
                    updateRegistration(3, targetvmTargetAllotted);

                    if (targetvmTargetAllotted != null) {
                        // read targetvm.targetAllotted.get()
                        targetvmTargetAllottedGet = targetvmTargetAllotted.get();
                    }
            }
            // The enable value feeds two views below, the text box and the duration text; both are
            // disabled when enable is null or false.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.enable
                        targetvmEnable = targetvm.getEnable();
                    }
                    updateRegistration(4, targetvmEnable);

                    if (targetvmEnable != null) {
                        // read targetvm.enable.get()
                        targetvmEnableGet = targetvmEnable.get();
                    }


                    // read safeUnbox(targetvmEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxTargetvmEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(targetvmEnableGet);
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.duration
                        targetvmDuration = targetvm.getDuration();
                    }
                    updateRegistration(5, targetvmDuration);

                    if (targetvmDuration != null) {
                        // read targetvm.duration.get()
                        targetvmDurationGet = targetvmDuration.get();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.targetAchieved
                        targetvmTargetAchieved = targetvm.getTargetAchieved();
                    }
                    updateRegistration(6, targetvmTargetAchieved);

                    if (targetvmTargetAchieved != null) {
                        // read targetvm.targetAchieved.get()
                        targetvmTargetAchievedGet = targetvmTargetAchieved.get();
                    }
            }
            // A null or false progressVisible sets the progress bar to GONE, which also removes
            // the space it took in the layout.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (targetvm != null) {
                        // read targetvm.progressVisible
                        targetvmProgressVisible = targetvm.getProgressVisible();
                    }
                    updateRegistration(7, targetvmProgressVisible);

                    if (targetvmProgressVisible != null) {
                        // read targetvm.progressVisible.get()
                        targetvmProgressVisibleGet = targetvmProgressVisible.get();
                    }


                    // read ((safeUnbox(targetvmProgressVisible.get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    targetvmProgressVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(targetvmProgressVisibleGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes happen only after all reads, each under the same mask as its read, so a view is
        // touched only when its value was just computed.
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView1.setVisibility(targetvmAdminViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView2.setHint(targetvmTargetHintGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // TextViewBindingAdapter.setText leaves the box alone when the text has not changed.
            // This keeps the inverse listener's write-back from resetting what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, targetvmTargetAllottedGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Disabling mboundView4 as well means its click (callback 2, dialog) cannot fire while
            // editing is off.
            this.mboundView3.setEnabled(androidxDatabindingViewDataBindingSafeUnboxTargetvmEnableGet);
            this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxTargetvmEnableGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, targetvmDurationGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, targetvmTargetAchievedGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView6.setVisibility(targetvmProgressVisibleViewVISIBLEViewGONE);
        }
        // Only a full refresh reaches here, so the text watcher and the click listeners are
        // attached once, from the constructor's invalidateAll, and not on every field change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is supplied; the three null hooks mean no other text
            // callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.savetarget.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // targetvm
                cylanor.chase.employee.vmClasses.TargetAllotedVM targetvm = mTargetvm;
                // targetvm != null
                boolean targetvmJavaLangObjectNull = false;

                targetvmJavaLangObjectNull = (targetvm) != (null);
                if (targetvmJavaLangObjectNull) {

                    targetvm.editTarget();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // targetvm
                cylanor.chase.employee.vmClasses.TargetAllotedVM targetvm = mTargetvm;
                // targetvm != null
                boolean targetvmJavaLangObjectNull = false;

                targetvmJavaLangObjectNull = (targetvm) != (null);
                if (targetvmJavaLangObjectNull) {

                    targetvm.dialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // targetvm
                cylanor.chase.employee.vmClasses.TargetAllotedVM targetvm = mTargetvm;
                // targetvm != null
                boolean targetvmJavaLangObjectNull = false;

                targetvmJavaLangObjectNull = (targetvm) != (null);
                if (targetvmJavaLangObjectNull) {

                    targetvm.addTarget();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): targetvm
        flag 1 (0x2L): targetvm.admin
        flag 2 (0x4L): targetvm.targetHint
        flag 3 (0x8L): targetvm.targetAllotted
        flag 4 (0x10L): targetvm.enable
        flag 5 (0x20L): targetvm.duration
        flag 6 (0x40L): targetvm.targetAchieved
        flag 7 (0x80L): targetvm.progressVisible
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
