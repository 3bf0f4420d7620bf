/*
 * Handles taps on the buttons of the audio player's notification. Each broadcast carries a button
 * id, which onReceive maps to a MediaPlayManager call before refreshing the notification's chapter
 * title or play state through NotificationUtil. Previous, next and play/pause need a loaded
 * chapter. Close stops the player, clears the notification, hides the floating view and posts
 * StopAudioPlayEvent. Play with nothing loaded reopens AudioBookCatalogActivity from the extras
 * the notification's intent carries.
 */
package com.weltarix.jihua.an.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.StopAudioPlayEvent;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;
import com.weltarix.jihua.an.ui.activity.FloatActivity;
import com.weltarix.jihua.an.ui.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the buttons of the player notification built by NotificationUtil (previous,
 * play/pause, next, close) and drives MediaPlayManager. Screens follow through the player's
 * EventBus events; close also posts StopAudioPlayEvent.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is dropped before the player is touched.
        if (intent == null || !NotificationUtil.ACTION_BUTTON.equals(intent.getAction())) {
            return;
        }
        MediaPlayManager player = MediaPlayManager.getPlayer();
        // An intent without the id extra reads as 0.
        int buttonId = intent.getIntExtra(NotificationUtil.INTENT_BUTTON_ID_TAG, 0);
        switch (buttonId) {
            case NotificationUtil.BUTTON_PREV_ID:
                // With no current chapter there is nothing to step back from, and the title
                // refresh below would dereference null.
                if (player.getCurrentChapter() == null) {
                    return;
                }
                // Index 0 is the first chapter, so a toast is shown in place of stepping before
                // it.
                if (player.getCurrent() == 0) {
                    MyToast.Toast(context, context.getString(R.string.listen_already_first));
                    return;
                }
                player.playLast();
                // The title is read after playLast, so the notification names the chapter that is
                // now playing.
                NotificationUtil.updateNotificationSummary(context, player.getCurrentChapter().getChapter_title());
                break;
            case NotificationUtil.BUTTON_PLAY_ID:
                if (player.getCurrentChapter() == null) {
                    // Nothing loaded any more (e.g. the process was restarted): open the book's
                    // player screen, which resumes from the saved chapter.
                    Intent open = new Intent(context, AudioBookCatalogActivity.class);
                    // Both extras are copied from the notification's own intent. A missing
                    // audio_id reads as 0.
                    open.putExtra("audio_id", intent.getLongExtra("audio_id", 0));
                    open.putExtra("audio_book", intent.getSerializableExtra("audio_book"));
                    open.putExtra("autoPlay", true);
                    // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP
                    // drops the screens above an existing catalog screen in that task.
                    open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(open);
                    return;
                }
                if (player.isPlay()) {
                    player.pause();
                    NotificationUtil.updateNotificationPlayStatus(context, true);
                } else {
                    player.play(player.getCurrent());
                    NotificationUtil.updateNotificationPlayStatus(context, false);
                }
                break;
            case NotificationUtil.BUTTON_NEXT_ID:
                if (player.getCurrentChapter() == null) {
                    return;
                }
                // The title is refreshed after the step, as with previous.
                player.playNext();
                NotificationUtil.updateNotificationSummary(context, player.getCurrentChapter().getChapter_title());
                break;
            case NotificationUtil.BUTTON_CLOSE_ID:
                // The float view is a static field and is null until FloatActivity sets it, so it
                // is checked before it is hidden.
                player.stop();
                NotificationUtil.clearNotification(context);
                if (FloatActivity.floatView != null) {
                    FloatActivity.floatView.setVisibility(View.GONE);
                }
                // The event is posted after the stop, so its listeners find the player already
                // stopped.
                EventBus.getDefault().post(new StopAudioPlayEvent());
                break;
            default:
                break;
        }
    }
}
