/*
 * Builds Retrofit service proxies for each group of server endpoints. getRetrofit picks a base
 * address from HttpUrl by a boolean flag and pairs it with a fresh OkHttpClient from
 * getOkHttpClient, which has 30-second timeouts and full body logging to KLog, plus a shared Gson
 * converter and RxJava2 call adapter. Every factory method builds a new Retrofit, client and proxy
 * on each call and stores that proxy in a static field, overwriting whatever the last call left
 * there. Three getters take the flag from the caller, three always use the new address, and
 * getMyCollege always uses the old one.
 */
package cn.lanvetix.data.network;

import cn.lanvetix.data.network.url.BusinessADUrl;
import cn.lanvetix.data.network.url.FinanceUrl;
import cn.lanvetix.data.network.url.HomePageUrl;
import cn.lanvetix.data.network.url.MsgCollegeUrl;
import cn.lanvetix.data.network.url.MsgWalletUrl;
import cn.lanvetix.data.network.url.MyClassroomUrl;
import cn.lanvetix.data.network.url.MyCollegeUrl;
import cn.lanvetix.engine.http.HttpUrl;

import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description：自定义Retrofit
 */
public class NetWork {

    /**
     * Shared by every Retrofit built here: Gson turns JSON bodies into the bean types, and the
     * RxJava2 factory lets service methods return Observable.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    /**
     * In seconds, applied separately to the connect, read and write timeouts of each client.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * 获取Retrofit对象
     *
     * @param typeFlag true = 新地址   default = 旧地址
     */
    private static Retrofit getRetrofit(boolean typeFlag) {
        String serverUrl;
        // The address is read from HttpUrl on every call rather than cached, so if HttpUrl starts
        // returning a different address, the next service created uses it.
        if (typeFlag) {
            serverUrl = HttpUrl.getNewServerUrl();
        } else {
            serverUrl = HttpUrl.getServerUrl();
        }
        // Retrofit's baseUrl rejects an address whose path does not end in '/', so build() fails
        // if HttpUrl returns such a value.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(serverUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        // Each line the interceptor produces goes to KLog.d with an "OKHttp : " prefix.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                KLog.d("OKHttp : " + message);
            }
        });
        // BODY level logs the request and response lines, headers and full bodies of every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // A new client is built on every getRetrofit call, so clients made here do not share a
        // connection pool or dispatcher.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        return httpClient;
    }

    /********************************************************************
     * 创建api
     **********************************************************************/
    private static FinanceUrl financeUrl;
    /**
     * Each call builds a new Retrofit and proxy and overwrites financeUrl; the stored field is
     * never read back here before being replaced.
     */
    public static FinanceUrl FinanceApi(boolean typeFlag) {
        financeUrl = getRetrofit(typeFlag).create(FinanceUrl.class);
        return financeUrl;
    }


    private static BusinessADUrl businessADUrl;
    /**
     * As with FinanceApi, typeFlag picks the new (true) or old (false) server address for this
     * proxy.
     */
    public static BusinessADUrl BusinessADApi(boolean typeFlag) {
        businessADUrl = getRetrofit(typeFlag).create(BusinessADUrl.class);
        return businessADUrl;
    }

    private static HomePageUrl homePageApi;
    public static HomePageUrl getHomePageApi(boolean typeFlag) {
        homePageApi = getRetrofit(typeFlag).create(HomePageUrl.class);
        return homePageApi;
    }

    private static MsgCollegeUrl msgCollegeUrl;

    /**
     * Always targets the new server address (typeFlag true), as getMsgWallet and getMyClassroom
     * also do.
     */
    public static MsgCollegeUrl getMsgCollege() {
        msgCollegeUrl = getRetrofit(true).create(MsgCollegeUrl.class);

        return msgCollegeUrl;
    }

    private static MsgWalletUrl msgWalletUrl;

    public static MsgWalletUrl getMsgWallet() {
        msgWalletUrl = getRetrofit(true).create(MsgWalletUrl.class);

        return msgWalletUrl;
    }

    private static MyClassroomUrl myClassroomUrl;

    public static MyClassroomUrl getMyClassroom() {
        myClassroomUrl = getRetrofit(true).create(MyClassroomUrl.class);

        return myClassroomUrl;
    }

    private static MyCollegeUrl myCollegeUrl;

    public static MyCollegeUrl getMyCollege() {
        // Unlike the other fixed-address getters, this one targets the old server address
        // (typeFlag false).
        myCollegeUrl = getRetrofit(false).create(MyCollegeUrl.class);

        return myCollegeUrl;
    }
}
