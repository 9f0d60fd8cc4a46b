package cylanor.chase.employee.api

import com.google.gson.GsonBuilder
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import cylanor.chase.employee.BuildConfig

object APIService {

    val employeeApi = createRecordService(EmployeeRecordApi::class.java)
    @JvmName("employeeApiFun")
    fun getEmployeeApi(): EmployeeRecordApi = employeeApi
    // The object itself, for the callers that name it as Java does
    val INSTANCE: APIService get() = this

    private fun <T> createRecordService(clazz: Class<T>?): T {

        val timezone = TimeZone.getDefault().id

        val gson = GsonBuilder().setLenient().create()

        val httpClient = OkHttpClient.Builder()
            .readTimeout(3, TimeUnit.MINUTES)

        // Every request carries the app version and the device timezone
        httpClient.addInterceptor { chain ->
            val original = chain.request()
            val builder = original.newBuilder()
                .headers(Headers.of(mapOf("version" to "43", "timezone" to timezone)))
                .method(original.method(), original.body())
            val request = builder.build()
            chain.proceed(request)
        }

        // The tracker flavour talks to its own server. The setting chase.api.baseUrl (a JVM system
        // property) overrides either address, e.g. to point the app at the backend replacement.
        val retrofit = if(BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {
            Retrofit.Builder()
                .baseUrl(System.getProperty("chase.api.baseUrl", "https://203.0.113.10/web/api/tracker/"))
                .client(httpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        } else {
            Retrofit.Builder()
                .baseUrl(System.getProperty("chase.api.baseUrl", "https://tracker-service.example/api/tracker/"))
                .client(httpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        return retrofit.create<T>(clazz)
    }

}
