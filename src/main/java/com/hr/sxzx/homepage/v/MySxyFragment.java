/*
 * Lists the user's colleges (titled 我的学院) with the same paging scheme as MyJtFragment. Each
 * request goes to "bussiness/auth/pageList" with status 1, and the rows come from the response's
 * obj list. initData proceeds only inside a HomepageActivity: it sets up listeners, the title and
 * the SpringView, then fetches page 1. Refresh, load more and two events all go through
 * getSxyListData. The pull listener, the request callbacks and setAdapter share mPagerIndex and
 * curType to choose between appending, replacing and the empty layout. No role check is made, and
 * the empty state hides the whole SpringView.
 */
package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.MySxyAdapter;
import com.hr.sxzx.homepage.m.MySXYListBean;
import com.hr.sxzx.setting.p.DissolveSxyEvent;
import com.hr.sxzx.setting.p.EditorSxyInfoEvent;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MySxyFragment extends BaseFragment {
	private HomepageActivity activity;
	private ImageView ivBack;
	private TextView tvTitle;
	private TextView tvRight;
	private SpringView springview;
	private ListView listView;
	/**
	 * Page sent with each request, starting at 1; load more raises it first, and an empty or
	 * failed load more lowers it again.
	 */
	private int mPagerIndex = 1;
	private static final int TYPE_FRIST = 0;// 首次加载
	private static final int TYPE_REFRESH = 1;// 下拉刷新
	private static final int TYPE_LOADMORE = 2;// 上拉加载
	private List<MySXYListBean.ObjBean> listObj;
	private MySxyAdapter adapter;
	/**
	 * Set by the pull listener and the event handlers; it is 0 before any of them run, so the
	 * first load behaves like a refresh in setAdapter.
	 */
	private int curType;
	private LinearLayout ll_no_data;
	private TextView tv_no_data_create;
	private MySXYListBean sxyListBean;

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.room_sxy_layout, null);
		findViewById(view);
		return view;
	}

	@Override
	public void initData() {
		Activity itActivity = getActivity();
		// Outside HomepageActivity no listener, title or request is set up, and the view stays as
		// inflated.
		if (itActivity instanceof HomepageActivity) {
		activity = (HomepageActivity) itActivity;

		 // Shown until the first page arrives; it hides the SpringView along with its list.
		 setNoDataView();
		
		initListener();

		initTitleView();

		initSpiringView();

		setSpringListener();

		getSxyListData();
		}
	}

	private void findViewById(View view) {
		ivBack = (ImageView) view.findViewById(R.id.iv_back);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvRight = (TextView) view.findViewById(R.id.tv_right);
		springview = (SpringView) view.findViewById(R.id.springview);
		listView = (ListView) view.findViewById(R.id.list_view);
		ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
		tv_no_data_create = (TextView) view.findViewById(R.id.tv_no_data_create);
	}

	private void initListener() {
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToCreateRoom();
			}
		});
		tv_no_data_create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToCreateRoom();
			}
		});
	}

	/**
	 * 跳转到创建学院的页面
	 */
	private void goToCreateRoom() {
		Intent intent = new Intent(activity, CreateRoomActivity.class);
		// The "2" extra separates this create flow from MyJtFragment's "1".
		intent.putExtra("roomType", "2");
		startActivity(intent);
	}

	/**
	 * 初始化title相关的view
	 */
	private void initTitleView() {
		 ivBack.setVisibility(View.GONE);
		 tvTitle.setText("我的学院"); 
		 tvRight.setText("创建");
	}

	private void initSpiringView() {
		springview.setType(SpringView.Type.FOLLOW);
		springview.setHeader(new DefaultHeader(mActivity));
		springview.setFooter(new DefaultFooter(mActivity));
	}

	private void setSpringListener() {
		springview.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.d("onRefresh");
				// Refresh resets to page 1 so the reply replaces every row.
				mPagerIndex = 1;
				curType = TYPE_REFRESH;
				getSxyListData();
			}

			@Override
			public void onLoadmore() {
				LogUtils.d("onLoadmore");
				// Example: at page 2 a load more requests page 3; an empty or failed reply brings
				// the index back to 2, so the next pull retries page 3.
				mPagerIndex++;
				curType = TYPE_LOADMORE;
				getSxyListData();
			}
		});
	}

	private void getSxyListData() {
		
		HttpParams params = new HttpParams();
		params.put("page", mPagerIndex);
		// status is the same fixed 1 on every page request, including refreshes.
		params.put("status", 1);
		HttpUtils.requestPost("bussiness/auth/pageList", params, activity, new IResponse() {
			
			@Override
			public void onSuccess(String result) {
				// Ends the pull animation first, whatever the parsed result holds.
				springview.onFinishFreshAndLoad();
				
				Gson gson = new Gson();
				sxyListBean = gson.fromJson(result,
						MySXYListBean.class);
				listObj = sxyListBean.getObj();
				// A null obj list leaves the adapter and visibility as they were.
				if (null != listObj) {
					if (curType == TYPE_LOADMORE) {
						if (mPagerIndex > 1) {
							if (listObj.size() == 0) {
								mPagerIndex--;
							}
						}
					}
					setAdapter();
				}
				
			}
			
			@Override
			public void onFail(Throwable throwable, String result) {
				springview.onFinishFreshAndLoad();
				// A failed refresh or first load keeps page 1; only a load more is rolled back.
				if (curType == TYPE_LOADMORE && mPagerIndex > 1) {
					mPagerIndex--;
				}
			}
		});
	
	}

	private void setAdapter() {
		LogUtils.d("setAdapter");
		// For a non-empty page, the adapter is built on the first such page and afterwards
		// appended to on load more or replaced otherwise.
		if (null != listObj && listObj.size() != 0) {
			setHasDataView();
			if (null == adapter) {
				adapter = new MySxyAdapter(activity, listObj);
				listView.setAdapter(adapter);
			} else {

				if (curType == TYPE_LOADMORE) {
					adapter.addList(listObj);
				} else {
					adapter.setList(listObj);
				}
			}

		} else if (curType != TYPE_LOADMORE) {
			// An empty refresh or first load empties the adapter and switches to the empty layout,
			// while an empty load more keeps the rows already shown.
			if (null != adapter) {
				adapter.setList(listObj);
			}
			setNoDataView();
		}
	}

	private void setNoDataView() {
		// With no data, neither the top button nor the list container is visible, so the pull
		// gesture cannot trigger a refresh; tv_no_data_create remains the way to create.
		tvRight.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.VISIBLE);
		springview.setVisibility(View.GONE);
		
	}

	private void setHasDataView() {
		// Unlike MyJtFragment, the top create button is shown to every user once a page has items.
		tvRight.setVisibility(View.VISIBLE);
		ll_no_data.setVisibility(View.GONE);
		springview.setVisibility(View.VISIBLE);

	}

	/**
	 * Only an edit event of type "biz_college" reloads page 1 as a refresh; other types are only
	 * logged.
	 */
	public void onEventMainThread(EditorSxyInfoEvent event) {
		if (event != null) {
			String type = event.getType();
			if ("biz_college".equals(type)) {
				mPagerIndex = 1;
				curType = TYPE_REFRESH;
				getSxyListData();
			}
			LogUtils.d("MySxyFragment + EditorSxyInfoEvent: ");
		}
	}

	/**
	 * A dissolve event reloads page 1 only when its message equals "common_success".
	 */
	public void onEventMainThread(DissolveSxyEvent event) {
		if (event != null) {
			if (event.getMessage().equals("common_success")) {
				mPagerIndex = 1;
				curType = TYPE_REFRESH;
				getSxyListData();
			}
		}
	}
}
