/*
 * Asks the user for runtime permissions an activity lacks, in two groups. The live group is
 * camera, microphone, wake lock and audio settings; the common group is external storage read and
 * write. Each method collects only the ungranted ones and issues a single request, so permissions
 * already granted are not asked again.
 */
package com.hr.sxzx.live.p;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.MODIFY_AUDIO_SETTINGS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 权限管理，需要的应用权限检测
 */

public class PermissionsManager {

    public void checkLivePermission(Activity mActivity) {
        List<String> permissions = new ArrayList<String>();
        // 仅在 6.0 (API 23) 及以上检测运行时权限
        if (Build.VERSION.SDK_INT >= 23) {
            // checkSelfPermission on Activity exists only from API 23, which is why these calls
            // sit inside the version guard.
            if (mActivity.checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(CAMERA);
            }
            if (mActivity.checkSelfPermission(RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(RECORD_AUDIO);
            }
            if (mActivity.checkSelfPermission(WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(WAKE_LOCK);
            }
            if (mActivity.checkSelfPermission(MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(MODIFY_AUDIO_SETTINGS);
            }
        }
        // Below API 23 the list stays empty, so no request is made; permissions there are granted
        // at install time.
        if (permissions.size() != 0) {

            // Both methods use request code 0; the outcome arrives in the activity's
            // onRequestPermissionsResult.
            mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
        }
    }

    public void checkCommonPermission(Activity activity) {
        List<String> Commonpermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commonpermissions.add(WRITE_EXTERNAL_STORAGE);
            }
            if (activity.checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commonpermissions.add(READ_EXTERNAL_STORAGE);
            }
        }
        if (Commonpermissions.size() != 0) {

            activity.requestPermissions(Commonpermissions.toArray(new String[Commonpermissions.size()]), 0);
        }
    }
}
