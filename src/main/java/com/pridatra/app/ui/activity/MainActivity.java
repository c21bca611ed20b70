/*
 * Hosts the main screen: a home fragment in the centre, a menu fragment in a left drawer and a
 * user fragment in a right drawer. initViewAndData builds the fragments and drawer locks,
 * registers for network changes and a broadcast receiver, then starts the profile fetch, the
 * version check, the live websocket and the first-launch agreement dialog. EventBus handlers react
 * to drawer, login, logout, token-expiry, wallet and user events. Login state decides whether the
 * right drawer can be swiped open, and the websocket is re-initialised and restarted on each login
 * change. Server calls go through UserRepository with ApiCallback results, and flags and
 * timestamps persist in SPUtil.
 */
package com.pridatra.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.hiking.networklistener.NetworkManager;
import com.hiking.networklistener.annotation.Network;
import com.pridatra.app.R;
import com.pridatra.app.base.BasePresenter;
import com.pridatra.app.base.MvpActivity;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.entity.MsgReadStatus;
import com.pridatra.app.entity.User;
import com.pridatra.app.entity.VersionMsg;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.event.LoginEvent;
import com.pridatra.app.event.LogoutEvent;
import com.pridatra.app.event.RefreshWalletEvent;
import com.pridatra.app.event.TokenOutEvent;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.ActivityTouchListener;
import com.pridatra.app.tools.AppManager;
import com.pridatra.app.tools.ChatRoomManager;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Customer;
import com.pridatra.app.tools.FileUtil;
import com.pridatra.app.tools.FloatMsgManger;
import com.pridatra.app.tools.IntentUtils;
import com.pridatra.app.tools.LiveActionManager;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.Spanny;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.activity.common.InnerWebActivity;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.dialog.CommonDialog;
import com.pridatra.app.ui.dialog.LoginDialog;
import com.pridatra.app.ui.dialog.UpgradeDialog;
import com.pridatra.app.ui.fragment.HomeFragment;
import com.pridatra.app.ui.fragment.MoreFragment;
import com.pridatra.app.ui.fragment.UserFragment;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Date;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvpActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press is always more than 2000 ms later and takes the toast branch.
     */
    long lastBackPressTime;
    /**
     * Kept so that a second back press can cancel the visible toast before the app exits.
     */
    Toast exitToast;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    MoreFragment moreFragment;
    UserFragment userFragment;
    HomeFragment homeFragment;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * True until the first onResume, which flips it to false, so the phone-state permission is
     * requested once per activity instance.
     */
    boolean permissionRequested = true;

    /**
     * Assigned in initViewAndData. dispatchTouchEvent dereferences it, so it must be set before
     * the first touch reaches the activity.
     */
    ActivityTouchListener touchListener;

    /**
     * Sends "ANDROID" with the current version name. A non-null VersionMsg opens the upgrade
     * dialog, a null one is ignored, and errors are shown as a toast.
     */
    private void checkVersion() {
        UserRepository.getInstance().checkUpdate("ANDROID", CommonUtil.getVersionName(MainActivity.this))
                .compose(RxUtil.bindToLifecycle(this)).subscribe(new ApiCallback<VersionMsg>() {

            @Override
            public void onSuccess(VersionMsg versionMsg) {
                if (versionMsg != null) showUpdateDialog(versionMsg);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Shown while SPUtil.ISFRIST is unset or true, which is the default on a fresh install. Only
     * the confirm button writes false, so the dialog returns on every launch until the user
     * agrees.
     */
    private void showAgreementIfFirst() {
        if (SPUtil.getInstance().getBoolean(SPUtil.ISFRIST, true)) {
            Spanny spanny = new Spanny();
            spanny.append("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供视频直播、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以再“设置”中查看、变更、删除个人信息并管理你的授权。 你可阅读", new ForegroundColorSpan(Color.parseColor("#666666")));
            // Clickable span that opens the bundled agreement page from the app assets in
            // InnerWebActivity. The privacy span below works the same way with another asset page.
            spanny.append(new Spanny.SpanClickListener() {
                @Override
                public void onClick() {
                    Log.e("clickListener", "用户协议");
                    String url="file:///android_asset/agreement.html";
                    InnerWebActivity.start(MainActivity.this,"用户协议", url,false);
                }
            },"《用户协议》", new ForegroundColorSpan(Color.parseColor("#1978FE")));
            spanny.append("和", new ForegroundColorSpan(Color.parseColor("#666666")));

            spanny.append(new Spanny.SpanClickListener() {
                @Override
                public void onClick() {
                    String url="file:///android_asset/private.html";
                    InnerWebActivity.start(MainActivity.this,"隐私协议", url,false);

                }
            }, "《隐私协议》", new ForegroundColorSpan(Color.parseColor("#1978FE")));
            spanny.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。", new ForegroundColorSpan(Color.parseColor("#666666")));
            // The dialog cannot be cancelled, so the user must pick a button. The cancel button
            // exits the whole app through AppManager.
            new CommonDialog.Builder().setTitle("服务协议和隐私协议").setMessage(spanny).setCancelAble(false)
                    .setCancelBtn("暂不使用", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.AppExit();
                        }
                    })
                    .setConfirmBtn("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SPUtil.getInstance().setBoolean(SPUtil.ISFRIST, false);
                        }
                    }).build().show(getSupportFragmentManager());
        }
    }

    /**
     * Sets both drawer containers to the full screen width, so an open drawer covers all of the
     * content. For example, on a 1080 px wide screen each container becomes 1080 px wide.
     */
    private void setMenuWidth() {
        int w = CommonUtil.getScreenW(this);
        ViewGroup.LayoutParams layoutParams = flLeft.getLayoutParams();
        layoutParams.width = w;
        flLeft.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = flRight.getLayoutParams();
        layoutParams1.width = w;
        flRight.setLayoutParams(layoutParams1);
    }

    /**
     * Lets the window draw into the notch, then asks for notch info through a callback. The bottom
     * edge of the first notch rectangle becomes the height passed to each fragment that exists. A
     * rect with bottom 80 gives 80 to all three. Without a notch, the fragments are not told
     * anything.
     */
    private void setNotchHeight() {
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch && notchScreenInfo.notchRects.size() > 0) {
                    Rect rect = notchScreenInfo.notchRects.get(0);
                    int height = rect.bottom;
                    if (homeFragment != null) {
                        homeFragment.setNotchHeight(height);
                    }
                    if (moreFragment != null) {
                        moreFragment.setNotchHeight(height);
                    }
                    if (userFragment != null) {
                        userFragment.setNotchHeight(height);
                    }
                }
            }
        });
    }

    /**
     * Plain explicit intent with no extras or flags.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, MainActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * An empty URL does nothing. A URL ending in ".apk" is downloaded in-app with a direct
     * download, forcing a re-download when isForceUpdate is true. A URL containing ".html" opens
     * outside the app. Any other URL, such as one with a query after ".apk", is ignored.
     */
    private void startUpgrade(String downloadUrl, boolean isForceUpdate) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        if (downloadUrl.endsWith(".apk")) {
            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(UIData.create().setDownloadUrl(downloadUrl))
                    .setSilentDownload(false)
                    .setDirectDownload(true)
                    .setForceRedownload(isForceUpdate)
                    ;
            // Rebuilds the path the APK will be saved to, falling back to the package name when
            // the builder has no APK name. It deletes that file first, so an earlier download at
            // that path is not reused.
            String downloadAPKPath = builder.getDownloadAPKPath();
            String name = downloadAPKPath + getString(R.string.versionchecklib_download_apkname,
                    builder.getApkName() != null ? builder.getApkName() : getPackageName());
            FileUtil.deleteFile(name);
            builder.executeMission(this);
        } else {
            if (downloadUrl.contains(".html")) {
                IntentUtils.startOutWebActivity(MainActivity.this, downloadUrl);
            }
        }
    }

    /**
     * Passes every touch to touchListener before normal dispatch. The return value is still
     * super's, so the listener only observes events and cannot consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchListener.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public ActivityTouchListener getActivityTouchListener() {
        return touchListener;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Sets USER_NOTICE to true when either the SYSTEM or the TRADE count is positive, for example
     * SYSTEM 0 and TRADE 2. When both are 0 it sets false. It then asks homeFragment to update its
     * notice. Errors are ignored silently.
     */
    public void getReadStatus() {
        UserRepository.getInstance().getMsgCenterRead().compose(RxUtil.bindToLifecycle(this)).subscribe(new ApiCallback<MsgReadStatus>() {

            @Override
            public void onSuccess(MsgReadStatus status) {
                if (status != null) {
                    if (status.getSYSTEM() > 0 || status.getTRADE() > 0) {
                        SPUtil.getInstance().setBoolean(SPUtil.USER_NOTICE, true);
                    } else {
                        SPUtil.getInstance().setBoolean(SPUtil.USER_NOTICE, false);
                    }
                    homeFragment.updateNotice();
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Does nothing when logged out. On success it stores the user and posts UserEvent, which
     * onUserEvent in this class handles by refreshing userFragment.
     */
    public void getUserInfo() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        UserRepository.getInstance().getUserProfile().compose(RxUtil.bindToLifecycle(this)).subscribe(
                new ApiCallback<User>() {

                    @Override
                    public void onSuccess(User u) {
                        if (u != null) {
                            UserManager.getInstance().setUser(u);
                            EventBus.getDefault().post(new UserEvent());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViewAndData() {
        // Fragments are created before setNotchHeight runs, so its null checks find them.
        getImmersionBar().fitsSystemWindows(false).init();
        moreFragment = MoreFragment.newInstance();
        userFragment = UserFragment.newInstance();
        homeFragment = HomeFragment.newInstance();
        setMenuWidth();
        setNotchHeight();
        // commitNowAllowingStateLoss commits synchronously, so the three fragments are attached
        // before the drawer listener and the later calls use them.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_left, moreFragment).commitNowAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_right, userFragment).commitNowAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commitNowAllowingStateLoss();
        // The left drawer always starts unlocked. The right, user drawer can be swiped open only
        // when logged in, and onLogin, onLogout and onTokenOut change that lock.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
        if (UserManager.getInstance().isLogin()) {
            todayKeepUse();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        }
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            // Once the menu drawer opens, it is locked open so a swipe cannot close it. It must
            // then be closed in code, for example by a DrawerEvent with isOpen false.
            @Override
            public void onDrawerOpened(@NonNull View view) {
                if (view.getId() == R.id.fl_left) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, GravityCompat.START);
                }
            }

            // On close, the menu's search is cleared and the drawer is unlocked again, undoing the
            // lock set in onDrawerOpened.
            @Override
            public void onDrawerClosed(@NonNull View view) {
                if (view.getId() == R.id.fl_left) {
                    moreFragment.closeSearch();
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        // Registers for @Network callbacks, which go to onNetWork. onDestroy unregisters this
        // observer and the receiver.
        NetworkManager.getIns().registerObserver(this);
        mainReceiver = new MainReceiver();
        IntentFilter intentFilter = new IntentFilter();
        this.registerReceiver(mainReceiver, intentFilter);
        touchListener = new ActivityTouchListener();
        getUserInfo();
        checkVersion();
        LiveWsManager.getInstance().start(this);
        CommonUtil.disableDarkAndLock(this);
        showAgreementIfFirst();

    }



    MainReceiver mainReceiver;

    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * While the home fragment's full-screen fragment is visible, back returns it to portrait
     * instead of exiting. Otherwise two presses within 2000 ms exit. A press at 10000 ms shows the
     * toast. A press at 11500 ms (1500 ms later) exits. A press at 12500 ms (2500 ms later) would
     * show the toast again.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = homeFragment.getFullScreenFragment();
        if (null != fragment && fragment.isVisible()) {
            homeFragment.changePort();
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            exitToast = Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
            exitToast.show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            exitToast.cancel();
            AppManager.AppExit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getIns().unregisterObserver(this);
        this.unregisterReceiver(mainReceiver);
    }

    /**
     * Writes nothing into outState and does not call the superclass, so no fragment or view state
     * is added to the bundle.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Opens the drawer at the event's gravity and refreshes its fragment: START refreshes the
     * menu, and any other gravity refreshes the user fragment. A close event only closes that
     * drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerEvent(DrawerEvent event) {
        if (event.isOpen()) {
            drawerLayout.openDrawer(event.getGravity());
            if (event.getGravity() == GravityCompat.START) {
                moreFragment.refreshData();
            } else {
                userFragment.refreshData();
            }
        } else {
            drawerLayout.closeDrawer(event.getGravity());
        }
    }

    /**
     * After login it dismisses the login dialog, unlocks the user drawer and re-initialises the
     * websocket before starting it, so the connection is rebuilt for the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        LoginDialog.stop();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        LiveWsManager.init();
        LiveWsManager.getInstance().start(this);
        FloatMsgManger.getInstance().setAllAvailable(1);
    }

    /**
     * Returns early when the login screen is already current or no user is stored. When the app is
     * in the background, it exits the app instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        if (AppManager.currentActivity() instanceof LoginActivity) {
            return;
        }
        if (!AppManager.isAppForeground()) {
            AppManager.AppExit();
            return;
        }
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        // The phone number is read before clean() and then saved to SPUtil.MOBILE. Request headers
        // are refreshed after the user data is cleared.
        String mobile = UserManager.getInstance().getUser().getPhone();
        UserManager.getInstance().clean();
        SPUtil.getInstance().setString(SPUtil.MOBILE, mobile);
        InfiniteServiceAdapter.getInstance().refreshHeaders();
        LoginActivity.start(getApplicationContext());
        ChatRoomManager.getInstance().logout();
        LiveActionManager.getInstance().clean();
        Customer.setUserInfo();
        // Closes and locks the user drawer, because it may only open while logged in, then
        // restarts the websocket.
        drawerLayout.closeDrawer(GravityCompat.END);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        LiveWsManager.init();
        LiveWsManager.getInstance().start(this);

    }


    /**
     * Ignores "NONE" and "WIFI". Any other state shows the data-usage toast, but only while
     * neither drawer is open.
     */
    @Network
    public void onNetWork(String netWorkState) {
        if (TextUtils.equals(netWorkState, "NONE") || TextUtils.equals(netWorkState, "WIFI")) {
            return;
        }
        if (!drawerLayout.isDrawerOpen(GravityCompat.START) && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
            ToastUtils.show("当前为非WIFI网络环境，请注意流量消耗");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Re-fetches the profile, which posts UserEvent and so refreshes the user fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWallet(RefreshWalletEvent event) {
        getUserInfo();
    }

    /**
     * The permission request runs only on the first resume. When logged in, each resume dismisses
     * the login dialog and reloads the read status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (permissionRequested) {
            permissionRequested = false;
            requestPermission();
        }
        if (UserManager.getInstance().isLogin()) {
            LoginDialog.stop();
            getReadStatus();
        }
    }

    /**
     * Asks for READ_PHONE_STATE. A denial shows a warning and is not asked again in this activity
     * instance.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (!granted) {
                    ToastUtils.warning(R.string.tip_denty_permission);
                }
            }
        });
    }


    /**
     * Does the same session cleanup as onLogout but stays on this screen without opening the login
     * page. It closes both drawers and toasts the event's message, or a default message when that
     * is empty. It does nothing when not logged in or when no user is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenOut(TokenOutEvent event) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        ToastUtils.show(TextUtils.isEmpty(event.getMessage()) ? "请您重新登录" : event.getMessage());
        String mobile = UserManager.getInstance().getUser().getPhone();
        UserManager.getInstance().clean();
        SPUtil.getInstance().setString(SPUtil.MOBILE, mobile);
        InfiniteServiceAdapter.getInstance().refreshHeaders();
        ChatRoomManager.getInstance().logout();
        LiveActionManager.getInstance().clean();
        Customer.setUserInfo();
        drawerLayout.closeDrawer(GravityCompat.START);
        drawerLayout.closeDrawer(GravityCompat.END);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        LiveWsManager.init();
        LiveWsManager.getInstance().start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        userFragment.setupView();
    }

    /**
     * The update callback always passes true to startUpgrade, so any old download is re-fetched.
     * Refusing does nothing.
     */
    public void showUpdateDialog(VersionMsg versionMsg) {
        UpgradeDialog dialog = new UpgradeDialog(versionMsg, true);
        dialog.setOnResultListener(new UpgradeDialog.OnResultListener() {
            @Override
            public void onUpdate() {
                startUpgrade(versionMsg.getDownloadUrl(), true);
            }

            @Override
            public void onRefuse() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }


    /**
     * Reports daily use at most once per day as judged by CommonUtil.isSameDay. A stored 0 means
     * it has never been reported. Only a success stores the current time, so a failed call is
     * retried on the next attempt. For example, stored 23:00 yesterday and now 08:00 triggers a
     * call.
     */
    public void todayKeepUse() {
        long keepTime = SPUtil.getInstance().getLong(SPUtil.KEEP_USE, 0);
        if (keepTime == 0 || !CommonUtil.isSameDay(new Date(), new Date(keepTime))) {
            UserRepository.getInstance().todayKeepUse().compose(RxUtil.bindToLifecycle(this)).subscribe(new ApiCallback<String>() {

                @Override
                public void onSuccess(String s) {
                    SPUtil.getInstance().setLong(SPUtil.KEEP_USE, System.currentTimeMillis());
                }

                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Forwards the data only while homeFragment is added. Otherwise the update is dropped.
     */
    public void updateLiveRoom(int index, List<LiveRoom> newData, int page) {
        if (homeFragment.isAdded()) {
            homeFragment.updateLiveData(index, newData, page);
        }
    }
}
