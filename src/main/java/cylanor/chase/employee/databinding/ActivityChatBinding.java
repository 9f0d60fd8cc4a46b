/*
 * Gives code typed access to the chat-list screen's views and to its bound view model. A subclass
 * finds the views in the inflated hierarchy and passes them to the protected constructor, which
 * stores each one in a final field. The subclass also implements setVm, and getVm reads back the
 * same mVm field. Callers get an instance in one of two ways: an inflate overload creates the
 * layout's views, and bind wraps a hierarchy already inflated from that layout. Every overload
 * without a component argument falls back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.mychat.vm.ChatWithListVM;

/**
 * Holds activity_chat's views: the conversation list, its refresh layout, the empty text and the
 * new-chat button. ChatWithListVM is exposed as the bindable "vm" variable.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView noConversation;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * getVm returns this field directly, so it holds whatever the subclass's setVm last stored.
   */
  @Bindable
  protected ChatWithListVM mVm;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, TextView noConversation, RecyclerView recyclerview,
      SwipeRefreshLayout swipe) {
    // _localFieldCount tells the base class how many observable objects this binding may register
    // to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.noConversation = noConversation;
    this.recyclerview = recyclerview;
    this.swipe = swipe;
  }

  public abstract void setVm(@Nullable ChatWithListVM Vm);

  @Nullable
  public ChatWithListVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so all three-argument callers share the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new hierarchy is not
    // added to it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to the screen itself.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hierarchy inflated from activity_chat, because the result is cast
    // to this class.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
