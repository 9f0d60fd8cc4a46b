/*
 * Fills one notice card from a NoticeBoardAdapterVM and forwards a click on the card view to the
 * VM's onCardClick. The notice's title, updated time and view count go into three TextViews. setVm
 * registers the VM in observable slot 0, stores it and sets flag 0x1. executeBindings later reads
 * mVm once, walks the VM, its notice list and each string with null checks, and writes the texts.
 * The click listener mCallback1 is attached only under flag 0x2, which the constructor's
 * invalidateAll sets, and it comes back through _internalCallbackOnClick with source id 1.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

/**
 * Binds one notice card to NoticeBoardAdapterVM: its title, time and view count come from the
 * notice, and a tap on the card opens it.
 */
public class ViewNoticeBoardBindingImpl extends ViewNoticeBoardBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the urgent image and textView3 are found by id. The four views cleared below are
        // found through their binding tags instead, and the slot numbers here must match the casts
        // in the constructor.
        sViewsWithIds.put(R.id.urgent, 4);
        sViewsWithIds.put(R.id.textView3, 5);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewNoticeBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the card and the three bound texts fill 0 to 3, and the two id-mapped views
        // fill 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewNoticeBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observable slot that setVm fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These four views carry binding expressions; the tags used to find them are cleared once
        // they are held in fields.
        this.clickCV.setTag(null);
        this.noticeTitle.setTag(null);
        this.time.setTag(null);
        this.views.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2, so the first executeBindings both writes the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. The text block's 0x3 mask still includes
                // it, so a full invalidate refreshes texts and listener alike.
                mDirtyFlags = 0x2L;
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
        // 12 is the same id that setVm reports through notifyPropertyChanged. Any other id returns
        // false and leaves the binding unchanged.
        if (12 == variableId) {
            setVm((cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM Vm) {
        // Moves this binding's observer from any previous VM to the new one before the field
        // changes; a null VM only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 limits the next pass to the text block; the listener, attached under 0x2,
            // is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The rebind is only scheduled here; callers that need the views current at once call
        // executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM Vm, int fieldId) {
        // Only a whole-object notifyChange (BR._all) from the VM marks the card dirty. A
        // notification naming a single property returns false and leaves the texts untouched.
        if (fieldId == cylanor.chase.employee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh flags and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass uses one VM even if setVm runs meanwhile.
        cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM vm = mVm;
        cylanor.chase.employee.models.noticeboard.Notice_list vmNotice_list = null;
        java.lang.String vmNotice_listTitle = null;
        java.lang.String vmNotice_listUpdated = null;
        java.lang.String vmNotice_listView_count = null;

        // The outer and inner checks test the same mask, so the reads run whenever either flag is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // Each read is guarded. With a null VM or a null notice list all three strings
                    // stay null, and the TextViews are cleared instead of keeping earlier values.
                    if (vm != null) {
                        // read vm.notice_list
                        vmNotice_list = vm.getNotice_list();
                    }
                    if (vmNotice_list != null) {
                        // read vm.notice_list.title
                        vmNotice_listTitle = vmNotice_list.getTitle();
                    }
                    if (vmNotice_list != null) {
                        // read vm.notice_list.updated
                        vmNotice_listUpdated = vmNotice_list.getUpdated();
                    }
                    if (vmNotice_list != null) {
                        // read vm.notice_list.view_count
                        vmNotice_listView_count = vmNotice_list.getView_count();
                    }
            }
        }
        // Example: after setVm alone the flags are 0x1. Since 0x1 & 0x3 is nonzero the texts are
        // written, and since 0x1 & 0x2 is zero the listener is not reassigned.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, vmNotice_listTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, vmNotice_listUpdated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.views, vmNotice_listView_count);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached whether or not a VM is bound; the null check happens at click time.
            this.clickCV.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the OnClickListener was built with in the constructor; 1 is the
        // only one here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // mVm is copied to a local first; if no VM is bound when the card is clicked, the
                // click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
