/*
 * Robolectric tests that drive ForumProfileAdapter through a real ListView holding one post of six
 * rows, checking what each row shows and where taps lead. showPost builds the rows in a fixed
 * order (header, subject, message, media grid, video, footer), so row(n) picks one by position.
 * res() turns JSON into media entries with PIC swapped for a temporary PNG's file URL. The click
 * listener appends to the shared calls list, so a test can assert the exact order of callbacks.
 * setUp resets the AccountUtil and PrefUtil singletons first, so account state saved by one test
 * is not seen by the next.
 */
package com.calrarex.pay.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.TestSupport;
import com.calrarex.pay.adapter.ForumProfileAdapter.ViewBean;
import com.calrarex.pay.adapter.ForumProfileAdapter.ViewType;
import com.calrarex.pay.core.DateUtils;
import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.PapaPlugin;
import com.calrarex.pay.pa.activity.ImagePagerActivity;
import com.calrarex.pay.pa.activity.ShareWebBackDirectActivity;
import com.calrarex.pay.pa.dto.AccountUtil;
import com.calrarex.pay.pa.dto.ForumBean.ForumPostsBean.ResBean;
import com.calrarex.pay.pa.dto.ForumBean.ForumPostsBean.TagInfo;
import com.calrarex.pay.pa.dto.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForumProfileAdapterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    /**
     * A real ListView gives getView a genuine parent to inflate against.
     */
    private ListView list;
    private String pic;
    /**
     * Each callback is recorded as "<name> <id>" in call order; JUnit makes a new test object per
     * method, so the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        app = RuntimeEnvironment.getApplication();
        list = new ListView(app);
        // A 4x3 PNG in the temporary folder; its file URL is what PIC becomes, and its width 4 is
        // how a decoded thumbnail is recognised later.
        pic = TestSupport.png(tmp.newFile("p.png"), 4, 3).toURI().toString();
    }

    /** Media of a post; PIC stands for the picture file's URL. */
    private List<ResBean> res(String json) {
        // Every PIC is replaced in the raw text before parsing, so each thumb:'PIC' becomes the
        // file URL while an empty thumb stays empty.
        return Arrays.asList(JsonMapper.getInstance().fromJson(json.replace("PIC", pic), ResBean[].class));
    }

    private static List<TagInfo> tags(String... names) {
        List<TagInfo> tags = new ArrayList<>();
        for (String name : names) {
            // Each tag is parsed from {"name":...}, so only its name is set.
            tags.add(JsonMapper.getInstance().fromJson("{\"name\":\"" + name + "\"}", TagInfo.class));
        }
        return tags;
    }

    /** One post: header, subject, message, five pictures, a video and a footer. */
    private void showPost(List<ResBean> media, List<String> large) {
        ForumProfileAdapter adapter = new ForumProfileAdapter(app);
        // Post id 11 and forum id 22 recur across the rows, so recorded callbacks can be told
        // apart: post, praise and delete report 11, forum reports 22.
        adapter.setItems(Arrays.asList(
                new ViewBean(ViewType.POST_HEADER, new ViewBean.PostHeader(false, null, "小明", 1500000000L, true, 11, 22, true)),
                new ViewBean(ViewType.POST_SUBJECT, new ViewBean.PostSubject(true, "新版本", 11, 22, true, "50", tags("攻略"))),
                new ViewBean(ViewType.POST_MESSAGE, new ViewBean.PostMessage(false, "正文", 11, 22, false, null, tags("新手", "问答"))),
                new ViewBean(ViewType.POST_IMAGE_THUMBNAIL, new ViewBean.PostImageThumbnail(media, large, 11)),
                new ViewBean(ViewType.POST_VIDEO_THUMBNAIL, new ViewBean.PostVideoThumbnail(null, "http://v/1.mp4", "t")),
                new ViewBean(ViewType.POST_FOOTER, new ViewBean.PostFooter(11, 22, "综合区", 120, 8, 3, false, true))));
        // Each callback only records itself; navigation the adapter does on its own, such as the
        // login prompt, pager or web page, shows up instead as started activities.
        adapter.setForumPostsOnClickListener(new ForumProfileAdapter.ForumPostsOnClickListener() {
            public void onPraise(int pid) { calls.add("praise " + pid); }
            public void onGoFurumPost(int pid) { calls.add("post " + pid); }
            public void onDelete(int pid) { calls.add("delete " + pid); }
            public void onGoFurum(int fid) { calls.add("forum " + fid); }
            public void onPlayVideo(int position) { calls.add("video " + position); }
        });
        // After this, row() asks the adapter directly and never passes a convertView, so each call
        // inflates and binds a new row.
        list.setAdapter(adapter);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Four media entries but five large-image URLs; the count label later reads 共5张, so the count
     * follows the large-image list, not the media list.
     */
    private void showFivePictures() {
        showPost(res("[{type:pic,thumb:'PIC'},{type:pic,thumb:'PIC'},{type:pic,thumb:'PIC'},{type:pic,thumb:'PIC'}]"),
                Arrays.asList("A", "B", "C", "D", "E"));
    }

    /**
     * One five-picture post, checked row by row: texts, visibility of flags and slots, and the
     * first thumbnail once decoded.
     */
    @Test
    public void listShowsThePost() throws Exception {
        showFivePictures();
        View header = row(0);
        assertEquals("小明", text(header, R.id.forum_post_nickname));
        // The header time 1500000000 is in seconds; the expected text formats 1500000000000
        // milliseconds, so the adapter multiplies by 1000 before DateUtils.
        assertEquals(DateUtils.FormatForDownloadTime(1500000000000L), text(header, R.id.forum_post_add_time));
        assertEquals(View.VISIBLE, header.findViewById(R.id.forum_post_stickie).getVisibility());
        // The expected subject puts two labels first, 精华 and the reward "50" shown as 悬赏50, then
        // each tag in 【】, then the subject text, separated by spaces.
        assertEquals("精华 悬赏50 【攻略】新版本", text(row(1), R.id.forum_post_subject));
        TextView message = row(2).findViewById(R.id.forum_post_message);
        // Message tags come before the body with no spaces, each wrapped in 【】.
        assertEquals("【新手】【问答】正文", message.getText().toString());
        Spanned styled = (Spanned) message.getText();
        // Two tags give exactly two colour spans.
        assertEquals(2, styled.getSpans(0, styled.length(), ForegroundColorSpan.class).length);
        View media = row(3);
        assertEquals("共5张", text(media, R.id.images_count));
        assertEquals(View.VISIBLE, media.findViewById(R.id.img_m_3).getVisibility());
        // Thumbnails load asynchronously; awaitBitmap pumps the main looper until a decoded bitmap
        // replaces any resource placeholder, and width 4 proves it is the temp PNG.
        assertEquals(4, TestSupport.awaitBitmap((ImageView) media.findViewById(R.id.img_m_1)).getWidth());
        // Footer counts 120, 8 and 3 appear as plain digits in the view, comment and praise
        // fields.
        View footer = row(5);
        assertEquals("综合区", text(footer, R.id.forum_name));
        assertEquals("120", text(footer, R.id.forum_post_view));
        assertEquals("8", text(footer, R.id.forum_post_commit));
        assertEquals("3", text(footer, R.id.forum_post_praise));
    }

    /**
     * Sparse or empty media must hide what is unused, and a reused row must show again once given
     * full media.
     */
    @Test
    public void fewMediaHideTheRestAndTheCount() {
        // Two entries, the second with an empty thumb: only slot 1 is expected to show, and the
        // count label hides.
        showPost(res("[{type:pic,thumb:'PIC'},{type:pic,thumb:''}]"), Arrays.asList("A", "B"));
        View media = row(3);
        assertEquals(View.GONE, media.findViewById(R.id.images_count).getVisibility());
        assertEquals(View.VISIBLE, media.findViewById(R.id.img_m_1).getVisibility());
        assertEquals(View.GONE, media.findViewById(R.id.img_m_2).getVisibility());
        assertEquals(View.GONE, media.findViewById(R.id.img_m_3).getVisibility());
        // With no media at all, the whole media container hides.
        showPost(res("[]"), Arrays.asList());
        View empty = row(3);
        assertEquals(View.GONE, empty.findViewById(R.id.forum_post_media_container).getVisibility());
        showFivePictures();
        // Binding the five-picture post into the row hidden above checks that getView sets
        // visibility again on a recycled convertView instead of leaving it GONE.
        View reused = list.getAdapter().getView(3, empty, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.forum_post_media_container).getVisibility());
    }

    /**
     * Each tappable part of the post must reach its listener callback, in tap order.
     */
    @Test
    public void clicksReachTheGame() throws Exception {
        // A saved account is needed first; without one the praise tap takes the login path instead
        // of calling onPraise.
        AccountUtil.getInstance(app).saveAccountData(
                JsonMapper.getInstance().fromJson("{uid:'5',token:'t'}", UserInfo.class).getAccountBean());
        showFivePictures();
        // Tapping the subject row opens the post, post 11; the forum-name box reports forum 22,
        // the header's forumExtFunc reports delete 11, and the video cover reports its list
        // position 4.
        row(1).performClick();
        View footer = row(5);
        ((View) footer.findViewById(R.id.forum_name).getParent()).performClick();
        row(0).findViewById(R.id.forumExtFunc).performClick();
        row(4).findViewById(R.id.cover).performClick();
        ((View) footer.findViewById(R.id.forum_post_praise).getParent()).performClick();
        // Five taps and exactly these five entries, in this order, mean each tap fired one
        // callback and no other.
        assertEquals(Arrays.asList("post 11", "forum 22", "delete 11", "video 4", "praise 11"), calls);
    }

    /**
     * With no saved account, praise must prompt for login rather than reach the listener.
     */
    @Test
    public void praiseLoggedOutAsksToLogIn() {
        showFivePictures();
        ((View) row(5).findViewById(R.id.forum_post_praise).getParent()).performClick();
        // The prompt is a toast plus an activity started in the plugin's package, whose class name
        // ends with AccountCenterActivity.
        assertEquals("用户未登录，请登录", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PapaPlugin.PACKAGE_NAME, started.getComponent().getPackageName());
        assertTrue(started.getComponent().getClassName().endsWith("AccountCenterActivity"));
        // onPraise was never called.
        assertTrue(calls.isEmpty());
    }

    /**
     * An empty forum name hides the forum box and its divider.
     */
    @Test
    public void emptyForumNameHidesTheForumBox() {
        showPost(res("[]"), Arrays.asList());
        ((ForumProfileAdapter) list.getAdapter()).getItems().set(5,
                new ViewBean(ViewType.POST_FOOTER, new ViewBean.PostFooter(11, 22, "", 0, 0, 0, true, false)));
        // Replacing the footer bean through getItems() after setAdapter works because row() calls
        // getView afresh, with no cached row.
        View footer = row(5);
        assertEquals(View.GONE, ((View) footer.findViewById(R.id.forum_name).getParent()).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.post_footer_divider).getVisibility());
    }

    @Test
    public void mediaTapsOpenPagerAndWebPage() throws Exception {
        // Media order is a video, then two pictures, while the large list holds only those two
        // pictures; tapping slot 3, the second picture, must therefore open the pager at index 1.
        showPost(res("[{type:video,thumb:'PIC',raw:'http://v/raw'},{type:pic,thumb:'PIC'},{type:pic,thumb:'PIC'}]"),
                Arrays.asList(pic, pic));
        View media = row(3);
        media.findViewById(R.id.img_m_3).performClick();
        Intent pagerIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pagerIntent.getComponent().getClassName());
        // The captured intent is replayed into a real ImagePagerActivity; the first child of its
        // content root is taken to be the ViewPager.
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, pagerIntent).setup().get();
        ViewPager viewPager = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, viewPager.getCurrentItem());
        // The first child page also shows the temp PNG, so its decoded width is 4.
        assertEquals(4, TestSupport.awaitBitmap((ImageView) viewPager.getChildAt(0)).getWidth());

        // Tapping the video slot opens a web page for the entry's raw URL instead of the pager or
        // the post.
        media.findViewById(R.id.img_m_1).performClick();
        Intent webIntent = shadowOf(app).getNextStartedActivity();
        ShareWebBackDirectActivity web = Robolectric.buildActivity(ShareWebBackDirectActivity.class, webIntent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://v/raw", shadowOf(webView).getLastLoadedUrl());
        // The video tap started exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Media taps must not also trigger the row's open-post callback.
        assertFalse(calls.contains("post 11"));
    }
}
