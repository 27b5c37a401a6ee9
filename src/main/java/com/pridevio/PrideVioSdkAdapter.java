/*
 * Adapts the platform SDK interface to two login and pay paths, chosen by
 * XJChannels.isPrideVioSDK(). The in-house path offers saved-account auto-login, one-tap phone
 * login through RichAuth, and a login dialog. The channel path hands login, pay and exit to
 * XJChannels and then checks the results with the server through ApiRequest. init must run first:
 * it loads the package details into YLManager, and startLogin, initRichAuth and startOauthLogin
 * read them later. The saved callback, the txPhoneswitch and isCanOauth flags and the sensor
 * fields are shared across calls, and most activity lifecycle calls are forwarded to XJSDK.
 */
package com.pridevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hnyl.core.YJAPI;
import com.hnyl.core.YJToken;
import com.hnyl.core.YLManager;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.common.Log;
import com.hnyl.core.model.PackageDetailBean;
import com.hnyl.core.model.PayBean;
import com.hnyl.core.model.UserBean;
import com.hnyl.core.utils.ToastUtils;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.XJSDK;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.ADTypeParams;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.plugins.XJADs;
import com.pridevio.sdk.plugins.XJChannels;
import com.pridevio.sdk.plugins.XJStatistics;
import com.pridevio.sdk.utils.LogUtil;
import com.pridevio.sdk.utils.ResourceUtil;

import java.util.HashMap;

public class PrideVioSdkAdapter implements SdkAdapter, SensorEventListener {
    public YJAPI.SDKCallBack callBack;
    /**
     * Time in ms of the last shake that opened the floating window; it starts at 0, so the first
     * strong shake always passes the one-second gap.
     */
    public long lastShakeTime;
    public Sensor mSensor;
    public SensorManager mSensorManager;
    /**
     * Set to true only when RichAuth init succeeds; startLogin offers one-tap phone login only
     * while this is true.
     */
    public boolean txPhoneswitch = false;
    /**
     * Guards startLogin so that only one login attempt runs; startLogin clears it, and only the
     * in-house branch of logout sets it back to true.
     */
    public boolean isCanOauth = true;

    @Override
    public boolean isSupported(String info) {
        return false;
    }

    @Override
    public void callExtension(Activity act, String info, ExtensionCallback callback, ExtensionListener listener, String... others) {
    }

