/*
 * Binds one employee card to an EmployeeListAdapterVM. setList stores the view model and
 * subscribes to it, and executeBindings copies nine employee fields into the text views. It also
 * passes the working status to setEmployeeCardBG for the card and the login status to two app
 * binding adapters. Bit 0x1 marks a new or changed view model and bit 0x2 a full refresh. Texts
 * and the options listener follow either bit, but the four fixed click callbacks are attached only
 * on a full refresh. Taps on the card, call, share and exclamation views reach
 * _internalCallbackOnClick with their source id, while the options icon uses a cached
 * OnClickListenerImpl that holds the view model itself.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewEmployeelistBindingImpl extends ViewEmployeelistBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all fifteen views are found through their layout tags alone.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mListOptionsClickAndroidViewViewOnClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback88;

    public ViewEmployeelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one per view, with the card root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewEmployeelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view from a fixed slot in parameter order. For example, addressEL
        // comes from slot 9, nameEL from slot 3 and options from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.addressEL.setTag(null);
        this.branchEL.setTag(null);
        this.callClick.setTag(null);
        this.cardOfEmployee.setTag(null);
        this.designationEL.setTag(null);
        this.emailEL.setTag(null);
        this.idEL.setTag(null);
        this.loginStatus.setTag(null);
        this.nameEL.setTag(null);
        this.options.setTag(null);
        this.phoneEL.setTag(null);
        this.shareCredentials.setTag(null);
        this.signOfExclamation.setTag(null);
        this.userStatus.setTag(null);
        this.workingStatusEL.setTag(null);
        // Tags the root so the library can find this binding again from the card view.
        setRootTag(root);
        // listeners
        mCallback89 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback87 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback86 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        mCallback88 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        // Starting with a full refresh means the four callbacks are attached before the card is
        // first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing into them. The 0x3 mask in
                // executeBindings still covers the text update when only this bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Anything else returns false, so the caller knows the
        // value was not applied.
        if (5 == variableId) {
            setList((cylanor.chase.employee.admin.vm.EmployeeListAdapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setList(@Nullable cylanor.chase.employee.admin.vm.EmployeeListAdapterVM List) {
        // Switching view models drops the old subscription, so a previous item can no longer mark
        // this card dirty.
        updateRegistration(0, List);
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, under the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((cylanor.chase.employee.admin.vm.EmployeeListAdapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(cylanor.chase.employee.admin.vm.EmployeeListAdapterVM List, int fieldId) {
        // Only fieldId 0 sets the dirty bit. Notifications for any other property return false,
        // and the card is not redrawn.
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
            // this pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String listEmployeeModelPhone = null;
        java.lang.String listEmployeeModelDesignation = null;
        java.lang.String listEmployeeModelEmpId = null;
        java.lang.String listEmployeeModelWorkingStatus = null;
        java.lang.String listEmployeeModelEmail = null;
        java.lang.String listEmployeeModelLoginStatus = null;
        OnClickListenerImpl listOptionsClickAndroidViewViewOnClickListener = null;
        java.lang.String listEmployeeModelName = null;
        java.lang.String listEmployeeModelAddress = null;
        cylanor.chase.employee.models.admin.EmployeeModel listEmployeeModel = null;
        java.lang.String listEmployeeModelBranch = null;
        cylanor.chase.employee.admin.vm.EmployeeListAdapterVM list = mList;

        // Both the first bind (0x2) and any view-model change (0x1) recompute every value
        // together. Nothing is updated field by field.
        if ((dirtyFlags & 0x3L) != 0) {



                // The options listener is created once and reused. setValue points it at the
                // current view model, so rebinding a recycled card allocates no new listener.
                if (list != null) {
                    // read list.employeeModel
                    listEmployeeModel = list.getEmployeeModel();
                    // read list::optionsClick
                    listOptionsClickAndroidViewViewOnClickListener = ((mListOptionsClickAndroidViewViewOnClickListener == null) ? (mListOptionsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListOptionsClickAndroidViewViewOnClickListener).setValue(list);
                }


                // With no employee model all nine strings stay null, so every text view is cleared
                // and the custom adapters receive null.
                if (listEmployeeModel != null) {
                    // read list.employeeModel.phone
                    listEmployeeModelPhone = listEmployeeModel.getPhone();
                    // read list.employeeModel.designation
                    listEmployeeModelDesignation = listEmployeeModel.getDesignation();
                    // read list.employeeModel.empId
                    listEmployeeModelEmpId = listEmployeeModel.getEmpId();
                    // read list.employeeModel.working_status
                    listEmployeeModelWorkingStatus = listEmployeeModel.getWorking_status();
                    // read list.employeeModel.email
                    listEmployeeModelEmail = listEmployeeModel.getEmail();
                    // read list.employeeModel.loginStatus
                    listEmployeeModelLoginStatus = listEmployeeModel.getLoginStatus();
                    // read list.employeeModel.name
                    listEmployeeModelName = listEmployeeModel.getName();
                    // read list.employeeModel.address
                    listEmployeeModelAddress = listEmployeeModel.getAddress();
                    // read list.employeeModel.branch
                    listEmployeeModelBranch = listEmployeeModel.getBranch();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEL, listEmployeeModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchEL, listEmployeeModelBranch);
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setEmployeeCardBG(this.cardOfEmployee, listEmployeeModelWorkingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.designationEL, listEmployeeModelDesignation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEL, listEmployeeModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idEL, listEmployeeModelEmpId);
            // loginStatus feeds two adapters: one for the indicator view here and one for the
            // userStatus text further down.
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setUserStatusView(this.loginStatus, listEmployeeModelLoginStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEL, listEmployeeModelName);
            // The listener is null when the view model is null, which removes the options click
            // handler from this card.
            this.options.setOnClickListener(listOptionsClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEL, listEmployeeModelPhone);
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setUserStatus(this.userStatus, listEmployeeModelLoginStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workingStatusEL, listEmployeeModelWorkingStatus);
        }
        // Example: a setList after the first display gives flags 0x1, and 0x1 & 0x2 is 0, so the
        // callbacks stay as they are. They need no rebinding because they read mList on every tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.callClick.setOnClickListener(mCallback87);
            this.cardOfEmployee.setOnClickListener(mCallback86);
            this.shareCredentials.setOnClickListener(mCallback88);
            this.signOfExclamation.setOnClickListener(mCallback89);
        }
    }
    // sourceId 1: card, 2: call, 3: share credentials, 4: sign of exclamation
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // list != null
        boolean listJavaLangObjectNull = false;
        // list
        cylanor.chase.employee.admin.vm.EmployeeListAdapterVM list = mList;



        // mList is read once above, so every branch sees the same view model. If it is null, every
        // tap is ignored.
        listJavaLangObjectNull = (list) != (null);
        // A sourceId outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                if (listJavaLangObjectNull) {
                    list.signOfExclamationClick();
                }
                break;
            }
            case 3: {
                if (listJavaLangObjectNull) {
                    list.shareCredential();
                }
                break;
            }
            case 2: {
                if (listJavaLangObjectNull) {
                    list.onCallClick();
                }
                break;
            }
            case 1: {
                if (listJavaLangObjectNull) {
                    list.onCardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model most recently given by executeBindings. It is replaced on each
         * rebind and never cleared to null by setValue's caller path.
         */
        private cylanor.chase.employee.admin.vm.EmployeeListAdapterVM value;
        public OnClickListenerImpl setValue(cylanor.chase.employee.admin.vm.EmployeeListAdapterVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped options view through to optionsClick on the stored view model.
            this.value.optionsClick(arg0); 
        }
    }

}
