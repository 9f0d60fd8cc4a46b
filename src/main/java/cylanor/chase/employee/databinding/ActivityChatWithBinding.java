/*
 * Exposes the views of the activity_chat_with layout — an emoji text input, a counter frame, two
 * images, a progress bar, a list, the root and a badge — along with a ChatActivityVM variable.
 * Instances are created either by inflating that layout or by binding a view that already exists.
 * The overloads without a component argument forward with DataBindingUtil's default component.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiEditText;

import cylanor.chase.employee.R;
import cylanor.chase.employee.mychat.vm.ChatActivityVM;

public abstract class ActivityChatWithBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText editText;

  @NonNull
  public final FrameLayout fabCounter;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView unseenBadge;

  @NonNull
  public final View view;

  @Bindable
  protected ChatActivityVM mVm;

  /**
   * Views are stored as received. The plain View field is typed only as View, so callers get no
   * more specific API for it.
   */
  protected ActivityChatWithBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText editText, FrameLayout fabCounter, ImageView imageView2, ImageView imageView3,
      ProgressBar progressBar3, RecyclerView recyclerView, ConstraintLayout rootLayout,
      TextView unseenBadge, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.fabCounter = fabCounter;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.unseenBadge = unseenBadge;
    this.view = view;
  }

  /**
   * The concrete binding registers the Vm for change tracking and schedules a rebind.
   */
  public abstract void setVm(@Nullable ChatActivityVM vm);

  @Nullable
  public ChatActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ActivityChatWithBinding>inflateInternal(inflater, R.layout.activity_chat_with, null, false, component);
  }

  @NonNull
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given with attachToRoot true, the inflated layout becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the same layout resource.
    return ViewDataBinding.<ActivityChatWithBinding>inflateInternal(inflater, R.layout.activity_chat_with, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatWithBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_chat_with.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWithBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding type.
    return (ActivityChatWithBinding)bind(component, view, R.layout.activity_chat_with);
  }
}
