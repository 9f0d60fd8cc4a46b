/*
 * Fills one inbox row from an InboxAdapterListVM: the name, latest message and update time of its
 * employeesList ChatModel go into three text views, and a tap anywhere on the row calls the VM's
 * onClick. It observes the VM object as a whole in slot 0, so any whole-object change the VM
 * reports sets flag 0x1, and the next executeBindings rereads all three strings. Flag 0x2 is the
 * full-pass bit, which also installs the single click listener.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.generated.callback.OnClickListener;
import cylanor.chase.employee.models.ChatResponse;
import cylanor.chase.employee.mychat.vm.InboxAdapterListVM;

public class ViewInboxListBindingImpl extends ViewInboxListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The profile image is found by id and placed in slot 4; executeBindings never sets it.
        sViewsWithIds.put(R.id.view, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    public ViewInboxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the tagged text views, and 4 is the
        // id-listed image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInboxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the VM itself in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.latestMsg.setTag(null);
        this.name.setTag(null);
        this.rootLayout.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        // Last step, after mCallback85 exists, so the full pass can install it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies both masks in executeBindings: 0x3 for the texts and 0x2 for
                // the listener.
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
        if (5 == variableId) {
            setList((InboxAdapterListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setList(@Nullable InboxAdapterListVM List) {
        // Registers the new VM in slot 0, replacing the old one, before storing it, so changes on
        // the previous VM no longer reach onChangeList.
        updateRegistration(0, List);
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((InboxAdapterListVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(InboxAdapterListVM List, int fieldId) {
        // Only fieldId 0 counts, a change reported for the whole object; a notification for a
        // single named property returns false and leaves the row as it is.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listEmployeesListMessage = null;
        java.lang.String listEmployeesListUpdated = null;
        InboxAdapterListVM list = mList;
        java.lang.String listEmployeesListName = null;
        ChatResponse.ChatModel listEmployeesList = null;

        // 0x3 means a new or changed VM or a full pass. A null VM or null employeesList leaves all
        // three strings null, which clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (list != null) {
                    // read list.employeesList
                    listEmployeesList = list.getEmployeesList();
                }


                if (listEmployeesList != null) {
                    // read list.employeesList.message
                    listEmployeesListMessage = listEmployeesList.getMessage();
                    // read list.employeesList.updated
                    listEmployeesListUpdated = listEmployeesList.getUpdated();
                    // read list.employeesList.name
                    listEmployeesListName = listEmployeesList.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestMsg, listEmployeesListMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, listEmployeesListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, listEmployeesListUpdated);
        }
        // Installed only on a full pass; the click reads mList when it fires, so a new VM needs no
        // new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // list != null
        boolean listJavaLangObjectNull = false;
        // list
        InboxAdapterListVM list = mList;



        // sourceId is not checked because only one listener exists; mList is read once into a
        // local, so a tap while no VM is set does nothing.
        listJavaLangObjectNull = (list) != (null);
        if (listJavaLangObjectNull) {




            list.onClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    flag mapping end*/
}
