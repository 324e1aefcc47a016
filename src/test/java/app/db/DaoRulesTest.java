/*
 * Checks the rules of the ObjectBox-backed DAOs under Robolectric: replace-on-save by key, lookups
 * that need every string key to match, deletes and clears, newest-first ordering with limits and
 * pages, a time window on invites, answers that follow stored flags, and reopening a closed store.
 * Every DAO is reached through getInstance, and each test starts by dropping the shared manager
 * instance.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.base.common.app.AppContextHolder;
import app.db.dao.ExpandMenuDao;
import app.db.dao.FirstSelectLikeDao;
import app.db.dao.GroupTemporaryDao;
import app.db.dao.HotQuickReplyTipsDao;
import app.db.dao.IntimateFriendDao;
import app.db.dao.InviteDao;
import app.db.dao.LiveRoomGiftDao;
import app.db.dao.LoginWayDao;
import app.db.dao.PickupListDao;
import app.db.dao.TrendsLikeDao;
import app.db.dao.UserClipDao;
import app.db.dao.UserInfoCardDao;

import com.lansator.needou.commonsdk.db.entity.ExpandMenuEntity;
import com.lansator.needou.commonsdk.db.entity.FirstSelectLikeEntity;
import com.lansator.needou.commonsdk.db.entity.IntimateFriendEntity;
import com.lansator.needou.commonsdk.db.entity.InviteEntity;
import com.lansator.needou.commonsdk.db.entity.LiveRoomGiftEntity;
import com.lansator.needou.commonsdk.db.entity.LoginWayEntity;
import com.lansator.needou.commonsdk.db.entity.PickupListEntity;
import com.lansator.needou.commonsdk.db.entity.TrendsLikeEntity;
import com.lansator.needou.commonsdk.db.entity.UserInfoCardEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {

    @Before
    public void openFreshStore() {
        // Gives the code under test the Robolectric application as its context before any DAO
        // runs.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // Nulling the static field discards the manager an earlier test left behind.
        ObjectBoxManager.instance = null;
    }

    @Test
    public void savedRecordIsReadBackAndSavingAgainReplacesIt() {
        UserInfoCardEntity card = new UserInfoCardEntity();
        card.userId = "7";
        UserInfoCardDao.getInstance().saveCard(card);
        UserInfoCardEntity again = new UserInfoCardEntity();
        again.userId = "7";
        // A second entity with the same userId must take the first one's _id, leaving one record
        // that findCard returns for "7", with none for "8".
        UserInfoCardDao.getInstance().saveCard(again);

        assertEquals(card._id, again._id);
        assertEquals(1, UserInfoCardDao.getInstance().getCardBox().query().build().find().size());
        assertEquals(card._id, UserInfoCardDao.getInstance().findCard("7")._id);
        assertNull(UserInfoCardDao.getInstance().findCard("8"));

        // Setting the flag true and then false for one pair updates a single record instead of
        // adding a second, and the last value wins.
        UserClipDao.getInstance().setClipOut("me", "7", true);
        UserClipDao.getInstance().setClipOut("me", "7", false);
        assertTrue(UserClipDao.getInstance().exists("me", "7"));
        assertFalse(UserClipDao.getInstance().isOut("me", "7"));
        assertEquals(1, UserClipDao.getInstance().getClipBox().query().build().find().size());
    }

    @Test
    public void queriesByStringKeyReturnOnlyTheMatches() {
        PickupListEntity pickup = new PickupListEntity();
        pickup.myUserId = "me";
        pickup.userId = "a";
        PickupListDao.getInstance().save(pickup);
        // The user and the owner must both match; a different user or a different owner gives
        // false.
        assertTrue(PickupListDao.getInstance().existsByUserAndMyUser("me", "a"));
        assertFalse(PickupListDao.getInstance().existsByUserAndMyUser("me", "b"));
        assertFalse(PickupListDao.getInstance().existsByUserAndMyUser("other", "a"));

        GroupTemporaryDao.getInstance().addUser("g1", "12");
        assertTrue(GroupTemporaryDao.getInstance().containsUser("g1", "12"));
        assertFalse(GroupTemporaryDao.getInstance().containsUser("g1", "99"));
        assertFalse(GroupTemporaryDao.getInstance().containsUser("g2", "12"));
        GroupTemporaryDao.getInstance().addUser("g1", "3");
        assertTrue(GroupTemporaryDao.getInstance().containsUser("g1", "3"));
        // With "12" and "3" stored for g1, "2" is still absent, so membership is by whole id, not
        // by substring.
        assertFalse(GroupTemporaryDao.getInstance().containsUser("g1", "2"));
        GroupTemporaryDao.getInstance().removeGroup("g1");
        assertFalse(GroupTemporaryDao.getInstance().containsUser("g1", "12"));
        assertFalse(GroupTemporaryDao.getInstance().containsUser("g1", "3"));

        for (String userId : new String[]{"a", "b", "c"}) {
            IntimateFriendEntity friend = new IntimateFriendEntity();
            friend.userId = userId;
            friend.loginUserId = "me";
            IntimateFriendDao.getInstance().save(friend);
        }
        // Of a, c and x only the saved a and c match for owner me; x is skipped and the result
        // comes back as a then c.
        List<IntimateFriendEntity> friends = IntimateFriendDao.getInstance().findByUserIds(new ArrayList<>(Arrays.asList("a", "c", "x")), "me");
        assertEquals(2, friends.size());
        assertEquals("a", friends.get(0).userId);
        assertEquals("c", friends.get(1).userId);
        assertTrue(IntimateFriendDao.getInstance().findByUserIds(new ArrayList<>(Arrays.asList("a")), "other").isEmpty());
    }

    @Test
    public void recordsAreDeletedAndCleared() {
        FirstSelectLikeEntity like = new FirstSelectLikeEntity();
        like.userId = "u";
        like.loginUserId = "me";
        FirstSelectLikeDao.getInstance().saveLike(like);
        // The wrong owner leaves the like in place and the right one deletes it, so removal needs
        // both ids to match.
        FirstSelectLikeDao.getInstance().removeLike("u", "other");
        assertEquals(like._id, FirstSelectLikeDao.getInstance().findByUserId("u")._id);
        FirstSelectLikeDao.getInstance().removeLike("u", "me");
        assertNull(FirstSelectLikeDao.getInstance().findByUserId("u"));

        ExpandMenuEntity menu = new ExpandMenuEntity();
        menu.id = 3;
        menu.type = "chat";
        menu.isNew = true;
        // One new menu item of type chat makes hasNew true and is found by type and by id 3;
        // clearAll removes it, so the checks turn false and null.
        ExpandMenuDao.getInstance().saveAll(Arrays.asList(menu));
        assertTrue(ExpandMenuDao.getInstance().hasNew());
        assertEquals(1, ExpandMenuDao.getInstance().query("chat").size());
        assertEquals("chat", ExpandMenuDao.getInstance().findById(3).type);
        ExpandMenuDao.getInstance().clearAll();
        assertFalse(ExpandMenuDao.getInstance().hasNew());
        assertNull(ExpandMenuDao.getInstance().findById(3));
    }

    @Test
    public void loginWayKeepsTheLastLoginPerPhoneNewestFirst() {
        // Four logins over three phones: 138 at 1 and again at 5, 139 at 3, 137 at 2. Only the
        // latest per phone is kept, so newest first is 138 at 5, 139 at 3, 137 at 2; a limit of 2
        // keeps the first two, and 10 returns all three.
        saveLogin("138", 1);
        saveLogin("139", 3);
        saveLogin("137", 2);
        saveLogin("138", 5);
        // The head image is set by phone on the existing 139 record, which ranks second below.
        LoginWayDao.getInstance().updateHeadImg("139", "head.png");

        List<LoginWayEntity> recent = LoginWayDao.getInstance().findRecent(2);
        assertEquals(2, recent.size());
        assertEquals("138", recent.get(0).phoneNumber);
        assertEquals(5, recent.get(0).loginTime);
        assertEquals("head.png", recent.get(1).headImg);
        assertEquals(3, LoginWayDao.getInstance().findRecent(10).size());
    }

    @Test
    public void roomGiftsComeNewestFirstInPages() {
        // Five gifts in r1 with timestamps 1 to 5, plus one in r2 at 9 that must never appear.
        for (long time = 1; time <= 5; time++) {
            saveGift("r1", time);
        }
        saveGift("r2", 9);

        // Newest first the r1 timestamps run 5, 4, 3, 2, 1; the call with 1 and 2 must return 4
        // and 3, so it skips one record and takes two.
        List<LiveRoomGiftEntity> page = LiveRoomGiftDao.getInstance().findByRoom("r1", 1, 2);
        assertEquals(2, page.size());
        assertEquals(4, page.get(0).timestamp);
        assertEquals(3, page.get(1).timestamp);
    }

    @Test
    public void inviteAnswersHasInvitedWithinItsWindow() {
        // An invite is keyed by its kind as well as the pair: a saved family invite for u1 answers
        // true only for family and u1.
        InviteDao.getInstance().saveInviteTime("family", "me", "u1");
        assertTrue(InviteDao.getInstance().hasInvited("family", "me", "u1"));
        assertFalse(InviteDao.getInstance().hasInvited("info", "me", "u1"));
        assertFalse(InviteDao.getInstance().hasInvited("family", "me", "u2"));

        InviteEntity old = new InviteEntity();
        old.myUserId = "me";
        old.userId = "u3";
        // An entity put straight into the box with both times three minutes back must fall outside
        // hasInvited's window, while isInviteValid for info still answers true.
        old.inviteGroupTime = System.currentTimeMillis() - 3 * 60 * 1000;
        old.inviteInfoTime = old.inviteGroupTime;
        InviteDao.getInstance().getInviteBox().put(old);
        assertFalse(InviteDao.getInstance().hasInvited("family", "me", "u3"));
        assertTrue(InviteDao.getInstance().isInviteValid("info", "me", "u3"));
    }

    @Test
    public void likesAndTipsFollowTheirFlags() {
        // The stored flag decides isLiked: t1 was saved true and t2 false.
        TrendsLikeDao.getInstance().save(new TrendsLikeEntity("me", "t1", "u", true));
        TrendsLikeDao.getInstance().save(new TrendsLikeEntity("me", "t2", "u", false));
        assertTrue(TrendsLikeDao.getInstance().isLiked("me", "t1"));
        assertFalse(TrendsLikeDao.getInstance().isLiked("me", "t2"));

        // Tips show for a pair until saveTips records it, and stay on for a pair never saved.
        assertTrue(HotQuickReplyTipsDao.getInstance().shouldShowTips("me", "u"));
        HotQuickReplyTipsDao.getInstance().saveTips("me", "u");
        assertFalse(HotQuickReplyTipsDao.getInstance().shouldShowTips("me", "u"));
        assertTrue(HotQuickReplyTipsDao.getInstance().shouldShowTips("me", "v"));
    }

    @Test
    public void closedStoreIsReopened() {
        // After closing the store, the manager must hand back an open one, and a DAO write and
        // read must work on it.
        ObjectBoxManager.getInstance().getBoxStore().close();
        assertFalse(ObjectBoxManager.getInstance().getBoxStore().isClosed());
        UserClipDao.getInstance().setClipOut("me", "7", true);
        assertTrue(UserClipDao.getInstance().isOut("me", "7"));
    }

    private static void saveLogin(String phone, long time) {
        LoginWayEntity login = new LoginWayEntity();
        login.phoneNumber = phone;
        login.loginTime = time;
        LoginWayDao.getInstance().save(login);
    }

    private static void saveGift(String roomId, long time) {
        LiveRoomGiftEntity gift = new LiveRoomGiftEntity();
        gift.roomId = roomId;
        gift.timestamp = time;
        LiveRoomGiftDao.getInstance().save(gift);
    }
}
