/*
 * Defines the typed handle for a chat-list row. It holds direct references to the row's four views
 * and to the bound ChatListAdapterVM. Static factories either inflate the view_chat_list layout or
 * attach to a view that is already inflated, and each one finishes in the data-binding library's
 * inflateInternal or bind with that same layout resource. The library then decides which concrete
 * subclass to build, and that subclass implements setList. Callers hand each row its view model
 * through setList, and getList only returns the last value stored.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.mychat.vm.ChatListAdapterVM;

public abstract class ViewChatListBinding extends ViewDataBinding {
  @NonNull
  public final TextView mob;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView startChat;

  /**
   * Read by the subclass when it binds and when the row is tapped. It is null until setList is
   * called and returns to null if null is passed.
   */
  @Bindable
  protected ChatListAdapterVM mList;

  protected ViewChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mob, TextView name, LinearLayout root, TextView startChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mob = mob;
    this.name = name;
    this.root = root;
    this.startChat = startChat;
  }

  /**
   * In the implementation this stores the value, subscribes to its changes and schedules a rebind,
   * so the views do not change right away.
   */
  public abstract void setList(@Nullable ChatListAdapterVM list);

  @Nullable
  public ChatListAdapterVM getList() {
    return mList;
  }

  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, the parent only
    // supplies layout parameters for the row's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChatListBinding>inflateInternal(inflater, R.layout.view_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved until the row is added
    // to a container.
    return ViewDataBinding.<ViewChatListBinding>inflateInternal(inflater, R.layout.view_chat_list, null, false, component);
  }

  public static ViewChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is this type only when the view is the root of a view_chat_list layout.
    return (ViewChatListBinding)bind(component, view, R.layout.view_chat_list);
  }
}
