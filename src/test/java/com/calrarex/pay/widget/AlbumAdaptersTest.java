/*
 * Robolectric tests of the album and icon grid adapters over two real PNGs in a temporary folder:
 * a.png is 7 pixels wide and b.png 9. Both adapters put a camera cell at position 0, so picture n
 * of the name list sits at position n+1. Thumbnails arrive through asynchronous loading and are
 * awaited by pumping the main looper.
 */
package com.calrarex.pay.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.ImageView;

import com.calrarex.pay.R;
import com.calrarex.pay.TestSupport;
import com.calrarex.pay.widget.album.adapter.MyAlbumAdapter;
import com.calrarex.pay.widget.album.adapter.MyIconAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlbumAdaptersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private GridView grid;
    private String dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        grid = new GridView(app);
        // dir is the temporary folder; the adapters get bare file names plus this directory.
        dir = TestSupport.png(tmp.newFile("a.png"), 7, 5).getParent();
        TestSupport.png(tmp.newFile("b.png"), 9, 9);
    }

    private static ImageView image(View cell, int id) {
        return cell.findViewById(id);
    }

    @Test
    public void albumShowsCameraPicturesAndSelection() throws Exception {
        MyAlbumAdapter adapter = new MyAlbumAdapter(app, Arrays.asList("a.png", "b.png"), dir,
                Collections.singletonList(dir + File.separator + "b.png"));
        grid.setAdapter(adapter);
        // Two pictures plus the camera cell give three.
        assertEquals(3, adapter.getCount());

        View camera = adapter.getView(0, null, grid);
        assertEquals(R.drawable.camera, TestSupport.resId(image(camera, R.id.image)));
        // The camera cell shows no selection flag.
        assertEquals(View.GONE, camera.findViewById(R.id.image_flag).getVisibility());

        View first = adapter.getView(1, null, grid);
        assertEquals(7, TestSupport.awaitBitmap(image(first, R.id.image)).getWidth());
        // An unselected picture shows the default flag, the selected one the selected flag.
        assertEquals(R.drawable.pic_select_default, TestSupport.resId(image(first, R.id.image_flag)));
        View selected = adapter.getView(2, null, grid);
        assertEquals(R.drawable.pic_select_selected, TestSupport.resId(image(selected, R.id.image_flag)));
    }

    @Test
    public void iconGridHasSquareCells() throws Exception {
        MyIconAdapter adapter = new MyIconAdapter(app, Arrays.asList("a.png"), dir);
        grid.setAdapter(adapter);
        assertEquals(2, adapter.getCount());
        assertEquals(R.drawable.camera, TestSupport.resId(image(adapter.getView(0, null, grid), R.id.itemImage)));

        View cell = adapter.getView(1, null, grid);
        // Exactly 120 wide with an unconstrained height.
        cell.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The cell comes back square, 120 by 120.
        assertEquals(120, cell.getMeasuredHeight());
        assertEquals(7, TestSupport.awaitBitmap(image(cell, R.id.itemImage)).getWidth());
    }

    @Test
    public void recycledCellShowsOnlyItsNewPicture() throws Exception {
        // A null selection list is accepted.
        MyAlbumAdapter adapter = new MyAlbumAdapter(app, Arrays.asList("a.png", "b.png"), dir, null);
        View cell = adapter.getView(1, null, grid);
        // Rebinding the same cell from position 1 to 2 queues two decodes for one ImageView; only
        // b.png, 9 wide, may end up shown.
        adapter.getView(2, cell, grid);
        ImageView picture = image(cell, R.id.image);
        assertEquals(9, TestSupport.awaitBitmap(picture).getWidth());
        // Waiting and idling again gives a late a.png result time to arrive; it must be dropped,
        // so the width stays 9.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }
}
