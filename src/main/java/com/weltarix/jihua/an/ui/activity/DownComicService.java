/*
 * Downloads every image of the comic chapters listed in a JSON file named by the intent, one after
 * another on the IntentService worker thread. Down parses the list, counts for each chapter the
 * images already cached or fetched through a blocking Glide download, and treats a chapter as
 * complete only when that count equals its image count. Complete chapters update the stored
 * comic's downloaded-chapter total, the chapter record and the ShareUitls status; incomplete ones
 * get status 3. onHandleIntent sets running around the call and clears running and comic_id
 * afterwards, since all work finishes before Down returns.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.eventbus.DownComicEvenbus;
import com.weltarix.jihua.an.model.BaseComicImage;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.ComicChapterItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class DownComicService extends IntentService {
    Context context;
    /**
     * Static flags other code can read without an instance; comic_id is 0 when no download is
     * running.
     */
    public static boolean running;
    public static long comic_id;
    Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        gson = HttpUtils.getGson();
    }

    public DownComicService() {
        super("sss");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        running = true;
        Down(intent);
        running = false;
        comic_id = 0;
    }

    /**
     * Reset for each chapter and counts that chapter's images that are present on disk.
     */
    int finishedCount;
    int chapterCount;

    private void Down(Intent intent) {
        DownComicEvenbus downComicEvenbus = new DownComicEvenbus();
        comic_id = intent.getLongExtra("comic_id", 0);
        String fileName = intent.getStringExtra("result");
        String fileContent = FileManager.readFromXML(fileName);
        MyToast.Log("fileName11", fileName + "  " + fileContent);
        // Returns before any event is posted; onHandleIntent still clears running and comic_id
        // afterwards.
        if (TextUtils.isEmpty(fileContent)) {
            return;
        }
        Comic comic = ObjectBoxUtils.getComic(comic_id);
        downComicEvenbus.comic = comic;
        // Starts from the stored total and grows with each newly completed chapter, so every save
        // writes the running total.
        int downChapters = 0;
        if (comic != null) {
             downChapters = comic.getDown_chapters();
        }
        chapterCount = 0;
        Type listType = new TypeToken<List<ComicChapterItem>>() {
        }.getType();
        List<ComicChapterItem> comicChapterItemList = (List<ComicChapterItem>) (!(this.gson instanceof Gson) ? this.gson.fromJson(fileContent, listType) : GsonInstrumentation.fromJson(this.gson, fileContent, listType));
        if (comicChapterItemList == null)
            return;
        for (ComicChapterItem comicChapterItem : comicChapterItemList) {
            MyToast.Log("comicChapterItem", "111");
            chapterCount++;
            // The chapter item is serialized back to JSON and stored on the chapter record once
            // all its images are present.
            String ImagesText = !(this.gson instanceof Gson)? this.gson.toJson(comicChapterItem):GsonInstrumentation.toJson(this.gson, comicChapterItem);
            long chapter_id = comicChapterItem.chapter_id;
            ComicChapter comicChapter = ObjectBoxUtils.getComicChapter(chapter_id);
            finishedCount = 0;
            int size = comicChapterItem.image_list.size();
            for (BaseComicImage baseComicImage : comicChapterItem.image_list) {
                MyToast.Log("comicChapterItem", finishedCount);
                baseComicImage.comic_id = comic_id;
                baseComicImage.chapter_id = chapter_id;
                File cacheFile = FileManager.getLocalComicImageFile(baseComicImage);
                // With no cache file the rest of the chapter's images are skipped, so
                // finishedCount stays below size and the chapter gets status 3.
                if (cacheFile == null) {
                    break;
                }
                // A non-empty cached image counts without refetching, so a rerun only fetches what
                // is missing.
                if (cacheFile.exists() && cacheFile.length() > 0) {
                    finishedCount++;
                } else {
                    if (cacheFile.getParentFile() != null && !cacheFile.getParentFile().exists()) {
                        cacheFile.getParentFile().mkdirs();
                    }
                    try {
                        if (!cacheFile.exists()) {
                            cacheFile.createNewFile();
                        }
                        FutureTarget<File> futureTarget = Glide.with(context).load(baseComicImage.image).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        // get blocks until Glide has the file, which the worker thread of
                        // onHandleIntent allows; a failed fetch leaves the image uncounted.
                        File file = futureTarget.get();
                        FileManager.GlideCopy(file, cacheFile);
                        finishedCount++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (finishedCount == size) { //单章节全部成功下载
                // Chapters already marked downloaded are not counted again: a comic at 4 gains a
                // fifth only for an unmarked chapter, and stays at 4 when a marked one is redone.
                if (comicChapter == null || comicChapter.ISDown != 1) {
                    downChapters++;
                }
                // With no stored comic, no status is written and no per-chapter events are posted,
                // though the chapter record is still updated below.
                if (comic != null) {
                    comic.setDown_chapters(downChapters);
                    comic.setDownload_time(System.currentTimeMillis());
                    ObjectBoxUtils.addData(comic, Comic.class);
                    ShareUitls.putComicDownStatus(this, chapter_id + "", 1);
                    downComicEvenbus.flag = false;
                    EventBus.getDefault().post(downComicEvenbus);
                    EventBus.getDefault().post(comic);
                }
                if (comicChapter != null) {
                    comicChapter.ImagesText = ImagesText;
                    comicChapter.ISDown = 1;
                    comicChapter.setComic_id(comic_id);
                    ObjectBoxUtils.addData(comicChapter, ComicChapter.class);
                }
            } else {
                ShareUitls.putComicDownStatus(this, chapter_id + "", 3); //下载中的异常情况
            }
        }
        // Posted once after all chapters, with flag true and the number of chapters processed,
        // whether or not they completed.
        downComicEvenbus.flag = true;
        downComicEvenbus.Down_Size = chapterCount;
        EventBus.getDefault().post(downComicEvenbus);
    }
}
