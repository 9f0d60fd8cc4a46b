/*
 * Gives typed access to the login screen's fields and button and carries a LoginVM as the bindable
 * variable. A subclass supplies the found views through the protected constructor and implements
 * setLogin. getLogin reads back mLogin unchanged. Instances come either from an inflate overload,
 * which creates the activity_login hierarchy, or from bind on an existing root. Overloads without
 * a component use DataBindingUtil's default.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.LoginVM;

/**
 * Holds activity_login's views: the login title, the user name and password fields and the login
 * button, which LoginActivity reads through its synthetic properties. LoginVM is exposed as the
 * bindable "login" variable; it has no bound expressions.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids, so renaming an id in the layout means renaming it here and
   * in every caller.
   */
  @NonNull
  public final MaterialButton loginClick;

  @NonNull
  public final TextView loginTypeText;

  /**
   * Both credential fields are TextInputEditText, so their text is read through getText(), which
   * may return null.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText username;

  /**
   * getLogin returns this field as is, reflecting whatever setLogin last stored.
   */
  @Bindable
  protected LoginVM mLogin;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginClick, TextView loginTypeText, TextInputEditText password,
      TextInputEditText username) {
    // _localFieldCount sizes the base class's table of watched observables; the subclass passes 1
    // for LoginVM.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginClick = loginClick;
    this.loginTypeText = loginTypeText;
    this.password = password;
    this.username = username;
  }

  public abstract void setLogin(@Nullable LoginVM Login);

  @Nullable
  public LoginVM getLogin() {
    return mLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; the views join it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of an activity_login hierarchy.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
