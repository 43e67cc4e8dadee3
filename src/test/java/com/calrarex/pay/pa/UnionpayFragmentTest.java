/*
 * Robolectric tests that host UnionpayFragment inside a plain FragmentActivity and check its bank
 * grid and its payment ad. showFragment gives the activity a FrameLayout with id 1, adds the
 * fragment there and runs the transaction at once, so fragment.getView() is ready on return. The
 * ad test writes the stored ad into preferences before calling showFragment, since what the
 * fragment shows is checked right after it appears.
 */
package com.calrarex.pay.pa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.TestSupport;
import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.pa.Utile.AdUtil;
import com.calrarex.pay.pa.activity.UnionpayFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnionpayFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FragmentActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private View showFragment() {
        FrameLayout container = new FrameLayout(game);
        // Must match the container id passed to add() below.
        container.setId(1);
        game.setContentView(container);
        UnionpayFragment fragment = new UnionpayFragment();
        game.getSupportFragmentManager().beginTransaction().add(1, fragment).commit();
        // commit() only schedules the transaction; without running pending ones here, getView()
        // would still be null.
        game.getSupportFragmentManager().executePendingTransactions();
        return fragment.getView();
    }

    /**
     * With nothing stored, the grid lists sixteen banks and the ad view stays hidden.
     */
    @Test
    public void showsSixteenBanks() {
        View view = showFragment();
        GridView grid = view.findViewById(R.id.grideView);
        ListAdapter banks = grid.getAdapter();
        assertEquals(16, banks.getCount());
        View first = banks.getView(0, null, grid);
        assertEquals("工商银行", ((TextView) first.findViewById(R.id.union_name)).getText().toString());
        // The icon is checked by the drawable resource it was created from, via the shadow, not by
        // pixels.
        assertEquals(R.drawable.papasdk_gsyh_papa, TestSupport.resId((ImageView) first.findViewById(R.id.union_icon)));
        View last = banks.getView(15, null, grid);
        assertEquals("中信银行", ((TextView) last.findViewById(R.id.union_name)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.adview).getVisibility());
    }

    /**
     * A stored pay ad is loaded into the ad view and opens its link when tapped.
     */
    @Test
    public void storedPayAdIsShownAndOpensItsLink() throws Exception {
        String img = TestSupport.png(tmp.newFile("pay.png"), 5, 5).toURI().toString();
        // Stored under KEY_ADVER followed by 3; the JSON gives the image's file URL and the jump
        // link.
        PrefUtil.getPref(game).edit().putString(AdUtil.KEY_ADVER + 3,
                "{\"img\":\"" + img + "\",\"jump_url\":\"http://ads.test/pay\"}").commit();
        ImageView ad = showFragment().findViewById(R.id.adview);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The 5x5 file decodes asynchronously; width 5 shows the stored image replaced any
        // placeholder.
        assertEquals(5, TestSupport.awaitBitmap(ad).getWidth());
        ad.performClick();
        // The tap starts a plain ACTION_VIEW intent carrying jump_url as its data.
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://ads.test/pay", open.getDataString());
    }
}
