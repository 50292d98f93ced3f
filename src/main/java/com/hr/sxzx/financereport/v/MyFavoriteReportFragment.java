/*
 * Shows a paged list of favorited finance broadcasts with pull-to-refresh and load-more. initData
 * wires the views, adapter and refresh listener, then fetches the first page. Each fetch posts
 * type, size and page. Its success or failure callback stops the spring animation, then replaces
 * or appends adapter data according to mLoadingMode. The page counter and mLoadingMode are shared
 * between the listener and the callbacks: a load-more sets both before fetching, and an empty,
 * rejected or failed load-more steps page back so the next attempt asks for the same page again.
 */
package com.hr.sxzx.financereport.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.MyFavoriteReportAdapter;
import com.hr.sxzx.financereport.m.MyFavoriteFinanceReportsBean;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFavoriteReportFragment extends BaseFragment {
	private final static String TAG = MyFavoriteReportFragment.class.getSimpleName();
	private static final int REPORT_TYPE_FAVORITE = 1;
	/**
	 * Normal mode replaces the adapter data and may show the empty view; load-more mode appends
	 * and never shows the empty view.
	 */
	private static final int LOADING_MODE_NORMAL = 1;
	private static final int LOADING_MODE_LOAD_MORE = 2;
	private MyFavoriteReportAdapter myFavoriteReportAdapter = null;
	private View mView;
	TextView tvNothing;
	ListView lvFavorite;
	SpringView springView;
	/**
	 * One-based page index sent with every request. It is raised before a load-more and lowered
	 * again when that page brings nothing.
	 */
	private int page = 1;
	private int mLoadingMode = LOADING_MODE_NORMAL;

	@Override
	public View initView(LayoutInflater inflater) {
		mView = inflater.inflate(R.layout.fragment_my_favorite_reports,null);
		return mView;
	}

	@Override
	public void initData() {
		// initView must run first, because initAdapter and initListener use lvFavorite and
		// springView, which it looks up.
		initView();
		initAdapter();
		initListener();
		fetchFavoriteFinanceReports();
	}

	private void initView() {
		tvNothing = (TextView) mView.findViewById(R.id.tv_nothing);
		lvFavorite = (ListView) mView.findViewById(R.id.lv_favorite);
		springView = (SpringView) mView.findViewById(R.id.spring_view);
		springView.setType(SpringView.Type.FOLLOW);
		springView.setHeader(new DefaultHeader(getActivity()));
		springView.setFooter(new DefaultFooter(getActivity()));
	}

	private void initAdapter() {
		myFavoriteReportAdapter = new MyFavoriteReportAdapter((BaseActivity) getActivity());
		lvFavorite.setAdapter(myFavoriteReportAdapter);
	}

	private void initListener() {
		springView.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				// A refresh always restarts from page 1 in normal mode, so its reply replaces the
				// whole list rather than appending to it.
				page = 1;
				mLoadingMode = LOADING_MODE_NORMAL;
				fetchFavoriteFinanceReports();
			}

			@Override
			public void onLoadmore() {
				// The page is advanced before the request is made. If page 2 becomes 3 and page 3
				// comes back empty, rejected or failed, the callbacks return it to 2.
				++page;
				mLoadingMode = LOADING_MODE_LOAD_MORE;
				fetchFavoriteFinanceReports();
			}
		});
	}

	//请求播报收藏列表
	private void fetchFavoriteFinanceReports() {
		HttpParams httpParams = new HttpParams();
		httpParams.put("type", REPORT_TYPE_FAVORITE);
		// Asks for ten items per page.
		httpParams.put("size", 10);
		httpParams.put("page", page);

		HttpUtils.requestNewPost("finance/announce/favorites", httpParams, (BaseActivity) getActivity(),
				new IResponse() {
					@Override
					public void onSuccess(String response) {
						LogUtils.d(TAG + " fetchFavoriteFinanceReports  response = " + response);
						onFetchFavoriteFinanceReportsSuccess(response);

					}
					@Override
					public void onFail(Throwable e, String errMsg) {
						onFetchFavoriteFinanceReportsFail();
					}
				});
	}

	//请求播报收藏列表成功
	private void onFetchFavoriteFinanceReportsSuccess(String response) {
		// The header and footer animation is ended before parsing, so it stops even when the reply
		// is not valid JSON.
		hideSpringView();
		try {
			JSONObject jsonObject = new JSONObject(response);
			// 判断请求是否成功
			if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {

				MyFavoriteFinanceReportsBean reportsBean = new Gson().fromJson(response, MyFavoriteFinanceReportsBean.class);
				List<MyFavoriteFinanceReportsBean.DataBean> reportList = reportsBean.getData();

				// Page 1 is only requested in normal mode, so this case is an empty load-more.
				// Stepping back means the next pull asks for the same page again instead of
				// skipping past it.
				if (reportList != null && reportList.size() == 0 && page > 1) {
					--page;
				}

				setAdpater(reportList);

				// 空布局显示处理
				if (reportList != null && reportList.size() > 0) {
					tvNothing.setVisibility(View.GONE);
					springView.setVisibility(View.VISIBLE);
				} else {
					if (mLoadingMode == LOADING_MODE_NORMAL) {
						tvNothing.setVisibility(View.VISIBLE);
						springView.setVisibility(View.GONE);
					}
				}
			} else if (mLoadingMode == LOADING_MODE_LOAD_MORE && page > 1) {
				--page;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//请求播报收藏列表失败
	private void onFetchFavoriteFinanceReportsFail() {
		hideSpringView();
		if (mLoadingMode == LOADING_MODE_LOAD_MORE && page > 1) {
			--page;
		}
	}


	private void hideSpringView() {
		// springView is assigned only in initView, so the check skips the call if that has not run
		// yet.
		if (springView != null) {
			springView.onFinishFreshAndLoad();
		}
	}

	private void setAdpater(List<MyFavoriteFinanceReportsBean.DataBean> datas) {
		// Null or empty data leaves the adapter untouched. After an empty refresh the old rows
		// stay in the adapter and are hidden only by the empty view.
		if (datas == null || datas.size() == 0){
			return;
		}
		if (mLoadingMode  == LOADING_MODE_NORMAL) {
			LogUtils.d(TAG + "  setAdpater   setData list.size = " +datas.size());
			myFavoriteReportAdapter.setData(datas);
		} else if (mLoadingMode == LOADING_MODE_LOAD_MORE) {
			LogUtils.d(TAG + "setAdpater   addData");
			myFavoriteReportAdapter.addData(datas);
		}
		myFavoriteReportAdapter.notifyDataSetChanged();
	}
}
