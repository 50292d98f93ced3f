/*
 * Lists contacts in a ListView, showing each one's name and a phone row and an email row that hide
 * when their value is empty. getView reuses rows through a ViewHolder kept in the view's tag, and
 * calls setCurPosition before each fill so the holder keeps the bean it now shows. The dial and
 * email icons get their listeners once, when the holder is made, and read that stored bean at
 * click time. The dial icon opens a DialDialog titled with the number, and the email icon starts a
 * mailto intent.
 */
package com.hr.sxzx.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.dialog.DialDialog;
import com.hr.sxzx.live.m.FindHimListBean;

import java.util.List;

public class FindHimListAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Held by reference from setList; null shows no rows.
     */
    private List<FindHimListBean.DataBean.FindHimsBean> mFindHims;

    public FindHimListAdapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify the ListView; the caller refreshes it.
     */
    public void setList(List<FindHimListBean.DataBean.FindHimsBean> list){
        mFindHims = list;
    }

    @Override
    public int getCount() {
        return mFindHims != null && mFindHims.size() > 0  ? mFindHims.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mFindHims.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when the ListView has no row to recycle; the holder goes in the tag so
        // later calls skip the view lookups.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.find_him_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Must run on every bind, because a recycled holder still holds the bean of the row it
        // showed before.
        viewHolder.setCurPosition(position);
        updateFindHimInfoToView(viewHolder, position);

        return convertView;
    }

    private void updateFindHimInfoToView(ViewHolder viewHolder, int position) {

        FindHimListBean.DataBean.FindHimsBean findhim = mFindHims.get(position);
        viewHolder.assistant_name.setText(findhim.getMemberName());

        // A null or empty number hides the whole phone row, dial icon included; email works the
        // same way below.
        if (!TextUtils.isEmpty(findhim.getMobile())) {
            viewHolder.phone_info.setVisibility(View.VISIBLE);
            viewHolder.phone_number.setText(findhim.getMobile());
        } else {
            viewHolder.phone_info.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(findhim.getEmail())) {
            viewHolder.email_info.setVisibility(View.VISIBLE);
            viewHolder.email_address.setText(findhim.getEmail());
        } else {
            viewHolder.email_info.setVisibility(View.GONE);
        }
    }

    class ViewHolder{
        TextView assistant_name;
        LinearLayout phone_info;
        TextView phone_number;
        ImageView dialing;
        LinearLayout email_info;
        TextView email_address;
        ImageView emailing;

        /**
         * Bean of the row this holder now shows; set by setCurPosition and read by both click
         * listeners.
         */
        FindHimListBean.DataBean.FindHimsBean findHimsBean;

        public ViewHolder(View view) {
            assistant_name = (TextView) view.findViewById(R.id.assistant_name);
            phone_info = (LinearLayout) view.findViewById(R.id.phone_info);
            phone_number = (TextView) view.findViewById(R.id.phone_number);
            dialing = (ImageView) view.findViewById(R.id.dialing);
            email_info = (LinearLayout) view.findViewById(R.id.email_info);
            email_address = (TextView) view.findViewById(R.id.email_address);
            emailing = (ImageView) view.findViewById(R.id.emailing);
            // Listeners are set once per holder, not once per bind, which is why they read
            // findHimsBean instead of capturing a position.
            setListener();
        }

        public void setCurPosition(int curPosition) {
            findHimsBean = mFindHims.get(curPosition);
        }

        private void setListener() {
            dialing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialDialog dialDialog = new DialDialog(mContext);
                    dialDialog.setTitle(findHimsBean.getMobile()).show();
                }
            });

            emailing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emailing();
                }
            });
        }

        /**
         * ACTION_SENDTO with a mailto URI lets only mail apps respond; if none is found,
         * startActivity throws and the error is only printed.
         */
        private void emailing() {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"+ findHimsBean.getEmail()));
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
