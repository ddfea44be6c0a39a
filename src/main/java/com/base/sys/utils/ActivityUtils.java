/*
 * Builds an explicit Intent for a target Activity class and launches it from the given Activity,
 * optionally letting the caller fill the Intent first. All four public starters go through
 * launchActivity, and redirectToLogin uses the plain starter to open the login screen.
 */
package com.base.sys.utils;

import android.app.Activity;
import android.content.Intent;

import com.galvavik.android.login.LoginsActivity;
import com.galvavik.android.sys.AppLog;

public class ActivityUtils {


    public interface IntentSetter {
        void setIntent(Intent intent);
    }

    public static void startActivity(Activity activity, Class<?> className) {
        launchActivity(activity, className, null, 0);
    }

    public static void startActivityForResult(Activity activity, Class<?> className, int requestCode) {
        launchActivity(activity, className, null, requestCode);
    }

    public static void startActivityWithIntent(Activity activity, Class<?> className, IntentSetter intentSetter) {
        launchActivity(activity, className, intentSetter, 0);
    }

    public static void startActivityForResultWithIntent(Activity activity, Class<?> className,  int requestCode, ActivityUtils.IntentSetter intentSetter) {
        launchActivity(activity, className, intentSetter, requestCode);
    }

    /**
     * A null activity does nothing, and any launch failure is logged and swallowed, so callers
     * never see an exception from here.
     */
    protected static void launchActivity(Activity activity, Class<?> className, IntentSetter intentSetter, int requestCode) {
        if(CheckUtils.isNull(activity) == false){
            try{
                Intent intent = new Intent(activity, className);
                if (CheckUtils.isNotNull(intentSetter)) {
                    intentSetter.setIntent(intent);
                }
                // Request code 0 means no result, so startActivityForResult called with 0 behaves
                // like startActivity.
                if (requestCode == 0) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            }catch (Throwable t){
                AppLog.error(t);
            }
        }
    }

    /**
     * 跳转至登录页
     */
    public static void redirectToLogin(Activity activity) {
        if(activity == null ){
            return;
        }
        startActivity(activity,LoginsActivity.class);
        // The current screen is finished unless it is the login screen itself, which stays open
        // under the newly started one.
        if(activity instanceof LoginsActivity == false){
            activity.finish();
        }
    }


}
