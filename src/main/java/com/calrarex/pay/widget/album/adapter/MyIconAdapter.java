/*
 * Supplies image tiles from one directory to an adapter view, with a CAMERA sentinel placed first
 * by addCamera in both the constructor and notifyDataSetChanged. getItem prefixes each entry with
 * dirPath. getView shows the camera drawable for the sentinel and loads every other path through
 * ImageLoader, without any selection marks.
 */
package com.calrarex.pay.widget.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calrarex.pay.R;
import com.calrarex.pay.widget.SquareLayout;
import com.calrarex.pay.widget.album.lib.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyIconAdapter extends BaseAdapter {
	public static final String CAMERA="camera";
	private Context mContext;

	private List<String> images;
	private String dirPath;

	public MyIconAdapter(Context ctx, List<String> list, String path) {
		mContext = ctx;
		this.images = list;
		this.dirPath = path;
		addCamera();
	}

	/**
	 * Prepends into a fresh list, so the caller's list is not changed and later edits to it are
	 * not seen. A list already starting with CAMERA is used as is, and null becomes [CAMERA].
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
		return dirPath + File.separator + images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// images is never empty after the constructor, so this mainly catches a null context.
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
						R.layout.choose_icon_item, null);
				holder.itemImage = view.findViewById(R.id.itemImage);
				holder.itemLayout = view.findViewById(R.id.itemLayout);

				convertView = view;
				convertView.setTag(holder);
			}

			// A recycled view keeps its old bitmap and filter, so both are reset first.
			holder.itemImage.setImageResource(R.drawable.main_normal_icon);
			holder.itemImage.setColorFilter(null);
			
			String item = (String) getItem(position);
			// Tests the raw entry, because getItem's value carries dirPath in front and would
			// never equal CAMERA.
			if(images.get(position).equals(CAMERA)){
				holder.itemImage.setImageResource(R.drawable.camera);
			} else{
				setImageByUrl(holder.itemImage, item);
				holder.itemImage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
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
		ImageView itemImage;
		SquareLayout itemLayout;
	}

	private void setImageByUrl(ImageView view, String url) {
		imageLoader().loadImage(url, view);
	}
}
