/*
 * Robolectric tests for the search screen, the answer list and AnswerDao's sources. The logged-in
 * test registers an account through TestHost and stores its token. It then clicks search and
 * builds AnswerActivity from the intent that was started, and waits for the RecyclerView to fill
 * with one answer per source. The other tests check that empty questions start nothing and that
 * the DAO throws on a missing answer or a refused token.
 */
package com.belvevan.study.search;

import static com.belvevan.study.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvevan.study.TestHost;
import com.belvevan.study.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The application's shadow supplies the intents started by the search screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        TestHost.awaitUp();
    }

    @Test
    public void questionSearchedListsAnswersOfSeveralSourcesWithImage() throws Exception {
        String email = TestHost.newEmail("search");
        // A fresh account's token is stored as the login, which adds the member source's answer as
        // a sixth row.
        TestHost.storeLogin(app, email, TestHost.registerAndLogin(email, "搜题", "secret1"));
        MainActivity search = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.a_search_edt_question)).setText("勾股定理讲的是什么");
        search.findViewById(R.id.a_search_btn_search).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("勾股定理讲的是什么", started.getStringExtra("question"));

        // AnswerActivity is built from the intent the search button started, so it receives the
        // question extra.
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class, started).setup().get();
        assertEquals("勾股定理讲的是什么", ((TextView) answers.findViewById(R.id.a_answer_text_question)).getText().toString());
        RecyclerView list = answers.findViewById(R.id.a_answer_list_answers);
        // The adapter is set only once answers arrive.
        waitUntil(() -> list.getAdapter() != null);
        // tt0, tt2, tt3, tt4, tt7 and, logged in, tt8
        assertEquals(6, list.getAdapter().getItemCount());

        Set<String> origins = new HashSet<>();
        // RecyclerView binds only rows near the visible area, so each position is scrolled to and
        // its holder awaited. Six distinct origin labels show that each row came from a different
        // source.
        for (int i = 0; i < 6; i++) {
            list.scrollToPosition(i);
            int position = i;
            waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            TextView origin = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.i_answer_text_origin);
            origins.add(origin.getText().toString());
        }
        assertTrue(origins.contains("搜索来源于：全能搜题"));
        assertTrue(origins.contains("搜索来源于：会员题库"));
        assertEquals(6, origins.size());

        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView answer = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.i_answer_text_answer);
        // The first answer holds exactly one ImageSpan, loaded asynchronously, and the wait ends
        // once its drawable's bounds are 160 pixels wide.
        waitUntil(() -> {
            ImageSpan[] images = ((Spanned) answer.getText()).getSpans(0, answer.getText().length(), ImageSpan.class);
            return images.length == 1 && images[0].getDrawable().getBounds().width() == 160;
        });
    }

    @Test
    public void emptyQuestionStartsNoSearch() {
        MainActivity search = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText question = search.findViewById(R.id.a_search_edt_question);
        question.setText("中国的首都");
        // The backspace button clears the whole question.
        search.findViewById(R.id.a_search_btn_backspace).performClick();
        assertEquals("", question.getText().toString());
        search.findViewById(R.id.a_search_btn_search).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("请先输入题目", ShadowToast.getTextOfLatestToast());

        // actionStart with an empty question starts nothing. An AnswerActivity built without a
        // question finishes at once and shows a toast.
        AnswerActivity.actionStart("");
        assertNull(shadowOf(app).getNextStartedActivity());
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        assertTrue(answers.isFinishing());
        assertEquals("问题不见啦，请重新输入试试？", ShadowToast.getTextOfLatestToast());

        // The back button finishes the search screen.
        search.findViewById(R.id.a_search_btn_goback).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void sourceWithoutAnswerOrTokenThrows() {
        // The DAO is reached through getInstance. Each source method throws IOException whose
        // message contains the HTTP status: 404 when the source has no answer, and 401 when the
        // member source gets an empty token.
        AnswerDao dao = AnswerDao.getInstance();
        try {
            dao.apiSeekTT0("量子纠缠色彩斑斓");
            throw new AssertionError("no answer expected");
        } catch (java.io.IOException expected) {
            assertTrue(expected.getMessage().contains("404"));
        }
        try {
            dao.apiSeekTT8("中国的首都是哪里", "");
            throw new AssertionError("refusal expected");
        } catch (java.io.IOException expected) {
            assertTrue(expected.getMessage().contains("401"));
        }
    }
}
