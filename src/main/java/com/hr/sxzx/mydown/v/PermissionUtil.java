package com.hr.sxzx.mydown.v;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.better.appbase.utils.ToastTools;

/**
 * Holds only static helpers; being abstract, it can't be instantiated directly.
 */
public abstract class PermissionUtil {

    /**
     * 验证各权限是否通过
     */
    public static boolean verifyPermissions(int[] grantResults) {

        // At least one result must be checked.
        if(grantResults.length < 1){
            // An empty result array counts as not granted, so an interrupted request never passes.
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否拥有摄像头权限
     */
    public static boolean isCameraGranted(@NonNull Activity activity, @NonNull int requestCode) {
        // Returns true only if the camera is already granted. Otherwise it starts a request and
        // returns false, and the outcome arrives in the activity's onRequestPermissionsResult
        // under the same requestCode.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Camera permission has not been granted.
            // Provide an additional rationale to the user if the camera request was denied before.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                // The toast only adds an explanation. Both branches request the same permission
                // with the same code.
                ToastTools.showToast("需要使用摄像头");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            } else {
                // Request the camera permission.
                // The callback method gets the result of the request.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            }
        } else {
            // Camera permission has been granted
            return true;
        }
        return false;
    }
}
