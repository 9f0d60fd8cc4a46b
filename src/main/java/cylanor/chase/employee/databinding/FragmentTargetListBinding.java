/*
 * Holds eight views of R.layout.fragment_target_list as public final fields and provides static
 * inflate and bind factories for that layout. The views are two RecyclerViews, two CardViews, two
 * TextViews, a FloatingActionButton and a SwipeRefreshLayout. The protected constructor sets each
 * field once, using views that a subclass has already found.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cylanor.chase.employee.R;

public abstract class FragmentTargetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView comingList;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView headerCurrent;

  @NonNull
  public final TextView headerPrevious;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final CardView noCurrentTask;

  @NonNull
  public final CardView noTaskHistory;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow the fields in alphabetical order. comingList and historyList share a type,
   * as do noCurrentTask and noTaskHistory, so swapping either pair still compiles but stores the
   * wrong view in the field.
   */
  protected FragmentTargetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView comingList, FloatingActionButton fab, TextView headerCurrent,
      TextView headerPrevious, RecyclerView historyList, CardView noCurrentTask,
      CardView noTaskHistory, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comingList = comingList;
    this.fab = fab;
    this.headerCurrent = headerCurrent;
    this.headerPrevious = headerPrevious;
    this.historyList = historyList;
    this.noCurrentTask = noCurrentTask;
    this.noTaskHistory = noTaskHistory;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static FragmentTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflation of R.layout.fragment_target_list, so, as with
    // LayoutInflater, true adds the new views to root.
    return ViewDataBinding.<FragmentTargetListBinding>inflateInternal(inflater, R.layout.fragment_target_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentTargetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTargetListBinding>inflateInternal(inflater, R.layout.fragment_target_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout; the cast in the overload below holds only
   * for that layout.
   */
  public static FragmentTargetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTargetListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTargetListBinding)bind(component, view, R.layout.fragment_target_list);
  }
}
