package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SoulPermission library (served only by JitPack): checks runtime permissions,
 * requests the missing ones from the current activity through a headless fragment, and answers
 * the listener with all of them granted or with the refused ones. InitProvider (in the manifest)
 * starts it so it knows the current activity.
 */
public class SoulPermission {
    private static final int REQUEST_CODE = 0x50;
    private static final SoulPermission instance = new SoulPermission();

    private Context appContext;
    private Activity topActivity;

    public static SoulPermission getInstance() {
        return instance;
    }

    void init(Application application) {
        appContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Permission[] refused = refused(permissions.getPermissions());
        if (refused.length == 0 || topActivity == null) {
            answer(permissions.getPermissions(), listener);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.getPermissions();
        fragment.listener = listener;
        topActivity.getFragmentManager().beginTransaction().add(fragment, "soul_permission").commitAllowingStateLoss();
    }

    private Permission[] refused(Permission[] permissions) {
        List<Permission> refused = new ArrayList<>();
        for (Permission permission : permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission.permissionName) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused.toArray(new Permission[0]);
    }

    private void answer(Permission[] permissions, CheckRequestPermissionsListener listener) {
        Permission[] refused = refused(permissions);
        if (refused.length == 0) {
            listener.onAllPermissionOk(permissions);
        } else {
            listener.onPermissionDenied(refused);
        }
    }

    /** Asks for the permissions when added; answers once the user has decided. */
    public static class RequestFragment extends Fragment {
        Permission[] permissions;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            String[] names = new String[permissions.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = permissions[i].permissionName;
            }
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            instance.answer(permissions, listener);
        }
    }
}
