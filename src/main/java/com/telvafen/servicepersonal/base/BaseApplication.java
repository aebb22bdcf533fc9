/*
 * Sets up process-wide libraries when the process starts and holds static state shared across
 * screens. onCreate stores the instance, installs an uncaught-exception handler, and creates the
 * database helper and image loader. It then registers crash collection, builds the shared OkHttp
 * client, starts the Baidu map SDK with BD09LL coordinates, sets Glide's tag id and starts push.
 * Activities read and write the static fields directly, such as the token that BaseActivity
 * restores and saves.
 */
package com.telvafen.servicepersonal.base;

import android.app.Application;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pgyersdk.crash.PgyCrashManager;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.UnCeHandler;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.bean.MessageNumber;
import com.telvafen.servicepersonal.database.MaDbHelper;
import com.telvafen.servicepersonal.other.AuthImageDownloader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.MemoryCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    public static BaseApplication instance;   //单例，提供全工程调用的入口
    public static String token;         //Token值
    public static MaDbHelper dbHelper;  //数据库管理器，提供操作表的入口
    public static MessageNumber msgNumber;//消息数量
    //个人信息
    public static Information.EntityBean userInfo; //存放登录后信息
    //区域列表
    public static Information.RegionBean regionBean;
    //接单时间检测
    public static String toOrderTime = "";//接单缓存时间
    public static boolean isToOrder = false;//当前上班状态

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        instance = this;
        initUnCeHandler();
        initDb();
        initImageLoader();
        PgyCrashManager.register(this);//蒲公英崩溃收集
        initOkhttp();   //初始化okhttp
        // 初始化百度地图sdk，在调用百度地图相关服务前，应该先初始化SDKInitializer类
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        ViewTarget.setTagId(R.id.glideIndexTag);    //设置glide使用的tag id
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化推送sdk
        JPushInterface.init(this);
    }

    private void initUnCeHandler() {
        UnCeHandler catchExcep = new UnCeHandler(this);
        // Becomes the handler for any thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(catchExcep);
    }

    private void initOkhttp() {
        // Cookies live only in memory, so they are lost when the process ends.
        CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
        // Connect, read and write each time out after 10 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build();

        // Makes this the client used by OkHttpUtils requests across the app.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 初始化数据库管理器
     */
    public void initDb() {
        dbHelper = new MaDbHelper(this);
    }

    /**
     * 初始化Imageload
     */
    public void initImageLoader() {
        ImageLoaderConfiguration.createDefault(this);
        // Uses 3 loader threads, a weak-reference memory cache capped at 2 MB, and a disk cache
        // capped at 50 MB and 100 files. Downloads go through AuthImageDownloader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .imageDownloader(new AuthImageDownloader(this))
                .writeDebugLogs() // Remove for release app
                .build();
        ImageLoader.getInstance().init(config);
    }

}
