/*
 * Binds Coupon records into the same item_coupon card as the other coupon adapter, with the same
 * isPay, type and isUser flags, the same last-row clear link and the same currency-sign sizing. It
 * differs in the time line: unused coupons show their expiry date, while used and expired ones
 * show the fixed labels 已消费 and 已过期. The count appears as plain text, and the content line is
 * chosen from getType. Checkbox taps report only the position and new state to this adapter's
 * CheckInterface, so the listener must look the coupon up in its own list.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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

public class NoUserCouponAdapter extends MyBaseAdapter<Coupon,NoUserCouponAdapter.ViewHolder> {
    private int type;//0：未使用 1：已使用 2：已过期
    private Boolean isPay;//是否是支付页面 true支付页面
    private boolean isUser;//判断是否页是点击普通会员

    /**
     * The only constructor, so all three flags must be supplied.
     */
    public NoUserCouponAdapter(Activity context, List<Coupon> data, Boolean isPay, int type, boolean isUser) {
        super(context, data);
        this.isPay=isPay;
        this.type=type;
        this.isUser=isUser;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_coupon,null));
    }



    private NoUserCouponAdapter.CheckInterface checkInterface;

    public void setCheckInterface(NoUserCouponAdapter.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder cardViewholder, final int position) {
        List<Coupon> finds = this.data;
        if (finds != null && finds.size() > 0) {
            final Coupon coupon = finds.get(position);
              // Only visibility depends on isUser; the count text is still set further down for
              // every row.
              if (isUser){
                  cardViewholder.myCardNum.setVisibility(View.GONE);
              }
              else {
                  cardViewholder.myCardNum.setVisibility(View.VISIBLE);
              }


            if (isPay) {
                cardViewholder.mChecked.setVisibility(View.VISIBLE);
            } else {
                cardViewholder.mChecked.setVisibility(View.GONE);
            }

            // Reset from the model on every bind so a recycled holder does not keep another
            // coupon's tick.
            boolean choosed = coupon.isSelected();
            if (choosed) {
                cardViewholder.mChecked.setChecked(true);
            } else {
                cardViewholder.mChecked.setChecked(false);
            }
            // Plain concatenation; a count of 2 gives 总共2张.
            cardViewholder.myCardNum.setText("总共"+coupon.getCount()+"张");
            cardViewholder.mChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coupon.setSelected(((CheckBox) v).isChecked());
                    // Unlike the other coupon adapter, the callback gets no Coupon, only the
                    // position and checked state.
                    checkInterface.checkGroup(position,((CheckBox) v).isChecked());
                }
            });

            coupon.getDenomination();

            // setFlags overwrites all paint flags, so antialiasing has to be set again afterwards.
            cardViewholder.clearCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            cardViewholder.clearCard.getPaint().setAntiAlias(true);//抗锯齿
            // Only unused coupons show a date; the other two types replace it with a fixed label.
            if (type==0){//0：未使用
                cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon);
                cardViewholder.mCouponTime.setText("有效期至："+TimeUtils.getTime(coupon.getExpire_time()));
            }else if (type==1){//1：已使用
                cardViewholder.myCardLayout.setBackgroundResource(R.mipmap.pic_coupon_consumed);
                // With 4 coupons only position 3 shows the clear link; all others hide it so
                // recycled rows stay consistent.
                if (data!=null&&data.size()>0){
                    if (position==data.size()-1){
                        cardViewholder.clearCard.setVisibility(View.VISIBLE);
                    }else {
                        cardViewholder.clearCard.setVisibility(View.GONE);
                    }
                }else {
                    cardViewholder.clearCard.setVisibility(View.GONE);
                }
                cardViewholder.mCouponTime.setText("已消费");
                cardViewholder.clearCard.setText("清除已使用优惠券");

            }else if (type==2){//2：已过期
                // Expired coupons use the same last-row rule with their own background, link text
                // and label.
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
                cardViewholder.mCouponTime.setText("已过期");

            }
            // Every row gets the handler, but the link can only be tapped where it is visible.
            cardViewholder.clearCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearListener.clearCard();
                }
            });
            long expire_time = coupon.getExpire_time();
            TimeUtils.getTime(expire_time);


            // Read from getType; the comment's meanings apply to that value here, and values
            // outside 0–2 leave the previous text.
            int use_type = coupon.getType();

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



                // The span covers index 0 to 1, so only the ￥ sign is drawn at 15sp; with money 50
                // the digits 50 keep the view's default size.
                String money = "￥" + coupon.getMoney();

                SpannableString styledText = new SpannableString(money);
                styledText.setSpan(new AbsoluteSizeSpan((int) AppUtil.sp2px(context, 15)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cardViewholder.mMoneyTv.setText(styledText, TextView.BufferType.SPANNABLE);



        }
    }

     /**
      * Caches the card's child views by id each time a card is inflated.
      */
     class ViewHolder extends RecyclerView.ViewHolder{
        TextView mMoneyTv ,mContentTv,mCouponType,mCouponTime,mCouponNo,myCardNum,clearCard;

        LinearLayout mCouponLay1,mCouponLay2,myCardLayout;
        CheckBox mChecked;
         ViewHolder(View view){
             super(view);
             mMoneyTv=(TextView)itemView.findViewById(R.id.money_Tv);
            mContentTv  =(TextView)itemView.findViewById(R.id.content_Tv);

                mCouponLay1  =(LinearLayout)itemView.findViewById(R.id.coupon_lay1);
            mCouponNo =(TextView)itemView.findViewById(R.id.coupon_no);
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
     * Receives only the row index, so implementers must resolve the coupon from the same list the
     * adapter holds.
     */
    public interface CheckInterface {
        /**
         * 判断是否被选中
         *
         * @param position      组元素位置
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }
    public interface OnClearListener {
        void clearCard();
    }
    /**
     * Public, and called directly by the clear-link click handler.
     */
    public OnClearListener onClearListener;
    public void setOnClearListener(OnClearListener onClearListener){
        this.onClearListener=onClearListener;
    }
}
