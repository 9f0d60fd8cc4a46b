/*
 * Binds the chat list screen to a ChatWithListVM. A FAB click calls Vm.onFabClick, and two Boolean
 * observable fields of the Vm show or hide a progress bar and the no-conversation text. setVm and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the lock and updates only the views whose bits are set. Bit 0x1 is
 * the Vm itself, 0x2 its no-conversation field, 0x4 its progress field, and 0x8 a full refresh
 * from invalidateAll.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatBindingImpl extends ActivityChatBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array. Here one
     * id fills slot 4, which the constructor casts to the RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298038, 4);
    }
    /**
     * The progress bar at slot 3 has no field in the parent class, so this class keeps its own
     * reference.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Routes fab clicks back into _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root and fills a 5-slot array: slots 0 to 3 hold views with bindings, and slot
        // 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields matches registration slots 0 to 2: the Vm, its no-conversation field, and
        // its progress field. bindings[0] is the SwipeRefreshLayout root.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Once the views are mapped, the tags used to find them are cleared, leaving the views
        // with no tag.
        this.fab.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.noConversation.setTag(null);
        this.swipe.setTag(null);
        // Ties the root view to this binding so later lookups on that view find it.
        setRootTag(root);
        mCallback21 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. The field initializer's all-ones value is replaced by 0x8
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone makes every branch of
                // executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a field change not yet executed, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.mychat.vm.ChatWithListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cylanor.chase.employee.mychat.vm.ChatWithListVM Vm) {
        // Moves slot 0's listener from the previous Vm to this one, so the old Vm's changes stop
        // reaching onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 12 changed, after the dirty bit is already
        // set.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case matches one observed
        // object.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.mychat.vm.ChatWithListVM) object, fieldId);
            case 1 :
                return onChangeVmNoConversationText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.mychat.vm.ChatWithListVM Vm, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the Vm dirty. Any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoConversationText(androidx.databinding.ObservableField<java.lang.Boolean> VmNoConversationText, int fieldId) {
        // Marking 0x2 alone still triggers the noConversation branch, because 0xb includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.databinding.ObservableField<java.lang.Boolean> VmProgress, int fieldId) {
        // 0x4 falls inside mask 0xd, so only the progress bar is refreshed.
        if (fieldId == 0) {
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
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmProgress = null;
        cylanor.chase.employee.mychat.vm.ChatWithListVM Vm = mVm;
        int vmProgressBooleanViewVISIBLEViewGONE = 0;
        int vmNoConversationTextBooleanViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmNoConversationTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmNoConversationText = null;
        boolean vmProgressBoolean = false;
        boolean vmNoConversationTextBoolean = false;

        // 0xf covers every bit, so the reads are skipped entirely when nothing observable changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8, 0x2 and 0x1 together: a full refresh, a new Vm, or a change to the
            // no-conversation field.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read Vm.getNoConversationText()
                    if (Vm != null) {
                        vmNoConversationText = Vm.getNoConversationText();
                    }

                // Registers even when the value is null, so swapping to a null Vm drops the old
                // field's listener.
                updateRegistration(1, vmNoConversationText);


                    // read Vm.getNoConversationText().get()
                    if (vmNoConversationText != null) {
                        vmNoConversationTextGet = vmNoConversationText.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getNoConversationText().get())
                    vmNoConversationTextBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNoConversationTextGet);
                // safeUnbox turns a null Boolean into false. With no Vm, or a field holding null,
                // the text is GONE.
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmNoConversationTextBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getNoConversationText().get()) ? View.VISIBLE : View.GONE
                    vmNoConversationTextBooleanViewVISIBLEViewGONE = ((vmNoConversationTextBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is 0x8, 0x4 and 0x1 together, so a change to the no-conversation field alone
            // skips this read.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read Vm.getProgress()
                    if (Vm != null) {
                        vmProgress = Vm.getProgress();
                    }

                // Slot 2 follows whichever progress field the current Vm returns.
                updateRegistration(2, vmProgress);


                    // read Vm.getProgress().get()
                    if (vmProgress != null) {
                        vmProgressGet = vmProgress.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getProgress().get())
                    vmProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGet);
                // As above, a null progress value unboxes to false and hides the bar.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmProgressBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getProgress().get()) ? View.VISIBLE : View.GONE
                    vmProgressBooleanViewVISIBLEViewGONE = ((vmProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // mCallback21 never changes, so the listener is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fab.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the visibility is never applied from a
            // value that was not recomputed.
            this.mboundView3.setVisibility(vmProgressBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The 0xb mask guarantees the VISIBLE or GONE value was computed in this pass.
            this.noConversation.setVisibility(vmNoConversationTextBooleanViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Vm
        cylanor.chase.employee.mychat.vm.ChatWithListVM Vm = mVm;
        // Vm != null
        boolean vmJavaLangObjectNull = false;


        // Clicks before a Vm is set are ignored, and sourceId is not checked because only one
        // callback exists.
        vmJavaLangObjectNull = (Vm) != (null);
        if (vmJavaLangObjectNull) {


            Vm.onFabClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
