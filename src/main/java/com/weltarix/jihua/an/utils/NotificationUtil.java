/*
 * Builds and posts one ongoing media-control notification for the audio book player, and picks a
 * text color that contrasts with the system notification theme. createNotification fills a custom
 * RemoteViews layout from the MediaPlayManager player state, then posts only once Glide finishes
 * loading the circular cover. The update methods reuse the book stored in the static mAudioBook,
 * so they do nothing until createNotification has accepted a non-null book. The theme check
 * inflates the platform's default notification layout and measures how far its text color is from
 * black.
 */
package com.weltarix.jihua.an.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;

import java.util.LinkedList;

@Instrumented
public class NotificationUtil {
    /**
     * Each button id is sent under INTENT_BUTTON_ID_TAG and is also the PendingIntent request
     * code, so the four ids must stay distinct or their PendingIntents would overwrite each other.
     */
    public static final int BUTTON_PREV_ID = 1;
    public static final int BUTTON_PLAY_ID = 2;
    public static final int BUTTON_NEXT_ID = 3;
    public static final int BUTTON_CLOSE_ID = 4;
    public static final String INTENT_BUTTON_ID_TAG = "ButtonId";
    public static final String ACTION_BUTTON = "ACTION_BUTTON";

    /**
     * Shared by channel creation, the notification builder and the color probe in
     * getNotificationColor.
     */
    public static final String channelId = "MusicNotification";
    /**
     * Together with the package-name tag this identifies the single notification; notify and
     * cancel must use the same pair. It is also the request code of the content PendingIntent.
     */
    public static final int notifyId = 99999999;

    /**
     * Set only after createNotification's null checks pass; read by the update methods.
     */
    public static AudioBook mAudioBook;

    /**
     * Channels exist only on API 26 and later, so older versions skip this. Low importance with no
     * vibration or sound keeps frequent updates silent.
     */
    public static void createMusicNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Music Notification Channel", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * isPlay true makes the icon follow the player's real state; false does not mean paused, it
     * forces the pause icon.
     */
    public static void updateNotificationPlayStatus(Context context, boolean isPlay) {
        createNotification(context, mAudioBook, isPlay, null);
    }

    /**
     * Uses the application context and passes isPlay false, so the icon is forced to pause.
     */
    public static void updateNotificationSummary(String summary) {
        createNotification(BWNApplication.applicationContext, mAudioBook, false, summary);
    }

    public static void updateNotificationSummary(Context context, String summary) {
        createNotification(context, mAudioBook, false, summary);
    }

