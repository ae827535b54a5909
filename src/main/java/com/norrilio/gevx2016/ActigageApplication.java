/*
 * Sets up process-wide state once when the application starts: the preferences cache, the
 * dependency graph, the event and menu singletons, image loading, icon fonts, social login and the
 * default avatar drawables. The order matters because later steps read what earlier ones build.
 * CachePrefs must exist before any requireInstance call, and the component must be built before
 * the session and header interceptor are taken from it. EventManager must be ready before
 * initUserState and the menu setup. Other classes reach the Context and the avatars through the
 * static fields, and suppress and unsuppress flip the static flag that isEnabled reads.
 */
package com.norrilio.gevx2016;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.exceptions.NoMenuItemsException;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.di.AppComponent3;
import com.norrilio.gevx2016.di.providers.AppModule;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.MenusResponse;
import com.norrilio.gevx2016.model.User;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.util.List;

import io.fabric.sdk.android.Fabric;
import sg.org.isca.isca_practitioners_conference.R;

public class ActigageApplication extends android.support.multidex.MultiDexApplication
{
    /**
     * Session and interceptor are both taken from appComponent in onCreate, so they are null until
     * it runs.
     */
    private SessionState userSession;
    private HeaderInterceptor apiService;
    private AppComponent appComponent;

    /**
     * Starts false, so isEnabled returns true until suppress is called; being static, it is shared
     * by the whole process.
     */
    private static boolean suppressed = false;

    /**
     * Assigned in onCreate and null before that, so static readers must run after the application
     * has started.
     */
    public static Context appContext;
    /**
     * Both avatars are built in onCreate from the same tinted bitmap variable, so they wrap one
     * Bitmap instance.
     */
    public static BitmapDrawable defaultAvatar;
    public static BitmapDrawable defaultAvatarAlt;

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Runs first because every requireInstance call below depends on this instance.
        CachePrefs.initialize(this);

        appContext = this;

        // The session state and header interceptor are read from this graph on the next lines, so
        // it has to be built before them.
        appComponent = AppComponent3.newBuilder().initializeBindings(new AppModule(this)).build();
        userSession = appComponent.getSessionState();
        apiService = appComponent.getHeaderInterceptor();

        // initUserState saves the kept passcodes, and those savers read the event id.
        EventManager.init(this, CachePrefs.requireInstance());
        initUserState();

        ImageLoader.getInstance().init(createImageLoaderConfig());

        CachePrefs.initialize(this);

        UserPoolProvider.initialize(this);

        ThemeManager.init(this);
        UIConfigManager.init(CachePrefs.requireInstance());

        // Auth headers are set only when a stored access token exists; with no token the
        // interceptor is not touched here.
        if(userSession.getAccessToken() != null)
        {
            apiService.setAuthHeaders(false);
        }

        List<MenusResponse> menuList =  CachePrefs.requireInstance().getAllMenuItems();
        // Menus are built from the cached list only when none exist yet, EventManager is ready,
        // and a cached list exists. A NoMenuItemsException is printed and startup continues
        // without menus.
        if(!MenuManager.isInitialized() && EventManager.isInitialized() && menuList != null)
        {
            try
            {
                MenuManager.initialize(getApplicationContext(), menuList);
            }
            catch (NoMenuItemsException e)
            {
                e.printStackTrace();
            }
        }

        Iconify.with(new FontAwesomeModule());

        Logger.log("ActigageApplication", "onCreate: ActigageApplication FINISH inits");

        // Twitter init
        TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        Fabric.with(this,
                new Twitter(authConfig),
                new com.b.a.a_2());


        Bitmap originalImg = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_user);
        originalImg = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_user);
        // The decoded icon is tinted with the grey #AAAAAA through BitmapTinter using PorterDuff
        // DST_OVER, and the result replaces the decoded bitmap.
        originalImg = BitmapTinter.tintWithMode(originalImg, "#AAAAAA", PorterDuff.Mode.DST_OVER);

        defaultAvatar = new BitmapDrawable(appContext.getResources(), originalImg);
        defaultAvatarAlt = new BitmapDrawable(appContext.getResources(), originalImg);

        // The app-wide date format comes from the label of the agenda config found under this key.
        AppDateUtils.initDateFormat(AppConfigHolder.AgendaLookup.find("isca_pc_conf_2019").label);
    }

    /**
     * Builds the image loader setup. Images are cached in memory and on disk, decoded as RGB_565
     * (2 bytes per pixel instead of 4, with no alpha) and scaled to the exact target size. They
     * load on 2 threads, with the newest request served first (LIFO). The weak memory cache lets
     * the garbage collector reclaim bitmaps, and disk files are named by hash code.
     */
    private ImageLoaderConfiguration createImageLoaderConfig()
    {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .threadPoolSize(2)
                .memoryCache(new WeakMemoryCache())
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(appContext))
                .build();

        return config;
    }

    /**
     * Values read before clearAll survive the wipe: both passcodes are written back and the user
     * is handed to the session. The version code is then set to 459 on every launch. The next
     * start therefore finds 459, which is not below 299, and skips the clear.
     */
    private void initUserState()
    {
        // Data stored by versions older than 299 is cleared, keeping the passcodes and the user
        if(CachePrefs.requireInstance().getVersionCode() < 299)
        {
            String passcode = CachePrefs.requireInstance().getPasscode();
            String userPasscode = CachePrefs.requireInstance().getUserPasscode();
            User user = CachePrefs.requireInstance().getUserDirect();
            CachePrefs.requireInstance().clearAll();
            CachePrefs.requireInstance().savePasscode(passcode);
            userSession.setUser(user);
            CachePrefs.requireInstance().saveUserPasscode(userPasscode);
        }

        CachePrefs.requireInstance().setVersionCode(459);
    }

    /**
     * Returns the graph built in onCreate; null if called before it.
     */
    public AppComponent getAppComponent()
    {
        return appComponent;
    }


    public static void suppress()
    {
        suppressed = true;
    }
    public static void unsuppress()
    {
        suppressed = false;
    }
    /**
     * True unless suppress was called and not yet undone by unsuppress.
     */
    public static boolean isEnabled()
    {
        return !suppressed;
    }
}