    @Override
    public boolean isLogined() {
        // Login state is read only from YLManager's user bean, which the login success callbacks
        // set.
        return YLManager.getInstance().userBean != null;
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        // Request code 50000 also goes to YLManager; every result, that one included, is then
        // forwarded to XJSDK.
        if (requestCode == 50000) {
            YLManager.getInstance().setonActivityResult(act, requestCode, resultCode, data);
        }
        XJSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(int event) {
    }

    public final void initMediaSdk(Activity act) {
        // The media SDK starts only when YLManager enables it for the statistics SDK type; each
        // report event is sent on through a new ApiRequest.
        if (YLManager.getInstance().isInitMediaSDK(XJStatistics.getInstance().sdkType())) {
            XJSDK.getInstance().initMediaSDK(act, true, new ReportData() {
                @Override
                public void report(String tag, HashMap<String, String> hashMap) {
                    new ApiRequest().report(tag, hashMap);
                }
            }, SdkConfig.getInstance().getSdkOption(), SdkConfig.getInstance().getSdkKey());
        }
    }

    public final void initChannel(Activity act) {
        // The channel SDK is set up with the option and key from SdkConfig and no report callback,
        // so SdkConfig.init must have run.
        XJSDK.getInstance().initChannel(act, true, null, SdkConfig.getInstance().getSdkOption(), SdkConfig.getInstance().getSdkKey());
    }

    public final void initRichAuth(final Activity act) {
        // The app id comes from the loaded package details, so this must run after init has stored
        // them; an empty id skips RichAuth setup and leaves txPhoneswitch false.
        String appid = YLManager.getInstance().getPackageDetailBean().getRapid().getAppid();
        if (appid.length() > 0) {
            RichAuth.getInstance().init(act, appid, new InitCallback() {
                @Override
                public void onInitSuccess() {
                    // Turns on the one-tap phone login branch in startLogin.
                    txPhoneswitch = true;
                }

                @Override
                public void onInitFailure(String error) {
                    Log.e("XJ_SDK", "TXPhone InitFailure:" + error);
                }
            });
        }
    }

    @Override
    public void exit(final Activity act) {
        // The in-house path asks for confirmation and calls the saved callback's onExit only on
        // confirm; other channels run their own exit flow and report through YLManager's callback.
        if (XJChannels.getInstance().isPrideVioSDK()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(act);
            dialog.setTitle("温馨提示");
            dialog.setMessage("确认要退出游戏吗？");
            dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    callBack.onExit();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
            return;
        }
        XJChannels.getInstance().exitGame(new ExitCallBack() {
            @Override
            public void exit() {
                YLManager.getInstance().sdkCallBack.onExit();
            }
        });
    }

    @Override
    public void init(final Activity act, final YJAPI.SDKCallBack listener) {
        this.callBack = listener;
        // The callback is stored in YLManager as well, because the channel login, pay and exit
        // callbacks read it from there.
        YLManager.getInstance().setSdkCallBack(this.callBack);
        // SdkConfig must be ready before the package load, because the ad, media and channel setup
        // below read its ids, option and key.
        SdkConfig.getInstance().init(act);
        PackageDetailLoader.getInstance().load(act, new ResultCallback<PackageDetailBean>() {
            @Override
            public void onResult(String msg, PackageDetailBean packageDetailBean) {
                if (packageDetailBean != null) {
                    YLManager.getInstance().setPackageDetailBean(packageDetailBean);
                    // Init is reported as success (0) as soon as the package details arrive,
                    // before ad and RichAuth setup finish; a null result reports -6 instead.
                    callBack.onInitResult(0);
                    // Ads and one-tap phone login are set up only when the package has watchAD
                    // with status 1; without it txPhoneswitch stays false, and startLogin always
                    // falls back to the dialog.
                    if (YLManager.getInstance().getPackageDetailBean().getWatchAD() != null && YLManager.getInstance().getPackageDetailBean().getWatchAD().getStatus() == 1) {
                        ADTypeParams adTypeParams = new ADTypeParams();
                        adTypeParams.setCsjAppId(SdkConfig.getInstance().getCsjAppId());
                        adTypeParams.setCsjRewardVideoId(SdkConfig.getInstance().getCsjRewardVideoId());
                        XJSDK.getInstance().initAD(act, null, adTypeParams);
                        initRichAuth(act);
                    }
                } else {
                    callBack.onInitResult(-6);
                }
                // Media and channel SDKs are started whether or not the load succeeded.
                initMediaSdk(act);
                initChannel(act);
            }
        });
    }

    @Override
    public void login(final Activity act) {
        if (XJChannels.getInstance().isPrideVioSDK()) {
            startLogin(act);
        } else {
            // Stored as startLogin does, for the pay flow that verificationData may launch.
            YLManager.getInstance().setActivity(act);
            XJChannels.getInstance().login(act, new LoginCallBack() {
                @Override
                public void loginData(String channelId, String channelName, String data) {
                    // Channel id and name are stored so that later order creation and verification
                    // calls can send them.
                    YLManager.getInstance().setChannelId(channelId);
                    YLManager.getInstance().setChannelName(channelName);
                    YLManager.getInstance().setChannelUserData(data);
                    // The channel's login data is exchanged with the server; only success is
                    // handled here, where the user bean is stored and a token with code 0 is
                    // reported.
                    new ApiRequest().channelLogin(channelId, channelName, data, new UserCallback() {
                        @Override
                        public void onChannelLoginSuccess(UserBean userBean) {
                            YLManager.getInstance().setUserBean(userBean);
                            YJToken token = new YJToken();
                            token.setCode(0);
                            token.setUserID(userBean.getUid());
                            token.setUsername(userBean.getUsername());
                            token.setSign(userBean.getSign());
                            YLManager.getInstance().sdkCallBack.onLoginResult(token);
                        }
                    });
                }

                @Override
                public void switchAccount() {
                    // A channel-side account switch is reported as logout result 10, the same code
                    // switchAccount sends.
                    YLManager.getInstance().sdkCallBack.onLogoutResult(10);
                }
            });
        }
    }

    public final void startLogin(final Activity act) {
        // The activity is stored first, so later pay calls and the shake handler can reach it.
        YLManager.getInstance().setActivity(act);
        // Checks run in order: an existing user blocks a new login, missing package details block
        // it next, and a login already started makes the call do nothing.
        if (YLManager.getInstance().getUserBean() != null) {
            ToastUtils.toastShow(act, "当前已登录游戏，请先注销游戏");
        } else if (YLManager.getInstance().packageDetailBean == null) {
            ToastUtils.toastShow(act, "please init frist");
        } else if (this.isCanOauth) {
            // Cleared before any async work, so repeated taps while a login is pending start
            // nothing new.
            this.isCanOauth = false;
            // A saved account logs in directly
            String userInfo = UserStorage.getUserInfo(act);
            if (!TextUtils.isEmpty(userInfo)) {
                // The saved JSON is the user bean stored by UserLoginCallback after a phone login;
                // its token and uid drive the auto-login.
                UserBean userBean = SdkUtils.fromJson(userInfo, UserBean.class);
                Log.d("userbeanInfo:" + userBean.getUid());
                new UserModel(act).autoLogin(userBean.getToken(), userBean.getUid(), getCallBack(), 0);
                return;
            }
            // One-tap phone login only works over mobile data
            ConnectivityManager connectivityManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // On Wi-Fi, with no network, or before RichAuth is ready, the login dialog is shown
            // instead, and a failed pre-login falls back to it too.
            if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE && this.txPhoneswitch) {
                RichAuth.getInstance().preLogin(act, new PreLoginCallback() {
                    @Override
                    public void onPreLoginSuccess() {
                        startOauthLogin(act);
                    }

                    @Override
                    public void onPreLoginFailure(String failure) {
                        LogUtil.e("Phone error:%s", failure);
                        showLoginDialog(act);
                    }
                });
            } else {
                showLoginDialog(act);
            }
        }
    }

