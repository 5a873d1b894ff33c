/*
 * Shows one give record per row. The adapter takes a list of GiveRecordDetail entries through its
 * base class and creates holders from item_giverecorditem. For each position it writes the avatar,
 * name, masked phone, time, count and total amount into the holder's views, whose annotated fields
 * ButterKnife.bind fills when the holder is built.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GiveRecordModel;
import com.brasatia.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 打赏记录每条Adapter
 */
public class GiveRecordItemAdapter extends MyBaseAdapter<GiveRecordModel.GiveRecordDetail, GiveRecordItemAdapter.ViewHolder> {
    public GiveRecordItemAdapter(Activity context, List<GiveRecordModel.GiveRecordDetail> data) {
        super(context, data);
    }

    @Override
    protected GiveRecordItemAdapter.ViewHolder getViewHolder() {
        return new GiveRecordItemAdapter.ViewHolder(mInflater.inflate(R.layout.item_giverecorditem,null));
    }

    @Override
    protected void onBindViewHolder_(GiveRecordItemAdapter.ViewHolder holder, int position) {
        if(data!=null&&data.size()>0){
            GiveRecordModel.GiveRecordDetail giveRecord = data.get(position);
            // Holders are reused, so all text is cleared first; if a later step throws, the row
            // shows blanks rather than another record's values.
            holder.name.setText("");
            holder.recordPhonenum.setText("");
            holder.recordTime.setText("");
            holder.recordNum.setText("");
            holder.recordMoney.setText("");
            try {
                holder.headImg.setImageURI(giveRecord.getPic_save_url());
                holder.name.setText(giveRecord.getUsername());
                // Keeps the first three and last four characters, so 13812345678 becomes
                // 手机号：138****5678. A phone shorter than four characters or a null phone throws,
                // and the catch below swallows it.
                holder.recordPhonenum.setText("手机号："+giveRecord.getPhone().substring(0,3)+"****"+giveRecord.getPhone().substring(giveRecord.getPhone().length()-4,giveRecord.getPhone().length()));
                holder.recordTime.setText(TimeUtils.getTime(giveRecord.getTime()));
                holder.recordNum.setText("赠送张数："+giveRecord.getNum()+"张");
                // The total is the unit money times the count, rounded half-up to two decimals and
                // turned back into a double, so trailing zeros drop: 1.1 times 3 is
                // 3.3000000000000003, which rounds to 3.30 and prints as 赠送金额：3.3元.
                holder.recordMoney.setText("赠送金额："+ new BigDecimal(giveRecord.getMoney().doubleValue()*giveRecord.getNum()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"元");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.head_Img)
        SimpleDraweeView headImg;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.record_time)
        TextView recordTime;
        @Bind(R.id.record_phonenum)
        TextView recordPhonenum;
        @Bind(R.id.record_num)
        TextView recordNum;
        @Bind(R.id.record_money)
        TextView recordMoney;
    }
}
