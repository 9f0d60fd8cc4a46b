/*
 * Gives typed access to the three id-bearing views of activity_notice_view_list, and provides the
 * static ways to get a binding for that layout. The inflate overloads without a component fetch
 * DataBindingUtil's default component. They then pass it to the overloads that take one, which
 * inflate the layout through ViewDataBinding. bind attaches to a view hierarchy that was already
 * inflated from the same layout. A concrete subclass finds the views and passes them to the
 * constructor.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;

/**
 * Holds activity_notice_view_list's views: the list of employees who viewed or answered a notice,
 * its empty text and its progress bar.
 */
public abstract class ActivityNoticeViewListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noViews;

  @NonNull
  public final ProgressBar progressBar;

  protected ActivityNoticeViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, TextView noViews, ProgressBar progressBar) {
    // The local field count tells the base class how many observed objects this binding tracks;
    // the list, empty text and progress bar are only stored, not observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.noViews = noViews;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityNoticeViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so callers need not pass one; the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityNoticeViewListBinding>inflateInternal(inflater, R.layout.activity_notice_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ActivityNoticeViewListBinding>inflateInternal(inflater, R.layout.activity_notice_view_list, null, false, component);
  }

  public static ActivityNoticeViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeViewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast holds only if the view was
    // inflated from activity_notice_view_list.
    return (ActivityNoticeViewListBinding)bind(component, view, R.layout.activity_notice_view_list);
  }
}
