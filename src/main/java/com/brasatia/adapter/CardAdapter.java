/*
 * Drives a RecyclerView in one of two modes picked by the isUser flag: a list of recipient users
 * with a checkbox each, or a list of coupons with a count editor, a remaining stock line and a
 * selected total. The flag picks both the holder layout in onCreateViewHolder and the list that
 * getItemCount reads, so setAdapterData swaps the data and the mode together before redrawing. The
 * adapter never changes counts or checks by itself; taps and typed numbers go to the four listener
 * interfaces, which receive the row's views and update them directly. userCount, set from outside,
 * scales each coupon row's selected and remaining totals.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.entity.Coupon;
import com.brasatia.entity.GiveUserModel;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.TimeUtils;
import com.umeng.socialize.utils.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the inflation context for both row layouts and for converting the currency sign's
     * size from sp to px.
     */
    private Activity mContext;

    /**
     * Coupon rows, read only when isUser is false; the user-mode constructor leaves it null, which
     * is why clear checks for null.
     */
    private List<Coupon> mData;
    /**
     * Recipient rows, read only when isUser is true; the two-argument constructor leaves it null.
     */
    private List<GiveUserModel> users;

    /**
     * Each listener is called from a click or text change without a null check, so the owner must
     * set every one before rows can be used.
     */
    private OnNumChangeListener onNumChangeListener;
    private OnJianListener onJianListener;
    private OnAddListener onAddListener;

    public OnCheckListener onCheckListener;

    private int checkNum = 0;
    /**
     * onBindViewHolder only reads this map, counting its true values for a log line.
     */
    HashMap<Integer, Boolean> state = new HashMap<>();

    /**
     * Number of recipients; when positive, each coupon row's selected total becomes userCount
     * times that row's count.
     */
    private int userCount = 0;
    /**
     * True selects user rows, false coupon rows; the two-argument constructor leaves it false.
     */
    private boolean isUser;

    /**
     * Starts in coupon mode with both lists empty, so getItemCount returns 0 until setAdapterData
     * supplies data.
     */
    public CardAdapter(Activity context) {
        mContext = context;
        mData = Collections.emptyList();
        users = Collections.emptyList();
    }

    public CardAdapter(Activity context, List<Coupon> data) {
        mContext = context;
        mData = data;
    }

    public CardAdapter(Activity context, List<GiveUserModel> users, boolean isUser) {
        mContext = context;
        this.users = users;
        this.isUser = isUser;
    }

    /**
     * Only the coupon list is emptied, and the view is redrawn.
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The lists and the mode are replaced in one call because the mode decides both the holder
     * layout and which list size is reported.
     */
    public void setAdapterData(List<Coupon> data, List<GiveUserModel> users, boolean isUser) {
        mData = data;
        this.users = users;


        this.isUser = isUser;
        this.notifyDataSetChanged();
    }

    /**
     * Every row is redrawn because each coupon row's selected and remaining totals depend on this
     * value.
     */
    public void setUserCount(int userCount) {
        this.userCount = userCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is ignored; the adapter-wide isUser flag picks the layout, so all rows share
        // one holder type until the mode changes.
        if (isUser) {
            View view = View.inflate(mContext, R.layout.item_giveuser, null);
            UserHolder userHolder = new UserHolder(view);
            holder = userHolder;
        } else {
            View view = View.inflate(mContext, R.layout.item_givecard, null);
            ViewHolder itemViewholder = new ViewHolder(view);
            holder = itemViewholder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position while the text watcher added below still reports this row's position.
        viewholder.setIsRecyclable(false);
        if (isUser) {
            final GiveUserModel user = users.get(position);
            final UserHolder userHolder = (UserHolder) viewholder;
            userHolder.nickName.setText(user.getUsername());
            userHolder.content.setText("手机号：" + user.getPhoneNum());
            userHolder.user_check.setVisibility(View.VISIBLE);


            // The whole row layout takes the tap; the listener gets the checkbox and position and
            // decides whether to check it, since the adapter keeps no checked state for users.
            userHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheckListener.check(userHolder.user_check, position);
                }
            });


        } else {
            // Collects only the true values in state; the list's size is only written to the log.
            final List<Boolean> select = new ArrayList<>();
            for (int key : state.keySet()) {
                if (state.get(key)) {
                    select.add(state.get(key));
                }
            }
            Log.e("------select---", "" + select.size());
            final Coupon coupon = mData.get(position);
            final ViewHolder holder = (ViewHolder) viewholder;

            double denomination = coupon.getDenomination();
            long expire_time = coupon.getExpire_time();
            String time = TimeUtils.getTime(expire_time);
            holder.conPonTIme.setText("有效期：" + time);


            String selectCount;
            if (Integer.valueOf(coupon.getSelectCount()) != null) {

                // Shows the coupon's selection count highlighted; the userCount branch below may
                // overwrite this text.
                selectCount = "已选 <font color=\"#fb5500\">" + coupon.getSelectCount() + "</font> 张";
            } else {
                selectCount = "已选 <font color=\"#fb5500\">" + 1 + "</font> 张";
            }

            holder.giveNum.setText(Html.fromHtml(selectCount));
            // 优惠券适用条件
            int use_type = coupon.getUse_type();

            // Sets the use-condition text for types 0 to 2; for coupon types 0 and 1 the switch
            // below overwrites the same view, so this text remains only for other coupon types.
            switch (use_type) {
                case 0:
                    holder.conponCon.setText("购买所有");
                    break;
                case 1:
                    holder.conponCon.setText("购买课程");
                    break;
                case 2:
                    holder.conponCon.setText("购买活动");
                    break;
            }

            //优惠券类型
            int coupon_type = coupon.getCoupon_type();
            switch (coupon_type) {
                case 0:
                    holder.conponCon.setText("抵用券");
                    // Face-value coupon: the span from 0 to 1 covers only the currency sign, so
                    // for a denomination of 20.0 the text is "￥20.0" with just the sign at 14sp.
                    final String money = "￥" + denomination;
                    SpannableString styledText = new SpannableString(money);
                    styledText.setSpan(new AbsoluteSizeSpan((int) AppUtil.sp2px(mContext, 14)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.moneyTv.setText(styledText, TextView.BufferType.SPANNABLE);
                    break;
                case 1:
                    holder.conponCon.setText("打折券");
                    // Discount coupon: the denomination goes through its decimal string before
                    // being multiplied by ten, so 0.85 shows as "8.50" rather than the long binary
                    // fraction a BigDecimal built from the double would carry.
                    holder.moneyTv.setText(new BigDecimal(String.valueOf(denomination)).multiply(BigDecimal.TEN).toPlainString());
                    break;
            }

            if (Integer.valueOf(coupon.getNum()) != null) {
                // The count is written before the text watcher below is attached, so this write
                // does not fire that watcher.
                holder.cardNum.setText(coupon.getNum() + "");
            }

            // A count above zero shows the selected line; the remaining line shows the coupon's
            // count in both branches.
            if (!TextUtils.isEmpty(holder.cardNum.getText().toString()) && Integer.parseInt(holder.cardNum.getText().toString()) > 0) {
                holder.giveNum.setVisibility(View.VISIBLE);
                holder.totalCards.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + coupon.getCount() + "</font>张"));
            } else {
                holder.giveNum.setVisibility(View.GONE);
                holder.totalCards.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + coupon.getCount() + "</font>张"));
            }

            // A new watcher is added on every bind; it passes the new text along with the row's
            // views so the listener can recompute the totals.
            holder.cardNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onNumChangeListener.numChange(position, holder.cardNum, holder.giveNum, holder.totalCards, s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // With recipients known, these totals replace the ones set above; a zero count hides
            // the selected line but leaves the remaining text from above.
            if (userCount > 0 && !TextUtils.isEmpty(holder.cardNum.getText().toString())) {
                int nums = Integer.parseInt(holder.cardNum.getText().toString());
                if (nums > 0) {
                    holder.giveNum.setVisibility(View.VISIBLE);
                    holder.giveNum.setText(Html.fromHtml("已选<font color=\"#fb5500\">" + userCount * nums + "</font>张"));

                    // Remaining is worked out from the coupon's stock (a reloaded row has its
                    // selection taken from count). For example, with 10 in stock, 3 users times 2
                    // each gives 6 selected and 4 remaining.
                    int number = coupon.getCount() + coupon.getSelectCount() - userCount * nums;

                    holder.totalCards.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + number + "</font>张"));

                } else {
                    holder.giveNum.setVisibility(View.GONE);
                }
            }

            // The minus and plus buttons only forward the row's position and views; the listeners
            // decide how the count changes.
            holder.jianTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onJianListener.jian(position, holder.cardNum, holder.giveNum, holder.totalCards);
                }
            });

            holder.addTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddListener.add(position, holder.cardNum, holder.giveNum, holder.totalCards);
                }
            });

            // Only the first row shows the giveBot view.
            if (position == 0) {
                holder.giveBot.setVisibility(View.VISIBLE);
            } else {
                holder.giveBot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the row's count field, selected line and remaining line along with the new text, so
     * the owner can update the row without a rebind.
     */
    public interface OnNumChangeListener {
        void numChange(int position, TextView cardNum, TextView giveNum, TextView totalCards, CharSequence s);
    }

    /**
     * Gets the same views as OnNumChangeListener, for a tap on the minus button.
     */
    public interface OnJianListener {
        void jian(int position, TextView cardNum, TextView giveNum, TextView totalCards);
    }

    public interface OnAddListener {
        void add(int position, TextView cardNum, TextView giveNum, TextView totalCards);
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the mode selects; the other list may be null at this point.
        return isUser ? users.size() : mData.size();
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    public void setOnJianListener(OnJianListener onJianListener) {
        this.onJianListener = onJianListener;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void check(CheckBox user_check, int position);
    }

    /**
     * Looks up the coupon row views once when the holder is created; cardNum is an EditText, so
     * the count can be typed as well as changed with the buttons.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout selectLayout;
        private TextView moneyTv;
        private TextView conponCon;
        private TextView conPonTIme;
        private TextView giveNum;
        private View giveBot;
        private TextView jianTv;
        private EditText cardNum;
        private TextView addTv;
        private TextView totalCards;

        ViewHolder(View view) {
            super(view);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.card_select_layout);
            moneyTv = (TextView) itemView.findViewById(R.id.money_Tv);
            conponCon = (TextView) itemView.findViewById(R.id.coupon_no);
            conPonTIme = (TextView) itemView.findViewById(R.id.coupon_time);
            giveNum = (TextView) itemView.findViewById(R.id.give_num);
            giveBot = itemView.findViewById(R.id.givecard_bot);

            jianTv = (TextView) itemView.findViewById(R.id.send_jian);
            cardNum = (EditText) itemView.findViewById(R.id.send_num);
            addTv = (TextView) itemView.findViewById(R.id.send_add);
            totalCards = (TextView) itemView.findViewById(R.id.total_cards);
        }
    }

    /**
     * Holds the recipient row views; in onBindViewHolder the row layout, not the checkbox,
     * receives the tap.
     */
    static class UserHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView headImg;
        TextView nickName;
        TextView content;
        CheckBox user_check;
        RelativeLayout userLayout;

        UserHolder(View view) {
            super(view);
            headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_img);
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            content = (TextView) itemView.findViewById(R.id.content);
            user_check = (CheckBox) itemView.findViewById(R.id.user_check);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.user_layout);
        }
    }
}
