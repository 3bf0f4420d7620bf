package com.weltarix.jihua.an.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.eventbus.AutoPlayEvent;
import com.weltarix.jihua.an.eventbus.UpdatePlayerStatusEvent;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;
import com.weltarix.jihua.an.ui.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's single audio-book player, on android.media.MediaPlayer. It plays the chapters of
 * playList by index: the downloaded file when the chapter is on disk, otherwise the chapter's
 * content URL. At the end of a chapter it goes on with the next one.
 * <p>
 * Changes are posted on EventBus: UpdatePlayerStatusEvent when playback starts, pauses or resumes
 * (with the chapter when a chapter starts), AutoPlayEvent when it moved to the next chapter by
 * itself. Positions are in milliseconds.
 */
public class MediaPlayManager implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    /**
     * Nothing loaded: the initial state and the state after stop(). The floating player hides in
     * this state.
     */
    public static final int STATE_STOP = 4;

    /**
     * The chapters being played, in the order shown by the screen that set it. Indexes given to
     * play/playWithUrl point into this list.
     */
    public static List<AudioChapter> playList = new ArrayList<>();

    private static MediaPlayManager player;

    private MediaPlayer mediaPlayer;
    private int state = STATE_STOP;
    private int current;
    private AudioChapter currentChapter;
    private String audioName = "";
    private String cover = "";
    /**
     * Seek asked for while the chapter was still preparing; applied once prepared.
     */
    private int pendingSeekMs = -1;
    /**
     * True when the chapter now preparing was reached by finishing the previous one.
     */
    private boolean autoNext;
    private boolean prepared;

    private MediaPlayManager() {
    }

    public static MediaPlayManager getPlayer() {
        if (player == null) {
            player = new MediaPlayManager();
        }
        return player;
    }

    /**
     * Loads and plays playList[pos] from its start.
     */
    public void playWithUrl(int pos) {
        playChapter(pos, false);
    }

    /**
     * Resumes when pos is the paused chapter, otherwise plays playList[pos] from its start.
     */
    public void play(int pos) {
        if (mediaPlayer != null && state == STATE_PAUSE && pos == current && currentChapter != null) {
            if (prepared) {
                mediaPlayer.start();
                state = STATE_PLAYING;
            } else {
                // Still loading: onPrepared starts it.
                state = STATE_PREPARING;
            }
            EventBus.getDefault().post(new UpdatePlayerStatusEvent(false));
            return;
        }
        playWithUrl(pos);
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
        } else if (state != STATE_PREPARING) {
            return;
        }
        // A chapter still preparing stays paused once ready (see onPrepared).
        state = STATE_PAUSE;
        EventBus.getDefault().post(new UpdatePlayerStatusEvent(true));
    }

    /**
     * Stops and releases the player. The chapter, name and cover are kept for the notification.
     */
    public void stop() {
        release();
        state = STATE_STOP;
        pendingSeekMs = -1;
    }

    /**
     * Plays the chapter before the current one; does nothing at the first chapter. A chapter that
     * must be bought first leads to its purchase instead (see moveTo).
     */
    public void playLast() {
        if (current - 1 >= 0) {
            moveTo(current - 1);
        }
    }

    /**
     * Plays the chapter after the current one; does nothing at the last chapter. A chapter that
     * must be bought first leads to its purchase instead (see moveTo).
     */
    public void playNext() {
        if (playList != null && current + 1 < playList.size()) {
            moveTo(current + 1);
        }
    }

    /**
     * Plays playList[pos]. A chapter that must be bought first is not played: the current one goes
     * on, and the book's player screen opens on that chapter, which leads to its purchase as a tap
     * on it there does.
     */
    private void moveTo(int pos) {
        AudioChapter chapter = playList.get(pos);
        if (!mustBuy(chapter)) {
            playChapter(pos, false);
            return;
        }
        Context context = BWNApplication.applicationContext;
        AudioBook book = ObjectBoxUtils.getAudioBook(chapter.getAudio_id());
        if (book == null) {
            book = new AudioBook();
            book.setAudio_id(chapter.getAudio_id());
        }
        // the screen starts (autoPlay) at the book's current chapter
        book.setCurrent_chapter_id(chapter.getChapter_id());
        ObjectBoxUtils.addData(book, AudioBook.class);
        Intent open = new Intent(context, AudioBookCatalogActivity.class);
        open.putExtra("audio_id", chapter.getAudio_id());
        open.putExtra("audio_book", book);
        open.putExtra("autoPlay", true);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(open);
    }

    /**
     * A preview chapter: it plays only once bought.
     */
    private static boolean mustBuy(AudioChapter chapter) {
        return chapter.getIs_preview() == 1;
    }

    public void seekTo(int ms) {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            pendingSeekMs = ms;
        } else {
            mediaPlayer.seekTo(ms);
        }
    }

    /**
     * True while playing, or while a chapter is loading to play.
     */
    public boolean isPlay() {
        return state == STATE_PLAYING || state == STATE_PREPARING;
    }

    public int getState() {
        return state;
    }

    /**
     * Playback position in milliseconds; 0 while nothing is prepared.
     */
    public int getCurrentPosition() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public AudioChapter getCurrentChapter() {
        return currentChapter;
    }

    /**
     * Index of the current chapter in playList.
     */
    public int getCurrent() {
        return current;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName == null ? "" : audioName;
    }

    /**
     * Never null; "" when no cover is known.
     */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover == null ? "" : cover;
    }

    /**
     * Short prompt tone, played before asking to buy a chapter.
     */
    public void playBeep() {
        try {
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
            // Released once the tone is over.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    toneGenerator.release();
                }
            }, 300);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void playChapter(int pos, boolean fromCompletion) {
        if (playList == null || pos < 0 || pos >= playList.size()) {
            return;
        }
        Context context = BWNApplication.applicationContext;
        AudioChapter chapter = playList.get(pos);
        String source = getSource(context, chapter);
        if (source == null) {
            stop();
            MyToast.Toast(context, context.getString(R.string.mine_cache_chapter_no_cache_audio));
            EventBus.getDefault().post(new UpdatePlayerStatusEvent(true));
            return;
        }
        release();
        current = pos;
        currentChapter = chapter;
        autoNext = fromCompletion;
        prepared = false;
        pendingSeekMs = -1;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(source);
            state = STATE_PREPARING;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            EventBus.getDefault().post(new UpdatePlayerStatusEvent(true));
        }
    }

    /**
     * The downloaded file (audio/down/audio_id/chapter_id/chapter_id.mp3) when the chapter is
     * marked downloaded and the file is there, otherwise the content URL; null when neither.
     */
    private String getSource(Context context, AudioChapter chapter) {
        boolean downloaded = chapter.getISDown() == 1
                || ShareUitls.getAudioDownStatus(context, chapter.getChapter_id() + "", 0) == 1;
        if (downloaded) {
            File file = new File(FileManager.getAudioSDCardRoot().concat(chapter.getAudio_id() + "/")
                    .concat(chapter.getChapter_id() + "/").concat(chapter.getChapter_id() + ".mp3"));
            if (file.exists() && file.length() > 0) {
                return file.getPath();
            }
        }
        if (!TextUtils.isEmpty(chapter.getContent()) && InternetUtils.internet(context)) {
            return chapter.getContent();
        }
        return null;
    }

    private void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (pendingSeekMs >= 0) {
            mp.seekTo(pendingSeekMs);
            pendingSeekMs = -1;
        }
        // Paused while loading: stay paused on the prepared chapter.
        if (state == STATE_PAUSE) {
            return;
        }
        mp.start();
        state = STATE_PLAYING;
        if (autoNext) {
            autoNext = false;
            EventBus.getDefault().post(new AutoPlayEvent(currentChapter));
        }
        EventBus.getDefault().post(new UpdatePlayerStatusEvent(currentChapter, false));
    }

    /**
     * Goes on with the next chapter. At the end of the list, or when the next chapter must be
     * bought first, playback stops.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        int next = current + 1;
        if (playList != null && next < playList.size() && !mustBuy(playList.get(next))) {
            playChapter(next, true);
        } else {
            stop();
            EventBus.getDefault().post(new UpdatePlayerStatusEvent(true));
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == mediaPlayer) {
            stop();
            EventBus.getDefault().post(new UpdatePlayerStatusEvent(true));
        }
        return true;
    }
}
