/*
 * Turns each Coupon in the list into an item_coupon card for a RecyclerView. MyBaseAdapter calls
 * getViewHolder to build holders and onBindViewHolder_ to fill them. Three flags set in the
 * constructor steer each bind: isPay shows the selection checkbox, type (0 unused, 1 used, 2
 * expired) picks the card background and the clear-link text, and isUser hides the per-coupon
 * count. A checkbox tap writes the selection into the Coupon and reports it to a CheckInterface. A
 * tap on the clear link goes to an OnClearListener, so both listeners must be set before the list
 * can be tapped.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.Coupon;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.TimeUtils;

import java.util.List;

public class NoUserAllCouponAdapter extends MyBaseAdapter<Coupon,NoUserAllCouponAdapter.ViewHolder> {
    /**
     * Only 0, 1 and 2 are handled when binding; any other value leaves the background and
     * clear-link text as a recycled holder last had them.
     */
    private int type;//0：未使用 1：已使用 2：已过期
    /**
     * Boxed, and unboxed in onBindViewHolder_, so a null here throws there.
     */
    private Boolean isPay;//是否是支付页面 true支付页面
    private boolean isUser;//判断是否页是点击普通会员

    /**
     * Leaves isUser false, so every card shows its count line.
     */
    public NoUserAllCouponAdapter(Activity context, List<Coupon> data, Boolean isPay, int type) {
        super(context, data);
        this.isPay=isPay;
        this.type=type;
    }
    public NoUserAllCouponAdapter(Activity context, List<Coupon> data, Boolean isPay, int type,boolean isUser) {
        super(context, data);
        this.isPay=isPay;
        this.type=type;
        this.isUser=isUser;
    }
    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_coupon,null));
    }

    private CheckInterface checkInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder cardViewholder, final int position) {
        // Nothing is bound for a null or empty list; otherwise position indexes straight into this
        // list.
        List<Coupon> finds = this.data;
        if (finds != null && finds.size() > 0) {
            final Coupon coupon = finds.get(position);
            if (isPay) {
                cardViewholder.mChecked.setVisibility(View.VISIBLE);
            } else {
                cardViewholder.mChecked.setVisibility(View.GONE);
            }
            // The tick is reset from the model on every bind because holders are recycled; without
            // it a reused row would keep the previous coupon's state.
            boolean choosed = coupon.isSelected();
            if (choosed) {
                cardViewholder.mChecked.setChecked(true);
            } else {
                cardViewholder.mChecked.setChecked(false);
            }
            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above never fires it. It is re-attached on each bind so it captures this row's
            // coupon and position.
            cardViewholder.mChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is updated before the callback, so the listener already sees the
                    // new state on the coupon it receives.
                    coupon.setSelected(((CheckBox) v).isChecked());
                    checkInterface.checkGroup(position, coupon,((CheckBox) v).isChecked());
                }
            });
            coupon.getDenomination();
            // setFlags replaces every paint flag with underline alone, which is why antialiasing
            // is switched back on right after.
            cardViewholder.clearCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            cardViewholder.clearCard.getPaint().setAntiAlias(true);//抗锯齿
            // Unused coupons get pic_coupon by default, or pic_coupon_new when getIs_new returns
            // 1.
            if (type==0){//0：未使用
                cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon);
                if (Integer.valueOf(coupon.getIs_new())!=null){
                    if (coupon.getIs_new()==1){
                        cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon_new);
                    }
                    else if (coupon.getIs_new()==0){
                        cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon);
                    }
                }
            }else if (type==1){//1：已使用
                cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon_consumed);
                // The clear link appears only under the last card; with 3 coupons only position 2
                // shows it. Every other row hides it explicitly, so a recycled holder cannot carry
                // it over.
                if (data!=null&&data.size()>0){
                    if (position==data.size()-1){
                        cardViewholder.clearCard.setVisibility(View.VISIBLE);
                    }else {
                        cardViewholder.clearCard.setVisibility(View.GONE);
                    }
                }else {
                    cardViewholder.clearCard.setVisibility(View.GONE);
                }
                cardViewholder.clearCard.setText("清除已使用优惠券");

            }else if (type==2){//2：已过期
                // Expired coupons follow the same last-row rule as used ones, with their own
                // background and link text.
                cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon_expired);
                if (data!=null&&data.size()>0){
                    if (position==data.size()-1){
                        cardViewholder.clearCard.setVisibility(View.VISIBLE);
                    }else {
                        cardViewholder.clearCard.setVisibility(View.GONE);
                    }
                }else {
                    cardViewholder.clearCard.setVisibility(View.GONE);
                }
                cardViewholder.clearCard.setText("清除已过期优惠券");
            }
            // Attached on every row, though only the row whose link is visible can receive the
            // tap.
            cardViewholder.clearCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearListener.clearCard();
                }
            });
            // In this adapter the expiry date is shown for every type.
            cardViewholder.mCouponTime.setText("有效期至：" + TimeUtils.getTime(coupon.getExpire_time()));
            // When isUser is set, the text is cleared as well as hidden.
            if (isUser){
                cardViewholder.myCardNum.setVisibility(View.GONE);
                cardViewholder.myCardNum.setText("");
            }else {
                cardViewholder.myCardNum.setVisibility(View.VISIBLE);
                // Renders the count in orange inside the sentence; with a count of 3 the row reads
                // 总共3张 with the 3 coloured.
                cardViewholder.myCardNum.setText(Html.fromHtml("总共<font color=\"#fb5500\">" + coupon.getCount() + "</font>张"));

            }
            int use_type = coupon.getUse_type();
            // A use_type outside 0–2 sets no text, so the row keeps whatever a recycled holder
            // showed.
            switch (use_type) {//0无限制 1课程优惠卷 2活动优惠卷
                case 0:
                    cardViewholder.mContentTv.setText("购买所有");
                    break;
                case 1:
                    cardViewholder.mContentTv.setText("购买课程");
                    break;
                case 2:
                    cardViewholder.mContentTv.setText("购买活动");
                    break;
            }
            cardViewholder.mCouponType.setText("现金券");



                // With money 20 the text is ￥20. The span covers index 0 to 1, so only the
                // currency sign is drawn at 15sp, converted to pixels, and the digits keep the
                // TextView's own size.
                String money = "￥" + coupon.getMoney();

                SpannableString styledText = new SpannableString(money);
                styledText.setSpan(new AbsoluteSizeSpan((int) AppUtil.sp2px(context, 15)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cardViewholder.mMoneyTv.setText(styledText, TextView.BufferType.SPANNABLE);



        }
    }

     /**
      * Looks up each child view once per inflated card, so binds only set values.
      */
     class ViewHolder extends RecyclerView.ViewHolder{
        TextView mMoneyTv ,mContentTv,mCouponType,mCouponTime,myCardNum,clearCard;

        LinearLayout mCouponLay1,mCouponLay2,myCardLayout;
        CheckBox mChecked;
         ViewHolder(View view){
             super(view);
             mMoneyTv=(TextView)itemView.findViewById(R.id.money_Tv);
            mContentTv  =(TextView)itemView.findViewById(R.id.content_Tv);

                mCouponLay1  =(LinearLayout)itemView.findViewById(R.id.coupon_lay1);

            mCouponType  =(TextView)itemView.findViewById(R.id.coupon_type);

              mCouponTime =(TextView)itemView.findViewById(R.id.coupon_time);
            mCouponLay2  =(LinearLayout)itemView.findViewById(R.id.coupon_lay2);
            myCardLayout=(LinearLayout)itemView.findViewById(R.id.my_card_layout);//用于改背景
            myCardNum=(TextView)itemView.findViewById(R.id.card_count);
            mChecked=(CheckBox)itemView.findViewById(R.id.card_checked);
             clearCard=(TextView)itemView.findViewById(R.id.clear_card);//清除优惠券

         }
    }
    /**
     * Implemented by the screen that tracks which coupons are picked on the payment page.
     */
    public interface CheckInterface {
        /**
         * 判断是否被选中
         *
         * @param position      组元素位置
         * @param coupon    组元素对应的优惠券
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int position, Coupon coupon, boolean isChecked);
    }
    public interface OnClearListener {
        void clearCard();
    }
    /**
     * Public as well as settable, and read directly by the clear-link click handler.
     */
    public OnClearListener onClearListener;
    public void setOnClearListener(OnClearListener onClearListener){
        this.onClearListener=onClearListener;
    }
}
