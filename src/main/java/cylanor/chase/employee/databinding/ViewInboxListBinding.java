/*
 * Declares the views and the InboxAdapterListVM variable of the inbox list row layout and leaves
 * setList to a subclass. Static factories either inflate R.layout.view_inbox_list or bind an
 * already inflated view. The overloads without a component pass the default binding component on
 * to the deprecated ones, which do the actual work through ViewDataBinding.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.mychat.vm.InboxAdapterListVM;

public abstract class ViewInboxListBinding extends ViewDataBinding {
  @NonNull
  public final TextView latestMsg;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView time;

  /**
   * Written only through setList in the subclass; getList returns it as it is, so it is null until
   * a VM has been set.
   */
  @Bindable
  protected InboxAdapterListVM mList;

  protected ViewInboxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView latestMsg, TextView name, ImageView profilePic, ConstraintLayout rootLayout,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestMsg = latestMsg;
    this.name = name;
    this.profilePic = profilePic;
    this.rootLayout = rootLayout;
    this.time = time;
  }

  public abstract void setList(@Nullable InboxAdapterListVM list);

  @Nullable
  public InboxAdapterListVM getList() {
    return mList;
  }

  /**
   * attachToRoot has the usual inflater meaning: true adds the row to root, false only uses root
   * for its layout parameters.
   */
  @NonNull
  public static ViewInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewInboxListBinding>inflateInternal(inflater, R.layout.view_inbox_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ViewInboxListBinding>inflateInternal(inflater, R.layout.view_inbox_list, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_inbox_list layout and returns the binding for it.
   */
  public static ViewInboxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInboxListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewInboxListBinding)bind(component, view, R.layout.view_inbox_list);
  }
}
