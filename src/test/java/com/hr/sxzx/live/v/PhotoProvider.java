package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** The phone's gallery as the cover pickers query it: one photo file, its path in the DATA column. */
public class PhotoProvider extends ContentProvider {

    static final String AUTHORITY = "com.hr.sxzx.test.gallery";
    static File photo;

    /** Answers the gallery pick the activity started with one photo (a small JPEG file). */
    static void pickPhoto(Activity activity) throws IOException {
        photo = File.createTempFile("cover", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        Robolectric.buildContentProvider(PhotoProvider.class).create(info);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent().setData(Uri.parse("content://" + AUTHORITY + "/images/1"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{photo.getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
