package com.zaldemex.talk.database;

import static org.junit.Assert.assertEquals;

import com.zaldemex.talk.models.HistoryMsgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.AppContextHolder;

/**
 * The talk history cache: a message stored again under the same id replaces the stored one, and
 * a group's history pages back from a message id.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkDatabaseTest {

    private static HistoryMsgModel message(long id, long gid, String body) {
        HistoryMsgModel model = new HistoryMsgModel();
        model.setId(id);
        model.setReceiver(gid);
        model.setBody(body);
        return model;
    }

    @Test
    public void historyIsReplacedByIdAndPagedBackwards() {
        // the talk part's start-up in MiTalkiApp hands the app to AppContextHolder; until it does
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.init(RuntimeEnvironment.getApplication());
        }
        HistoryMsgDao dao = TalkDatabase.getInstance().getHistoryMsgDao();
        dao.insertBatch(Arrays.asList(message(1, 50, "a"), message(2, 50, "b"), message(3, 50, "c"), message(4, 60, "x")));
        dao.insertBatch(Arrays.asList(message(2, 50, "b2")));

        List<HistoryMsgModel> page = dao.findByGidAndLastId(50, Long.MAX_VALUE, 2);
        assertEquals(Arrays.asList(3L, 2L), Arrays.asList(page.get(0).getId(), page.get(1).getId()));
        assertEquals("b2", page.get(1).getBody());
        assertEquals(1, dao.findByGidAndLastId(50, 2, 10).size());

        dao.deleteBatch(50);
        assertEquals(0, dao.findByGidAndLastId(50, Long.MAX_VALUE, 10).size());
        assertEquals("x", dao.findLastByGid(60).getBody());
    }
}
