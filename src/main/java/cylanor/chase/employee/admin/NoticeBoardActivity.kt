/*
 * Lists notices in NoticeBoardAdapter from the LiveData that NoticeViewModel exposes, while
 * NoticeBoardVM drives the empty view, the refresh spinner and the list around it. loadNotices is
 * the single reload path: onResume, pull-to-refresh and two event-bus streams all call it. The bus
 * subscriptions live in one CompositeDisposable that is cleared on destroy.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.vm.NoticeBoardVM
import cylanor.chase.employee.databinding.ActivityNoticeBoardBinding
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.NoticeViewModel

/**
 * Notice board. An admin lists the notices he posted (by his own id); everyone else lists the
 * notices of his admin, which the backend narrows to those assigned to his user type. Admins and
 * sub-admins get the add button.
 */
class NoticeBoardActivity : BaseActivity() {

    private lateinit var binding: ActivityNoticeBoardBinding
    private lateinit var vm: NoticeBoardVM
    private lateinit var noticeViewModel: NoticeViewModel
    private lateinit var adapter: NoticeBoardAdapter
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "NoticeBoardActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, NoticeBoardActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_board)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notice_board)

        // NoticeBoardVM is handed the views it drives directly, and it is also set as the layout's
        // vm variable.
        vm = NoticeBoardVM(this, binding.empty, binding.recyclerview, binding.swipeRefreshLayout, binding.root)
        binding.vm = vm
        noticeViewModel = ViewModelProvider(this).get(NoticeViewModel::class.java)
        // The adapter's retry action ignores its two arguments and asks NoticeViewModel to retry.
        adapter = NoticeBoardAdapter(this) { _, _ -> noticeViewModel.retry() }
        binding.recyclerview.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh notifies NoticeBoardVM first and then starts a fresh query.
            vm.onRefresh()
            loadNotices()
        }

        // Sub-admins get the add button too, but loadNotices queries for them the same way it does
        // for any non-admin.
        if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener { AddNoticeAcitivity.start(this) }
        } else {
            binding.fab.visibility = View.GONE
        }

        // A notice refreshed, edited or deleted on the notice screen reloads the list.
        disposable.add(EventBus.getInstance().observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadNotices() }, { Log.e(TAG, "notice update: ", it) }))
        disposable.add(EventBus.getInstance().noticeDeleteObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadNotices() }, { Log.e(TAG, "notice delete: ", it) }))
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
        // Runs on every resume, which covers the first display as well as a return from
        // AddNoticeAcitivity.
        loadNotices()
    }

    private fun loadNotices() {
        // An admin queries by his own user id. Any other user, sub-admin included, queries by his
        // adminId. A null id is sent as an empty string.
        val adminId = if (SessionPrefs.getInstance().isAdmin) SessionPrefs.getInstance().userId
        else SessionPrefs.getInstance().adminId
        // Observers come off the current LiveData before getNotices and go back on afterwards.
        // They therefore attach to whatever nticeList and networkState hold after the call, and
        // repeated loads never stack a second observer that would submit each list twice.
        noticeViewModel.nticeList?.removeObservers(this)
        noticeViewModel.networkState?.removeObservers(this)
        noticeViewModel.getNotices(adminId ?: "")
        noticeViewModel.nticeList?.observe(this, Observer { adapter.submitList(it) })
        noticeViewModel.networkState?.observe(this, Observer { adapter.setNetworkStateFn(it) })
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
        // Ends both bus subscriptions. The LiveData observers are removed with the lifecycle on
        // their own.
        disposable.clear()
    }
}
