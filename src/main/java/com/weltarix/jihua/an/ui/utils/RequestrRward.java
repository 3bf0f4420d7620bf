/*
 * Reports reading activity to the server and shows reward prompts, all through HttpUtils callbacks
 * that deliver the response body as a string. The two timing methods send elapsed whole seconds.
 * On success they post a RefreshMine event on EventBus so listening screens reload. Both run only
 * when a user is logged in and MainActivity.activity is alive. request_reward and report_reward
 * drive a pair of views and the RequestrRwardInterface callback from the server's JSON reply.
 * Every error callback is empty, so a failed request leaves the views and the callback untouched.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.view.GoodView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestrRward {
    Activity activity;
    /**
     * Kept across report_reward calls: the first reward creates it, and later rewards reset and
     * reuse the same floating view.
     */
    public  GoodView goodView;
    /**
     * Callback for the reward methods. positive fires when request_reward shows its view or
     * report_reward grants gold. negative fires only when request_reward decides not to show the
     * view.
     */
    public interface RequestrRwardInterface{
        public void positive();
        public void negative();
    }


    public RequestrRward(Activity activity){
        this.activity=activity;
    }


    /**
     * time is a start timestamp from System.currentTimeMillis. The elapsed span is truncated to
     * whole seconds, so a start 125,400 ms earlier sends read_time "125".
     */
    public void ReadTime(long time){

        if (!UserUtils.isLogin(activity)) {
            return;
        }
        if(MainActivity.activity == null || MainActivity.activity.isFinishing()) {
            return;
        }
        // The params and HttpUtils are built from MainActivity.activity rather than the stored
        // activity. That is why the check above returns early when MainActivity.activity is null
        // or finishing.
        ReaderParams params = new ReaderParams(MainActivity.activity);
        long read_time = System.currentTimeMillis() - time;
        params.putExtraParams("read_time", read_time / 1000 + "" );
        String param = params.generateParamsJson();

        HttpUtils.getInstance( MainActivity.activity).sendRequestRequestParams("/remain/add-read-time", param, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                EventBus.getDefault().post(new RefreshMine(null));
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }



    /**
     * Same flow as ReadTime, but tied to one chapter. book_id and chapter_id are sent as given,
     * and read_time counts whole seconds since startTime.
     */
    public void addChapterReadTime(long startTime,long bookId ,long chapterId){

        if (!UserUtils.isLogin(activity)) {
            return;
        }
        if(MainActivity.activity == null || MainActivity.activity.isFinishing()) {
            return;
        }
        ReaderParams params = new ReaderParams(MainActivity.activity);
        long read_time = System.currentTimeMillis() - startTime;
        params.putExtraParams("book_id",bookId);
        params.putExtraParams("chapter_id",chapterId);
        params.putExtraParams("read_time", read_time / 1000 + "" );
        String param = params.generateParamsJson();


        HttpUtils.getInstance( MainActivity.activity).sendRequestRequestParams("/user/add-chapter-read-time", param, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                EventBus.getDefault().post(new RefreshMine(null));
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });


    }

    /**
     * Asks the server to grant the pending reward. view is the anchor for the floating text; it is
     * hidden together with view2 when nothing is granted.
     */
    public void report_reward(View view,View view2, RequestrRwardInterface requestrRwardInterface){
        ReaderParams params = new ReaderParams(activity);
        String param = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/remain/report-reward", param, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int rewardGold = jsonObject.getInt("reward_gold");
                    // A positive reward_gold shows floating text made of "+", the amount and the
                    // unit string; for example, reward_gold 20 with unit U shows "+20U". The text
                    // rises 40dp over one second at full opacity. The method then fires positive
                    // and posts RefreshMine.
                    if(rewardGold > 0) {
                        if(goodView == null){
                            goodView = new GoodView(activity);
                        }else{
                            goodView.reset();
                        }
                        goodView.setDuration(1000);
                        goodView.setAlpha(1f,1f);
                        goodView.setDistance(ImageUtil.dp2px(activity , 40f));
                        goodView.setTextInfo("+" + rewardGold + jsonObject.getString("unit"),ContextCompat.getColor(activity, R.color.maincolor),15);
                        goodView.show(view);
                        requestrRwardInterface.positive();
                        EventBus.getDefault().post(new RefreshMine(null));
                    }else {
                        // Zero or a negative amount hides both views and fires no callback.
                        view2.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(view2, View.GONE);
                        view.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(view, View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure in the block, including a missing reward_gold or unit key, is
                    // only logged, so neither the views nor the callback change.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    /**
     * Asks whether a reward should be offered. A show value of exactly 1 makes view visible and
     * then calls positive. Any other value calls negative first and then hides the view.
     */
    public void request_reward( View view,RequestrRwardInterface requestrRwardInterface) {

        ReaderParams params = new ReaderParams(activity);
        String param = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/remain/request-reward", param, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("show") == 1) {
                        view.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                        requestrRwardInterface.positive();
                    } else {
                        requestrRwardInterface.negative();
                        view.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(view, View.GONE);
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught here, so a missing show key is logged and
                    // neither callback runs.
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {

            }
        });

    }

}
