/*
 * Lists document entries as underlined titles and opens a document's url in the in-app web view
 * when its title is tapped. Rows are recycled through a ViewHolder kept in the view's tag. Each
 * getView first points the holder at the current entry and then fills the title, so the click
 * listener, attached once per holder, acts on the entry the row now shows.
 */
package com.hr.sxzx.myabout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseWebViewActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.myabout.m.PersonalDetalBean;

import java.util.List;

public class FindPeopleDocumentListAdapter extends BaseAdapter{

    LayoutInflater inflater;
    Context mContext = null;
    private List<PersonalDetalBean.DataBean.PersonalDetailsBookVos> mFindHims;

    public FindPeopleDocumentListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list reference; nothing here redraws the list, and a null list gives a count
     * of zero.
     */
    public void setList(List<PersonalDetalBean.DataBean.PersonalDetailsBookVos> list) {
        mFindHims = list;
    }

    @Override
    public int getCount() {
        return (mFindHims == null || mFindHims.size() <= 0) ? 0 : mFindHims.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so it expects a list set through setList and a position below
        // getCount.
        return mFindHims.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.find_him_doc_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // Must run on every bind, recycled or not, because the holder's click listener reads
        // findHimsBean rather than the position.
        viewHolder.setCurPosition(position);
        updateFindHimInfoToView(viewHolder,position);

        return convertView;
    }

    private void updateFindHimInfoToView(ViewHolder viewHolder,int position) {
        PersonalDetalBean.DataBean.PersonalDetailsBookVos findhim = mFindHims.get(position);
        // A null or empty name hides the title, which also removes the only tap target for that
        // entry.
        if (!TextUtils.isEmpty(findhim.getBookName())) {
            viewHolder.doc_name.setVisibility(View.VISIBLE);
            viewHolder.doc_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线
            viewHolder.doc_name.setText(findhim.getBookName());
        } else {
            viewHolder.doc_name.setVisibility(View.GONE);
        }

    }

    class ViewHolder {
        TextView doc_name;

        PersonalDetalBean.DataBean.PersonalDetailsBookVos findHimsBean;

        public ViewHolder(View view) {
            doc_name = (TextView)view.findViewById(R.id.doc_name);
            setListener();
        }

        public void setCurPosition(int curPosition) {
            findHimsBean = mFindHims.get(curPosition);

        }

        private void setListener() {
            doc_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentH5 = new Intent(mContext, BaseWebViewActivity.class);
                    // The entry's name is passed as the web view screen's title.
                    intentH5.putExtra("url", findHimsBean.getUrl());
                    intentH5.putExtra("title", findHimsBean.getBookName());
                    mContext.startActivity(intentH5);
                    Log.e("docdebug","findHimsBean.getUrl()==="+findHimsBean.getUrl());
                }
            });
        }


    }
}
