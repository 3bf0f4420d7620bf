/*
 * Posts a community entry in the background from each intent's extras and reports the outcome on
 * the default EventBus. onHandleIntent always copies content into ReaderParams, and adds
 * circle_id, title and active_id_type only when they are non-empty, then sends the JSON to
 * /community/active-add. On success the response is parsed into a CommunityPostItem and a
 * successful PostFeedResult is posted; on failure an unsuccessful one carrying the error text is
 * posted.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.weltarix.jihua.an.eventbus.PostFeedResult;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;

import org.greenrobot.eventbus.EventBus;

public class SendPostService
  extends IntentService
{
  public SendPostService()
  {
    super("SendPostService");
  }
  
  @Override
  protected void onHandleIntent(Intent intent)
  {
    if (intent != null)
    {
      String title = intent.getStringExtra("title");
      final String activeIdType = intent.getStringExtra("active_id_type");
      String content = intent.getStringExtra("content");
      final String circleId = intent.getStringExtra("circle_id");
      // Defaults to true when the extra is absent.
      final boolean isDirectSelectCircle = intent.getBooleanExtra("isDirectSelectCircle", true);
      ReaderParams params = new ReaderParams(this);
      params.putExtraParams("content", content);
      if (!TextUtils.isEmpty(circleId)) {
        params.putExtraParams("circle_id", circleId);
      }
      if (!TextUtils.isEmpty(title)) {
        params.putExtraParams("title", title);
      }
      if (!TextUtils.isEmpty(activeIdType)) {
        params.putExtraParams("active_id_type", activeIdType);
      }
      String paramsJson = params.generateParamsJson();
      HttpUtils httpUtils = HttpUtils.getInstance(MainActivity.activity);
      httpUtils.sendRequestRequestParams("/community/active-add", paramsJson, false, new HttpUtils.ResponseListener()
      {
        @Override
        public void onErrorResponse(String error)
        {
          Log.e("postfeed", "onError " + error);
          // The failure result carries the error message and no post item.
          EventBus.getDefault().post(new PostFeedResult(false, error, null));
        }
        
        @Override
        public void onResponse(String response)
        {
          Log.e("postfeed", "onSuccessObject");
          Gson gson = HttpUtils.getGson();
          // Since gson is declared as Gson, any non-null instance takes the
          // GsonInstrumentation.fromJson branch.
          CommunityPostItem postItem = (CommunityPostItem)(!(gson instanceof Gson)
              ? gson.fromJson(response, CommunityPostItem.class)
              : GsonInstrumentation.fromJson(gson, response, CommunityPostItem.class));
          // Without a circle id, the short result form is posted; with one, the result also
          // carries isDirectSelectCircle and the circle id.
          if (TextUtils.isEmpty(circleId))
          {
            PostFeedResult result = new PostFeedResult(true, postItem);
            // The article flag is true exactly when active_id_type is the string "3".
            result.setArticle(TextUtils.equals(activeIdType, "3"));
            EventBus.getDefault().post(result);
          }
          else
          {
            PostFeedResult result = new PostFeedResult(true, isDirectSelectCircle, circleId, postItem);
            result.setArticle(TextUtils.equals(activeIdType, "3"));
            EventBus.getDefault().post(result);
          }
        }
      });
    }
  }
}
