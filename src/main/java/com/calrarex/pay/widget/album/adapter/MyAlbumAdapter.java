/*
 * Supplies image tiles from one directory to an adapter view, with a camera tile first, and marks
 * entries that appear in the selected list. The constructor and notifyDataSetChanged both run
 * addCamera to keep the CAMERA sentinel at position 0. getItem turns an entry into a full path,
 * and getView either draws the camera icon or loads the image through ImageLoader.
 */
package com.calrarex.pay.widget.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calrarex.pay.R;
import com.calrarex.pay.widget.album.lib.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyAlbumAdapter extends BaseAdapter {
	public static final String CAMERA="camera";
	private Context mContext;

	private List<String> images;
	private List<String> mSelectedImages;
	private String dirPath;

	public MyAlbumAdapter(Context ctx, List<String> list, String path, List<String> mSelectedImages) {
		mContext = ctx;
		this.images = list;
		this.dirPath = path;
		this.mSelectedImages=mSelectedImages;
		addCamera();
	}

	/**
	 * Builds a new list, so the caller's list is left unchanged, and the adapter works on its own
	 * copy from then on. The exception is a list that already starts with CAMERA, which is kept as
	 * is. A null list becomes just [CAMERA].
	 */
	private void addCamera() {
		if (images == null) {
			images = new ArrayList<String>();
		}
		// the camera entry is only added once at the head of the list
		if (!images.isEmpty() && CAMERA.equals(images.get(0))) {
			return;
		}
		List<String> withCamera = new ArrayList<String>();
		withCamera.add(CAMERA);
		withCamera.addAll(images);
		images = withCamera;
	}

	@Override
	public int getCount() {
		if (images == null) {
			return 0;
		}
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// Example: dirPath "/sdcard/Pictures" and entry "a.jpg" give "/sdcard/Pictures/a.jpg".
		return dirPath + File.separator + images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// After the constructor, images holds at least CAMERA, so this mostly guards a null
		// context.
		if (mContext == null || getCount() == 0) {
			return convertView;
		}

		try {
			final ViewHolder holder;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				View view = LayoutInflater.from(mContext).inflate(
						R.layout.my_album_item, null);
				holder.image = view.findViewById(R.id.image);
				holder.flag = view.findViewById(R.id.image_flag);

				convertView = view;
				convertView.setTag(holder);
			}

			// Recycled views carry their last image and flag, so both are reset before each bind.
			holder.image.setImageResource(R.drawable.main_normal_icon);
			holder.image.setColorFilter(null);
			
			holder.flag.setImageResource(R.drawable.pic_select_default);
			
			String item = (String) getItem(position);
			if(images.get(position).equals(CAMERA)){
				holder.image.setImageResource(R.drawable.camera);
				holder.flag.setVisibility(View.GONE);
			} else{
				setImageByUrl(holder.image, item);
				holder.flag.setVisibility(View.VISIBLE);
				checkSelected(holder.image, holder.flag, item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Matches on getItem's full path, so mSelectedImages must hold paths in the same
	 * dirPath-plus-name form; with no match the default flag from getView stays.
	 */
	private void checkSelected(ImageView image, ImageView flag, String item) {
		if (mSelectedImages == null || mSelectedImages.size() == 0) {
			return;
		}

		for (int i = 0; i < mSelectedImages.size(); i++) {
			if (mSelectedImages.get(i).equals(item)) {
				flag.setImageResource(R.drawable.pic_select_selected);
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		addCamera();
		super.notifyDataSetChanged();
	}

	public static ImageLoader imageLoader() {
		return ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
	}

	public class ViewHolder {
		ImageView image;
		ImageView flag;
	}

	private void setImageByUrl(ImageView view, String url) {
		imageLoader().loadImage(url, view);
	}
}
