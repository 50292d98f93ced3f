/*
 * Asks the user at runtime for groups of dangerous permissions on behalf of the Activity given to
 * the constructor. Each request method collects only the permissions not yet granted and calls
 * requestPermissions once with them. It skips the call when everything is already granted. Below
 * Android 6.0 the methods do nothing, since permissions are granted at install time there. All
 * four methods use request code 0, so onRequestPermissionsResult must inspect the returned
 * permission names to tell the groups apart.
 */
package com.hr.sxzx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请
 */

public class PermissionsManager {

    /**
     * Used both for the grant checks and for the request, and it is the activity that receives the
     * result callback.
     */
    private Activity activity = null;

    public PermissionsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 动态获取拨打电话权限
     */
    public void phoneCallPermission(){
        List<String> permissionsList = new ArrayList<>();

        // checkSelfPermission and requestPermissions exist on Activity only from API 23, so the
        // whole body is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**
             * permission: android.permission.CALL_PHONE (打电话)
             */
            if(activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.CALL_PHONE);
            }
            // The request is skipped when the permission is already held, so no result callback
            // follows in that case.
            if (permissionsList.size() != 0) {
                // The request is asynchronous: the grant result arrives later in the activity's
                // onRequestPermissionsResult with request code 0.
                activity.requestPermissions(permissionsList.toArray(new
                        String[permissionsList.size()]), 0);
            }
        }
    }

    /**
     * 动态获取拍照权限
     */
    public void getImagePermission(){
        // Checks camera, both external-storage permissions and phone state, and requests whichever
        // are missing in one call.
        List<String> permissionsList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissionsList.size() != 0) {
                activity.requestPermissions(permissionsList.toArray(new
                        String[permissionsList.size()]), 0);
            }
        }
    }

    /**
     * 动态获取直播权限
     */
    public void getLivePermission(){
        // Requests whichever of the audio-recording, wake-lock and audio-settings permissions are
        // not granted, again in one call.
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if(activity.checkSelfPermission(Manifest.permission.WAKE_LOCK)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            }
            if(activity.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            if (permissionsList.size() != 0) {
                activity.requestPermissions(permissionsList.toArray(new
                        String[permissionsList.size()]), 0);
            }
        }
    }

    /**
     * 动态获取GPS权限
     */
    public void getLocationPermission(){
        // Coarse and fine location are checked separately, so if only fine is missing, only fine
        // is requested.
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // Uses the same empty-list guard as the other methods, with request code 0 again.
            if (permissionsList.size() != 0) {
                activity.requestPermissions(permissionsList.toArray(new
                        String[permissionsList.size()]), 0);
            }
        }
    }
}
