/*
 * Binds one chat-list row to a ChatListAdapterVM. setList stores the view model, subscribes to its
 * change notifications and sets a dirty bit, and executeBindings later copies the employee's phone
 * and name into two text views. Bit 0x1 marks a new or changed view model, and bit 0x2 marks a
 * full refresh, which is the only time the row's click listener is attached. A tap on the row root
 * goes through a single OnClickListener callback into _internalCallbackOnClick, which calls
 * onStartChat on whatever view model is current at that moment.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;

public class ViewChatListBindingImpl extends ViewChatListBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // startChat is found by its id and placed in slot 3. The other three views are located
        // through their layout tags.
        sViewsWithIds.put(R.id.startChat, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback94;

    public ViewChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are scanned: 0 is root, 1 is name, 2 is mob and 3 is startChat. These match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields. The view model is the only one, and it is
        // registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.mob.setTag(null);
        this.name.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Starting with a full refresh means the click listener is attached and both texts are
        // set, even to null, before the row is first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing into them. The 0x3 mask in
                // executeBindings still refreshes the texts when only this bit is set.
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
        // Only variable id 5 is accepted. Any other id returns false, so the caller can tell the
        // value was not applied.
        if (5 == variableId) {
            setList((cylanor.chase.employee.mychat.vm.ChatListAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setList(@Nullable cylanor.chase.employee.mychat.vm.ChatListAdapterVM List) {
        // Drops any previous subscription and subscribes this view model at local id 0, so its
        // notifications reach onFieldChange.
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
                return onChangeList((cylanor.chase.employee.mychat.vm.ChatListAdapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(cylanor.chase.employee.mychat.vm.ChatListAdapterVM List, int fieldId) {
        // Only fieldId 0 sets the dirty bit. Any other property id returns false, and the row is
        // not redrawn.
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
            // Because the flags are read and cleared under the lock, a change that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String listEmployeeModelPhone = null;
        java.lang.String listEmployeeModelName = null;
        cylanor.chase.employee.mychat.vm.ChatListAdapterVM list = mList;
        cylanor.chase.employee.models.admin.EmployeeModel listEmployeeModel = null;

        // Example: after a setList alone the flags are 0x1, so this block runs but the listener
        // block does not. After invalidateAll the flags are 0x2, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (list != null) {
                    // read list.employeeModel
                    listEmployeeModel = list.getEmployeeModel();
                }


                // A null view model or a null employee model leaves both strings null, which
                // clears the two text views.
                if (listEmployeeModel != null) {
                    // read list.employeeModel.phone
                    listEmployeeModelPhone = listEmployeeModel.getPhone();
                    // read list.employeeModel.name
                    listEmployeeModelName = listEmployeeModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mob, listEmployeeModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, listEmployeeModelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.root.setOnClickListener(mCallback94);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // list
        cylanor.chase.employee.mychat.vm.ChatListAdapterVM list = mList;
        // list != null
        boolean ListJavaLangObjectNull = false;



        // sourceId is never checked because the root's callback, id 1, is the only one. With no
        // view model set, a tap does nothing.
        ListJavaLangObjectNull = (list) != (null);
        if (ListJavaLangObjectNull) {




            list.onStartChat();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    */
}
