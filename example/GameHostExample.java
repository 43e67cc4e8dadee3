/*
 * Drives three SDK screens inside a Robolectric-built FragmentActivity. A vertical layout stacks a
 * FrameLayout container for the payment fragment over a ListView for forum posts. The fragment is
 * committed and run at once so its bank grid can be read. Two blank PNGs in a temp directory
 * supply file: URI thumbnails. Rows come straight from ForumProfileAdapter.getView, and a
 * PaExtDialog is shown and clicked while the callbacks print what arrives.
 */
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.adapter.ForumProfileAdapter;
import com.calrarex.pay.adapter.ForumProfileAdapter.ViewBean;
import com.calrarex.pay.adapter.ForumProfileAdapter.ViewType;
import com.calrarex.pay.callback.PpaLogoutCallback;
import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.pa.activity.UnionpayFragment;
import com.calrarex.pay.pa.dto.ForumBean.ForumPostsBean.ResBean;
import com.calrarex.pay.pa.dto.ForumBean.ForumPostsBean.TagInfo;
import com.calrarex.pay.pa.dto.LogoutResult;
import com.calrarex.pay.widget.PaExtDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A game's part, with Robolectric as the Android host: it shows the UnionPay fragment, a forum
 * list with one post and the exit dialog, taps exit, and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {

    /**
     * View id for the pay container. add(PAY_AREA, pay) finds the container by this id, so the id
     * must be set on the FrameLayout and that layout must be in the content view before the
     * transaction runs.
     */
    private static final int PAY_AREA = 1;

    @Test
    public void run() throws Exception {
        // setup() moves the activity through create, start and resume, so it is ready to host
        // fragments and dialogs.
        FragmentActivity game = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout screen = new LinearLayout(game);
        screen.setOrientation(LinearLayout.VERTICAL);
        FrameLayout payArea = new FrameLayout(game);
        payArea.setId(PAY_AREA);
        ListView forum = new ListView(game);
        screen.addView(payArea);
        screen.addView(forum);
        game.setContentView(screen);

        UnionpayFragment pay = new UnionpayFragment();
        game.getSupportFragmentManager().beginTransaction().add(PAY_AREA, pay).commit();
        // commit() only schedules the transaction; running it now is what makes pay.getView()
        // non-null on the next line.
        game.getSupportFragmentManager().executePendingTransactions();
        GridView banks = pay.getView().findViewById(R.id.grideView);
        List<String> bankNames = new ArrayList<>();
        // Each cell is built from the adapter with a null convertView, so the names come from
        // freshly inflated views, independent of what the GridView itself has laid out.
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            bankNames.add(text(banks.getAdapter().getView(i, null, banks), R.id.union_name));
        }
        System.out.println("UnionPay banks: " + String.join(" ", bankNames));

        File pictures = Files.createTempDirectory("game-pictures").toFile();
        String first = picture(new File(pictures, "1.png"));
        String second = picture(new File(pictures, "2.png"));
        JsonMapper json = JsonMapper.getInstance();
        List<TagInfo> tags = Arrays.asList(json.fromJson("{\"name\":\"攻略\"}", TagInfo.class));
        // The array is parsed as ResBean[] and wrapped in a list; both entries are pictures whose
        // thumb values are the file: URIs made above.
        List<ResBean> media = Arrays.asList(json.fromJson(
                "[{\"type\":\"pic\",\"thumb\":\"" + first + "\"},{\"type\":\"pic\",\"thumb\":\"" + second + "\"}]",
                ResBean[].class));
        ForumProfileAdapter posts = new ForumProfileAdapter(game);
        // Adapter positions follow this list order: header 0, subject 1, message 2, thumbnails 3
        // and footer 4. The getView calls below rely on those indices.
        posts.setItems(Arrays.asList(
                new ViewBean(ViewType.POST_HEADER, new ViewBean.PostHeader(true, null, "玩家一号", 1700000000L, false, 1, 9, false)),
                new ViewBean(ViewType.POST_SUBJECT, new ViewBean.PostSubject(false, "新手入门", 1, 9, false, null, tags)),
                new ViewBean(ViewType.POST_MESSAGE, new ViewBean.PostMessage(false, "先完成主线任务。", 1, 9, false, null, null)),
                new ViewBean(ViewType.POST_IMAGE_THUMBNAIL, new ViewBean.PostImageThumbnail(media, Arrays.asList(first, second), 1)),
                new ViewBean(ViewType.POST_FOOTER, new ViewBean.PostFooter(1, 9, "综合讨论", 128, 6, 12, false, false))));
        posts.setForumPostsOnClickListener(new ForumProfileAdapter.ForumPostsOnClickListener() {
            public void onPraise(int pid) { System.out.println("Game: praise post " + pid); }
            public void onGoFurumPost(int pid) { System.out.println("Game: open post " + pid); }
            public void onDelete(int pid) { System.out.println("Game: delete post " + pid); }
            public void onGoFurum(int fid) { System.out.println("Game: open forum " + fid); }
            public void onPlayVideo(int position) { System.out.println("Game: play video " + position); }
        });
        forum.setAdapter(posts);
        // getView with a null convertView builds a new row on each call, so the subject view
        // clicked later is a separate instance from the one read for its text.
        View header = posts.getView(0, null, forum);
        View footer = posts.getView(4, null, forum);
        System.out.println("Post: " + text(header, R.id.forum_post_nickname) + " · " + text(header, R.id.forum_post_add_time));
        System.out.println("  subject: " + text(posts.getView(1, null, forum), R.id.forum_post_subject));
        System.out.println("  message: " + text(posts.getView(2, null, forum), R.id.forum_post_message));
        System.out.println("  forum " + text(footer, R.id.forum_name) + ", views " + text(footer, R.id.forum_post_view)
                + ", comments " + text(footer, R.id.forum_post_commit) + ", praises " + text(footer, R.id.forum_post_praise));
        posts.getView(1, null, forum).performClick();

        PaExtDialog exit = new PaExtDialog(game, 0, new PpaLogoutCallback() {
            @Override
            public void onLoginOut(LogoutResult result) {
                System.out.println("Exit result: code " + result.getCode() + ", message " + result.getMessage()
                        + ", open uid " + result.getOpenUid());
            }
        }, 1);
        // show() runs the dialog's creation, so its layout exists in the window's decor view only
        // after this call.
        exit.show();
        System.out.println("Exit dialog buttons: " + text(exit.getWindow().getDecorView(), R.id.extText)
                + " / " + text(exit.getWindow().getDecorView(), R.id.cancle));
        exit.findViewById(R.id.extApp).performClick();
    }

    /**
     * Casts the found view to TextView; an id missing from the view throws NullPointerException
     * and a non-text view throws ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A new TYPE_INT_RGB image starts with every pixel zero, so this writes a 64 by 64 black PNG;
     * the returned file: URI string can be opened through java.net.URL.
     */
    private static String picture(File file) throws Exception {
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }
}
