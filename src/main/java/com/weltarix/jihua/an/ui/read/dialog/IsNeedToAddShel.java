/*
 * Shows a centred prompt asking whether the book being read should go onto the shelf before the
 * reader closes. askIsNeedToAddShelf builds the dialog and wires three click targets. Cancel
 * clears the saved current-book preference and leaves. Confirm requires login, then records the
 * collection on the server and locally, and leaves. The finish area only closes the dialog. Both
 * leaving paths dismiss the dialog, run ReadActivity.handleAnimation and finish the activity in
 * that order, and post RefreshBookInfo on the EventBus.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshBookInfo;
import com.weltarix.jihua.an.eventbus.RefreshBookSelf;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class IsNeedToAddShel {

    /**
     * Must run on the UI thread with a live activity, since it inflates views and shows a dialog
     * bound to that activity.
     */
    public static void askIsNeedToAddShelf(final Activity activity, final Book book) {

        final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_add_shelf, null);
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5.0F), Color.WHITE));
        RelativeLayout dialog_add_shelf_finish = (RelativeLayout) view.findViewById(R.id.dialog_add_shelf_finish);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        cancel.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F), ContextCompat.getColor(activity, R.color.gray2)));
        confirm.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F), ContextCompat.getColor(activity, R.color.maincolor)));

        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5.0F), Color.WHITE));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is 82 percent of the screen width, truncated; a 1080-pixel screen gives 885
        // pixels, while height follows the content.
        wl.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.82F);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GIOAPI.track("IfAddToBookshelfNumber", "AddToBookshelfChoose", "SeeOthers");
                dialog.dismiss();
                ReadActivity.handleAnimation();
                activity.finish();
                // Blanks the current_book preference; on this path the book is never written to
                // local storage.
                checkBook();

                EventBus.getDefault().post(new RefreshBookInfo(book,true));
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GIOAPI.track("IfAddToBookshelfNumber", "AddToBookshelfChoose", "AddToBookshelf");
                // Without a login the dialog stays open and the reader keeps running, so the user
                // must tap confirm again after logging in.
                if (!UserUtils.isLogin(activity)) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }

                Book book1 = book;
                // book1 is the same object as book, so the caller's Book now has is_collect 1, and
                // that is the value stored and posted below.
                book1.is_collect = 1;
                Book storedBook = ObjectBoxUtils.getBook(book1.book_id);
                // When the local copy is already marked collected, the request and events are
                // skipped, so a repeated confirm does not add the book twice.
                if (storedBook == null || storedBook.getIs_collect() == 0) {
                    ReaderParams params = new ReaderParams(activity);
                    params.putExtraParams("book_id", book.book_id);
                    // The final argument is null and nothing here waits for a reply, so the local
                    // save and events go ahead whatever the server returns.
                    HttpUtils.getInstance(activity).sendRequestRequestParams("/user/collect-add", params.generateParamsJson(),
                            false, null);
                    ObjectBoxUtils.addData(book, Book.class);
                    EventBus.getDefault().post(new RefreshShelf(ProductType.NOVEL.typeVal,
                            new RefreshBookSelf(book, 1), null));
                    EventBus.getDefault().post(new RefreshBookInfo(book,true));
                }
                dialog.dismiss();
                ReadActivity.handleAnimation();
                activity.finish();
            }
        });
        // Only closes the dialog and keeps the reader open, the same as a touch outside it.
        dialog_add_shelf_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }
    public static void checkBook() {
        PrefUtil.putString("current_book", "");
    }

}
