/*
 * Lists products either from a list handed in by the caller or, when none is passed, from a
 * getProducts request for the stored admin id. start puts the list into the "model" extra and the
 * mode string into the intent action, and onCreate reads both back before it builds the adapter
 * with that action. A passed list goes into the adapter's selected collection, and a fetched list
 * is given to addData. The request subscription is held in a CompositeDisposable that onDestroy
 * clears.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_prdct_wout_pag.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ProductAdpWithoutPag
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.utils.SessionPrefs

class PrdctWoutPagActivity : AppCompatActivity() {
    /**
     * Nullable because it is only built in onCreate, which happens before getProducts can run.
     */
    var adp: ProductAdpWithoutPag? = null

    companion object {
        /**
         * A null model stores a null extra, which onCreate reads as absent, so the screen fetches
         * products instead.
         */
        fun start(ctx: Context, model: ArrayList<ProductListModel>?, action: String?) {
            val intent = Intent(ctx, PrdctWoutPagActivity::class.java)
            intent.putExtra("model", model)
            intent.action = action
            ctx.startActivity(intent)
        }
    }

    /**
     * Copied from the intent action and handed to the adapter; the activity never branches on it.
     */
    var action: String? = null
    var model = ArrayList<ProductListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prdct_wout_pag)
        action = intent?.action
        // The "model" extra may be absent; model then stays an empty list and products are fetched.
        val passed = intent?.getParcelableArrayListExtra<ProductListModel>("model")
        model = passed ?: ArrayList()

        prdctWithoutPagRV.layoutManager = LinearLayoutManager(this)
        prdctWithoutPagRV.setHasFixedSize(true)
        adp = ProductAdpWithoutPag(this, arrayListOf(), action)
        prdctWithoutPagRV.adapter = adp
        // The check uses passed, not model, so a list that is present but empty still skips the
        // request and adds nothing to selected.
        if (passed != null) {
            adp?.selected?.addAll(model)
        } else {
            getProducts()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Selected Products"
    }

    val disposable: CompositeDisposable = CompositeDisposable()

    private fun getProducts() {
        // realAdminId!! throws if the session holds no admin id.
        disposable.add(
            APIService.employeeApi.getProducts(SessionPrefs.getInstance().realAdminId!!, "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { response ->
                                if (response != null) {
                                    // Any success value other than "1" is dropped without a toast,
                                    // and the list stays as it was.
                                    if (response.success.equals("1")) {
                                       // The fetched products go to an adapter that was created in
                                       // onCreate with an empty list.
                                       adp?.addData(response.data)
                                    }
                                } else {
                                    Toast.makeText(this, "Unexpected error occurred.", Toast.LENGTH_SHORT).show()
                                }
                            }
                    ) { e: Throwable ->
                        Log.e("ProductSpinnerActivity", "getProducts: ", e)
                        // Network failures that surface as IOException get the fixed no_internet
                        // text, and all other errors show their own message.
                        if (e is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the pending request but, unlike dispose(), leaves the container able to
        // accept new subscriptions.
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // The superclass result is returned here, so the home press triggers back navigation and
        // is then passed on rather than reported as handled.
        return super.onOptionsItemSelected(item)
    }

}