    /**
     * Builds the custom view for RichAuth's auth page, with resource ids looked up by name through
     * ResourceUtil. The back button and the other-way link both close the page and open the
     * login dialog, and a text line names the carrier from RichAuth's operator type.
     */
    public final View createOauthView(final Activity act, int layoutId) {
        RelativeLayout oauthLayout = new RelativeLayout(act);
        oauthLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Inflated with attachToRoot false, so footView itself is returned and oauthLayout only
        // supplies the layout params.
        RelativeLayout footView = (RelativeLayout) LayoutInflater.from(act).inflate(layoutId, oauthLayout, false);
        ImageView backView = footView.findViewById(ResourceUtil.getResource(act, "id", "cmcc_ouath_navi_return"));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                showLoginDialog(act);
            }
        });
        TextView stateText = footView.findViewById(ResourceUtil.getResource(act, "id", "cmcc_ouath_state_text"));
        // Operator types other than 1, 2 or 3 leave the text as set in the layout.
        switch (RichAuth.getInstance().getOperatorType(act)) {
            case "1":
                stateText.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                stateText.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                stateText.setText("手机认证服务由中国电信提供");
                break;
        }
        View otherWayView = footView.findViewById(ResourceUtil.getResource(act, "id", "cmcc_ouath_other_way"));
        otherWayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                showLoginDialog(act);
            }
        });
        return footView;
    }

    public final void showLoginDialog(final Activity act) {
        LoginDialog dialog = new LoginDialog(act);
        // The dialog can't be closed, so the user has to finish login through it.
        dialog.setCloseable(false);
        dialog.show();
    }

    /**
     * Configures RichAuth's auth page as a 300 by 320 window holding the view from
     * createOauthView, with privacy and service links from the package details; the token result
     * goes to a TokenLoginCallback bound to this adapter and activity.
     */
    public final void startOauthLogin(final Activity act) {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        builder.setAuthContentView(createOauthView(act, ResourceUtil.getResource(act, "layout", "xj_oauth_root_view")));
        builder.setStatusBar(0, false);
        builder.setNumberColor(-11032065);
        builder.setNumberSize(20, true);
        builder.setNumberOffsetX(0);
        builder.setNumFieldOffsetY(110);
        builder.setLoginBtnBg(ResourceUtil.getResource(act, "drawable", "xj_phone_login_button_bg"));
        builder.setLoginBtnText("本机号码一键登录");
        builder.setLoginBtnTextSize(15);
        builder.setLoginBtnTextBold(false);
        builder.setLoginBtnWidth(200);
        builder.setLoginBtnHight(50);
        builder.setLoginBtnTextColor(Color.BLACK);
        builder.setLogBtnOffsetY(150);
        builder.setLogBtnMarginLeft(50);
        // The protocol box starts unchecked.
        builder.setProtocolSelected(false);
        // Needs the package details loaded by init, because both links are read from them.
        builder.setProtocol("隐私政策", YLManager.getInstance().getPackageDetailBean().getPrivacy());
        builder.setSecondProtocol("服务协议", YLManager.getInstance().getPackageDetailBean().getProtocol());
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$\" 、隐私政策、服务协议");
        builder.setPrivacyColor(-16742960, -10066330);
        builder.setPrivacyOffsetY(10);
        builder.setPrivacyOffsetY_B(15);
        builder.setPrivacyMarginLeft(50);
        builder.setPrivacyTextSize(12);
        builder.setClauseBaseColor(-10066330);
        builder.setClauseColor(-16742960);
        builder.setIsGravityCenter(false);
        builder.setCheckBoxLocation(1);
        builder.setCheckBoxImageWidth(15);
        builder.setCheckBoxImageheight(15);
        builder.setPrivacyNavBgColor(Color.GREEN);
        builder.setPrivacyNavTextColor(Color.BLUE);
        builder.setPrivacyNavTextSize(15);
        builder.setAuthPageWindowMode(true).setAuthPageWindowWith(300).setAuthPageWindowHight(320).setAuthPageWindowOffsetX(0).setAuthPageWindowOffsetY(0).setAuthPageWindowThemeId(ResourceUtil.getResource(act, "style", "xj_phone_login_Dialog")).setAuthPageWindowBottom(0);
        builder.setAuthPageActIn("in_activity", "out_activity");
        builder.setAuthPageActOut("in_activity", "out_activity");
        builder.setAutoClosAuthPage(true);
        RichAuth.getInstance().login(act, new TokenLoginCallback(this, act), builder.build());
    }

    /**
     * Maps the channel's pay outcomes to fixed codes on YLManager's callback: close gives -1,
     * success -153 and failure -150. Verification data goes to dispatchVerification together with
     * the order created for this payment.
     */
    public PayStatusCallBack createPayStatusCallback(final PayBean payBean) {
        return new PayStatusCallBack() {
            @Override
            public void closePay() {
                YLManager.getInstance().sdkCallBack.onPayResult(-1);
            }

            @Override
            public void paySuccessful() {
                YLManager.getInstance().sdkCallBack.onPayResult(-153);
            }

            @Override
            public void payFailed() {
                YLManager.getInstance().sdkCallBack.onPayResult(-150);
            }

            @Override
            public void verificationData(int result, String data) {
                dispatchVerification(result, data, payBean);
            }
        };
    }

    /**
     * Result 0 launches payment directly, result 1 first verifies the order with the server, and
     * any other value is ignored.
     */
    public void dispatchVerification(int result, String data, PayBean payBean) {
        if (result == 0) {
            launchPayFlow(payBean);
        } else if (result == 1) {
            verifyPayOrder(data, payBean);
        }
    }

    public void verifyPayOrder(String data, final PayBean payBean) {
        new ApiRequest().verifyChannelOrder(YLManager.getInstance().getChannelId(), YLManager.getInstance().getChannelName(), data, payBean, new OrderCallback() {
            @Override
            public void onVerified(PayBean verified) {
                // Payment starts only when the returned pay status is 1, and it uses the original
                // payBean, not the one the server returned.
                if (verified.getPay_status() == 1) {
                    launchPayFlow(payBean);
                }
            }
        });
    }

    public void launchPayFlow(PayBean payBean) {
        // Uses the activity stored in YLManager rather than one passed in.
        new PayModel(YLManager.getInstance().getActivity()).payOrder(payBean, null);
    }

    @Override
    public void pay(final Activity act, final YLPayParams payParams) {
        // The in-house path needs a logged-in user and non-null arguments; the channel path first
        // creates a server order and launches the channel pay only when that order comes back.
        if (XJChannels.getInstance().isPrideVioSDK()) {
            if (YLManager.getInstance().getUserBean() == null) {
                ToastUtils.toastShow(act, "请先登录游戏");
            } else if (act != null && payParams != null) {
                new PayModel(act).pay(payParams);
            }
        } else {
            new ApiRequest().createChannelOrder(payParams, YLManager.getInstance().getChannelId(), new OrderCallback() {
                @Override
                public void onOrderCreated(final PayBean payBean) {
                    XJChannels.getInstance().pay(payParams, payBean, createPayStatusCallback(payBean));
                }
            });
        }
    }

    @Override
    public void submitExtraData(Activity act, YLUserExtraData userExtraData) {
        // Data is dropped with a toast when no user is logged in.
        if (YLManager.getInstance().getUserBean() == null) {
            ToastUtils.toastShow(act, "please login frist");
            return;
        }
        YLManager.getInstance().setYLUserExtraData(userExtraData);
        // Type 2 goes to creatingRole and type 4 to levelLog on both statistics and channel, type
        // 3 goes to the channel only, and every type, others included, is then submitted to the
        // server.
        if (userExtraData.getDataType() == 2) {
            XJStatistics.getInstance().creatingRole(userExtraData.getRoleName());
            XJChannels.getInstance().creatingRole(userExtraData);
        } else if (userExtraData.getDataType() == 4) {
            XJStatistics.getInstance().levelLog(userExtraData.getRoleLevel());
            XJChannels.getInstance().levelLog(userExtraData);
        } else if (userExtraData.getDataType() == 3) {
            XJChannels.getInstance().loginRole(userExtraData);
        }
        new UserModel(act).submitExtraData(userExtraData);
    }

    @Override
    public void showRewardVideoAd(final ADParams adParams, final ADCallback adCallback) {
        // The ad data callback ignores every notification, so only adCallback receives results.
        XJADs.getInstance().showRewardVideoAd(adParams, adCallback, new ADDataCallBack() {
            @Override
            public void sdkNotify(String tag, String str) {
            }
        });
    }

    @Override
    public void onBackPressed(Activity act) {
    }

    @Override
    public void logout(Activity act) {
        // In-house logout resets isCanOauth so startLogin can run again, clears YLManager, hides
        // the floating window and reports result 11; channels handle logout through their account
        // switch.
        if (XJChannels.getInstance().isPrideVioSDK()) {
            this.isCanOauth = true;
            YLManager.getInstance().clear();
            YLManager.getInstance().hideFloat();
            this.callBack.onLogoutResult(11);
            return;
        }
        XJChannels.getInstance().switchAccountLogin();
    }

    public YJAPI.SDKCallBack getCallBack() {
        return this.callBack;
    }

    @Override
    public void switchAccount(final Activity act) {
        // On the in-house path the callback gets 11 from logout and then 10; login runs in
        // between, so a saved account may start auto-login at once.
        logout(act);
        login(act);
        this.callBack.onLogoutResult(10);
    }

    @Override
    public void onDestroy(Activity act) {
        XJSDK.getInstance().onDestroy(act);
    }

    @Override
    public void onRestart(Activity act) {
        XJSDK.getInstance().onRestart(act);
    }

    @Override
    public void onStart(Activity act) {
        XJSDK.getInstance().onStart(act);
    }

    @Override
    public void onResume(Activity act) {
        XJSDK.getInstance().onResume(act);
        // The sensor manager exists only if onCreate set it (API 23 and up), and onPause removes
        // the listener, so shakes are read only while resumed.
        if (this.mSensorManager != null) {
            this.mSensorManager.registerListener(this, this.mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause(Activity act) {
        XJSDK.getInstance().onPause(act);
        if (this.mSensorManager != null) {
            this.mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onStop(Activity act) {
        XJSDK.getInstance().onStop(act);
    }

    @Override
    public void onSaveInstanceState(Activity act, Bundle outState) {
        XJSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Activity act, Bundle savedInstanceState) {
        XJSDK.getInstance().onCreate(act, savedInstanceState);
        // On API 23 and up, the default accelerometer is fetched; on older versions both fields
        // stay null and shake detection stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.mSensorManager = (SensorManager) act.getSystemService(Context.SENSOR_SERVICE);
            if (this.mSensorManager != null) {
                this.mSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Activity act, Configuration newConfig) {
        XJSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
        XJSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        XJSDK.getInstance().onNewIntent(intent);
    }

    // Shaking the device shows the floating window, at most once per second
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only readings from the sensor fetched in onCreate count.
        if (this.mSensor != null && event.sensor == this.mSensor) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Acceleration magnitude in m/s²: at rest gravity gives about 9.8, while a shake with
            // x = y = z = 15 gives sqrt(675) ≈ 26, which passes the 25 threshold.
            double acceleration = Math.sqrt(x * x + y * y + z * z);
            if (acceleration > 25.0d) {
                long millis = System.currentTimeMillis();
                // The 1000 ms gap drops repeat readings from one shake: with lastShakeTime at
                // 5000, a reading at 5600 is ignored, and one at 6100 opens the window and becomes
                // the new lastShakeTime.
                if (millis - this.lastShakeTime > 1000) {
                    this.lastShakeTime = millis;
                    // Nothing is shown while YLManager holds no activity.
                    if (YLManager.getInstance().getActivity() != null) {
                        YLManager.getInstance().showFloat(YLManager.getInstance().getActivity());
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
