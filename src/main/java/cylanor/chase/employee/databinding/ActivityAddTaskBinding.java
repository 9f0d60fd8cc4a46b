/*
 * Exposes each view of the activity_add_task layout as a final, non-null field. Instances come
 * from the inflate overloads, which build the layout and binding together, or from bind, which
 * wraps a view already inflated from activity_add_task. Each path ends in ViewDataBinding's
 * helpers with that layout id. Overloads without a component pass DataBindingUtil's default one.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;

/**
 * Holds activity_add_task's views: the employee, the date range, the task details, the
 * submit button and the progress bar.
 */
public abstract class ActivityAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText employeeName;

  @NonNull
  public final TextInputEditText fromDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputEditText taskDetails;

  @NonNull
  public final TextInputEditText toDate;

  /**
   * A subclass passes the views it located in this order. employeeName, fromDate, taskDetails and
   * toDate share one type, so swapping two compiles but wires the wrong field.
   */
  protected ActivityAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText employeeName, TextInputEditText fromDate, ProgressBar progressBar,
      MaterialButton submit, TextInputEditText taskDetails, TextInputEditText toDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeName = employeeName;
    this.fromDate = fromDate;
    this.progressBar = progressBar;
    this.submit = submit;
    this.taskDetails = taskDetails;
    this.toDate = toDate;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_task and returns its binding typed as this class.
    return ViewDataBinding.<ActivityAddTaskBinding>inflateInternal(inflater, R.layout.activity_add_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root stays detached until the caller
    // attaches it.
    return ViewDataBinding.<ActivityAddTaskBinding>inflateInternal(inflater, R.layout.activity_add_task, null, false, component);
  }

  public static ActivityAddTaskBinding bind(@NonNull View view) {
    // The view must come from activity_add_task, the same layout id the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of ViewDataBinding.bind, which for this layout id is this
    // class's binding.
    return (ActivityAddTaskBinding)bind(component, view, R.layout.activity_add_task);
  }
}
