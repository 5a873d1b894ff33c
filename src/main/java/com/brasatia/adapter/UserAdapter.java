/*
 * Lists GiveUserModel users with their name, a prefixed phone number and a checkbox. Each toggle
 * updates the user's checked flag, adjusts the running total checkNum, and writes that total to
 * preferences under "checkNum". The listener set with setOnUserCheckListener is told about every
 * toggle, so it has to be set before any box is tapped.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GiveUserModel;
import com.brasatia.utils.PreferencesUtil;

import java.util.List;

public class UserAdapter extends MyBaseAdapter<GiveUserModel, UserAdapter.ViewHolder> {
    private OnUserCheckListener onUserCheckListener;
    /**
     * Starts at 0 even if some users are already checked, and changes by one per toggle. For
     * example, checking two boxes and then unchecking one leaves 1.
     */
    public int checkNum = 0;

    public UserAdapter(Activity context, List<GiveUserModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_giveuser, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {

            final GiveUserModel user = data.get(position);

            holder.nickName.setText(user.getUsername());
            holder.content.setText("手机号：" + user.getPhoneNum());
            holder.user_check.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked restores the model's state. Otherwise
            // rebinding a recycled row would fire the previous row's listener and miscount.
            holder.user_check.setOnCheckedChangeListener(null);
            holder.user_check.setChecked(user.isChecked());
            holder.user_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is called before the model is updated, so it sees the box's new
                    // state but the model's old flag.
                    onUserCheckListener.userCheck(holder.user_check);
                    user.setChecked(isChecked);
                    // Reads the box directly; this matches isChecked, since the callback runs
                    // after the change.
                    if (holder.user_check.isChecked()) {
                        checkNum++;
                    } else {
                        checkNum--;
                    }
                    //存储选中的数量
                    PreferencesUtil.getInstance(context).putInt("checkNum", checkNum);
                }
            });
            Log.e("----numcheck------", checkNum + "");
        }
    }

    public void setOnUserCheckListener(OnUserCheckListener onUserCheckListener) {
        this.onUserCheckListener = onUserCheckListener;
    }

    public interface OnUserCheckListener {
        void userCheck(CheckBox user_check);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These field initializers run after super(view) has set itemView, so each lookup searches
         * this row's inflated layout.
         */
        SimpleDraweeView headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_img);
        TextView nickName = (TextView) itemView.findViewById(R.id.nickName);
        TextView content = (TextView) itemView.findViewById(R.id.content);
        CheckBox user_check = (CheckBox) itemView.findViewById(R.id.user_check);

        ViewHolder(View view) {
            super(view);
        }
    }
}
