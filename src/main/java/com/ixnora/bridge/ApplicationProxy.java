/*
 * Application-level lifecycle hooks for the host SDK's IApplicationListener. The attach and create
 * hooks only write info logs, while the configuration-change, low-memory and terminate hooks do
 * nothing. A private helper finds the current process name by matching this process's pid against
 * the list of running processes.
 */
package com.ixnora.bridge;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.cynevel.sdk.common.IApplicationListener;
import com.cynevel.sdk.utils.SGDebug;

public class ApplicationProxy implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Application pApplication, Context base) {
        SGDebug.print_i("*********onProxyAttachBaseContext*********");
    }

    @Override
    public void onProxyConfigurationChanged(Application pApplication,
                                            Configuration newConfig) {
    }

    @Override
    public void onProxyCreate(Application pApplication) {
        SGDebug.print_i("*********onProxyCreate*********");
    }

    /**
     * Returns the name of the running process whose pid equals this process's pid. It returns an
     * empty string when no entry matches or when any step of the lookup throws, for example a null
     * process list during iteration.
     */
    private String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    SGDebug.print_d("processName=" + appProcess.processName);
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SGDebug.print_e("getCurProcessName exception: " + e.getMessage());
        }
        return "";
    }

    @Override
    public void onProxyLowMemory(Application pApplication) {
    }

    @Override
    public void onProxyTerminate(Application pApplication) {
    }
}
