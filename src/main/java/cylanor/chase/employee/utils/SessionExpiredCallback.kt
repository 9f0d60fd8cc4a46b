/*
 * Accepts the result of a call returning a BaseResponse and does nothing with either success or
 * failure.
 */
package cylanor.chase.employee.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.models.BaseResponse

class SessionExpiredCallback : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {}
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {}
}