    public static void createNotification(final Context context, final AudioBook audioBook, boolean isPlay, String summary) {
        // && binds tighter than ||, so the Activity check applies only to Activity contexts. On
        // early return mAudioBook keeps its previous value.
        if (audioBook == null || context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mAudioBook = audioBook;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, AudioBookCatalogActivity.class);
        notificationIntent.putExtra("audio_id", audioBook.getAudio_id());
        notificationIntent.putExtra("audio_book", audioBook);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP brings an existing
        // catalog screen to the top instead of stacking another.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.iv_push)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.player_notification);

        remoteViews.setTextViewText(R.id.tv_title, MediaPlayManager.getPlayer().getAudioName());
        // White text for a dark theme, black otherwise. Each isDarkNotificationTheme call inflates
        // a layout, so it runs twice per update.
        remoteViews.setInt(R.id.tv_title, "setTextColor", isDarkNotificationTheme() ? 0xFFFFFFFF : 0xFF000000);
        remoteViews.setInt(R.id.tv_summary, "setTextColor", isDarkNotificationTheme() ? 0xFFFFFFFF : 0xFF000000);
        // A non-empty summary wins; otherwise the current chapter title is shown, or an empty
        // string when there is no chapter.
        if (summary != null && summary.length() > 0) {
            remoteViews.setTextViewText(R.id.tv_summary, summary);
        } else {
            remoteViews.setTextViewText(R.id.tv_summary, MediaPlayManager.getPlayer().getCurrentChapter() == null ? "" : MediaPlayManager.getPlayer().getCurrentChapter().getChapter_title());
        }

        // isPlay true and playing gives the pause icon; isPlay true and stopped gives the play
        // icon; isPlay false always gives the pause icon.
        if (isPlay) {
            if (MediaPlayManager.getPlayer().isPlay()) {
                remoteViews.setImageViewResource(R.id.iv_play, R.drawable.audio_control_pause);
            } else {
                remoteViews.setImageViewResource(R.id.iv_play, R.drawable.audio_control_play);
            }
        } else {
            remoteViews.setImageViewResource(R.id.iv_play, R.drawable.audio_control_pause);
        }

        // Nothing is posted until the cover load ends; a failed load posts with an empty cover.
        // Every update, including play-state and summary changes, waits on this load.
        Glide.with(context)
                .asBitmap()
                .load(MediaPlayManager.getPlayer().getCover())
                .circleCrop()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        remoteViews.setImageViewBitmap(R.id.iv_img, resource);

                        // One intent is reused for all four buttons. The system records the extras
                        // at each getBroadcast call, so replacing the button id afterwards does
                        // not change the earlier PendingIntents.
                        Intent buttonIntent = new Intent();
                        buttonIntent.setAction(ACTION_BUTTON);
                        buttonIntent.putExtra("audio_id", audioBook.getAudio_id());
                        buttonIntent.putExtra("audio_book", audioBook);
                        // Addresses the receiver by explicit component name, so the broadcast goes
                        // to that class directly.
                        buttonIntent.setComponent(new ComponentName("com.weltarix.jihua.an", "com.weltarix.jihua.an.utils.NotificationBroadcastReceiver"));

                        buttonIntent.putExtra(INTENT_BUTTON_ID_TAG, BUTTON_PREV_ID);
                        PendingIntent intentPrev = PendingIntent.getBroadcast(context, BUTTON_PREV_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(R.id.iv_last, intentPrev);

                        buttonIntent.putExtra(INTENT_BUTTON_ID_TAG, BUTTON_PLAY_ID);
                        PendingIntent intentPlay = PendingIntent.getBroadcast(context, BUTTON_PLAY_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(R.id.iv_play, intentPlay);

                        buttonIntent.putExtra(INTENT_BUTTON_ID_TAG, BUTTON_NEXT_ID);
                        PendingIntent intentNext = PendingIntent.getBroadcast(context, BUTTON_NEXT_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(R.id.iv_next, intentNext);

                        buttonIntent.putExtra(INTENT_BUTTON_ID_TAG, BUTTON_CLOSE_ID);
                        PendingIntent intentClose = PendingIntent.getBroadcast(context, BUTTON_CLOSE_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(R.id.iv_close, intentClose);

                        notificationBuilder.setContent(remoteViews);

                        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent,
                        // so a tap opens the catalog for the book from the latest update.
                        PendingIntent notifyIntent = PendingIntent.getActivity(context, notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(notifyIntent);
                        Notification notification = notificationBuilder.build();
                        // Assignment replaces, not adds to, the flags the builder set, leaving
                        // only FLAG_ONGOING_EVENT.
                        notification.flags = Notification.FLAG_ONGOING_EVENT;
                        notificationManager.notify("com.weltarix.jihua.an", notifyId, notification);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A new 1x1 ARGB_8888 bitmap is fully transparent, so the notification
                        // still posts with text and buttons but an empty cover.
                        onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                    }

                    // Nothing to release; the bitmap has already been handed to the RemoteViews.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Must match the tag and id used in notify, or nothing is removed.
     */
    public static void clearNotification(Context context) {
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyMgr.cancel("com.weltarix.jihua.an", notifyId);
    }

    /**
     * Breadth-first walk using the list as a queue; keeps the last non-white TextView color in
     * traversal order. Returns 0 when none is found, which isSimilarColor reads as black once
     * alpha is forced, so the theme is judged light.
     */
    private static int findColor(ViewGroup layout) {
        int color = 0;
        LinkedList<ViewGroup> views = new LinkedList<>();
        views.add(layout);
        while (views.size() > 0) {
            ViewGroup viewGroup = views.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    views.add((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            views.remove(viewGroup);
        }
        return color;
    }

    /**
     * Builds an empty notification only to read its default content layout. If building throws, or
     * there is no contentView, it falls back by API level: black on N and later, white before.
     */
    public static int getNotificationColor(Context context) {
        Notification notification = null;
        try {
            notification = new NotificationCompat.Builder(context, channelId).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (notification != null && notification.contentView != null) {
            int layoutId = notification.contentView.getLayoutId();
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);

            // Prefers the platform title view's color and scans other text views only when there
            // is no title.
            if (viewGroup.findViewById(android.R.id.title) != null) {
                return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
            }
            return findColor(viewGroup);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Color.BLACK;
            } else {
                return Color.WHITE;
            }
        }

    }

    /**
     * Dark means the default text is far from black. Example: white text 0xFFFFFFFF is about 441.7
     * from black, not similar, so the theme is dark and this layout uses white text.
     */
    public static boolean isDarkNotificationTheme() {
        return !isSimilarColor(Color.BLACK, NotificationUtil.getNotificationColor(BWNApplication.applicationContext));
    }

    /**
     * Alpha is forced to opaque so only RGB counts; the result is Euclidean RGB distance below
     * 180. Example: grey 0xFF646464 against black gives sqrt(3*100*100), about 173.2, similar;
     * 0xFF808080 gives about 221.7, not similar.
     */
    private static boolean isSimilarColor(int baseColor, int color) {
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0;
    }
}
