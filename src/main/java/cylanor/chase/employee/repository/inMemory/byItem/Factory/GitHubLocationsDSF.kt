/*
 * Supplies String-keyed location data sources built from a user id and the mutable query. Each
 * create() call is logged at info level, so recreations show in logcat, and the new source is
 * stored and posted to mutableLiveData.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.admin.LocationModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedLocationsDS

class GitHubLocationsDSF constructor(
    val disposable: CompositeDisposable,
    val userId: String?
) : DataSource.Factory<String, LocationModel>() {
    var itemKeyedUserDS: ItemKeyedLocationsDS? = null
    var mutableLiveData = MutableLiveData<ItemKeyedLocationsDS>()
    /**
     * Read only inside create(), so a new query takes effect with the next source.
     */
    var query:String? = null
    override fun create(): DataSource<String, LocationModel> {
        Log.i("GitHubLocationsDSF","create()")
        // Null before the first create(); after that it holds the source returned most recently.
        itemKeyedUserDS = ItemKeyedLocationsDS(disposable,userId,query)
        mutableLiveData.postValue(itemKeyedUserDS)
        return  itemKeyedUserDS!!
    }
}
