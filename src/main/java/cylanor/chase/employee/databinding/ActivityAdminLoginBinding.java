/*
 * Declares the view references of the admin login layout and a bindable LoginVM slot, and offers
 * static ways to inflate that layout or bind an existing view. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_admin_login. The concrete
 * subclass decides how setLogin stores the model and refreshes views, while getLogin just returns
 * mLogin.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.LoginVM;

/**
 * Holds activity_admin_login's views: the admin / sub-admin choice, the chat button and the form
 * container. LoginVM is exposed as the bindable "login" variable, and the subclass applies it.
 */
public abstract class ActivityAdminLoginBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton admin;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView forgottenPassword;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton subAdmin;

  /**
   * Backing field for getLogin; it stays null until a model is set, so callers of getLogin must
   * handle null.
   */
  @Bindable
  protected LoginVM mLogin;

  /**
   * Stores the view references the subclass located; _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass may register.
   */
  protected ActivityAdminLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton admin, FloatingActionButton fab, TextView forgottenPassword,
      LinearLayout innerContainer, RadioGroup radiogroup, RadioButton subAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admin = admin;
    this.fab = fab;
    this.forgottenPassword = forgottenPassword;
    this.innerContainer = innerContainer;
    this.radiogroup = radiogroup;
    this.subAdmin = subAdmin;
  }

  public abstract void setLogin(@Nullable LoginVM Login);

  @Nullable
  public LoginVM getLogin() {
    return mLogin;
  }

  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminLoginBinding>inflateInternal(inflater, R.layout.activity_admin_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is attached nowhere and gets
    // no layout params from a parent; the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityAdminLoginBinding>inflateInternal(inflater, R.layout.activity_admin_login, null, false, component);
  }

  public static ActivityAdminLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_admin_login and casts the result to
    // this type, so the view must come from that layout.
    return (ActivityAdminLoginBinding)bind(component, view, R.layout.activity_admin_login);
  }
}
