/*
 * Hosts the Unity player as an Android activity and bridges the game to the unified SDK. Static
 * methods called from Unity forward requests to SdkMgr or SdkU3d, while results go back to Unity
 * through UnitySendMessage to the "SDKManager" object. Activity lifecycle callbacks are passed on
 * to the SDK instance obtained in onCreate. A storage-permission flow with localized dialogs is
 * shared between onCreate, onResume and onRequestPermissionsResult, using permission_flag and
 * is_grant_success. The static instance field is set in onCreate, so every static helper that
 * touches it depends on onCreate having run first.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.androidcrashhandler.MyCrashCallBack;
import com.netease.crashhunter.CrashHunter4U3D;
import com.netease.ntunisdk.base.GamerInterface;
import com.netease.ntunisdk.base.OnQuerySkuDetailsListener;
import com.netease.ntunisdk.base.OnWebViewListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.SdkU3d;
import com.netease.ntunisdk.base.SkuDetailsInfo;
import com.netease.ntunisdk.base.UniSdkUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the SDK's SKU-details listener in onCreate and as its web-view listener through
 * ntSetWebViewListener, so the SDK calls back into this activity through those two interfaces.
 */
@SuppressLint("NewApi")
public class AndroidPlugin extends UnityPlayerActivity implements OnWebViewListener, OnQuerySkuDetailsListener{

    /**
     * Assigned in onCreate. OpenPermissionActive and ShowSecTips check it for null, but
     * SetSdkU3dInited, ntSetWebViewListener and the permission dialogs use it directly, so they
     * need onCreate to have run.
     */
    public static AndroidPlugin instance; //作为静态变量保存当前Activity实例

    private static final String TAG = "AndroidPlugin";

    /**
     * Logs the string from Unity, then hands it unchanged to the SDK's ntExtendFunc.
     */
    public static void Adop(String data) {
        Log.i(TAG, "Adop");
        Log.i(TAG, data);
        SdkMgr.getInst().ntExtendFunc(data);
    }

