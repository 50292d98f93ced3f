/*
 * Tests the search screen. search builds the screen from an intent, types a word and fires the
 * keyboard's search action. Type 1, which is what home passes, queries home/search with the
 * keywords and a size of 5 and lists people, halls and courses. A person hit opens that person's
 * page. Type 2 sends the word as the name to home/collegeMore, and only the matching hall shows.
 * An empty word is refused with a toast and sends nothing, while a word with no match shows the
 * no-data view.
 */
package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.hr.sxzx.homepage.v.HomepageFragmentTest.click;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.waitForText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchViewActivityTest extends AppTestBase {

    static Activity search(Intent intent, String word) {
        Activity screen = Robolectric.buildActivity(SearchViewActivity.class, intent).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.et_search_content);
        input.requestFocus();
        // Robolectric keeps its own current focus: hand it the field the user types in
        shadowOf(screen).setCurrentFocus(input);
        input.setText(word);
        // Fires the editor action the keyboard's search key sends, so the screen's action listener
        // runs the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void homeSearchListsWhatTheBackendFindsAndOpensAPerson() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity home = HomepageFragmentTest.openHome();
        click(home.findViewById(R.id.rl_search));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The home search entry opens the screen with search_type 1.
        assertEquals(1, intent.getIntExtra("search_type", 0));

        final Activity screen = search(intent, "营销");
        waitForText(screen, "营销顾问刘明");
        waitForText(screen, "王老师的营销讲堂", "师兄：王老师",
                "社群营销入门", "主讲人：王老师", "回放", "860次观看");
        assertEquals("营销", BackendStandIn.lastRequest("home/search").fields.get("keywords"));
        assertEquals("5", BackendStandIn.lastRequest("home/search").fields.get("size"));

        ListView list = (ListView) screen.findViewById(R.id.list_view);
        // The third row (index 2) is the person hit; the click goes to its inner item view.
        click(list.getChildAt(2).findViewById(R.id.search_person_item));
        Intent person = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchPersonActivity.class.getName(), person.getComponent().getClassName());
        final Activity personScreen = Robolectric.buildActivity(SearchPersonActivity.class, person).setup().get();
        waitForText(personScreen, "把复杂的事讲简单");
        waitForText(personScreen, "某咨询公司合伙人");
        // The person's page asks for that person's details with accId "77".
        assertEquals("77", BackendStandIn.lastRequest("account/personInfo").fields.get("accId"));
    }

    @Test
    public void hitsFoundByTheirTeacherStillShowTheirOwnTitles() throws Exception {
        // Serves the stored answer for "营销" to a search for "王老师". The hits' titles do not contain
        // the typed word, yet they must still show. The path is relative to the working directory,
        // and a missing file throws an IOException.
        BackendStandIn.answer("/api_v2/home/search", new String(Files.readAllBytes(
                Paths.get("stubs/backend-data/api_v2/home/search@keywords=营销.json")), "UTF-8"));
        Activity screen = search(new Intent().putExtra("search_type", 1), "王老师");
        waitForText(screen, "营销顾问刘明", "社群营销入门");
    }

    @Test
    public void emptyWordIsRefusedAndAWordWithNoMatchShowsNoData() throws Exception {
        Intent intent = new Intent().putExtra("search_type", 1);
        final Activity screen = search(intent, "");
        // The empty word is refused before any request is made, which the null check below
        // confirms.
        click(screen.findViewById(R.id.iv_search));
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("home/search"));

        ((EditText) screen.findViewById(R.id.et_search_content)).setText("量子");
        click(screen.findViewById(R.id.iv_search));
        // A word with no match makes the no-data layout visible and shows its message.
        waitFor(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        waitForText(screen, "没有找到相关内容");
    }

    @Test
    public void hallSearchSendsTheNameToTheHallList() throws Exception {
        final Activity screen = search(new Intent().putExtra("search_type", 2), "财务");
        waitForText(screen, "李老师财务课");
        assertEquals("财务", BackendStandIn.lastRequest("home/collegeMore").fields.get("name"));
        // The hall search shows only the hall that matches, not other halls.
        assertTrue(!texts(screen).contains("王老师的营销讲堂"));
    }
}
