/*
 * Fills a ListView of hot-ranked single lessons through the classic convertView and holder
 * pattern. getView reuses a row's MineHolder from the view tag, updates the holder's current
 * position and redraws it from mResultDatas. The click listener is attached once per holder and
 * reads curPosition when tapped, so a recycled row always opens the lesson it currently shows. The
 * shared lsnType field picks both the row icon and the destination: 1 is audio and 2 is video.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageHotBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.live.v.VideoDanPinDetailActivity;
import com.hr.sxzx.view.PricesView;

import java.util.List;

public class HotMoreAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;

	private BaseActivity baseActivity;
    /**
     * Defaults to 1 (audio). Set it before the list is drawn, because both setData and the click
     * handler read it on every use.
     */
    private int lsnType = 1;
	public HotMoreAdapter(BaseActivity activity) {
		baseActivity = activity;
		mInflater = LayoutInflater.from(activity);
	}
	//数据源集合
	private List<HomepageHotBean.DataBean> mResultDatas = null;
	//传入数据源
	public void setDatas(List<HomepageHotBean.DataBean> datas) {
		// A null or empty list is ignored and the previous data is kept. A non-empty list is
		// stored by reference, without a copy and without a notifyDataSetChanged call.
		if (datas != null && datas.size()>0) {
			this.mResultDatas = datas;
		}
	}
    public void setLsnType(int type){
        lsnType = type;
    }
	@Override
	public int getCount() {
		// A null or empty source reports zero rows, so getView is never asked for a position.
		if(mResultDatas != null && mResultDatas.size()>0)
			return mResultDatas.size();
		return 0;
	}

	@Override
	public Object getItem(int positon) {
		if(mResultDatas.get(positon)!=null){
			mResultDatas.get(positon);
		}
		return null;
	}

	@Override
	public long getItemId(int epositon) {
		return epositon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MineHolder holder = null;

		if (convertView != null) {
			holder = (MineHolder) convertView.getTag();
		} else {
			// Inflated with a null parent, so the row's root layout params come from its own
			// defaults rather than the ListView.
			convertView = mInflater.inflate(R.layout.homepage_hotrank_item, null);
			holder = new MineHolder(convertView);
			convertView.setTag(holder);
		}
		// The position must be set before setData, because setData and the click handler both
		// index mResultDatas with curPosition.
		holder.setCurPosition(position);
		holder.setData();

		return convertView;
	}

	class MineHolder {

		RelativeLayout rl_item;
		SimpleDraweeView sdv_image;
		ImageView iv_type;
		TextView tv_type;
		TextView tv_title;
		TextView tv_master;
		PricesView prices_display;
		TextView tv_peoples;

		int curPosition;

		public MineHolder(View convertView) {
			rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
			iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
			tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			tv_master = (TextView) convertView.findViewById(R.id.tv_master);
			prices_display = (PricesView) convertView.findViewById(R.id.prices_display);
			tv_peoples = (TextView) convertView.findViewById(R.id.tv_peoples);
			setListener();
		}

		void setListener() {
			rl_item.setOnClickListener(new JudgeLoginClickListener() {
				@Override
				public void hasLogin() {
					// Looks up the item at tap time, not at bind time. A holder reused for another
					// position therefore opens the newly shown lesson.
					HomepageHotBean.DataBean clickBean = mResultDatas.get(MineHolder.this.curPosition);
					LogUtils.d("lsnTyype = " + lsnType);
					SaveLiveData saveLiveData = new SaveLiveData();
					int lenId = clickBean.getLsnId();
					// The lesson id is stored before the branch, so it is saved even when lsnType
					// is neither 1 nor 2 and no screen opens.
					saveLiveData.saveLenId(lenId);
					if(lsnType == 1){
						Intent intent = new Intent(baseActivity, AudioDanPinDetailActivity.class);
						intent.putExtra("send_lenid_data", lenId);
						intent.putExtra("roomId", clickBean.getRoomId());
						intent.putExtra("roomType", "1");
						baseActivity.startActivity(intent);
						baseActivity.overridePendingTransition(R.anim.activity_in_from_left,
								R.anim.activity_out_from_right);
					} else if(lsnType == 2){
						Intent intent = new Intent(baseActivity, VideoDanPinDetailActivity.class);
						intent.putExtra("send_lenid_data", lenId);
						intent.putExtra("roomId", clickBean.getRoomId());
						intent.putExtra("roomType", "1");
						baseActivity.startActivity(intent);
						baseActivity.overridePendingTransition(R.anim.activity_in_from_left,
								R.anim.activity_out_from_right);
					}
					LogUtils.d("lsn id = " + lenId);

				}
			});
		}

		void setCurPosition(int position) {
			curPosition = position;
		}

		void setData() {
			HomepageHotBean.DataBean dataBean = (HomepageHotBean.DataBean) mResultDatas.get(curPosition);
			sdv_image.setImageURI(dataBean.getImg());

			if(lsnType == 1){
				iv_type.setImageResource(R.drawable.voice);
			} else if(lsnType == 2){
				iv_type.setImageResource(R.drawable.sp_video_icon);
			}

			int curstatus = dataBean.getCurstatus();
			// Status 0 shows "预告" (green), 1 shows "直播" (red) and 2 shows "回放" (orange). Any other
			// value leaves the label as the recycled row last had it.
			if(curstatus == 0){
				tv_type.setText("预告");
				tv_type.setBackgroundResource(R.drawable.shape_green);
			} else if(curstatus == 1){
				tv_type.setText("直播");
				tv_type.setBackgroundResource(R.drawable.shape_red);
			} else if(curstatus == 2){
				tv_type.setText("回放");
				tv_type.setBackgroundResource(R.drawable.shape_orange);
			}
			tv_title.setText(dataBean.getTitle());
			tv_master.setText("主讲人："+dataBean.getMemberName());
			// An exact zero price shows the free state; every other value, negative ones included,
			// is passed to PricesView.setPrices.
			if(dataBean.getPrice() == 0){
				prices_display.setFree();
			} else {
				prices_display.setPrices(dataBean.getPrice());
			}
			tv_peoples.setText(dataBean.getWatchNum() + "人已看");

		}

	}
}
