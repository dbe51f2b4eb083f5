// Plain stand-in for ijkplayer's IjkVideoView widget (native decoder, not runnable here): shows the path, runs a clock as the "video".
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IjkVideoView extends FrameLayout {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_MATCH_PARENT = 3;
    /**
     * Every path plays as 20 minutes (1,200,000 ms) of clock time; the real view decodes the file
     * and reports its own duration.
     */
    private static final int DURATION = 20 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView screen;
    private Runnable onPrepared, onCompletion;
    private int aspectRatio = AR_ASPECT_FIT_PARENT;
    private float speed = 1f;
    private long basePosition, startClock;
    private boolean playing;
    private final Runnable endCheck = () -> {
        if (getCurrentPosition() >= DURATION) {
            basePosition = DURATION;
            playing = false;
            if (onCompletion != null) onCompletion.run();
        } else {
            scheduleEnd();
        }
    };

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setTextColor(0xffffffff);
        addView(screen);
    }

    public void setOnPreparedListener(Runnable l) { onPrepared = l; }

    public void setOnCompletionListener(Runnable l) { onCompletion = l; }

    public void setVideoPath(String path) {
        pause();
        basePosition = 0;
        screen.setText(path);
        // Reports prepared on the next main-loop turn for any path, even one that does not exist;
        // the real view opens the file and calls its error listener when that fails.
        handler.post(() -> { if (onPrepared != null) onPrepared.run(); });
    }

    public void start() {
        if (playing) return;
        playing = true;
        startClock = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public void pause() {
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(endCheck);
    }

    public boolean isPlaying() { return playing; }

    public void seekTo(int msec) {
        basePosition = Math.min(msec, DURATION);
        startClock = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public int getCurrentPosition() {
        if (!playing) return (int) basePosition;
        return (int) Math.min(DURATION, basePosition + (long) ((SystemClock.uptimeMillis() - startClock) * speed));
    }

    public int getDuration() { return DURATION; }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        startClock = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    public void setAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (playing) handler.postDelayed(endCheck, (long) Math.ceil((DURATION - getCurrentPosition()) / speed));
    }
}
