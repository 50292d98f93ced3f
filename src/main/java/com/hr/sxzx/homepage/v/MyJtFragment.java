/*
 * Shows the current user's lecture halls (titled 我的讲堂) in a pull-to-refresh list, paging through
 * the "college/myCollege" endpoint. After initView binds the views, initData checks the user's
 * role. When the host is HomepageActivity, it also wires the buttons, title and SpringView, then
 * requests page 1. Pull gestures and two event handlers all go through getJtListData, whose
 * callbacks adjust mPagerIndex and pass the parsed list to setAdapter. The shared curType decides
 * whether a page replaces or extends the adapter and whether the empty or list layout shows; role
 * decides whether the create buttons appear.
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
import com.hr.sxzx.homepage.JtAdapter;
import com.hr.sxzx.homepage.m.JTListBean;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.setting.p.DissolveJtEvent;
import com.hr.sxzx.setting.p.EditorJtInfoEvent;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MyJtFragment extends BaseFragment {
	/**
	 * Set only when the host is HomepageActivity; it is the context for the request, the adapter
	 * and the create intent, and none of those are set up otherwise.
	 */
	private HomepageActivity activity;
	private ImageView ivBack;
	private TextView tvTitle;
	private TextView tvRight;
	private SpringView springview;
	private ListView listView;
	/**
	 * 1-based page sent as "page"; refresh resets it to 1, and load more raises it before the
	 * request is sent.
	 */
	private int mPagerIndex = 1;
	private static final int TYPE_FRIST = 0;// 首次加载
	private static final int TYPE_REFRESH = 1;// 下拉刷新
	private static final int TYPE_LOADMORE = 2;// 上拉加载
	private List<JTListBean.DataBean> listObj;
	private JtAdapter adapter;
	/**
	 * Type of the request in flight, read by both callbacks and setAdapter; it starts at 0, the
	 * same value as TYPE_FRIST, so the first load replaces the list like a refresh.
	 */
	private int curType;
	/**
	 * Filled by initCreateBtn and read again by setHasDataView, so the top create button comes
	 * back only for role 1.
	 */
	int role;
	private LinearLayout ll_no_data;
	private LinearLayout ll_has_data;
	private TextView tv_no_data_create;
	private JTListBean jtListBean;

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.room_jt_layout, null);
		findViewById(view);
		return view;
	}

	@Override
	public void initData() {
		// Runs before the host check and uses only views bound in initView, so it must follow
		// initView.
		initCreateBtn();
		Activity itActivity = getActivity();
		if (itActivity instanceof HomepageActivity) {
		activity = (HomepageActivity) itActivity;
		
		// The empty layout stays up until the first response arrives.
		setNoDataView();
		
		initListener();

		initTitleView();

		initSpiringView();

		setSpringListener();

		getJtListData();
		}
		
	}

	private void findViewById(View view) {
		ivBack = (ImageView) view.findViewById(R.id.iv_back);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvRight = (TextView) view.findViewById(R.id.tv_right);
		springview = (SpringView) view.findViewById(R.id.springview);
		listView = (ListView) view.findViewById(R.id.list_view);
		ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
		ll_has_data = (LinearLayout) view.findViewById(R.id.ll_has_data);
		tv_no_data_create = (TextView) view.findViewById(R.id.tv_no_data_create);
	}
	
	//根据身份判断是否显示创建
	private void initCreateBtn() {
		PLiveGetData mPLiveGetData = new PLiveGetData();
		role = mPLiveGetData.getUserRole();
		if (role == 1) { //身份为1时显示，其他隐藏
			tvRight.setVisibility(View.VISIBLE);
			tv_no_data_create.setVisibility(View.VISIBLE);
		}else {
			tvRight.setVisibility(View.GONE);
			tv_no_data_create.setVisibility(View.GONE);
			
		}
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
	 * 跳转到创建讲堂的页面
	 */
	private void goToCreateRoom() {
		Intent intent = new Intent(activity, CreateRoomActivity.class);
		// The string extra "1" separates this page's create flow from MySxyFragment, which sends
		// "2".
		intent.putExtra("roomType", "1");
		startActivity(intent);
	}

	/**
	 * 初始化title相关的view
	 */
	private void initTitleView() {
		 ivBack.setVisibility(View.GONE);
		 tvTitle.setText("我的讲堂"); 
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
				// A refresh always restarts at page 1 and replaces the adapter contents.
				mPagerIndex = 1;
				curType = TYPE_REFRESH;
				getJtListData();
			}

			@Override
			public void onLoadmore() {
				LogUtils.d("onLoadmore");
				// Example: at page 3 a load more asks for page 4; if that reply is empty or fails,
				// a callback drops the index back to 3, so the next pull asks for 4 again.
				mPagerIndex++;
				curType = TYPE_LOADMORE;
				getJtListData();
			}
		});
	}

	private void getJtListData() {

		HttpParams params = new HttpParams();
		params.put("page", mPagerIndex);
		HttpUtils.requestNewPost("college/myCollege", params, activity, new IResponse() {

			@Override
			public void onSuccess(String result) {
				// Stops the header or footer animation before parsing, so it ends even when no
				// list comes back.
				springview.onFinishFreshAndLoad();

				Gson gson = new Gson();
				jtListBean = gson.fromJson(result,
						JTListBean.class);
				listObj = jtListBean.getData();
				// A null data list skips setAdapter, leaving the current rows and visibility
				// untouched.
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
				// Only a load more is rolled back; a failed refresh or first load keeps index 1
				// and changes no views.
				if (curType == TYPE_LOADMORE && mPagerIndex > 1) {
					mPagerIndex--;
				}
			}
		});
	}

	private void setAdapter() {
		LogUtils.d("setAdapter");
		// A non-empty page creates the adapter once, then appends on load more and replaces on any
		// other type.
		if (null != listObj && listObj.size() != 0) {
			setHasDataView();
			if (null == adapter) {
				adapter = new JtAdapter(activity, listObj);
				listView.setAdapter(adapter);
			} else {

				if (curType == TYPE_LOADMORE) {
					adapter.addList(listObj);
				} else {
					adapter.setList(listObj);
				}
			}

		} else if (curType != TYPE_LOADMORE) {
			// An empty refresh or first load clears the adapter and shows the empty layout; an
			// empty load more changes nothing, so earlier pages stay on screen.
			if (null != adapter) {
				adapter.setList(listObj);
			}
			setNoDataView();
		}
	}

	private void setNoDataView() {
		// The top button is hidden for every role here; the create entry inside the empty layout
		// keeps the visibility initCreateBtn gave it.
		tvRight.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.VISIBLE);
		ll_has_data.setVisibility(View.GONE);

	}

	private void setHasDataView() {
		if (role == 1) {
			tvRight.setVisibility(View.VISIBLE);
		}
		ll_no_data.setVisibility(View.GONE);
		ll_has_data.setVisibility(View.VISIBLE);

	}

	/**
	 * Only an edit event of type "class_room" reloads page 1 as a refresh; other types are just
	 * logged.
	 */
	public void onEventMainThread(EditorJtInfoEvent event) {
		if (event != null) {
			String type = event.getType();
			if ("class_room".equals(type)) {
				mPagerIndex = 1;
				curType = TYPE_REFRESH;
				getJtListData();
			}
			LogUtils.d("MyJtFragment + EditorJtInfoEvent: ");
		}
	}

	/**
	 * Reloads page 1 as a refresh only when the dissolve event's message is "common_success";
	 * other messages are ignored.
	 */
	public void onEventMainThread(DissolveJtEvent event) {
		if (event != null) {
			if (event.getMessage().equals("common_success")) {
				mPagerIndex = 1;
				curType = TYPE_REFRESH;
				getJtListData();
			}
		}
	}

}
