/*
 * Lists card-gift records, one GiveUserModel per row, on top of MyBaseAdapter, which holds the
 * list and the inflater. getViewHolder inflates item_mycard, and the ViewHolder looks up its views
 * with findViewById. onBindViewHolder_ writes the username, phone number, amount, count and date
 * into those views, adding Chinese labels and units to the phone number, amount and count.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GiveUserModel;

import java.util.List;

/**
 * Description：卡券赠送记录
 */
public class MyCardAdapter extends MyBaseAdapter<GiveUserModel, MyCardAdapter.ViewHolder> {

    public MyCardAdapter(Activity context, List<GiveUserModel> data) {
        super(context, data);
    }

    @Override
    protected MyCardAdapter.ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_mycard, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Null or empty data leaves the row as inflated instead of calling get on a missing
        // element.
        if (data != null && data.size() > 0) {
            GiveUserModel user = data.get(position);
            holder.nickName.setText(user.getUsername());// 用户昵称
            holder.content.setText("手机号：" + user.getPhoneNum()); // 手机号
            // String concatenation turns the value into text; for example, an amount of 50 becomes
            // "赠送金额：50元".
            holder.giveMoney.setText("赠送金额：" + user.getGiveMoney() + "元");// 赠送金额
            holder.giveNum.setText("赠送张数：" + user.getGiveNum() + "张");// 赠送张数
            holder.giveTime.setText(user.getGiveTime());// 赠送日期
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headImg;
        TextView nickName;       // 用户昵称
        TextView content;        // 手机号
        TextView noSureCopy;
        TextView giveTime;       // 赠送日期
        TextView giveNum;        // 赠送张数
        TextView giveMoney;                // 赠送金额

        /**
         * Views are looked up by id once, when the holder is created; findViewById returns null
         * for an id that is not in the layout, leaving that field null.
         */
        ViewHolder(View view) {
            super(view);
            headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_img);
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            content = (TextView) itemView.findViewById(R.id.content);
            noSureCopy = (TextView) itemView.findViewById(R.id.nosure_copy);
            giveTime = (TextView) itemView.findViewById(R.id.mycard_time);
            giveNum = (TextView) itemView.findViewById(R.id.give_num);
            giveMoney = (TextView) itemView.findViewById(R.id.give_money);
        }
    }
}
