// Stand-in for cn.com.uama.retrofitmanager.RetrofitManager (uama's retrofit manager): Retrofit services
// (Gson, RxJava 2) on the base URL set at start.
package cn.com.uama.retrofitmanager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitManager {
    private static Retrofit retrofit;

    private RetrofitManager() {
    }

    /** Sets the base URL (ending with "/") of the services created from now on. */
    public static synchronized void init(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("RetrofitManager.init was not called");
        }
        return retrofit.create(service);
    }
}
