/*
 * Shows a dialog with an ad image and two action images, and reports the user's choice to a
 * PpaLogoutCallback as a LogoutResult with code 1001, 1002 or 1003. onCreate inflates the layout,
 * loads the ad from the JSON stored by PrefUtil, and installs the click handlers. onShow must be
 * called after creation: it checks whether the stored account's uid equals openAppid and adjusts
 * the labels and dismissType to match. dismissType is shared state: onShow sets it, the exit click
 * and the matching forum click reset it to 0, and getDismisType reads it.
 */
package com.calrarex.pay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.callback.PpaLogoutCallback;
import com.calrarex.pay.core.DimensUtils;
import com.calrarex.pay.core.ForumUtil;
import com.calrarex.pay.core.IntentUtil;
import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.core.StringUtils;
import com.calrarex.pay.pa.Utile.AsyncBitmapLoader;
import com.calrarex.pay.pa.dto.AccountBean;
import com.calrarex.pay.pa.dto.AccountUtil;
import com.calrarex.pay.pa.dto.AdUrlData;
import com.calrarex.pay.pa.dto.LogoutResult;
import com.calrarex.pay.pa.service.FloatWindowService;

public class PaExtDialog extends Dialog {
	private Context context;

	private PpaLogoutCallback ppaLogoutCallback;
	private TextView cancle;
	private TextView extText;
	private int openAppid;
	/**
	 * Only the third constructor fills this; with the other two it stays null, so the uid checks
	 * in onShow and the forum click always take their non-matching branch.
	 */
	private AccountBean accountBean;

	public PaExtDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PaExtDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public PaExtDialog(Context context, int theme, PpaLogoutCallback ppaLogoutCallback,
			int openAppid) {
		super(context, theme);
		accountBean = AccountUtil.getInstance(context).getAccountData();
		this.context = context;
		this.ppaLogoutCallback = ppaLogoutCallback;
		this.openAppid = openAppid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(
				R.layout.papa_loginout_dialog, null);
		ImageView adImage = view.findViewById(R.id.adImage);
		ImageView extApp = view.findViewById(R.id.extApp);
		ImageView enterForm = view.findViewById(R.id.enterForm);
		cancle = view.findViewById(R.id.cancle);
		extText=view.findViewById(R.id.extText);
		setContentView(view);
		setCancelable(true);
		AsyncBitmapLoader asyncBitmapLoader = new AsyncBitmapLoader();
		Bitmap bitmap = null;
		try {
			// The ad is kept as a JSON string; an empty one leaves parsedAd null, so no image
			// loads and clicks on adImage return at once.
			String adData = PrefUtil.getAd(context);
			AdUrlData parsedAd = null;
			if (!StringUtils.isEmpty(adData)) {
				parsedAd = JsonMapper.getInstance().fromJson(adData,
						AdUrlData.class);
			}
			// Copied into a final local so the anonymous click listener below can capture it.
			final AdUrlData adUrlData = parsedAd;
			if (adUrlData != null) {
				// A bitmap returned right away is set at once; any bitmap the loader later passes
				// to the callback is set there instead.
				bitmap = asyncBitmapLoader.loadBitmap(adImage, adUrlData.getIcon(),
						new AsyncBitmapLoader.ImageCallBack() {

							@Override
							public void imageLoad(ImageView imageView,
									Bitmap bitmap) {
								imageView.setImageBitmap(bitmap);
							}
						});
				if (bitmap != null) {
					adImage.setImageBitmap(bitmap);
				}
			}
			adImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (adUrlData == null) {
						return;
					}
					Context c = v.getContext();
					IntentUtil.getInstance(c).start(adUrlData.getUrl());
				}
			});
		} catch (Exception e) {
			// A parse or load failure is only printed; the exit and forum handlers still get
			// installed because they sit outside this try.
			e.printStackTrace();
		}
		// 退出游戏
		extApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before notifying, then reports code 1001 with the uid held in
				// PrefUtil.
				PaExtDialog.this.dismiss();
				LogoutResult logoutResult = new LogoutResult();
				logoutResult.setCode(1001);
				logoutResult.setMessage("退出游戏");
				logoutResult.setOpenUid(PrefUtil.getInstance(context).getUid());
				
				if (ppaLogoutCallback != null) {
					ppaLogoutCallback.onLoginOut(logoutResult);
				}
				// Cleared so getDismisType reads 0 after an exit, even if onShow had set 1.
				dismissType=0;
			}
		});
		// 进入论坛
		enterForm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same test as onShow: only a non-null account whose uid equals openAppid takes
				// the forum path; anything else reports code 1003, and both branches end by
				// dismissing.
				if (accountBean != null && openAppid == accountBean.getUid()) {
					LogoutResult logoutResult = new LogoutResult();
					logoutResult.setCode(1002);
					logoutResult.setMessage("进入社区 ");
					if (ppaLogoutCallback != null) {
						ppaLogoutCallback.onLoginOut(logoutResult);
					}
					ForumUtil.goMGMainActivity(context, 4);
					dismissType=0;
					context.stopService(new Intent(context, FloatWindowService.class));
				} else {
					LogoutResult logoutResult = new LogoutResult();
					logoutResult.setCode(1003);
					logoutResult.setMessage("取消");
					if (ppaLogoutCallback != null) {
						ppaLogoutCallback.onLoginOut(logoutResult);
					}
				}
				dismiss();
			}
		});

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = DimensUtils.get308dp(context);
		lp.height = DimensUtils.get200dp(context);
	}
	/**
	 * cancle and extText are only looked up in onCreate, so calling this earlier would hit null
	 * views in the else branch. A match sets dismissType to 1 and stops FloatWindowService; no
	 * match relabels both texts and sets 0.
	 */
	public void onShow(){
		if (accountBean != null && openAppid == accountBean.getUid()) {
			dismissType=1;
			context.stopService(new Intent(context, FloatWindowService.class));
		}else{
			cancle.setText("取消");
			extText.setText("确定");
			dismissType=0;
		}
	}
	private int dismissType=0;
	
	/**
	 * Returns 1 only while onShow's match is in effect and no exit or matching forum click has
	 * reset it.
	 */
	public int getDismisType() {
		return dismissType;
	}
}
