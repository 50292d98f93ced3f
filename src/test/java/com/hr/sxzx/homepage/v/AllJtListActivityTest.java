package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.college.v.CreateCollegeActivity;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.hr.sxzx.homepage.v.HomepageFragmentTest.click;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.waitForText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AllJtListActivityTest extends AppTestBase {

    /** The gallery: answers a picked image's file path */
    public static class Gallery extends ContentProvider {
        static String path;

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void hallsAndCollegesOpenFromHomeAndListPageByPage() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity home = HomepageFragmentTest.openHome();
        click(home.findViewById(R.id.fl_room));
        Intent intent = shadowOf(home).getNextStartedActivity();
        final Activity halls = Robolectric.buildActivity(AllJtListActivity.class, intent).setup().get();
        waitFor(() -> hallCount(halls) == 3);
        waitForText(halls, "王老师的营销讲堂", "师兄：李老师", "李老师财务课");
        assertEquals("1", BackendStandIn.requests().stream().filter(r -> r.path.endsWith("home/collegeMore")).findFirst().get().fields.get("page"));

        click(home.findViewById(R.id.iv_college));
        intent = shadowOf(home).getNextStartedActivity();
        final Activity colleges = Robolectric.buildActivity(AllSxyListActivity.class, intent).setup().get();
        waitForText(colleges, "远航物流商学院");
        ListView list = (ListView) colleges.findViewById(R.id.list_view);
        click(list.getChildAt(0).findViewById(R.id.ll_sxy_item));
        final Activity detail = Robolectric.buildActivity(SxyDetailActivity.class,
                shadowOf(colleges).getNextStartedActivity()).setup().get();
        waitForText(detail, "院长：陈院长  所在地：深圳");
        assertEquals("21", BackendStandIn.lastRequest("bussiness/auth/notDetail").fields.get("roomId"));
        click(detail.findViewById(R.id.tv_join));
        Intent course = shadowOf(detail).getNextStartedActivity();
        assertEquals(SxCourseListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("roomType"));
        assertEquals(21, course.getIntExtra("roomId", 0));
    }

    static int hallCount(Activity halls) {
        RecyclerView list = (RecyclerView) halls.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void createHallChecksLogoAndEachFieldThenCreatesIt() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        SharedPreferencesUtil.put("sxzx_object", "alipy_oss", "{\"code\":0,\"obj\":{\"credentials\":{\"accessKeyId\":\"STS.k\","
                + "\"accessKeySecret\":\"s\",\"securityToken\":\"t\",\"expiration\":\"2099-12-31T00:00:00Z\"}}}");
        final Activity create = Robolectric.buildActivity(CreateRoomActivity.class,
                new Intent().putExtra("roomType", "1")).setup().get();
        waitForText(create, "创建讲堂");
        click(create.findViewById(R.id.tv_create_right_now));
        assertEquals("请先上传LOGO", ShadowToast.getTextOfLatestToast());

        File photo = new File(create.getCacheDir(), "logo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Gallery.path = photo.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        click(create.findViewById(R.id.iv_pick_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photos));
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // the network drops during the upload: the user is told, and there is still no logo
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        BackendStandIn.stop();
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> "图片上传失败，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.start(port);
        click(create.findViewById(R.id.tv_create_right_now));
        assertEquals("请先上传LOGO", ShadowToast.getTextOfLatestToast());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> BackendStandIn.uploaded("jt_Head.jpg") != null);

        ((EditText) create.findViewById(R.id.et_name)).setText("新媒体运营讲堂");
        ((EditText) create.findViewById(R.id.et_city)).setText("杭州");
        click(create.findViewById(R.id.tv_create_right_now));
        assertEquals("请完善讲堂介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_introduce)).setText("从零开始做公众号");
        click(create.findViewById(R.id.tv_create_right_now));
        waitFor(create::isFinishing); // the photo picker already counts as a started screen
        BackendStandIn.Request sent = BackendStandIn.lastRequest("college/auth/add");
        assertEquals("新媒体运营讲堂", sent.fields.get("name"));
        assertEquals("杭州", sent.fields.get("address"));
        assertTrue(sent.fields.get("img").endsWith("jt_Head.jpg"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Robolectric.buildActivity(CreateCollegeActivity.class).setup().get());
    }
}
