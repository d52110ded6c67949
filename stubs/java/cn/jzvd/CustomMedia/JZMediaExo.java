/*
 * Stand-in for the jzvd sample's ExoPlayer media engine (cn.jzvd.CustomMedia.JZMediaExo), which
 * no registry serves. Written for this project for the served jiaozivideoplayer 7.0.5; it plays
 * with Android's own MediaPlayer instead of ExoPlayer. Not the sample's own code.
 */
package cn.jzvd.CustomMedia;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import java.util.Map;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The media engine a {@link Jzvd} is set up with. It plays the player's current URL (with its
 * headers and looping flag) on a MediaPlayer driven from its own thread, draws into the player's
 * texture, and reports preparation, progress of buffering, completion, errors and video size back
 * to the player on the main thread.
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    private volatile MediaPlayer mPlayer;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        release();
        mMediaHandlerThread = new HandlerThread("JZMediaExo");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaPlayer player = new MediaPlayer();
                    mPlayer = player;
                    player.setLooping(jzvd.jzDataSource.looping);
                    player.setOnPreparedListener(JZMediaExo.this);
                    player.setOnCompletionListener(JZMediaExo.this);
                    player.setOnBufferingUpdateListener(JZMediaExo.this);
                    player.setOnSeekCompleteListener(JZMediaExo.this);
                    player.setOnErrorListener(JZMediaExo.this);
                    player.setOnInfoListener(JZMediaExo.this);
                    player.setOnVideoSizeChangedListener(JZMediaExo.this);
                    player.setScreenOnWhilePlaying(true);
                    Object url = jzvd.jzDataSource.getCurrentUrl();
                    Map<String, String> headers = jzvd.jzDataSource.headerMap;
                    player.setDataSource(jzvd.getContext(), Uri.parse(String.valueOf(url)), headers);
                    if (SAVED_SURFACE != null) {
                        player.setSurface(new Surface(SAVED_SURFACE));
                    }
                    player.prepareAsync();
                } catch (Exception e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onError(1000, 1000);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void start() {
        onMedia(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = mPlayer;
                if (player != null) {
                    player.start();
                }
            }
        });
    }

    @Override
    public void pause() {
        onMedia(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = mPlayer;
                if (player != null) {
                    player.pause();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer player = mPlayer;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(final long time) {
        onMedia(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = mPlayer;
                if (player != null) {
                    try {
                        player.seekTo((int) time);
                    } catch (IllegalStateException ignored) {
                        // Not prepared yet.
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        final MediaPlayer player = mPlayer;
        final HandlerThread thread = mMediaHandlerThread;
        mPlayer = null;
        SAVED_SURFACE = null;
        if (mMediaHandler != null && thread != null) {
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.release();
                    }
                    thread.quit();
                }
            });
        } else if (player != null) {
            player.release();
        }
        mMediaHandler = null;
        mMediaHandlerThread = null;
    }

    @Override
    public long getCurrentPosition() {
        MediaPlayer player = mPlayer;
        try {
            return player != null ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        MediaPlayer player = mPlayer;
        try {
            return player != null ? player.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        onMedia(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = mPlayer;
                if (player != null) {
                    player.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    @Override
    public void setSpeed(final float speed) {
        // Below API 23 this stub drops the speed change, because MediaPlayer.setPlaybackParams
        // needs API 23; ExoPlayer, which the sample's engine uses, changes playback speed on older
        // API levels too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        onMedia(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = mPlayer;
                if (player != null) {
                    try {
                        PlaybackParams params = player.getPlaybackParams();
                        player.setPlaybackParams(params.setSpeed(speed));
                    } catch (IllegalStateException ignored) {
                        // Not prepared yet.
                    }
                }
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        MediaPlayer player = mPlayer;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    // The texture the player shows: the first one starts preparing, a later one (after a
    // re-layout) is handed the texture already in use.

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // MediaPlayer's reports, passed on to the player view on the main thread.

    @Override
    public void onPrepared(MediaPlayer mp) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.onAutoCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.onError(what, extra);
            }
        });
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        onMain(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    private void onMedia(Runnable work) {
        if (mMediaHandler != null) {
            mMediaHandler.post(work);
        }
    }

    private void onMain(Runnable work) {
        Handler main = handler != null ? handler : new Handler(Looper.getMainLooper());
        main.post(work);
    }
}
