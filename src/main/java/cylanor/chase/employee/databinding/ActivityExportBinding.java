package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cylanor.chase.employee.R;

/**
 * Binding for the export layout. It has no variables and exposes only the six buttons, which are
 * fixed at construction.
 */
public abstract class ActivityExportBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton end;

  @NonNull
  public final MaterialButton exportAttendance;

  @NonNull
  public final MaterialButton exportConsolidate;

  @NonNull
  public final MaterialButton exportLocation;

  @NonNull
  public final MaterialButton exportStatus;

  @NonNull
  public final MaterialButton start;

  /**
   * The buttons are passed in the order the subclass reads them out of the bindings array.
   */
  protected ActivityExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton end, MaterialButton exportAttendance, MaterialButton exportConsolidate,
      MaterialButton exportLocation, MaterialButton exportStatus, MaterialButton start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.exportAttendance = exportAttendance;
    this.exportConsolidate = exportConsolidate;
    this.exportLocation = exportLocation;
    this.exportStatus = exportStatus;
    this.start = start;
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.activity_export. The layout and this class must be changed
    // together.
    return ViewDataBinding.<ActivityExportBinding>inflateInternal(inflater, R.layout.activity_export, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no container layout params and is returned detached.
    return ViewDataBinding.<ActivityExportBinding>inflateInternal(inflater, R.layout.activity_export, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_export layout.
   */
  public static ActivityExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static ActivityExportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExportBinding)bind(component, view, R.layout.activity_export);
  }
}
