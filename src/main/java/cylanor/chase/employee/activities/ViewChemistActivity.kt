/*
 * Shows a list of chemists handed in by the caller. Nothing is fetched here: the list arrives as
 * an intent extra and is given to ChemistAdp once in onCreate.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_view_chemist.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ChemistAdp
import cylanor.chase.employee.models.ChemistPojo

class ViewChemistActivity : AppCompatActivity() {

    companion object {

        /**
         * The caller supplies the full list, which travels in the intent under "model".
         */
        fun start(context: Context, chemistPojo: ArrayList<ChemistPojo>) {
            val intent = Intent(context, ViewChemistActivity::class.java)
            intent.putExtra("model", chemistPojo)
            context.startActivity(intent)
        }
    }

    var chemistPojo: ArrayList<ChemistPojo> = ArrayList()
    private var adp: ChemistAdp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_chemist)

        // A missing extra yields an empty list, so the adapter just shows nothing.
        chemistPojo = (intent.getParcelableArrayListExtra("model") ?: java.util.ArrayList())

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        chemistRV.layoutManager = LinearLayoutManager(this)
        chemistRV.setHasFixedSize(true)
        // The adapter starts empty and is then filled through updateList with the list received.
        adp = ChemistAdp(this, java.util.ArrayList())
        chemistRV.adapter = adp

        if (chemistPojo != null && adp != null) {
            adp?.updateList(chemistPojo)
        }

        setTitle("Selected Chemists")

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The Up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
