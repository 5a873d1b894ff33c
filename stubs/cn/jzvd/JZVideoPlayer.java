/*
 * Stand-in for the JiaoZi video player (cn.jzvd 6.0.x API; the served 6.x lacks the
 * RecordCountListener the app uses). A FrameLayout whose start button plays the set-up URL with
 * the shared JZMediaManager.mediaPlayer on a TextureView; one player plays at a time. The record
 * listener hears each start. Views are built in code; there is no full-screen or tiny window, so
 * the screen stays the one given to setUp.
 */
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public interface RecordCountListener {
        void recordCount();
    }

    public int currentState = -1;
    public int currentScreen = -1;
    public String url;
    public ImageView startButton;
    public FrameLayout textureViewContainer;
    private RecordCountListener recordCountListener;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds only a texture container and a start button in code, where the library inflates the
     * player's layout resource with its progress, time and full-screen controls.
     */
    public void init(Context context) {
        setBackgroundColor(Color.BLACK);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url)) {
            return;
        }
        if (JZVideoPlayerManager.getFirstFloor() == this) {
            releaseAllVideos();
        }
        this.url = url;
        currentScreen = screen;
        setState(CURRENT_STATE_NORMAL);
    }

    public void setRecordCountListener(RecordCountListener listener) {
        recordCountListener = listener;
    }

    public void startVideo() {
        JZVideoPlayerManager.completeAll();
        JZVideoPlayerManager.setFirstFloor(this);
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(JZMediaManager.instance());
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setState(CURRENT_STATE_PREPARING);
        JZMediaManager.instance().prepare(url);
        if (recordCountListener != null) {
            recordCountListener.recordCount();
        }
    }

    @Override
    public void onClick(View v) {
        if (v != startButton || TextUtils.isEmpty(url)) {
            return;
        }
        if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.instance().mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.instance().mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        } else if (currentState != CURRENT_STATE_PREPARING) {
            startVideo();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) {
            return 0;
        }
        try {
            return JZMediaManager.instance().mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getDuration() {
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) {
            return 0;
        }
        try {
            return JZMediaManager.instance().mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void onPrepared() {
        setState(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        textureViewContainer.removeAllViews();
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN || currentScreen == SCREEN_WINDOW_TINY) {
            backPress();
        }
        JZMediaManager.instance().releaseMediaPlayer();
    }

    public void onCompletion() {
        textureViewContainer.removeAllViews();
        setState(CURRENT_STATE_NORMAL);
    }

    public void onError() {
        textureViewContainer.removeAllViews();
        setState(CURRENT_STATE_ERROR);
    }

    /** Sets currentState and shows it; subclasses add their own views. */
    protected void setState(int state) {
        currentState = state;
        startButton.setVisibility(state == CURRENT_STATE_PREPARING ? INVISIBLE : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public static void releaseAllVideos() {
        JZVideoPlayerManager.completeAll();
        JZMediaManager.instance().releaseMediaPlayer();
    }

    /** Returns a full-screen or tiny player to its normal place; true when there was one. */
    public static boolean backPress() {
        JZVideoPlayer player = JZVideoPlayerManager.getFirstFloor();
        if (player != null && (player.currentScreen == SCREEN_WINDOW_FULLSCREEN
                || player.currentScreen == SCREEN_WINDOW_TINY)) {
            player.currentScreen = SCREEN_LAYOUT_NORMAL;
            player.setState(player.currentState);
            return true;
        }
        return false;
    }
}
