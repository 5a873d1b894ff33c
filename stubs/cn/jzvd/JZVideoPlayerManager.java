/*
 * Stand-in for the JiaoZi video player's registry (see JZVideoPlayer): the player that owns the
 * shared MediaPlayer.
 */
package cn.jzvd;

public class JZVideoPlayerManager {

    private static JZVideoPlayer firstFloor;

    public static JZVideoPlayer getFirstFloor() {
        return firstFloor;
    }

    public static void setFirstFloor(JZVideoPlayer player) {
        firstFloor = player;
    }

    public static void completeAll() {
        if (firstFloor != null) {
            firstFloor.onCompletion();
            firstFloor = null;
        }
    }
}
