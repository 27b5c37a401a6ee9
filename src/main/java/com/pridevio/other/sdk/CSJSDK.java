/*
 * Adapts the TTAdSdk reward-video API to the MWADs interface. onApplicationInit must run before
 * init, because init hands the stored Application to TTAdSdk.init and obtainAppName reads it. init
 * configures and starts the SDK, builds the ad loader from the Activity and begins loading one
 * reward video. The cached ad is kept in ttRewardVideoAd. showRewardVideoAd plays that ad and
 * routes its events to the caller's ADCallback; if no ad is cached, it sets isShow and loads one,
 * and the cache callback replays the show with the saved arguments.
 */
package com.pridevio.other.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.base.MWADs;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.ADTypeParams;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;
import com.pridevio.sdk.utils.LogUtil;

public class CSJSDK implements MWADs {

    private final String TAG = "YOUYI_CSJ";
    private Activity activity;
    private Application application;

    private TTAdNative mTTAdNative;
    private AdSlot adSlot;
    private TTRewardVideoAd ttRewardVideoAd;
    /**
     * Code id used for every AdSlot built here; set from ADTypeParams in init.
     */
    private String rewardVideoId;    // 激励广告id

    /**
     * Arguments of the latest show request, saved so that onRewardVideoCached can replay a show
     * that had to wait for a load.
     */
    private ADParams adParams;
    private ADCallback adCallback;
    private ADDataCallBack adDataCallBack;

    /**
     * True while a show is pending with no cached ad; it selects LOAD rather than PRELOAD and
     * makes the cache callback show at once.
     */
    private boolean isShow = false;

    @Override
    public void onApplicationInit(Application application, String... strings) {
        this.application = application;
    }

    @Override
    public void init(Activity activity, ReportData reportData, ADTypeParams adTypeParams){
        this.activity = activity;
        rewardVideoId = adTypeParams.getCsjRewardVideoId();

        Log.e("stm123","csj:"+adTypeParams.getCsjAppId()+",csj1:"+adTypeParams.getCsjRewardVideoId()     );

        // The SDK is initialised with the Application, while the ad loader below is tied to the
        // Activity.
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(adTypeParams.getCsjAppId())
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(obtainAppName()) //可以提供默认的名称，主要用于通知栏
                .titleBarTheme(1)   //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build());

        // Both start callbacks are empty, so the first load follows immediately whatever start
        // reports.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int i, String s) {
            }
        });

        // All later loads go through this loader, built for the Activity passed to init.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 创建激励广告请求参数AdSlot,具体参数含义参考文档
        loadRewardVideoAD();
    }

    /**
     * Requests one reward video for rewardVideoId; the result arrives asynchronously in the
     * listener, not as a return value.
     */
    private void loadRewardVideoAD() {
        // A waiting show asks for an immediate LOAD; otherwise the ad is fetched ahead of time
        // with PRELOAD.
        if (isShow) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(rewardVideoId)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(rewardVideoId)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
        }

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ad onError code：%s,msg:%s", String.valueOf(code), message);
                if (isShow) {
                    isShow = false;
                    adCallback.onError(message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            // The ad is stored only at this cache event; onRewardVideoAdLoad ignores it, so a show
            // finds an ad only after caching.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                ttRewardVideoAd = ad;
                if (isShow) {
                    // Cleared before the replay so that showRewardVideoAd takes the playing branch
                    // instead of setting the flag and loading again.
                    isShow = false;
                    showRewardVideoAd(adParams, adCallback, adDataCallBack);
                }
            }
        });
    }

    @Override
    public void showRewardVideoAd(ADParams adParams, final ADCallback adCallback, ADDataCallBack adDataCallBack) {
        // Saved before the null check so the deferred path can replay with the same three
        // arguments.
        this.adParams = adParams;
        this.adCallback = adCallback;
        this.adDataCallBack = adDataCallBack;

        if (ttRewardVideoAd != null) {
            // A new listener is set on each show and points at this call's adCallback.
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    adCallback.onAdShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    adCallback.onAdVideoBarClick();
                }

                @Override
                public void onAdClose() {
                    // The played ad is dropped and the next load starts before the caller is told
                    // the ad closed.
                    ttRewardVideoAd = null;
                    loadRewardVideoAD();
                    adCallback.onAdClose();
                }

                @Override
                public void onVideoComplete() {
                    adCallback.onVideoComplete();
                }

                @Override
                public void onVideoError() {
                    // Playback failures reach the caller as onError with a fixed message.
                    adCallback.onError("广告加载播放失败,请重试！");
                }

                // Ignored; the reward is passed on only through onRewardArrived, without its
                // arguments.
                @Override
                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                }

                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    adCallback.onRewardArrived();
                }

                @Override
                public void onSkippedVideo() {
                    adCallback.onSkippedVideo();
                }
            });
            //在获取到广告后展示
            ttRewardVideoAd.showRewardVideoAd(activity);
        } else {
            // No cached ad: the show is deferred until onRewardVideoCached fires for the LOAD
            // request below.
            isShow = true;
            loadRewardVideoAD();
        }
    }

    @Override
    public void exitGame() {
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as unsupported.
        return false;
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Drops the cached ad, so the next show goes through the deferred-load path.
        ttRewardVideoAd = null;
    }

    /**
     * Reads the app label from the manifest for the SDK's notification name; on
     * NameNotFoundException it returns the empty initial value.
     */
    private String obtainAppName() {
        PackageManager packageManager = application.getPackageManager();
        String appName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            appName = application.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

}
