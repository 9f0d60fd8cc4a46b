/*
 * Lists the signed-in user's employees as chat contacts. onCreate binds a ContactVM to the layout
 * and asks EmployeeSpinnerViewModel to load employees for the current user type and id. It then
 * hands each list that model publishes to the ChatListAdapter and clears the progress flag. The
 * adapter's callback retries that load, and pause events are forwarded to ContactVM.
 */
package cylanor.chase.employee.mychat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.databinding.ActivityContactBinding
import cylanor.chase.employee.mychat.adpaters.ChatListAdapter
import cylanor.chase.employee.mychat.vm.ContactVM
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.EmployeeSpinnerViewModel

class ContactActivity : BaseActivity(){
    private lateinit var contactBinding: ActivityContactBinding
    private lateinit var contactVM: ContactVM
    private lateinit var employeeSpinnerViewModel: EmployeeSpinnerViewModel

     companion object {
        const val TAG = "ContactActivity"
        fun start(context: Context) {
            var intent = Intent(context, ContactActivity::class.java)
            context.startActivity(intent)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact)
        contactVM = ContactVM(
            this,
            contactBinding.root,
            contactBinding.recyclerview
        )
        contactBinding.vm = contactVM
        // The contacts are the user's employees, paged as the other employee pickers page them.
        employeeSpinnerViewModel = ViewModelProvider(this).get(EmployeeSpinnerViewModel::class.java)
        // Loading starts before the observer below is attached. A LiveData-style observer still
        // receives the latest value once it is attached, so an early result is not missed.
        employeeSpinnerViewModel.getEmployeesList("", M.getUserType(), SessionPrefs.getInstance().userId)
        // Both callback arguments are ignored, and any callback from the adapter simply re-runs
        // the employee load.
        contactVM.chatListAdapter = ChatListAdapter { _, _ -> employeeSpinnerViewModel.retry() }
        // The adapter is stored on the view model first, so the observer below reaches the same
        // instance through contactVM.
        contactBinding.recyclerview.adapter = contactVM.chatListAdapter
        // If employeeModel is null, no observer is attached, and this screen never clears the
        // progress flag or fills the list.
        employeeSpinnerViewModel.employeeModel?.observe(this, Observer {
            contactVM.progress.set(false)
            contactVM.chatListAdapter?.submitList(it)
        })
       title = "Your Employees"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onPause() {
        super.onPause()
        contactVM.onPause()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // This returns true for every item, so unlike ChatListActivity no menu item is passed on
        // to the superclass.
        return true
    }
}