    /**
     * Builds {"methodId":"ntSetGenTokenResponse","response":token} and passes its text to
     * ntExtendFunc. Each put has its own try, so a failure in one still lets the other key be
     * written. With Android's JSONObject, a null token removes the mapping, so only methodId is
     * sent.
     */
    public static void SetGenTokenResponse(String token) {
        Log.i(TAG, "androidSetGenTokenResponse");
        Log.i(TAG, token);
        JSONObject obj = new JSONObject();
        try {
            obj.put("methodId", "ntSetGenTokenResponse");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            obj.put("response", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkMgr.getInst().ntExtendFunc(obj.toString());
    }

    /**
     * Set in onCreate. It stays null if SdkU3d.getInst throws, which is why every lifecycle
     * forwarder checks it before use.
     */
    private GamerInterface sdkU3d; //SdkU3d
    /**
     * Becomes true only through SetSdkU3dInited. It gates onActivityResult forwarding alone; the
     * other callbacks forward as soon as sdkU3d is non-null.
     */
    private boolean sdkU3dInited;

    //-- 状态变化处理
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // On API 28 and above, lets the window draw into short-edge display cutouts. Any exception
        // is printed and ignored so startup continues with the default layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            try {
                Window window = getWindow();
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //-------------------------------------------------------------------------------------------------------
        // !!!!!预加载SDK实例，单例模式。
        //-------------------------------------------------------------------------------------------------------
        try {
            // getInst and the CrashHunter calls share one try. If one of the four caught
            // reflection exceptions is thrown, the remaining steps are skipped and the activity
            // still finishes onCreate.
            Log.i(TAG, "init SdkU3d");
            sdkU3d = SdkU3d.getInst();
            // Without this registration, querySkuDetailsFinished would never receive results from
            // ntQuerySkuDetails.
            sdkU3d.setQuerySkuDetailsListener(this);

            Log.i(TAG, "init CrashHunter");
            CrashHunter4U3D.setProjectInfo("YOUR_PROJECT_ID", "YOUR_APP_KEY");
            CrashHunter4U3D.setVersion(DevicesInfo.getAppVersion(), "unknown");
            // The crash callback only writes a log line; it does not notify Unity.
            CrashHunter4U3D.start(instance, new MyCrashCallBack() {
                @Override
                public void crashCallBack() {
                    Log.d(TAG, "CrashHunter Exit!");
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // This first call sets permission_flag, so the call in each later onResume returns at once
        // until a denial dialog button clears the flag.
        CheckPermission(true);
        Log.i(TAG, "before init channel SDK");

    }

    /**
     * Chooses the text by the country code from DevicesInfo: "CN", "JP" and "KR" get their own
     * strings, and any other value gets English. The only button sends requestPermissions with
     * request code 1, and the answer arrives in onRequestPermissionsResult.
     */
    public void ShowPermissionEducateAsk() {
         String android_lan = DevicesInfo.getCountryZipCode();

        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(AndroidPlugin.instance);
        String btn_title = "";
        if("CN".equals(android_lan))
        {
            // 中文
            alertdialogbuilder.setTitle("请求权限");
            alertdialogbuilder.setMessage("我们需要您准许存储空间权限让我们可以正常更新和进入游戏");
            btn_title = "确定";
        }
        else if("JP".equals(android_lan))
        {
            // 日文
            alertdialogbuilder.setTitle("許可をリクエストする");
            alertdialogbuilder.setMessage("正常に更新してゲームに参加できるように、ストレージのアクセス許可を許可する必要があります。");
            btn_title = "決定する";
        }
        else if("KR".equals(android_lan))
        {
            //韩文
            alertdialogbuilder.setTitle("권한 요청");
            alertdialogbuilder.setMessage("게임을 정상적으로 업데이트하고 시작할 수 있도록 저장 권한을 허용해야합니다.");
            btn_title = "결정";
        }
        else
        {
            //英文
            alertdialogbuilder.setTitle("Request permission");
            alertdialogbuilder.setMessage("We need you to allow storage permissions so that we can update and enter the game normally.");
            btn_title = "determine";
        }

        alertdialogbuilder.setNegativeButton(btn_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(AndroidPlugin.instance, PERMISSION, 1);
            }
        });
        // Not cancelable, so back or an outside tap cannot dismiss it; the only way forward is the
        // button that requests the permissions.
        alertdialogbuilder.setCancelable(false);
        alertdialogbuilder.show();

    }

    /**
     * READ is at index 0. onRequestPermissionsResult checks only grantResults[0], so the answer
     * for READ alone decides success.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //储存权限
    };

    /**
     * Makes CheckPermission run at most once until it is cleared. It is reset to false only by the
     * positive button of the denial dialog.
     */
    private boolean permission_flag = false;

    /**
     * With ask true, the explanation dialog comes before the system request; with false, the
     * request is sent directly. Below API 23 permissions are granted at install time, so success
     * is recorded without checking.
     */
    public void CheckPermission(boolean ask){
        if(permission_flag){
            return;
        }
        permission_flag = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Both must be granted. For example, if read is granted but write is not, the request
            // path is taken.
            boolean permission_write = (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            boolean permission_read = (checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if(permission_write && permission_read) {
                Log.d("CheckPermission", "CheckPermission success");
                is_grant_success = true;
            } else {
                if (ask) {
                    ShowPermissionEducateAsk();
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSION, 1);
                }
            }
        }else{
            is_grant_success = true;
        }
    }

    /**
     * Acts only on request code 1 with non-empty arrays. A denial opens a non-cancelable dialog
     * offering exit or retry, and the retry path depends on showRationale.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && permissions.length > 0) {
            // Read before the dialog is built and captured by the click listener. After the user
            // has chosen not to be asked again this returns false, so the positive button sends
            // them to app settings instead of re-requesting.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("onRequestPermissionsResult", "onRequestPermissionsResult success");
                is_grant_success = true;
            } else {

                String android_lan = DevicesInfo.getCountryZipCode();

                // The KR branch never assigns negative_str, so this initial value is the exit
                // label for that case.
                String negative_str = "출구";
                String positive_str = "";
                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(AndroidPlugin.instance);
                alertdialogbuilder.setTitle("");
                if("CN".equals(android_lan))
                {
                    // 中文
                    negative_str = "退出";
                    if(showRationale)
                    {
                        alertdialogbuilder.setMessage("游戏需要存储功能以正常运行");
                        positive_str = "允许";
                    }
                    else
                    {
                        alertdialogbuilder.setMessage("游戏需要外部存储权限才能继续。请在应用程序设置中打开此权限");
                        positive_str = "设置";
                    }
                }
                else if("JP".equals(android_lan))
                {
                    // 日文
                    negative_str = "出口";
                    if(showRationale)
                    {
                        alertdialogbuilder.setMessage("ゲームを続行するには外部記憶装置のアクセス許可が必要です。");
                        positive_str = "許可する";
                    }
                    else
                    {
                        alertdialogbuilder.setMessage("ゲームを続行するには外部記憶装置のアクセス許可が必要です。アプリの設定でこのアクセス許可を開いてください");
                        positive_str = "設定";
                    }
                }
                else if("KR".equals(android_lan))
                {
                    //韩文
                    if(showRationale)
                    {
                        alertdialogbuilder.setMessage("게임을 계속하려면 외부 저장소 권한이 필요합니다.");
                        positive_str = "허용";
                    }
                    else
                    {
                        alertdialogbuilder.setMessage("게임을 계속하려면 외부 저장 용량 권한이 필요합니다. 앱 설정에서이 권한을여십시오.");
                        positive_str = "설정";
                    }
                }
                else
                {
                    //英文
                    negative_str = "EXIT";
                    if(showRationale)
                    {
                        alertdialogbuilder.setMessage("The game requires external storage permissions to continue.");
                        positive_str = "ALLOW";
                    }
                    else
                    {
                        alertdialogbuilder.setMessage("The game requires external storage permissions to continue.Please open this permission in the app settings");
                        positive_str = "Settings";
                    }
                }
                // Exit ends the whole process, with no call back to Unity.
                alertdialogbuilder.setNegativeButton(negative_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
                // Clears permission_flag first, because CheckPermission otherwise returns
                // immediately. The settings path relies on onResume calling CheckPermission(true)
                // again when the user comes back.
                alertdialogbuilder.setPositiveButton(positive_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(!showRationale)
                        {
                            permission_flag = false;
                            OpenPermissionActive();
                        }
                        else
                        {
                            permission_flag = false;
                            CheckPermission(false);
                        }
                    }
                });
                alertdialogbuilder.setCancelable(false);
                alertdialogbuilder.show();
            }
        }
    }

    /**
     * Only ever set to true in this code; Unity polls it through IsGrantSuccess.
     */
    private static boolean is_grant_success = false;
    //返回是否授予了权限
    public static boolean IsGrantSuccess(){
        return is_grant_success;
    }

    /**
     * Forwards the string to SdkMgr's DRPF first and only then logs it.
     */
    public static void DrpfLog(String data) {
        SdkMgr.getInst().DRPF(data);
        Log.d("drpf", data);
    }

    // 标记SDK已经初始化
    public static void SetSdkU3dInited() {
        // Dereferences instance without a null check, so it must be called after onCreate.
        AndroidPlugin.instance.sdkU3dInited = true;
    }

    /**
     * 初始化SDK，二次调用时，不应该在onstart和onresume触发，否则会触发多次
     */
    private static boolean isFirstInit = true;

    /**
     * Runs on the UI thread. SdkU3d.init runs on every call, but handleOnStart and handleOnResume
     * are replayed only while isFirstInit is true. The flag is cleared only after both succeed, so
     * if one throws, the next init replays them again.
     */
    public static void init() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            public void run() {
                SdkU3d.init();
                if (isFirstInit) {
                    try {
                        SdkU3d.getInst().handleOnStart();
                        SdkU3d.getInst().handleOnResume();
                        isFirstInit = false;

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }

        });
    }

    /**
     * Forwards the request string to ntCallbackSuccess; reflection exceptions are printed and
     * nothing is reported to Unity.
     */
    public static void callbackSuccess(String request) {

        try {
            SdkU3d.getInst().ntCallbackSuccess(request);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * supportId goes to the OrderInfo constructor and amount becomes its count. The currency is
     * also stored as the "currency" property before ntCheckOrder runs, so the SDK can read it
     * either way.
     */
    public static void ntCheckOrder(String supportId, String orderDesc, String currency, int amount) {
        OrderInfo orderInfo = new OrderInfo(supportId);
        orderInfo.setCount(amount);
        orderInfo.setOrderDesc(orderDesc);
        orderInfo.setOrderCurrency(currency);

        try {
            SdkU3d.getInst().setPropStr("currency", currency);
            SdkU3d.getInst().ntCheckOrder(orderInfo);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores uin as "UIN" and channel as "COMPACT_URL" before showing the view. Any type above 1
     * passes true, for example 2 gives true, while 1, 0 or a negative value gives false.
     */
    public static void ntShowCompactView(int type, String uin, String channel) {

        try {
            SdkU3d.getInst().setPropStr("UIN", uin);
            SdkU3d.getInst().setPropStr("COMPACT_URL", channel);

            if (type > 1) {
                SdkU3d.getInst().ntShowCompactView(true);
            } else {
                SdkU3d.getInst().ntShowCompactView(false);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * The web-view listener callback only logs; nothing is sent to Unity.
     */
    public void OnWebViewNativeCall(String methodId, String data) {
        UniSdkUtils.i(TAG, "OnWebViewNativeCall, action:" + methodId + ", data: " + data);
    }

    public static void ntSetWebViewListener() {
        // Registers the activity instance, so it must be called after onCreate.
        SdkMgr.getInst().setWebViewListener(instance, 1);
    }

    public static void ntOpenWebView(String URL) {
        // Sets WEBVIEW_BKCOLOR to "1" before every open, so each web view uses that setting.
        SdkMgr.getInst().setPropStr("WEBVIEW_BKCOLOR", "1");
        SdkMgr.getInst().ntOpenWebView(URL);
    }

    public static boolean ntHasNotification() {
        return SdkMgr.getInst().ntHasNotification();
    }

    @SuppressLint("NewApi")
    protected void onPause (){
        // Only IllegalArgumentException is caught here and in the other lifecycle forwarders
        // below.
        super.onPause();
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnPause();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected void onResume (){
        super.onResume();
        // Runs on every resume but only takes effect after permission_flag has been cleared. For
        // example, on return from app settings the grant is checked again.
        CheckPermission(true);
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnResume();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected void onStart (){
        super.onStart();
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnStart();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected void onRestart (){
        super.onRestart();
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnRestart();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    protected  void onStop(){
        super.onStop();
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnStop();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    protected void onDestroy() {
        super.onDestroy();

        // isFinishing separates a real finish from a destroy caused by recreation. Only a real
        // finish destroys the SDK instance and ends the process.
        if (isFinishing()) {
            Log.i(TAG, "application onDestroy");
            SdkU3d.destroyInst();
            System.exit(0);
        }
    }

    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Also requires sdkU3dInited, so results that arrive before Unity reports SDK init are
            // not forwarded.
            if(sdkU3d != null&&sdkU3dInited) {
                sdkU3d.handleOnActivityResult(requestCode, resultCode, data);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnNewIntent(intent);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected void onSaveInstanceState (Bundle bundle){
        super.onSaveInstanceState(bundle);
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnSaveInstanceState(bundle);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void onWindowFocusChanged (boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnWindowFocusChanged(hasFocus);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void onConfigurationChanged (Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnConfigurationChanged(newConfig);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    public void onBackPressed (){
        super.onBackPressed();
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnBackPressed();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * MIUI是否开起挖孔开关
     */
    public static boolean hasMIUINotchInScreen(){
        // Reads the hidden system property "ro.miui.notch" through reflection with a default of 0.
        // Only the value 1 gives true; a missing property, another value or any exception gives
        // false.
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("getInt", String.class, int.class);
            int rst = (Integer)method.invoke(null, "ro.miui.notch", 0);
            Log.d("hasMIUINotchInScreen", "hasMIUINotchInScreen value is :" + rst);
            return rst == 1;
        } catch (Exception e) {
            Log.e("hasMIUINotchInScreen", "hasMIUINotchInScreen:" + e.toString());
            return false;
        }
    }

    @Override
    public void querySkuDetailsFinished(List<SkuDetailsInfo> list) {
        UniSdkUtils.i(TAG, "OnQuerySkuDetailsFinished");
        JSONArray jsonArray = new JSONArray();
        for (SkuDetailsInfo skuDetailsInfo : list) {
            JSONObject temp = new JSONObject();
            try {
                temp.put(skuDetailsInfo.getProductId(), SkuDetailsInfo.obj2Json(skuDetailsInfo));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(temp);
        }
        UnityPlayer.UnitySendMessage("SDKManager","OnQuerySkuDetailsFinished", jsonArray.toString());
    }

    /**
     * Queries only when the SDK reports FEATURE_HAS_QUERYSKUDETAILS. Otherwise it logs a warning,
     * and Unity gets no OnQuerySkuDetailsFinished message.
     */
    public static void ntQuerySkuDetails(String ids, String type) {
        try {
            if(SdkU3d.getInst().hasFeature("FEATURE_HAS_QUERYSKUDETAILS")) {
                SdkU3d.ntQuerySkuDetails(ids, type);
            } else {
                Log.w("ntQuerySkuDetails", "no Feature MODE_HAS_QUERYSKUDETAILS");
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    //没有权限跳转到设置界面
    public static void OpenPermissionActive() {

        if(instance == null)
        {
            Log.e("openPerssionActive","instance not init");
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open this app's details page through a package URI. The other branch
        // covers API 8 and below with the older settings activity and extra.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", instance.getPackageName(), null));
        }else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", instance.getPackageName());
        }
        instance.startActivity(intent);
    }

    /**
     * The negative button sends "confirm" and the positive button sends "cancle" to
     * SDKManager.showSecTips. The dialog stays cancelable, so dismissing it with back sends no
     * message.
     */
    public static void ShowSecTips(String title, String content, final String negative, final String positive){
        if(instance == null){
            Log.w("showSecTips","AndroidPlugin.instance not init");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage("SDKManager","showSecTips","confirm");
            }
        });
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage("SDKManager","showSecTips","cancle");
            }
        });
        builder.show();
    }

    /**
     * 根据包名检测手机是否安装了该应用
     */
    public static boolean checkPackInfo(String packagename, Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 根据包名查找该应用的启动activity
     */
    public static Intent getAppOpenIntentByPackageName(String packagename, Context context) {
        // Lists launcher activities and takes the first one whose package matches. If none
        // matches, it returns null. Otherwise the same intent gets that component, keeping its
        // new-task flags.
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED| Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(mainIntent, 1);
        String className = null;
        for (int i = 0; i < resolveinfoList.size(); i++) {
            ResolveInfo resolveInfo = resolveinfoList.get(i);
            if (resolveInfo.activityInfo.packageName.equals(packagename)) {
                className = resolveInfo.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(className))
            return null;
        mainIntent.setComponent(new ComponentName(packagename, className));
        return mainIntent;
    }

    /**
     * Returns the given context when the package is its own. Otherwise it returns a context
     * created for the other package, or null if that package is not installed.
     */
    public static Context getPackageContext(String pkgName, Context context) {
        Context pkgContext = null;
        if (context.getPackageName().equals(pkgName)) {
            pkgContext = context;
        } else {
            try {
                pkgContext = context.createPackageContext(pkgName,Context.CONTEXT_INCLUDE_CODE| Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    /**
     * 根据包名启动该应用
     */
    public static boolean openPackage(String packagename, Context context) {
        // Launches another app through that app's context. For this app's own package it only
        // shows a toast and returns true without launching. It returns false when the package or
        // its launcher activity is not found.
        Context pkgContext = getPackageContext(packagename, context);
        Intent intent = getAppOpenIntentByPackageName(packagename, context);
        if (context == pkgContext) {
            Toast.makeText(pkgContext, packagename + " has opened",
                    Toast.LENGTH_LONG).show();
            return true;
        }
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }
}
