/*
 * Lists attachment images fetched from the employee API in a RecyclerView. For admins only, it
 * offers a button that opens AddDcrImgActivity for the employee id passed in. The adapter starts
 * empty in onCreate and is refilled by getDCRProductImageList on every onResume, so the list
 * refreshes when the user returns from the add screen. Requests are held in a CompositeDisposable
 * that is cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_d_c_r_prdct_imgs.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.DCRImgAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SessionPrefs

class DCRPrdctImgsActivity : AppCompatActivity() {
    var adp: DCRImgAdp?=null

    companion object {
        const val TAG="DCRPrdctImgsActivity"
        /**
         * empId may be null; it is stored and handed on to the add screen only, never used for the
         * fetch.
         */
        fun start(context: Context,empId:String?){
            val intent=Intent(context,DCRPrdctImgsActivity::class.java).apply {
                putExtra("empId",empId)
            }
            context.startActivity(intent)
        }
    }
    var empId:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d_c_r_prdct_imgs)
        empId=intent?.getStringExtra("empId")

        productImgsRV.layoutManager= LinearLayoutManager(this)
        productImgsRV.setHasFixedSize(true)
        adp=DCRImgAdp(this,ArrayList())
        productImgsRV.adapter=adp

        // FAB visibility is decided once per onCreate from the session's admin flag.
        if (SessionPrefs.getInstance().isAdmin){
            productImgsFAB.visibility= View.VISIBLE
        }else{
            productImgsFAB.visibility= View.GONE
        }
        productImgsFAB.setOnClickListener {
            AddDcrImgActivity.start(this,empId)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle("Product Price Image List")
    }
    val disposable=CompositeDisposable()

    /**
     * Fetches by realAdminId from the session, not by empId. The network call runs on the io
     * scheduler, and results arrive on the main thread, where the adapter and Toasts are touched.
     */
    private fun getDCRProductImageList(){
        disposable.add(APIService.getEmployeeApi()
            .getDcrAttachments(SessionPrefs.getInstance().realAdminId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({res->
                if (res!=null){
                    // Only success "1" with non-null, non-empty data updates the list. For
                    // example, success "1" with an empty list falls through to a toast of
                    // res.message and leaves the previously shown items in place.
                    if ("1"==res.success&&res.data!=null&&res.data.isNotEmpty()){
                        adp?.updateList(res.data)
                        return@subscribe
                    }
                    Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
            },{e->
                Log.e(TAG, "getDCRProductImageList: ${e.localizedMessage}", e)
                // An IOException, such as no connection or a timeout, shows the no_internet
                // string; any other error shows its own message.
                if (e is IOException) Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                else Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }))
    }

    /**
     * Each resume adds a new subscription to disposable; earlier ones stay until they finish or
     * onDestroy clears them.
     */
    override fun onResume() {
        super.onResume()
        getDCRProductImageList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending requests, so their callbacks do not run against a destroyed
        // activity.
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
