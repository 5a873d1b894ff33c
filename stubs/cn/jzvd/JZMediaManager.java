/*
 * Stand-in for the JiaoZi video player's media holder (see JZVideoPlayer): one shared
 * android.media.MediaPlayer that plays for the current player and draws on its TextureView.
 */
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

public class JZMediaManager implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static JZMediaManager instance;

    public MediaPlayer mediaPlayer = new MediaPlayer();
    private Surface surface;

    public static synchronized JZMediaManager instance() {
        if (instance == null) {
            instance = new JZMediaManager();
        }
        return instance;
    }

    /**
     * Prepares the player on the calling thread and lets its listeners run there, unlike the
     * library, which drives the MediaPlayer from its own handler thread and hands results to the
     * player on the main thread.
     */
    void prepare(String url) {
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    void releaseMediaPlayer() {
        mediaPlayer.reset();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        JZVideoPlayer player = JZVideoPlayerManager.getFirstFloor();
        if (player != null) {
            player.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        JZVideoPlayer player = JZVideoPlayerManager.getFirstFloor();
        if (player != null) {
            player.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        JZVideoPlayer player = JZVideoPlayerManager.getFirstFloor();
        if (player != null) {
            player.onError();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            mediaPlayer.setSurface(null);
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
