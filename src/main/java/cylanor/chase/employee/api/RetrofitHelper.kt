/*
 * Runs an observable request off the main thread and reports each stage to one callback as an
 * APIResponse. The callback first gets loading when subscribed. It then gets success with each
 * item on the main thread, or an error mapped the same way as APIResponse.error. The returned
 * Disposable lets the caller cancel the request.
 */
package cylanor.chase.employee.api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.jsoup.Jsoup
import retrofit2.HttpException
import cylanor.chase.employee.App
import cylanor.chase.employee.R

object RetrofitHelper {

    fun <T> observe(observable: Observable<T>, result: (APIResponse<T>) -> Unit): Disposable {
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { result(APIResponse.loading()) }
                .subscribe({
                    result(APIResponse.success(it))
                }, {
                    result(when(it) {
                        is IOException -> {
                            APIResponse(APIStatus.ERROR, null, Exception(App.getInstance().getString(R.string.no_internet)))
                        }
                        is HttpException -> {
                            val body = it.response()?.errorBody()?.string()
                            val message = Jsoup.parse(body).text()
                            APIResponse(APIStatus.ERROR, null, it, message)
                        }
                        else -> {
                            APIResponse.error(it)
                        }
                    })
                })
    }

}
