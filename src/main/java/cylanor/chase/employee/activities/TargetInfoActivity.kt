/*
 * Shows one target fetched by id, lets admins edit or delete it, and marks it seen for employees.
 * onCreate reads the "task_id" and "is_history" extras. It sends event-bus status updates and
 * pull-to-refresh into onResume, which refetches through fetchData, and it loads the product list
 * once. The product result decides which detail rows are visible, and the target result fills the
 * text fields and may start the seen call. Every request joins one CompositeDisposable, which is
 * cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvezo.core.utils.LPLUtils
import com.marcoscg.dialogsheet.DialogSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddTargetActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

class TargetInfoActivity : AppCompatActivity() {

  /**
   * This id is sent to getSingleTarget, delete, seenTask and the edit screen. It is null if the
   * extra was absent.
   */
  private var taskId: String? = null
  /**
   * When true, the edit/delete menu is never inflated, even for admins.
   */
  private var isHistory = false
  /**
   * This is written only by the getProducts callbacks and read by handleVisibility. Until that
   * request answers, the layout's own visibility applies.
   */
  private var productsAvailable = false
  /**
   * Collects every subscription so onDestroy can drop them together.
   */
  private val disposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    taskId = intent.getStringExtra("task_id")
    isHistory = intent.getBooleanExtra("is_history", false)
    setContentView(R.layout.activity_target_info)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    val activity = this

    // Work runs on the io scheduler and results arrive on the main thread. Each update re-runs
    // onResume, which refetches the target, and errors are only logged.
    disposable.add(
      EventBus.getInstance().taskStatusUpdateObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
          { activity.onResume() },
          { throwable -> Log.e(TAG, "onCreate: ", throwable) }
        )
    )

    // Refresh goes through onResume rather than fetchData, so it takes the same path as returning
    // to the screen.
    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
      activity.onResume()
    }

    // Products are requested once per onCreate and are not reloaded on resume or refresh.
    getProducts()
  }

  override fun onResume() {
    super.onResume()
    fetchData()
  }

  private fun fetchData() {
    // Both callbacks turn the spinner off again, on success and on error.
    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
    val activity = this
    disposable.add(
      APIService.getEmployeeApi().getSingleTarget(taskId, null)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
          { singleTaskResponse ->
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            if (singleTaskResponse != null) {
              // Success needs "1" (ignoring case) and non-null data. Otherwise the server's
              // message is shown in a snackbar on the refresh layout.
              if ("1".equals(singleTaskResponse.success, ignoreCase = true) && singleTaskResponse.data != null) {
                val task = singleTaskResponse.data
                findViewById<TextView>(R.id.startDate).text = M.getFormattedDate(task?.fromDate)
                findViewById<TextView>(R.id.endDate).text = M.getFormattedDate(task?.toDate)
                findViewById<TextView>(R.id.duration).text = task?.duration
                findViewById<TextView>(R.id.total).text = task?.targetDetails
                findViewById<TextView>(R.id.product).text = task?.product_name
                findViewById<TextView>(R.id.quantity).text = task?.quantity

                // The values 0 and 1 are written as literals, and any other count is formatted
                // with %d in the default locale.
                if (task?.completed == 0)
                  findViewById<TextView>(R.id.completed).text = "0"
                else if (task?.completed == 1)
                  findViewById<TextView>(R.id.completed).text = "1"
                else
                  findViewById<TextView>(R.id.completed).text = String.format(Locale.getDefault(), "%d", task?.completed)

                // This runs after every successful fetch, so a refresh repeats the seen call until
                // the server reports "1".
                activity.seenTask(task?.seenStatus)
              } else {
                val message = singleTaskResponse.message
                SnackBarUtils.show(findViewById<SwipeRefreshLayout>(R.id.refreshLayout), message)
              }
            } else {
              SnackBarUtils.show(findViewById<SwipeRefreshLayout>(R.id.refreshLayout), "An error occurred.")
            }
          },
          { throwable ->
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            Log.e(TAG, "onResume: ", throwable)

            // An IOException gets the no-internet message, and any other error shows its localized
            // message.
            if (throwable is IOException) {
              Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
            } else {
              Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
            }
          }
        )
    )
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
      // Opens the edit form for this target. The method still returns the superclass result for
      // every item.
      R.id.action_edit -> AddTargetActivity.startEdit(this, taskId, null)
      R.id.action_delete -> showDeleteDialog()
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * The sheet cannot be cancelled, so only the negative button closes it. The positive button
   * starts the delete without dismissing the sheet.
   */
  private fun showDeleteDialog() {
    val view = View.inflate(this, R.layout.sheet_delete, null)

    val dialogSheet = DialogSheet(this)
    dialogSheet.setView(view)

    val buttonNegative = view.findViewById<AppCompatButton>(R.id.buttonNegative)
    val buttonPositive = view.findViewById<AppCompatButton>(R.id.buttonPositive)

    buttonNegative.setOnClickListener { dialogSheet.dismiss() }
    buttonPositive.setOnClickListener { deleteTask() }

    dialogSheet
      .setTitle("Warning!")
      .setCancelable(false)
      .show()
  }

  private fun deleteTask() {
    // The progress dialog is hidden in both the success and the error callback.
    val dialog = LPLUtils.showProgress(this)
    val activity = this
    disposable.add(
      APIService.getEmployeeApi().delete(taskId, "employee_targets")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
          { baseResponse ->
            LPLUtils.hideProgress(dialog)
            if (baseResponse != null) {
              if ("1".equals(baseResponse.success, ignoreCase = true)) {
                Toast.makeText(activity, baseResponse.message, Toast.LENGTH_SHORT).show()
                // After a successful delete, the toast shows the server message and going back
                // closes this now-stale screen.
                activity.onBackPressed()
              } else {
                SnackBarUtils.show(activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout), baseResponse.message)
              }
            } else {
              SnackBarUtils.show(activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout), "An error occurred.")
            }
          },
          { throwable ->
            LPLUtils.hideProgress(dialog)
            Log.e(TAG, "deleteTask: ", throwable)
            if (throwable is IOException) {
              Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
            } else {
              Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
            }
          }
        )
    )
  }

  /**
   * Product mode shows the product and quantity rows and hides the target row. Non-product mode
   * does the reverse.
   */
  private fun handleVisibility() {
    if (productsAvailable) {
      findViewById<LinearLayout>(R.id.productLayout).visibility = View.VISIBLE
      findViewById<LinearLayout>(R.id.quantityLayout).visibility = View.VISIBLE
      findViewById<LinearLayout>(R.id.targetLayout).visibility = View.GONE
    } else {
      findViewById<LinearLayout>(R.id.productLayout).visibility = View.GONE
      findViewById<LinearLayout>(R.id.quantityLayout).visibility = View.GONE
      findViewById<LinearLayout>(R.id.targetLayout).visibility = View.VISIBLE
    }
  }

  private fun getProducts() {
    val activity = this
    disposable.add(
      APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().realAdminId ?: "")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
          { productsResponse ->
            if (productsResponse != null) {
              // Unlike the other checks, success is compared case-sensitively here. For example,
              // success "1" with an empty list makes productsAvailable false and puts the
              // no-product text in the product field.
              if (productsResponse.success.equals("1") && productsResponse.data != null && !productsResponse.data!!.isEmpty()) {
                activity.productsAvailable = true
              } else {
                activity.productsAvailable = false
                findViewById<TextView>(R.id.product).text = resources.getString(R.string.no_product)
              }
            } else {
              activity.productsAvailable = false
            }
            // Visibility is reapplied on every outcome, including a null response and the error
            // path.
            activity.handleVisibility()
          },
          { throwable ->
            activity.productsAvailable = false
            activity.handleVisibility()
            L.e(TAG, "addProduct: ", throwable)

            if (throwable is IOException) {
              Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
            } else {
              Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
            }
          }
        )
    )
  }

  private fun seenTask(seenStatus: String?) {
    // Only employees send this, and a null status counts as unseen. A successful response is
    // ignored, and failures show a toast.
    if (SessionPrefs.getInstance().isEmployee && seenStatus != "1") {
      val activity = this
      disposable.add(
        APIService.getEmployeeApi().seenTask(SessionPrefs.getInstance().userId, taskId, "target")
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(
            { baseResponse -> },
            { throwable ->
              Log.e(TAG, "seenTask: ", throwable)

              if (throwable is IOException) {
                Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
              } else {
                Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
              }
            }
          )
      )
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Inflate the menu; this adds items to the action bar if it is present.
    if (!isHistory && SessionPrefs.getInstance().isAdmin) {
      menuInflater.inflate(R.menu.menu_edit_delete_white, menu)
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing disposes any pending request so its callback does not touch this finished activity.
    disposable.clear()
  }

  companion object {
    private val TAG = "TargetInfoActivity"

    fun start(context: Context, taskId: String?, isHistory: Boolean?) {
      val intent = Intent(context, TargetInfoActivity::class.java)
      intent.putExtra("task_id", taskId)
      // A null isHistory is stored as a null Serializable. getBooleanExtra then falls back to
      // false in onCreate.
      intent.putExtra("is_history", isHistory as Serializable?)
      context.startActivity(intent)
    }
  }
}
