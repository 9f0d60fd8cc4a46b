/*
 * Declares the six views and the NoticeBoardAdapterVM variable of the notice board item layout and
 * leaves setVm to a subclass. Static factories either inflate R.layout.view_notice_board or bind
 * an existing view. The overloads without a component forward the default binding component to the
 * deprecated ones, which call into ViewDataBinding.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.NoticeBoardAdapterVM;

public abstract class ViewNoticeBoardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView clickCV;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView urgent;

  @NonNull
  public final TextView views;

  /**
   * Written only by the subclass's setVm; getVm returns null until then.
   */
  @Bindable
  protected NoticeBoardAdapterVM mVm;

  protected ViewNoticeBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView clickCV, TextView noticeTitle, TextView textView3, TextView time,
      ImageView urgent, TextView views) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickCV = clickCV;
    this.noticeTitle = noticeTitle;
    this.textView3 = textView3;
    this.time = time;
    this.urgent = urgent;
    this.views = views;
  }

  public abstract void setVm(@Nullable NoticeBoardAdapterVM vm);

  @Nullable
  public NoticeBoardAdapterVM getVm() {
    return mVm;
  }

  /**
   * attachToRoot true adds the item to root at once; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoticeBoardBinding>inflateInternal(inflater, R.layout.view_notice_board, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ViewNoticeBoardBinding>inflateInternal(inflater, R.layout.view_notice_board, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_notice_board layout and returns the binding for that
   * view.
   */
  public static ViewNoticeBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoticeBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNoticeBoardBinding)bind(component, view, R.layout.view_notice_board);
  }
}
