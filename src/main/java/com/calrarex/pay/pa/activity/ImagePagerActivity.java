/*
 * Full-screen image pager. The intent must carry EXTRA_URLS, and each page is a new ImageView
 * filled through ImageLoader. The pager opens at EXTRA_INDEX, which defaults to 0.
 */
package com.calrarex.pay.pa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrarex.pay.core.ImageLoader;

/**
 * 大图浏览：逐页显示 EXTRA_URLS 中的图片，从第 EXTRA_INDEX 页开始
 */
public class ImagePagerActivity extends Activity {

    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_URLS = "urls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the right match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageLoader.load(image, urls[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages scrolled away are removed from the container; instantiateItem creates and
                // loads a fresh ImageView when they come back.
                container.removeView((View) object);
            }
        });
        // This is set after the adapter so the index has pages to select; ViewPager clamps an
        // index beyond the last page.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
        setContentView(pager);
    }
}
