/*
 * Plays one video, taken from the "videoUrl" intent extra, full screen and looping in a
 * VideoPlayer. A background timer polls connectivity every 300 ms and reacts when the connection
 * moves between Wi-Fi, mobile data and no network. Playback is released in onPause and started
 * again in onResume. The mirrored flag, textureWidth and matrixApplied are shared between
 * flipVideo and the pre-draw listeners added in onResume and onConfigurationChanged, which set a
 * horizontal flip matrix on the player's texture view just before it draws. onCreate calls
 * initPlayer before startNetworkMonitor because the network callbacks use videoPlayer.
 */
package com.torremex.b.app.modules.video.ui.activity.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import bokecc.sdk.mobile.video.play.controller.PlayerUtil;

import cn.jzvd.CustomMedia.JZMediaExo;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.VideoPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayActivity extends AppCompatActivity {

    private boolean networkAvailable = true;
    private ConnectivityManager connectivityManager;
    /**
     * Last connection class seen; it is null until the first check, so the first poll always
     * counts as a change.
     */
    private NetworkStatus networkStatus;
    /**
     * Created with the activity and cancelled in onDestroy; a cancelled java.util.Timer cannot
     * schedule again.
     */
    private Timer networkTimer = new Timer();
    private TimerTask networkCheckTask;
    private float volumeLeft = 0F;
    private float volumeRight = 1F;


    /**
     * Reset on each configuration change so that the pre-draw listener re-mirrors only once per
     * change.
     */
    boolean orientationHandled;


    private Boolean autoPlayConfirmed;
    private WindowManager windowManager;
    /**
     * Width recorded by flipVideo when it applies the flip, so onResume can rebuild the same
     * translation; null means no flip has been applied yet.
     */
    private Integer textureWidth;
    private boolean mirrored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//将该Activity全屏
        setContentView(R.layout.activity_video_media_play);

        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);



        initPlayer();
        startNetworkMonitor();
    }

    @Override
    public void onPause() {
        super.onPause();

        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        networkTimer.cancel();
        super.onDestroy();
    }

    VideoPlayer videoPlayer;

    String videoUrl;

    private void initPlayer() {
        videoPlayer = findViewById(R.id.detail_player);

        videoUrl = getIntent().getStringExtra("videoUrl");


        JZDataSource jzDataSource = new JZDataSource(videoUrl);
        // Looping restarts the clip when it ends instead of stopping.
        jzDataSource.looping = true;
        videoPlayer.setUp(jzDataSource, 0, JZMediaExo.class);


        videoPlayer.startVideo();


        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes only when Jzvd.backPress reports that the player did not
                // handle the back press itself.
                if (!Jzvd.backPress()) {
                    finish();
                }
            }
        });
    }

    private void refreshMirror() {
        flipVideo(false);
    }

    private boolean matrixApplied = false;

    private void startNetworkMonitor() {
        networkCheckTask = new TimerTask() {
            @Override
            public void run() {
                checkNetwork();
            }
        };
        // A delay of 0 runs the first check at once on the timer's background thread, not the UI
        // thread, and then every 300 ms.
        networkTimer.schedule(networkCheckTask, 0, 300);
    }

    /**
     * 监听网络状态
     */
    private void checkNetwork() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Each branch returns early when the status has not changed, so a toast or dialog fires
        // only on a transition. For example, null to Wi-Fi only records WIFI, mobile or none to
        // Wi-Fi toasts and resumes playback, Wi-Fi/null/none to mobile pauses and asks, and any
        // other state to none toasts once.
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (networkStatus != null && networkStatus == NetworkStatus.WIFI) return;

                if (networkStatus == NetworkStatus.MOBILEWEB || networkStatus == NetworkStatus.NETLESS) {
                    onSwitchedToWifi();
                }
                networkStatus = NetworkStatus.WIFI;
            } else {
                // A connection that is neither Wi-Fi nor mobile leaves networkStatus as it was but
                // still counts as available.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (networkStatus != null && networkStatus == NetworkStatus.MOBILEWEB)
                        return;

                    if (networkStatus == NetworkStatus.WIFI || networkStatus == null || networkStatus == NetworkStatus.NETLESS) {
                        showMobileDataDialog();
                    }
                    networkStatus = NetworkStatus.MOBILEWEB;
                }
            }
            networkAvailable = true;
        } else {
            if (networkStatus != null && networkStatus == NetworkStatus.NETLESS) return;
            networkStatus = NetworkStatus.NETLESS;
            showNoNetworkToast();
            networkAvailable = false;
        }
    }

    private void onSwitchedToWifi() {
        PlayerUtil.toastInfo(this, getString(R.string.Switched_to_wifi));
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Playback is restarted only when the player state is not 3.
                    if (videoPlayer.state != 3) {
                        autoPlayConfirmed = true;
                        videoPlayer.startVideo();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMobileDataDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Pausing first holds playback until the user confirms with the positive
                    // button; cancel leaves the video paused.
                    videoPlayer.pauseVideo();
                    AlertDialog alertDialog = (new AlertDialog.Builder(MediaPlayActivity.this))
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(getString(R.string.picture_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    autoPlayConfirmed = true;
                                    videoPlayer.startVideo();
                                    dialog.dismiss();
                                }
                            })
                            .setMessage(getString(R.string.Currently_mobile_network_do_you_want_to_continue_playing))
                            .create();
                    alertDialog.show();
                    // AlertDialog creates its buttons only in show(), so their text colours are
                    // set afterwards.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_33));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9c));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNoNetworkToast() {
        PlayerUtil.toastInfo(this, getString(R.string.There_is_currently_no_network_signal_and_cannot_be_played));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the playback that onPause released.
        videoPlayer.startVideo();

        // Reset so that the newly added pre-draw listener reapplies the stored mirror once after
        // resume.
        matrixApplied = false;
        videoPlayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                if (matrixApplied)
                    return true;
                // No width is known until flipVideo has applied a flip, so nothing is reapplied
                // before then; returning true lets the frame draw.
                if (textureWidth == null)
                    return true;

                Matrix matrix = new Matrix();
                // Example: with textureWidth 1080 this matrix maps x to 1080 - x, which flips the
                // picture horizontally inside the view.
                if (mirrored) {
                    matrix.setTranslate(textureWidth, 0);
                    matrix.preScale(-1, 1);

                    videoPlayer.textureView.setTransform(matrix);
                }

                matrixApplied = true;

                return true;
            }
        });


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        orientationHandled = false;

        // Both orientations add the same fullscreen flag.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Waiting until the view is about to draw in the new layout lets textureView report its
        // new width before refreshMirror uses it.
        videoPlayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                if (!orientationHandled) {
                    refreshMirror();
                    orientationHandled = true;
                }
                return true;
            }
        });
    }

    /**
     * 翻转视频画面
     */
    private void flipVideo(boolean recover) {
        Matrix matrix = new Matrix();
        // Nothing happens until the player and its texture view exist.
        if (videoPlayer != null && videoPlayer.textureView != null) {
            // With recover false, mirrored is toggled here and again below, so it ends unchanged.
            // The matrix is chosen from the toggled value: a view that starts unmirrored gets the
            // identity matrix, and one that starts mirrored gets the flip about the current width,
            // which is saved in textureWidth. With recover true the flag changes once in total.
            if (!recover) {
                mirrored = !mirrored;
            }
            if (mirrored) {
                matrix.setTranslate(0, 0);
                matrix.preScale(1, 1);
            } else {
                matrix.setTranslate(videoPlayer.textureView.getWidth(), 0);
                matrix.preScale(-1, 1);

                textureWidth = videoPlayer.textureView.getWidth();
            }
            mirrored = !mirrored;
            videoPlayer.textureView.setTransform(matrix);
        }
    }

    /**
     * Connection classes tracked by checkNetwork; NETLESS means there is no active network that is
     * available.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }
}
