/*
 * Application object that runs once per process. It installs MultiDex, stores itself in a static
 * instance, sets the default Realm configuration, starts the analytics tracker manager, loads a
 * native library and configures the shared image loader. Its helper methods send event, exception
 * and screen-view hits through the tracker stored under the key "One".
 */
package viewImpl.activity;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.melmetra.bustracking.modules.TrackingRealmModule;
import com.melmetra.des_atcovation.AnalyticsTrackerManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Application class that sets up Realm, analytics and the image loader,
 * and offers helpers to send analytics hits.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    public static MyApplication instance;
    public static boolean flag;
    public static boolean messageScreenVisible;
    public static synchronized MyApplication getInstance() {return instance;}

    /**
     * Each helper fetches the tracker again from AnalyticsTrackerManager under the key "One".
     */
    public synchronized Tracker getTracker() {
        return AnalyticsTrackerManager.getInstance2().getTracker("One");
    }

    public void trackEvent(String category, String action, String label) {

        getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    /**
     * A null exception is ignored. Otherwise the description comes from StandardExceptionParser,
     * using the current thread name, and the hit is marked non-fatal.
     */
    public void trackException(Exception e) {

        if (e != null) {getTracker().send(new HitBuilders.ExceptionBuilder().setDescription(
               new StandardExceptionParser(this, null)
                        .getDescription(Thread.currentThread().getName(), e)).setFatal(false).build());
        }
    }

    public void trackScreenView(String screenName) {
        Tracker t = getTracker();
        // The screen name stays on the shared tracker, so later hits from it carry this name too.
        // dispatchLocalHits then pushes the queued hits out right away.
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded from the start.
        MultiDex.install(this);
    }

    /**
     * This method will initialise Realm, analytics, the native library
     * and the image loader.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Realm.init must run before any RealmConfiguration is built.
        Realm.init(this);
        new RealmConfiguration.Builder()
        .build();
        // The database file is default.realm and holds both the default module and
        // TrackingRealmModule. On a schema change the file is deleted and recreated, so local data
        // is lost rather than migrated.
        RealmConfiguration realmConfig = new RealmConfiguration
                .Builder()
                .name("default.realm")
                .deleteRealmIfMigrationNeeded()
                .modules(Realm.getDefaultModule(), new TrackingRealmModule())
                .build();
        Realm.setDefaultConfiguration(realmConfig);

        // initialize2 has to come before getInstance2, which the tracker helpers rely on.
        AnalyticsTrackerManager.initialize2(this);
        AnalyticsTrackerManager.getInstance2().getTracker("One");
        // Loads the native library named MyLib, which is libMyLib.so on Android.
        System.loadLibrary("MyLib");

        // Three loader threads at priority 3 and a memory cache of 1500000 bytes. Only one size of
        // each image is kept in memory, and disk cache files are named by the MD5 hash of the
        // image URI.
        ImageLoaderConfiguration conf = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(3)
                .threadPriority(3)
                .memoryCacheSize(1500000)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(conf);
    }



}
