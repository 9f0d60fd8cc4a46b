/*
 * Gives typed access to the eleven views of the activity_add_notice_acitivity layout and to the
 * AddNoticeVM held in mVm. inflate builds a new view tree and bind wraps one that already exists.
 * Either way, the constructor stores each view once. getVm returns the stored model, while setVm
 * is abstract, so the concrete binding decides how a new model is stored.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import cylanor.chase.employee.R;
import cylanor.chase.employee.admin.vm.AddNoticeVM;

public abstract class ActivityAddNoticeAcitivityBinding extends ViewDataBinding {
  public final RecyclerView attachmentList;

  public final LinearLayout attachmentRoot;

  public final ImageView btnAdd;

  public final ImageView btnClose;

  /**
   * description is an editable field and descriptionView is a plain TextView. Both are held
   * alongside the separate layputViewDescription LinearLayout.
   */
  public final TextInputEditText description;

  public final TextView descriptionView;

  public final MaterialCardView hise;

  public final ImageView imageView;

  public final LinearLayout layputViewDescription;

  public final RelativeLayout parent;

  /**
   * This class sets no adapter or selection on the spinner.
   */
  public final AppCompatSpinner spinnerAssignTo;

  @Bindable
  protected AddNoticeVM mVm;

  /**
   * Only stores the resolved views; the first three arguments go straight to ViewDataBinding.
   */
  protected ActivityAddNoticeAcitivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attachmentList, LinearLayout attachmentRoot,
      ImageView btnAdd, ImageView btnClose, TextInputEditText description,
      TextView descriptionView, MaterialCardView hise, ImageView imageView,
      LinearLayout layputViewDescription, RelativeLayout parent,
      AppCompatSpinner spinnerAssignTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentList = attachmentList;
    this.attachmentRoot = attachmentRoot;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.description = description;
    this.descriptionView = descriptionView;
    this.hise = hise;
    this.imageView = imageView;
    this.layputViewDescription = layputViewDescription;
    this.parent = parent;
    this.spinnerAssignTo = spinnerAssignTo;
  }

  public abstract void setVm(AddNoticeVM vm);

  public AddNoticeVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static ActivityAddNoticeAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNoticeAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNoticeAcitivityBinding>inflateInternal(inflater, R.layout.activity_add_notice_acitivity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached.
   */
  @NonNull
  public static ActivityAddNoticeAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNoticeAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNoticeAcitivityBinding>inflateInternal(inflater, R.layout.activity_add_notice_acitivity, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from this layout, using the default component.
   */
  public static ActivityAddNoticeAcitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNoticeAcitivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed with the view being this binding's own layout.
    return (ActivityAddNoticeAcitivityBinding)bind(component, view, R.layout.activity_add_notice_acitivity);
  }
}
