/*
 * Binds the admin login layout to a LoginVM. On each rebind it reads the view model's observable
 * user name, password, register-visibility flag and login type title, and pushes them into the
 * views. Two-way text watchers write edited text back into the view model, and click and checked
 * listeners forward events to it. Changes are recorded as bits in mDirtyFlags by setLogin,
 * onFieldChange and invalidateAll; executeBindings takes a snapshot of those bits, clears them and
 * updates only the views whose bits were set. Registration slots 0 to 4 route each observable's
 * change notifications back to onFieldChange.
 */
package cylanor.chase.employee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.LoginVM;
import cylanor.chase.employee.generated.callback.OnClickListener;

public class ActivityAdminLoginBindingImpl extends ActivityAdminLoginBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no sub-bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions, mapped to their fixed indexes in the
        // bindings array (11, 12, 13), so the superclass can receive innerContainer, radiogroup
        // and forgottenPassword.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.innerContainer, 11);
        sViewsWithIds.put(R.id.radiogroup, 12);
        sViewsWithIds.put(R.id.forgottenPassword, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private OnCheckedChangeListenerImpl mLoginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the user-name binding: on each text edit it copies the field's current
        // text into login.userName. If mLogin or its userName field is null, the edit is silently
        // dropped.
        @Override
        public void onChange() {
            // Inverse of login.userName.get()
            //         is login.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // loginLoginUserName
            androidx.databinding.ObservableField<java.lang.String> loginLoginUserName = null;
            // login
            cylanor.chase.employee.admin.vm.LoginVM login = mLogin;
            // login.userName != null
            boolean loginUserNameJavaLangObjectNull = false;
            // login != null
            boolean loginJavaLangObjectNull = false;



            // mLogin is read once into a local variable, so a concurrent setLogin cannot swap the
            // view model between the null check and the set call.
            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginLoginUserName = login.getUserName();

                loginUserNameJavaLangObjectNull = (loginLoginUserName) != (null);
                if (loginUserNameJavaLangObjectNull) {




                    loginLoginUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the user-name watcher, but copies mboundView5's text into login.userPassword, and
     * does nothing when mLogin or userPassword is null.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.userPassword.get()
            //         is login.userPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // loginLoginUserPassword
            androidx.databinding.ObservableField<java.lang.String> loginLoginUserPassword = null;
            // login
            cylanor.chase.employee.admin.vm.LoginVM login = mLogin;
            // login.userPassword != null
            boolean loginUserPasswordJavaLangObjectNull = false;
            // login != null
            boolean loginJavaLangObjectNull = false;



            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginLoginUserPassword = login.getUserPassword();

                loginUserPasswordJavaLangObjectNull = (loginLoginUserPassword) != (null);
                if (loginUserPasswordJavaLangObjectNull) {




                    loginLoginUserPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    // OnClickListener
    private final android.view.View.OnClickListener mCallback2;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback3;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 14 is the size of the bindings array, covering indexes 0 to 13: the ten tagged views plus
     * the extra id-only entries from sViewsWithIds and index 10 for the fab.
     */
    public ActivityAdminLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The value 5 tells the superclass how many observable slots to keep, namely ids 0 to 4, which
     * match the cases in onFieldChange. Indexes 2, 3, 10, 11, 12 and 13 feed the public superclass
     * fields; the rest are kept privately.
     */
    private ActivityAdminLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[3]
            );
        // Each bound view's tag is cleared after mapBindings has used it to locate that view.
        this.admin.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.subAdmin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each OnClickListener carries a source id and calls back into _internalCallbackOnClick
        // with it: id 1 goes on mboundView6, id 2 on mboundView8 and id 3 on mboundView9, all
        // attached in executeBindings.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // This must come last, once every view field and callback has been assigned, because the
        // requested rebind reads them all.
        invalidateAll();
    }

    /**
     * The flags are overwritten with 0x20 rather than OR-ed in. Every mask tested in
     * executeBindings includes 0x20, so this single bit forces every value to be re-read, and it
     * is the only bit that installs the text watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is still waiting for executeBindings. No child bindings
     * exist, so only this binding's own flags are checked.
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
     * 7 is the variable id for login; it is the only variable this binding handles. Any other id
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setLogin((cylanor.chase.employee.admin.vm.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering the view model under slot 3 lets its change notifications reach onChangeLogin,
     * and it also unregisters the previous view model. Bit 0x8 is part of every read mask in
     * executeBindings, so a new view model causes all of its fields to be re-read and
     * re-registered.
     */
    @Override
    public void setLogin(@Nullable cylanor.chase.employee.admin.vm.LoginVM Login) {
        updateRegistration(3, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The slot number matches the first argument of the corresponding updateRegistration call. A
     * handler returns true only when it set a dirty bit, which signals that a rebind is needed;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginUserPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginRegisterVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLogin((cylanor.chase.employee.admin.vm.LoginVM) object, fieldId);
            case 4 :
                return onChangeLoginLoginTypeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that ObservableField.set reports, marks the user
     * name dirty (bit 0x1). Any other property id is ignored. The four handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeLoginUserName(androidx.databinding.ObservableField<java.lang.String> LoginUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginUserPassword(androidx.databinding.ObservableField<java.lang.String> LoginUserPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginRegisterVisible(androidx.databinding.ObservableField<java.lang.Boolean> LoginRegisterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself, only a whole-object notification counts. It sets the same bit 0x8
     * as setLogin, so every field is re-read.
     */
    private boolean onChangeLogin(cylanor.chase.employee.admin.vm.LoginVM Login, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLoginTypeTitle(androidx.databinding.ObservableField<java.lang.String> LoginLoginTypeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while views are
     * being updated sets a fresh bit and triggers another pass instead of being lost. For example,
     * a user-name change sets only 0x1: it passes the 0x3f and 0x29 tests, so only mboundView4's
     * text is refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginUserName = null;
        cylanor.chase.employee.admin.vm.LoginVM login = mLogin;
        cylanor.chase.employee.databinding.ActivityAdminLoginBindingImpl.OnCheckedChangeListenerImpl loginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int loginRegisterVisibleViewVISIBLEViewGONE = 0;
        boolean loginRegisterVisibleAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBoolean = false;
        java.lang.String loginUserPassword = null;
        java.lang.String loginLoginTypeTitle = null;
        androidx.databinding.InverseBindingListener adminandroidCheckedAttrChanged = null;
        androidx.databinding.ObservableField<java.lang.String> loginUserNameJavaLangObjectNull = null;
        java.lang.Boolean loginRegisterVisible = null;
        androidx.databinding.ObservableField<java.lang.String> loginUserPasswordJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loginRegisterVisibleJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> loginLoginTypeTitleJavaLangObjectNull = null;

        // 0x3f covers bits 0 to 5, meaning any change at all. Each inner mask combines one field's
        // bit with 0x8 (the view model changed) and 0x20 (full invalidate).
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (login != null) {
                        // read login.userName
                        loginUserNameJavaLangObjectNull = login.getUserName();
                    }
                    // Passing null here, for example when login is null, drops the earlier
                    // registration in slot 0. A replaced or removed field therefore stops
                    // triggering rebinds.
                    updateRegistration(0, loginUserNameJavaLangObjectNull);


                    if (loginUserNameJavaLangObjectNull != null) {
                        // read login.userName.get()
                        loginUserName = loginUserNameJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0x28L) != 0) {



                    // A single listener instance is created lazily and reused, with only its view
                    // model replaced. When login is null this yields null, which removes the
                    // checked listeners from both radio buttons.
                    loginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((login) == (null)) ? (null) : ((((mLoginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : (mLoginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener)).setValue(login)));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (login != null) {
                        // read login.userPassword
                        loginUserPasswordJavaLangObjectNull = login.getUserPassword();
                    }
                    updateRegistration(1, loginUserPasswordJavaLangObjectNull);


                    if (loginUserPasswordJavaLangObjectNull != null) {
                        // read login.userPassword.get()
                        loginUserPassword = loginUserPasswordJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (login != null) {
                        // read login.registerVisible
                        loginRegisterVisibleJavaLangObjectNull = login.getRegisterVisible();
                    }
                    updateRegistration(2, loginRegisterVisibleJavaLangObjectNull);


                    if (loginRegisterVisibleJavaLangObjectNull != null) {
                        // read login.registerVisible.get()
                        loginRegisterVisible = loginRegisterVisibleJavaLangObjectNull.get();
                    }
                    // read Login.registerVisible.get() ? View.VISIBLE : View.GONE
                    loginRegisterVisibleViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(loginRegisterVisible))? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Login.registerVisible.get())
                    loginRegisterVisibleAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBoolean = ViewDataBinding.safeUnbox(loginRegisterVisible);
                    // This records the branch taken in the local copy only: 0x80 when the flag is
                    // true and 0x40 when it is false, matching flags 7 and 6 of the mapping below.
                    dirtyFlags |= loginRegisterVisibleAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBoolean ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (login != null) {
                        // read login.loginTypeTitle
                        loginLoginTypeTitleJavaLangObjectNull = login.getLoginTypeTitle();
                    }
                    updateRegistration(4, loginLoginTypeTitleJavaLangObjectNull);


                    if (loginLoginTypeTitleJavaLangObjectNull != null) {
                        // read login.loginTypeTitle.get()
                        loginLoginTypeTitle = loginLoginTypeTitleJavaLangObjectNull.get();
                    }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Both radio buttons share one listener, so a check change on either is forwarded to
            // the same view model. The inverse listener stays null, so there is no two-way binding
            // for the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.admin, loginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, adminandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.subAdmin, loginOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, adminandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The fab, mboundView7 and mboundView9 always switch together, all visible or all
            // gone.
            this.fab.setVisibility(loginRegisterVisibleViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(loginRegisterVisibleViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(loginRegisterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginLoginTypeTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips text that equals what the field already shows.
            // Without that check, writing back the value that the watcher has just stored would
            // reset the cursor while the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loginUserName);
        }
        // Only invalidateAll sets 0x20, so the watchers and click listeners are attached during
        // the first bind, not after each field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, loginUserPassword);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that receives check changes. executeBindings sets it through setValue
         * before the listener is attached to any button.
         */
        private LoginVM value;
        /**
         * Returns null for a null view model, so the caller attaches no listener rather than one
         * that would fail when it fires.
         */
        public OnCheckedChangeListenerImpl setValue(LoginVM viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }

        /**
         * Forwards the button and its new checked state unchanged. The value is non-null whenever
         * executeBindings has attached this listener.
         */
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0,arg1);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // login != null
        boolean loginJavaLangObjectNull = false;
        // login
        cylanor.chase.employee.admin.vm.LoginVM login = mLogin;



        // The source ids come from the constructor: 1 is mboundView6 and calls
        // onSelectRadioButton, 2 is mboundView8 and calls register, 3 is mboundView9 and calls
        // forgot. If no view model is set, the click is ignored.
        switch(sourceId) {
            case 2: {

                loginJavaLangObjectNull = (login) != (null);
                if (loginJavaLangObjectNull) {



                    login.register();
                }
                break;
            }
            case 3: {

                loginJavaLangObjectNull = (login) != (null);
                if (loginJavaLangObjectNull) {



                    login.forgot();
                }
                break;
            }
            case 1: {

                loginJavaLangObjectNull = (login) != (null);
                if (loginJavaLangObjectNull) {



                    login.onSelectRadioButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login.userName
        flag 1 (0x2L): login.userPassword
        flag 2 (0x4L): login.registerVisible
        flag 3 (0x8L): login
        flag 4 (0x10L): login.loginTypeTitle
        flag 5 (0x20L): null
        flag 6 (0x40L): login.registerVisible.get() is false
        flag 7 (0x80L): login.registerVisible.get() is true
    flag mapping end*/
}
