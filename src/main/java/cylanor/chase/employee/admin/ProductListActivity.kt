/*
 * Shows an admin's product list and lets them add, edit and delete products through the employee
 * API. onCreate wires the views and calls employeeListPagination, which gets the
 * ProductSpinnerViewModel, starts a load and observes its productList and networkState LiveData to
 * feed ProductListAdapter, the progress bar and the empty text. Add, edit and delete each run a
 * request on the io scheduler and handle the reply on the main thread. On success they reload the
 * list by invalidating the view model, directly or through getProducts. Every subscription goes
 * into one CompositeDisposable that onDestroy clears.
 */
package cylanor.chase.employee.admin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_product_list.*
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ProductListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.ProductSpinnerViewModel
import cylanor.chase.employee.widgets.MaterialSearchView

class ProductListActivity : AppCompatActivity(), MaterialSearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {

        Log.d(TAG, newText)
        // Query again after a short delay, in addition to the immediate query below
        disposable.add(
            Observable.just(true)
                .delay(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The timer fires 600 ms later on the main thread, and each keystroke adds its
                    // own, so typing "ab" schedules delayed loads for "a" and for "ab" on top of
                    // the two immediate ones.
                    productSpinnerViewModel?.getProductList(newText)
                })

        productSpinnerViewModel?.getProductList(newText)
        // Returning true marks the change as handled by this listener.
        return true
    }


    override fun onQueryTextSubmit(query: String): Boolean {
        productSpinnerViewModel?.getProductList(query)
        return true
    }


    /**
     * Both stay null until employeeListPagination runs from onCreate; until then the safe calls on
     * them do nothing.
     */
    private var adapter: ProductListAdapter? = null
    private var productSpinnerViewModel: ProductSpinnerViewModel? = null
    /**
     * Holds every API call and search timer so that onDestroy can cancel whatever is still
     * pending.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "ProductListActivity"
        // Starts this screen from any context with an intent that carries no extras.
        fun start(context: Context) {
            context.startActivity(Intent(context, ProductListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // isValid checks only the name field, so a product can be sent with a blank price.
        btnAdd.setOnClickListener {
            if (isValid())
                addProduct()
        }

        // Pull-to-refresh only invalidates the view model; the spinner is switched off when the
        // next list reaches the productList observer.
        refreshLayout.setOnRefreshListener {
            getProducts()
        }
        recyclerView.layoutManager = LinearLayoutManager(this@ProductListActivity)
        recyclerView.setHasFixedSize(true)
        employeeListPagination()

        // The price hint is "PTS" for one particular application id or when the session's real
        // admin id is "1", and "Price" otherwise.
        if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker" || SessionPrefs.getInstance().realAdminId == "1")
            priceL.hint = "PTS"
        else
            priceL.hint = "Price"


    }

    private fun isValid(): Boolean {
        // With an empty name, the field takes focus and a snackbar is shown instead of submitting.
        if (productName.length() <= 0) {
            productName.requestFocus()
            SnackBarUtils.show(root, "Enter product name first")
            return false
        }
        return true
    }

    /**
     * Runs after a successful add, leaving the form ready for the next entry.
     */
    private fun clear() {
        productName.setText(null)
        price.setText(null)
        productName.requestFocus()
    }

    /**
     * Called by the adapter's edit callback. It uses the same addProduct endpoint as addProduct
     * but passes the row's id, where addProduct passes an empty one.
     */
    private fun editProductProduct(
        productId: String,
        productName: String,
        productPrice: String
    ) {
        // A missing admin id is sent as an empty string.
        val adminId = SessionPrefs.getInstance().realAdminId

        refreshLayout.isRefreshing = true
        disposable.add(
            APIService.getEmployeeApi().addProduct(
                adminId ?: "",
                name = productName,
                price = productPrice,
                id = productId
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    refreshLayout.isRefreshing = false

                    if (it != null) {
                        // The API reports success as the string "1". The server's message is shown
                        // whether or not it succeeded.
                        if (it.success == "1") {
                            getProducts()
                        }
                        SnackBarUtils.show(root, it.message)
                    } else
                        SnackBarUtils.show(root, "Unexpected response.")
                }, {
                    refreshLayout.isRefreshing = false
                    L.e(TAG, "addProduct: ", it)

                    // An IOException, such as a failed connection, shows the no-internet text; any
                    // other error shows its own localized message.
                    if (it is IOException) {
                        SnackBarUtils.show(root, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(root, it.localizedMessage)
                    }
                })
        )
    }

    /**
     * Sends the row id with "target_products" to the delete endpoint.
     */
    private fun deleteProduct(id: String) {
        refreshLayout.isRefreshing = true
        disposable.add(
            APIService.getEmployeeApi().delete(id, "target_products")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    refreshLayout.isRefreshing = false

                    if (it != null) {
                        if (it.success == "1") {
                            productSpinnerViewModel?.invalidate()

                        }

                        SnackBarUtils.show(root, it.message)
                    } else
                        SnackBarUtils.show(root, "Unexpected response.")
                }, {
                    refreshLayout.isRefreshing = false
                    L.e(TAG, "addProduct: ", it)

                    if (it is IOException) {
                        SnackBarUtils.show(root, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(root, it.localizedMessage)
                    }
                })
        )
    }

    private fun addProduct() {
        refreshLayout.isRefreshing = true
        disposable.add(
            APIService.getEmployeeApi().addProduct(
                SessionPrefs.getInstance().realAdminId ?: "",
                name = productName.text.toString().trim(),
                price = price.text.toString().trim(),
                id = ""
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    refreshLayout.isRefreshing = false
                    if (it != null) {
                        // On success the form is cleared and the list is invalidated twice, once
                        // directly and once through getProducts.
                        if (it.success == "1") {
                            productSpinnerViewModel?.invalidate()
                            clear()
                            getProducts()

                        }
                        SnackBarUtils.show(root, it.message)
                    } else
                        SnackBarUtils.show(root, "Unexpected response.")
                }, {
                    refreshLayout.isRefreshing = false
                    L.e(TAG, "addProduct: ", it)

                    if (it is IOException) {
                        SnackBarUtils.show(root, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(root, it.localizedMessage)
                    }
                })
        )
    }

    /**
     * A reload just invalidates the view model; the productList observer then receives the new
     * list.
     */
    private fun getProducts() {
        productSpinnerViewModel?.invalidate()
    }

    @SuppressLint("SetTextI18n")
    private fun employeeListPagination() {


        productSpinnerViewModel = ViewModelProvider(this).get(ProductSpinnerViewModel::class.java)

        // The first load uses an empty query string, the same value onQueryTextChange passes when
        // the search box is cleared.
        productSpinnerViewModel?.getProductList("")
        // The three callbacks handle edit, which passes id, name and price to editProductProduct,
        // and delete, which passes the id; the third takes two arguments and does nothing.
        adapter = ProductListAdapter({ id, productName, productPrice ->
            editProductProduct(id, productName, productPrice)
        }, {
            deleteProduct(it)
        }, { _, _ ->
        })

        // Observers are tied to this activity's lifecycle. Each new list stops the refresh spinner
        // and is handed to the adapter.
        productSpinnerViewModel?.productList?.observe(this, Observer {
            Log.d(
                TAG,
                "onCreate() called with: pagedList = [" + it.size + "]"
            )
            refreshLayout.isRefreshing = false
            adapter?.submitList(it)
        })

        // Each state goes to the adapter and also drives the screen. RUNNING shows the bar and
        // "Please Wait...", while COMPLETED and SUCCESS hide both the bar and the empty view.
        // FAILED hides the bar and sets "No Record Found." but leaves the empty view's visibility
        // as it was, and any other status only hides the bar.
        productSpinnerViewModel?.networkState?.observe(this, Observer {
            adapter?.setNetworkStateFn(it)

            when {
                it.status == Status.RUNNING -> {
                    pbPrdctList.show()
                    noDataText.text = "Please Wait..."
                }
                it.status == Status.COMPLETED -> {
                    pbPrdctList.hide()
                    empty.hide()
                }
                it.status == Status.SUCCESS -> {
                    pbPrdctList.hide()
                    empty.hide()
                }
                it.status == Status.FAILED -> {
                    pbPrdctList.hide()

                    noDataText.text = "No Record Found."
                }
                else -> {
                    pbPrdctList.hide()
                }
            }

            Log.d(TAG, "Network State Change $it")
        })

        // The adapter is attached only after both observers are registered.
        recyclerView.adapter = adapter
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the list also
        // reloads when the user comes back from another screen.
        getProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes pending requests and timers but keeps the container usable.
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, and the call still passes on to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
