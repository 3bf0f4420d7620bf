/*
 * Downloads the audio chapters of one book, listed in a JSON file named by the intent, to local
 * files using asynchronous OkHttp calls. onHandleIntent resets the per-run state and calls Down.
 * Down resolves the book, parses the chapter list, skips chapters already on disk and marked
 * downloaded, and enqueues httpDown for the rest. Chapter outcomes reach countFinished,
 * chapterFailed or the success block in onResponse, each of which increments finishedCount under
 * the service's monitor; when the count equals totalChapters, running is cleared and audio_id
 * reset to 0. Progress goes out through EventBus and ShareUitls.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.eventbus.DownAudioEvenbus;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.AudioChapterItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Instrumented
public class DownAudioService extends IntentService {
    Context context;
    /**
     * Static, so other code can read without an instance whether a run is in progress; audio_id
     * holds the book being downloaded and is 0 when idle or finished.
     */
    public static boolean running;
    public static long audio_id;
    Gson gson;

    /**
     * One event object per run, carrying the book; every successful chapter reposts the same
     * instance with flag set to true.
     */
    private DownAudioEvenbus downAudioEvenbus;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        gson = HttpUtils.getGson();
    }

    public DownAudioService() {
        super("sss");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // totalChapters is reset here rather than in Down, so an empty file still leaves it at 0
        // for the next run.
        totalChapters = 0;
        downAudioEvenbus = new DownAudioEvenbus();
        running = true;
        Down(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Counts chapter outcomes of the current run; incremented from the loop in Down and from
     * OkHttp callback threads.
     */
    int finishedCount;
    int chapterCount;
    private int totalChapters;

    private void Down(Intent intent) {
        // A missing extra yields 0; the empty-file path below restores that value along with
        // running.
        audio_id = intent.getLongExtra("audio_id", 0);
        String fileName = intent.getStringExtra("result");
        String fileContent = FileManager.readAudioFromXML(fileName);
        MyToast.Log("fileName11", fileName + "  " + fileContent);
        if (TextUtils.isEmpty(fileContent)) {
            running = false;
            audio_id = 0;
            return;
        }
        // When the book is not stored, a bare AudioBook holding only the id is used for events,
        // and no chapter count is saved for it later.
        AudioBook audioBook = ObjectBoxUtils.getAudioBook(audio_id);
        if (audioBook != null) {
            downAudioEvenbus.audioBook = audioBook;

        } else {
            AudioBook audioBook1 = new AudioBook();
            audioBook1.setAudio_id(audio_id);
            downAudioEvenbus.audioBook = audioBook1;

        }
        chapterCount = 0;
        finishedCount = 0;
        Type listType = new TypeToken<List<AudioChapterItem>>() {
        }.getType();
        // A non-null Gson is parsed through the instrumented fromJson route, otherwise
        // gson.fromJson is called directly.
        List<AudioChapterItem> audioChapterItemList = (List<AudioChapterItem>) (!(gson instanceof Gson) ? gson.fromJson(fileContent, listType) : GsonInstrumentation.fromJson(gson, fileContent, listType));
        if (audioChapterItemList == null)
            return;
        for (AudioChapterItem audioChapterItem : audioChapterItemList) {
            chapterCount++;
            audioChapterItem.audio_id = audio_id;
            // Set before any countFinished call in the same iteration, so a skipped chapter is
            // compared against the full list size; for 3 chapters with the first already done,
            // finishedCount becomes 1 here and the two later callbacks bring it to 3.
            totalChapters = audioChapterItemList.size();
            AudioChapter audioChapter = ObjectBoxUtils.getAudioChapter(audioChapterItem.chapter_id);
            File audioFile = FileManager.getLocalAudioFile(audioChapterItem);
            // All four checks must hold to skip; a file present without a stored chapter record
            // marked 1 is downloaded again.
            if (audioFile.exists() && audioFile.length() > 0 && audioChapter != null && audioChapter.getISDown() == 1) {
                ShareUitls.putAudioDownStatus(this, audioChapterItem.chapter_id + "", 1);
                countFinished();
                continue;
            }
            // A leftover file, possibly partial, is removed so the chapter starts from an empty
            // file.
            if (audioFile.exists()) {
                FileManager.deleteFile(audioFile.getPath());
            }
            if (audioFile.getParentFile() != null && !audioFile.getParentFile().exists()) {
                audioFile.getParentFile().mkdirs();
            }
            // Errors from createNewFile or from building the request in httpDown count the chapter
            // as failed instead of aborting the remaining chapters.
            try {
                if (!audioFile.exists()) {
                    audioFile.createNewFile();
                }
                httpDown(audioChapterItem);
            } catch (Exception e) {
                e.printStackTrace();
                chapterFailed(audioChapterItem);
            }
        }
    }

    /**
     * Counts one chapter's outcome. After the last one, running is cleared and audio_id is reset
     * to 0.
     */
    private synchronized void countFinished() {
        finishedCount++;
        if (finishedCount == totalChapters) {
            running = false;
            audio_id = 0;
        }
    }

    /**
     * A chapter that could not be fetched or written counts as finished, with status 3 (failed).
     */
    private synchronized void chapterFailed(AudioChapterItem audioChapterItem) {
        ShareUitls.putAudioDownStatus(this, audioChapterItem.chapter_id + "", 3);
        countFinished();
    }

    private void httpDown(AudioChapterItem audioChapterItem) {
        // The chapter item's content field is used as the download URL.
        Request request = new Request.Builder().url(audioChapterItem.content).build();
        OkHttpClient okHttpClient = OkHttp3Instrumentation.init();
        // A non-null client goes through the instrumented newCall route.
        Call call = (!(okHttpClient instanceof OkHttpClient) ? okHttpClient.newCall(request) : OkHttp3Instrumentation.newCall(okHttpClient, request));
        // enqueue returns at once and the callbacks run on OkHttp threads, so onHandleIntent can
        // return before any chapter finishes; finishedCount alone tracks completion.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A failure still counts toward finishedCount, so the last outcome clears running
                // whether it succeeded or not.
                chapterFailed(audioChapterItem);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                InputStream is = null;
                // Copies the body in 2048-byte blocks; the file is reopened here, which truncates
                // the empty file created in Down.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File audioFile = FileManager.getLocalAudioFile(audioChapterItem);
                try {
                    // A non-2xx reply closes the response and is handled as a failure by the catch
                    // below.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = Objects.requireNonNull(response.body()).byteStream();
                    MyToast.Log("total length ====== " + Objects.requireNonNull(response.body()).contentLength());
                    fos = new FileOutputStream(audioFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    AudioBook audioBook;
                    // The chapters' responses arrive on several threads at once; one at a time
                    // counts its chapter and adds it to the stored book.
                    synchronized (DownAudioService.this) {
                        finishedCount++;
                        // The book is reread inside the lock so concurrent completions add up: if
                        // one callback saves down_chapters 5 to 6, the next reads 6 and saves 7.
                        audioBook = ObjectBoxUtils.getAudioBook(audioChapterItem.audio_id);
                        if (audioBook != null) {
                            ShareUitls.putAudioDownStatus(DownAudioService.this, audioChapterItem.chapter_id + "", 1);
                            audioBook.setDown_chapters(audioBook.getDown_chapters() + 1);
                            audioBook.setDownload_time(System.currentTimeMillis());
                            ObjectBoxUtils.addData(audioBook, AudioBook.class);
                        }
                    }
                    downAudioEvenbus.flag = true;
                    EventBus.getDefault().post(downAudioEvenbus);
                    MyToast.Log("down process ============ " + finishedCount);
                    // On the last outcome, the book itself is posted as well when it is in the
                    // store.
                    if (finishedCount == totalChapters) {
                        running = false;
                        audio_id = 0;
                        if (audioBook != null) {
                            EventBus.getDefault().post(audioBook);
                        }
                    }
                    // Marking the stored chapter as downloaded lets the skip check in Down pass
                    // for it on a later run.
                    AudioChapter audioChapter = ObjectBoxUtils.getAudioChapter(audioChapterItem.chapter_id);
                    if (audioChapter != null) {
                        audioChapter.ISDown = 1;
                        ObjectBoxUtils.addData(audioChapter, AudioChapter.class);
                    }
                } catch (IOException e) {
                    chapterFailed(audioChapterItem);
                    e.printStackTrace();
                } finally {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();

                }
            }
        });
    }
}
