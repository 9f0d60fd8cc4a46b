/*
 * Binds the conversation screen to a ChatActivityVM in both directions. Vm.message fills the
 * EmojiEditText, and every edit is written back into Vm.message. Vm.progress sets the progress
 * bar's visibility, and the two images call selectEmoji and sendMessage. setVm and onFieldChange
 * only set bits in mDirtyFlags — 0x1 the message field, 0x2 the Vm, 0x4 the progress field, 0x8 a
 * full refresh — and request a rebind. executeBindings consumes those bits under the lock. The
 * text watcher and click listeners are attached only when bit 0x8 is set.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatWithBindingImpl extends ActivityChatWithBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry ids but no expressions, so they take slots 5 to 8 after the five
        // bound views in slots 0 to 4.
        sViewsWithIds.put(cylanor.chase.employee.R.id.recycler_view, 5);
        sViewsWithIds.put(cylanor.chase.employee.R.id.view, 6);
        sViewsWithIds.put(cylanor.chase.employee.R.id.fabCounter, 7);
        sViewsWithIds.put(cylanor.chase.employee.R.id.unseenBadge, 8);
    }
    /**
     * Source id 1: clicks on imageView2 call Vm.selectEmoji.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 2: clicks on imageView3 call Vm.sendMessage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Writes the edited text back into Vm.message
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String at the moment the text changes.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // Vm.message
            androidx.databinding.ObservableField<java.lang.String> VmMessage = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm
            cylanor.chase.employee.mychat.vm.ChatActivityVM Vm = mVm;



            // With no Vm, or a Vm whose message field is null, the typed text is not stored
            // anywhere.
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {
                VmMessage = Vm.getMessage();
                if (VmMessage != null) {
                    // Setting the field marks bit 0x1 and causes a rebind. The rebind reaches
                    // TextViewBindingAdapter.setText, which leaves the EditText alone when its
                    // text already matches, so writing back does not feed on itself.
                    VmMessage.set(((String) (callbackArg0)));
                }
            }
        }
    };

    public ActivityChatWithBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: five views with bindings plus the four ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChatWithBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, slot 2 is the EditText and
        // slot 0 is the ConstraintLayout root.
        super(bindingComponent, root, 3
            , (com.vanniktech.emoji.EmojiEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Only the views found by tag in slots 0 to 4 have their tags cleared; slots 5 to 8 were
        // found by id.
        this.editText.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.progressBar3.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback12 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback13 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone enables every branch of executeBindings, including the one-time
                // listener setup.
                mDirtyFlags = 0x8L;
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
        // Only variable id 12 is accepted. Any other id returns false with no side effect.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.mychat.vm.ChatActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cylanor.chase.employee.mychat.vm.ChatActivityVM Vm) {
        // Here the Vm uses slot 1, the message field slot 0, and progress slot 2, matching the
        // cases in onFieldChange.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot, so the slot numbers and the casts
        // must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((cylanor.chase.employee.mychat.vm.ChatActivityVM) object, fieldId);
            case 2 :
                return onChangeVmProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMessage(androidx.databinding.ObservableField<java.lang.String> VmMessage, int fieldId) {
        // Only a whole-object change, fieldId 0, marks the message dirty. Other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.mychat.vm.ChatActivityVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.databinding.ObservableField<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == 0) {
            // 0x4 lies only in mask 0xe, so a progress change leaves the text untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets changes that arrive during this pass
            // queue bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMessage = null;
        java.lang.String vmMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmProgress = null;
        cylanor.chase.employee.mychat.vm.ChatActivityVM Vm = mVm;
        int vmProgressUnboxInteger = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8, 0x2 and 0x1 together: a full refresh, a new Vm, or a message change.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read Vm != null
                    // read Vm.getMessage()
                    if (Vm != null) {
                        vmMessage = Vm.getMessage();
                    }
                // Registering a null message field still moves slot 0 off the old field.
                updateRegistration(0, vmMessage);


                    // read Vm.getMessage().get()
                    if (vmMessage != null) {
                        vmMessageGet = vmMessage.get();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2 together: a full refresh, a new Vm, or a progress change.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read Vm != null
                    // read Vm.getProgress()
                    if (Vm != null) {
                        vmProgress = Vm.getProgress();
                    }
                updateRegistration(2, vmProgress);


                    // read Vm.getProgress().get()
                    if (vmProgress != null) {
                        // safeUnbox maps a null Integer to 0, which equals View.VISIBLE. With no
                        // Vm or no value, the bar is shown.
                        vmProgressGet = vmProgress.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getProgress().get())
                    vmProgressUnboxInteger = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGet);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null message sets empty text on the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, vmMessageGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change listener is supplied. Every edit runs
            // editTextandroidTextAttrChanged, which writes the text into Vm.message.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.imageView2.setOnClickListener(mCallback12);
            this.imageView3.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer is passed straight to setVisibility, so Vm.progress is read as a
            // visibility value.
            this.progressBar3.setVisibility(vmProgressUnboxInteger);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 is ignored, and a null Vm makes both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                cylanor.chase.employee.mychat.vm.ChatActivityVM Vm = mVm;


                vmJavaLangObjectNull = (Vm) != (null);
                if (vmJavaLangObjectNull) {


                    Vm.selectEmoji();
                }
                break;
            }
            case 2: {
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                cylanor.chase.employee.mychat.vm.ChatActivityVM Vm = mVm;


                vmJavaLangObjectNull = (Vm) != (null);
                if (vmJavaLangObjectNull) {


                    Vm.sendMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
