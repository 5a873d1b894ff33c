/*
 * Shows a ViewPager of three coloured text pages built in code from two parallel arrays, and a
 * start button that the page-change listener reveals only on the last page. The button's click
 * reads the kept user from MyApplication to pick the next screen, then finishes this one so Back
 * does not return to the guide.
 */
package com.brasatia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.fragment.LoginFragment;

/**
 * The first-run guide the splash opens: three plain pages; the last one shows "立即体验", which
 * goes on to the main screen when a user is kept, else to the login screen.
 */
public class EntityActivity extends MyBaseActivity {

    /**
     * Indexed together with PAGE_COLORS by page position, so both arrays must keep the same
     * length; getCount uses this one.
     */
    private static final String[] PAGE_TEXTS = {"名师课程，随时随地学习", "精彩活动，一起参与比拼", "课程、活动、作品，尽在掌握"};
    private static final int[] PAGE_COLORS = {0xFFC25E00, 0xFF3A7BD5, 0xFF2E9E6B};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity);
        ViewPager pager = (ViewPager) findViewById(R.id.entity_vp);
        final Button startBtn = (Button) findViewById(R.id.entity_start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the TextView itself, so the key returned by instantiateItem is
                // compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(EntityActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.WHITE);
                page.setTextSize(20);
                page.setBackgroundColor(PAGE_COLORS[position]);
                page.setText(PAGE_TEXTS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected fires only on a page change, so the button's look on the first page comes
        // from the layout; with three pages the button shows only at position 2.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startBtn.setVisibility(position == PAGE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().user != null) {
                    startActivity(new Intent(EntityActivity.this, MainActivity.class));
                } else {
                    // With no user, the login fragment opens inside ContainerActivity with no
                    // arguments.
                    ContainerActivity.startActivity(EntityActivity.this, LoginFragment.class, null);
                }
                finish();
            }
        });
    }
}
