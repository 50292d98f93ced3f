/*
 * Lists assistant contacts, each with a name, a phone line and an email line, and lets the user
 * dial or email the contact from icons in the row. Rows reuse a ViewHolder kept in the view's tag.
 * getView points the holder at the current entry before filling the texts, so the dial and email
 * listeners, attached once when the holder is built, act on the entry now shown.
 */
package com.hr.sxzx.myabout;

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
import com.hr.sxzx.myabout.m.PersonalDetalBean;

import java.util.List;

public class FindPeopleListAdapter  extends BaseAdapter{
    LayoutInflater inflater;
    Context mContext = null;
    private List<PersonalDetalBean.DataBean.PersonalDetailsAssistantVo> mFindHims;

    public FindPeopleListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<PersonalDetalBean.DataBean.PersonalDetailsAssistantVo> list) {
        mFindHims = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return (mFindHims == null || mFindHims.size() <= 0) ? 0 : mFindHims.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = inflater.inflate(R.layout.find_him_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // Required on every bind: the listeners read findHimsBean, so skipping this after
        // recycling would dial or mail the entry that last used the view.
        viewHolder.setCurPosition(position);
        updateFindHimInfoToView(viewHolder,position);

        return convertView;
    }

    private void updateFindHimInfoToView(ViewHolder viewHolder,int position) {
        PersonalDetalBean.DataBean.PersonalDetailsAssistantVo findhim = mFindHims.get(position);
            // The name is set for every row, while the phone and email sections collapse when
            // their value is null or empty.
            viewHolder.assistant_name.setText(findhim.getMemberName());
        if (!TextUtils.isEmpty(findhim.getMobile())) {
            viewHolder.phone_info.setVisibility(View.VISIBLE);
            viewHolder.phone_number.setText(findhim.getMobile());
        } else {
            // Because views are reused, both branches set the visibility, so a row never keeps the
            // state left by the entry that used the view before.
            viewHolder.phone_info.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(findhim.getEmail())) {
            viewHolder.email_info.setVisibility(View.VISIBLE);
            viewHolder.email_address.setText(findhim.getEmail());
        } else {
            viewHolder.email_info.setVisibility(View.GONE);
        }
    }

    class ViewHolder {
        TextView assistant_name,email_address,phone_number;
        ImageView dialing,emailing;
        LinearLayout phone_info,email_info;

        PersonalDetalBean.DataBean.PersonalDetailsAssistantVo findHimsBean;

        public ViewHolder(View view) {
            assistant_name = (TextView)view.findViewById(R.id.assistant_name);
            phone_info = (LinearLayout)view.findViewById(R.id.phone_info);
            phone_number = (TextView)view.findViewById(R.id.phone_number);
            dialing = (ImageView)view.findViewById(R.id.dialing);
            email_info = (LinearLayout)view.findViewById(R.id.email_info);
            email_address = (TextView)view.findViewById(R.id.email_address);
            emailing = (ImageView)view.findViewById(R.id.emailing);
            setListener();
        }

        public void setCurPosition(int curPosition) {
            findHimsBean = mFindHims.get(curPosition);

        }

        private void setListener() {
            dialing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialDialog dialog = new DialDialog(mContext);
                    // The mobile number of the row's current entry becomes the dialog's title.
                    dialog.setTitle(findHimsBean.getMobile()).show();

                }
            });
            emailing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emailing();
                }
            });
        }

        private void emailing() {
            // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email,
            // addressed to the entry's email.
            Intent intent=new Intent(Intent.ACTION_SENDTO);
          intent.setData(Uri.parse("mailto:"+findHimsBean.getEmail()));
            // startActivity throws ActivityNotFoundException when no app handles mailto; the catch
            // only prints it, so the tap then does nothing.
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
