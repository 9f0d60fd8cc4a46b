/*
 * Offers typed fields for the view_search layout's back and clear ImageViews and its EditText,
 * with no binding variables. inflate creates the layout and wraps it, while bind wraps a root
 * already inflated from view_search. Each overload family ends in ViewDataBinding with
 * R.layout.view_search, and the variants without a component use DataBindingUtil's default one.
 * Listeners and text handling for these views have to be set by callers directly on the fields.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;

/**
 * Holds view_search's views: the search bar with its back button, query field and clear button.
 */
public abstract class ViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchText;

  /**
   * The subclass supplies these from its mapBindings array: slot 1 for the back button, slot 3 for
   * clear and slot 2 for the text field.
   */
  protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchBack, ImageView searchClear, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBack = searchBack;
    this.searchClear = searchClear;
    this.searchText = searchText;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which then must not be null.
    return ViewDataBinding.<ViewSearchBinding>inflateInternal(inflater, R.layout.view_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned binding's root is unattached until the caller places it.
    return ViewDataBinding.<ViewSearchBinding>inflateInternal(inflater, R.layout.view_search, null, false, component);
  }

  public static ViewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a view_search layout, as the layout id passed with it states.
    return (ViewSearchBinding)bind(component, view, R.layout.view_search);
  }
}
