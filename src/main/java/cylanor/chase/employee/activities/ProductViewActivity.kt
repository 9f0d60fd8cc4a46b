/*
 * Fetches the admin's products once and shows them in a list without paging. getProducts adds the
 * reply's data to an initially empty adapter, or shows the server message. Network failures show
 * the no-connection text. The request sits in disposable, which onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_prdct_wout_pag.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ProductAdpWithoutPag
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Read-only list of the admin's products (name, id and price), opened from the daily report's
 * view-products button, which hands nothing in.
 */
class ProductViewActivity : BaseActivity() {

    private val disposable = CompositeDisposable()
    private lateinit var adapter: ProductAdpWithoutPag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prdct_wout_pag)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.products)
        // The adapter starts empty and is filled only by getProducts.
        adapter = ProductAdpWithoutPag(this, arrayListOf(), null)
        prdctWithoutPagRV.layoutManager = LinearLayoutManager(this)
        prdctWithoutPagRV.adapter = adapter
        getProducts()
    }

    private fun getProducts() {
        disposable.add(
            APIService.employeeApi.getProducts(SessionPrefs.getInstance().realAdminId.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if ("1" == response?.success) {
                        // Data is appended, and since getProducts runs once per onCreate the list
                        // is not doubled.
                        adapter.addData(response.data)
                    } else {
                        Toast.makeText(this, response?.message, Toast.LENGTH_SHORT).show()
                    }
                }, { e ->
                    Log.e("ProductViewActivity", "getProducts: ", e)
                    // An IOException shows the no-connection text, and any other error shows its
                    // own message.
                    if (e is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops a request still running, so its toast never fires after the screen is
        // gone.
        disposable.clear()
    }
}
