package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.ChapterContent;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.MyCacheActivity;
import com.weltarix.jihua.an.ui.read.dialog.PurchaseDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Novel download picker. getDownoption loads the download options of a book from
 * /chapter/down-option and shows them in a bottom sheet; picking one downloads its chapters
 * through getdown_url. Chapters that must be bought first (code 701) open PurchaseDialog in
 * download mode, which calls getdown_url again after the purchase.
 */
public class DownDialog {

    /**
     * True while the picker was opened from the reader (a current chapter was given). The reader
     * then refreshes its own chapters after a purchase, and the download list hides its "open"
     * button.
     */
    public static boolean isreaderbook;

    /**
     * Set by the book detail page right after getDownoption; the sheet then offers the entry to the
     * download list. Cleared by every getDownoption call.
     */
    public static boolean showOpen;

    /**
     * @param chapter the chapter being read, or null when not called from the reader; options
     *                start from it, otherwise from the book's current chapter
     */
    public void getDownoption(final Activity activity, final Book book, BookChapter chapter) {
        if (activity == null || book == null) {
            return;
        }
        isreaderbook = chapter != null;
        showOpen = false;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", book.book_id);
        long chapterId = chapter != null ? chapter.chapter_id : book.current_chapter_id;
        if (chapterId != 0) {
            params.putExtraParams("chapter_id", chapterId);
        }
        HttpUtils.getInstance(activity).sendRequestRequestParams("/chapter/down-option", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray options = parseOptions(response);
                    if (options == null || options.length() == 0) {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
                        return;
                    }
                    showOptions(activity, book, options);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * The options come as a plain array or under "down_option" / "down_list".
     */
    private JSONArray parseOptions(String response) throws JSONException {
        String trimmed = response == null ? "" : response.trim();
        if (trimmed.startsWith("[")) {
            return new JSONArray(trimmed);
        }
        JSONObject object = new JSONObject(trimmed);
        JSONArray array = object.optJSONArray("down_option");
        if (array == null) {
            array = object.optJSONArray("down_list");
        }
        return array;
    }

    private void showOptions(final Activity activity, final Book book, JSONArray options) throws JSONException {
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new AlertDialog.Builder(activity).create();
        // Shown before setContentView so the custom view replaces AlertDialog's own layout.
        dialog.show();
        VdsAgent.showDialog(dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_down_option, null);
        dialog.setContentView(view);
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 12), ImageUtil.dp2px(activity, 12), 0, 0, "#FFFFFF"));
        TextView title = view.findViewById(R.id.dialog_down_option_title);
        title.setText(book.name);
        LinearLayout list = view.findViewById(R.id.dialog_down_option_list);
        for (int i = 0; i < options.length(); i++) {
            JSONObject object = options.getJSONObject(i);
            final Downoption option = new Downoption();
            option.label = object.optString("label");
            option.tag = object.optString("tag");
            option.s_chapter = object.optLong("s_chapter");
            option.down_num = object.optInt("down_num");
            option.book_id = book.book_id;
            option.bookname = book.name;
            option.cover = book.cover;
            option.description = book.description;

            View item = LayoutInflater.from(activity).inflate(R.layout.item_down_option, list, false);
            TextView label = item.findViewById(R.id.item_down_option_label);
            TextView tag = item.findViewById(R.id.item_down_option_tag);
            label.setText(option.label);
            if (TextUtils.isEmpty(option.tag)) {
                tag.setVisibility(View.GONE);
            } else {
                tag.setText(option.tag);
                tag.setVisibility(View.VISIBLE);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getdown_url(activity, option);
                }
            });
            list.addView(item);
        }
        View manger = view.findViewById(R.id.dialog_down_option_manger);
        manger.setVisibility(showOpen ? View.VISIBLE : View.GONE);
        manger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, MyCacheActivity.class));
            }
        });
        view.findViewById(R.id.dialog_down_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Downloads the chapters of one option (down_num chapters from s_chapter) through
     * /chapter/down and stores each as the file the reader looks for:
     * Reader/book/book_id/chapter_id/is_preview/update_time.txt. The option is saved in ObjectBox
     * and posted on EventBus as it progresses, so the download list can follow it.
     */
    public void getdown_url(final Activity activity, final Downoption option) {
        if (activity == null || option == null) {
            return;
        }
        if (TextUtils.isEmpty(option.file_name)) {
            option.file_name = option.book_id + "_" + option.s_chapter + "_" + option.down_num;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", option.book_id);
        params.putExtraParams("chapter_id", option.s_chapter);
        params.putExtraParams("num", "" + option.down_num);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/chapter/down", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                if ("701".equals(error)) {
                    // Not bought yet: buy in download mode, which calls getdown_url again.
                    PurchaseDialog purchaseDialog = new PurchaseDialog(activity, true);
                    purchaseDialog.initData(option.book_id, option.s_chapter, option, option.label);
                    purchaseDialog.show();
                } else {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.comicdown_downfail));
                }
            }

            @Override
            public void onResponse(String response) {
                // The download starts here (free chapters, or after a buy): announce and record it.
                MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.bookinfo_down_adddown));
                // A repeated download of the same option updates its record instead of adding one.
                Downoption saved = ObjectBoxUtils.getDownoption(option.file_name);
                if (saved != null) {
                    option.id = saved.id;
                    // Its chapters were counted for the book before; they are counted again below.
                    Book book = ObjectBoxUtils.getBook(option.book_id);
                    if (book != null && saved.down_cunrrent_num > 0) {
                        book.down_chapters = Math.max(0, book.down_chapters - saved.down_cunrrent_num);
                        ObjectBoxUtils.addData(book, Book.class);
                    }
                }
                option.isdown = false;
                option.down_cunrrent_num = 0;
                option.downoption_date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
                ObjectBoxUtils.addData(option, Downoption.class);
                EventBus.getDefault().post(option);
                saveChapters(activity, option, response);
            }
        });
    }

    private void saveChapters(Activity activity, Downoption option, String response) {
        try {
            JSONArray array = new JSONArray(response);
            long totalBytes = 0;
            int start = 0;
            int end = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ChapterContent content = HttpUtils.getGson().fromJson(object.toString(), ChapterContent.class);
                long chapterId = content.getChapter_id();
                if (chapterId == 0 || content.getContent() == null) {
                    continue;
                }
                String path = FileManager.getSDCardRoot().concat("Reader/book/").concat(option.book_id + "")
                        .concat("/").concat(chapterId + "")
                        .concat("/").concat(content.getIs_preview() + "")
                        .concat("/").concat(content.getUpdate_time())
                        .concat(".txt");
                byte[] bytes = content.getContent().getBytes();
                FileManager.createFile(path, bytes);
                totalBytes += bytes.length;

                BookChapter chapter = ObjectBoxUtils.getBookChapter(chapterId);
                // display_order counts from 0; the download list shows chapter numbers, from 1
                int order = object.optInt("display_order", chapter != null ? chapter.display_order : 0) + 1;
                if (chapter != null) {
                    chapter.is_preview = content.getIs_preview();
                    chapter.update_time = content.getUpdate_time();
                    chapter.chapter_path = path;
                    ObjectBoxUtils.addData(chapter, BookChapter.class);
                }
                if (start == 0 || order < start) {
                    start = order;
                }
                if (order > end) {
                    end = order;
                }
                option.down_cunrrent_num++;
            }
            option.start_order = start;
            option.end_order = end;
            option.isdown = option.down_cunrrent_num > 0;
            option.downoption_size = String.format(Locale.getDefault(), "%.2fM", totalBytes / 1024f / 1024f);
            ObjectBoxUtils.addData(option, Downoption.class);

            Book book = ObjectBoxUtils.getBook(option.book_id);
            if (book != null && option.down_cunrrent_num > 0) {
                book.down_chapters += option.down_cunrrent_num;
                book.download_time = System.currentTimeMillis();
                ObjectBoxUtils.addData(book, Book.class);
            }
            // Range of chapter numbers now on disk, read by the download list.
            ShareUitls.putDown(activity, option.book_id, start + "-" + end);
            EventBus.getDefault().post(option);
            if (option.isdown) {
                MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.bookinfo_down_downcompletesize));
            } else {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.comicdown_downfail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.comicdown_downfail));
        }
    }
}
