/*
 * Connects the history layout to a HistoryVM, keeping the progress bar's visibility in step with
 * history.progressVisible. Updates go through a dirty-flag bitmask: setHistory and the change
 * callbacks set bits under the lock and request a rebind. executeBindings then takes and clears
 * the mask before applying values to views. Observable slot 0 tracks the view model and slot 1 its
 * progressVisible field, the reverse of the numbering in ActivityGetLeavesBindingImpl.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only empty and recyclerview are found by id; the root (index 0) and pb (index 1) are found
    // by tag, and those tags are cleared in the constructor.
    sViewsWithIds.put(R.id.empty, 2);
    sViewsWithIds.put(R.id.recyclerview, 3);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills a 4-element array, indexes 0 to 3, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots, matching localFieldId 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Holds the root RelativeLayout privately, since the base class exposes no field for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pb.setTag(null);
    setRootTag(root);
    // Ensures the first pass sets the progress bar's visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-bind flag; it lies inside 0x7, so it alone is enough to trigger the
      // visibility update.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only binding id 4 (history) is accepted; any other id returns false.
    boolean variableSet = true;
    // 4 is the binding id of "history"
    if (4 == variableId) {
      setHistory((cylanor.chase.employee.vmClasses.HistoryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHistory(@Nullable cylanor.chase.employee.vmClasses.HistoryVM History) {
    // Moves the slot-0 observer to the new view model, or only removes the old one when the
    // argument is null.
    updateRegistration(0, History);
    this.mHistory = History;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHistory((cylanor.chase.employee.vmClasses.HistoryVM) object, fieldId);
      case 1 :
        return onChangeHistoryProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * A whole-object change sets 0x1, the same bit setHistory sets, so progressVisible is fetched
   * and registered again.
   */
  private boolean onChangeHistory(cylanor.chase.employee.vmClasses.HistoryVM History, int fieldId) {
    // 0 means any property changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change of the progressVisible field sets 0x2; either this bit or 0x1 makes executeBindings
   * re-read the value.
   */
  private boolean onChangeHistoryProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> HistoryProgressVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask under the lock keeps changes that arrive during the pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cylanor.chase.employee.vmClasses.HistoryVM history = mHistory;
    androidx.databinding.ObservableField<java.lang.Boolean> historyProgressVisible = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHistoryProgressVisibleGet = false;
    int historyProgressVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {


      if (history != null) {
        // read history.progressVisible
        historyProgressVisible = history.getProgressVisible();
      }
      // Registering even a null field removes the observer from the previous progressVisible.
      updateRegistration(1, historyProgressVisible);


      // safeUnbox maps null to false. Example: history is set but its field holds null, so the
      // value is false and pb becomes GONE.
      if (historyProgressVisible != null) {
        // read history.progressVisible.get()
        androidxDatabindingViewDataBindingSafeUnboxHistoryProgressVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(historyProgressVisible.get());
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxHistoryProgressVisibleGet) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(history.progressVisible.get()) ? View.VISIBLE : View.GONE
      historyProgressVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHistoryProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Runs whenever any of the three bits is set, so setVisibility is applied even if the value
    // did not change.
    if ((dirtyFlags & 0x7L) != 0) {

      this.pb.setVisibility(historyProgressVisibleViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): history
      flag 1 (0x2L): history.progressVisible
      flag 2 (0x4L): null
      flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(history.progressVisible.get()) ? View.VISIBLE : View.GONE
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(history.progressVisible.get()) ? View.VISIBLE : View.GONE
  flag mapping end*/
}
