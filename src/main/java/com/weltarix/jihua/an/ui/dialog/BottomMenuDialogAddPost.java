package com.weltarix.jihua.an.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.activity.CommunityPostActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostArticleActivity;

/**
 * Offers the two post types. It passes the circle id and title to the chosen screen when they are
 * present.
 */
@Instrumented
public class BottomMenuDialogAddPost extends BaseMenuDialogFragment {
    @BindView(R.id.ll_add_post_complex)
    LinearLayout llAddPostComplex;
    @BindView(R.id.ll_add_post_article)
    LinearLayout llAddPostArticle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    private String mCircleId;
    private String mCircleTitle;

    /**
     * No circle is preset, so neither post screen receives circle extras.
     */
    public static BottomMenuDialogAddPost newInstance() {
        Bundle args = new Bundle();
        BottomMenuDialogAddPost fragment = new BottomMenuDialogAddPost();
        fragment.setArguments(args);
        return fragment;
    }

    public static BottomMenuDialogAddPost newInstance(String circleId, String circleTitle) {
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        args.putString("circleTitle", circleTitle);
        BottomMenuDialogAddPost fragment = new BottomMenuDialogAddPost();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both fields null, and the click handlers then send no circle
        // extras.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCircleId = bundle.getString("circleId");
            mCircleTitle = bundle.getString("circleTitle");
        }
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before any content is attached to the dialog window, which is why it runs
        // before the inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.dialog_bottom_menu_add_post, container, false) : inflater.inflate(R.layout.dialog_bottom_menu_add_post, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Close listens on iv_close. ll_close is bound only as a field and has no handler.
     */
    @OnClick({R.id.ll_add_post_complex, R.id.ll_add_post_article, R.id.iv_close})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_add_post_complex:
                Intent newIntent = new Intent(getActivity(), CommunityPostActivity.class);
                // Null or empty values are left out entirely rather than sent as empty extras.
                if (!TextUtils.isEmpty(mCircleId)) {
                    newIntent.putExtra("circleId", mCircleId);
                }
                if (!TextUtils.isEmpty(mCircleTitle)) {
                    newIntent.putExtra("circleTitle", mCircleTitle);
                }
                startActivity(newIntent);
                // Dismissal is allowed after state loss because starting an activity can save this
                // one's state first.
                dismissAllowingStateLoss();
                break;

            case R.id.ll_add_post_article:
                Intent newArticleIntent = new Intent(getActivity(), CommunityPostArticleActivity.class);
                if (!TextUtils.isEmpty(mCircleId)) {
                    newArticleIntent.putExtra("circleId", mCircleId);
                }
                if (!TextUtils.isEmpty(mCircleTitle)) {
                    newArticleIntent.putExtra("circleTitle", mCircleTitle);
                }
                startActivity(newArticleIntent);
                dismissAllowingStateLoss();
                break;

            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

}
