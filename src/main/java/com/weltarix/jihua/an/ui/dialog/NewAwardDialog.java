/*
 * Shows a full-screen gift popup whose four texts and background image URL travel through fragment
 * arguments. newInstance packs the values, onCreate reads them back, and onCreateView binds them
 * to the layout and starts a Glide load that paints the image onto the root layout. Tapping the
 * backdrop closes the popup. Tapping the card records an event and, when the login check passes,
 * replaces this popup with a RedPacketDialog. Each lifecycle override wraps its super call in
 * ActivityInfo start and end calls.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.net.MainHttpTask;

@Instrumented
public class NewAwardDialog extends DialogFragment {

    private String title = "";
    private String desc = "";
    private String price = "";
    private String pro = "";
    private String url = "";

    /**
     * Puts the decoded image on rootLayout's background rather than in an ImageView. It
     * dereferences rootLayout, so the load must start only after onCreateView has assigned that
     * field.
     */
    SimpleTarget<Drawable> coverTarget = new SimpleTarget<Drawable>(){
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            rootLayout.setBackground(resource);
        }
    };

    private LinearLayout rootLayout;

    /**
     * Scoping the request to this fragment ties the load to the fragment's lifecycle, and the
     * result goes to coverTarget.
     */
    private void loadImage() {
        Glide.with(this)
                .load(url)
                .into(coverTarget);
    }

    /**
     * The values go into an arguments Bundle, which the framework keeps when it recreates the
     * fragment. The key strings must match the ones read in onCreate.
     */
    public static NewAwardDialog newInstance(String title, String desc, String price, String pro, String url) {
        Bundle arg = new Bundle();
        arg.putString("title", title);
        arg.putString("desc", desc);
        arg.putString("price", price);
        arg.putString("pro", pro);
        arg.putString("url", url);
        NewAwardDialog fragment = new NewAwardDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Expects arguments set through newInstance. getString yields null for a key that was
        // never put, which replaces the empty-string defaults.
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        desc = arguments.getString("desc");
        price = arguments.getString("price");
        pro = arguments.getString("pro");
        url = arguments.getString("url");
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(NewAwardDialog.class.getName());
        // The instanceof test is true for any non-null inflater, so inflation always goes through
        // XMLParseInstrumentation.
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.dialog_new_award, container) : inflater.inflate(R.layout.dialog_new_award, container);
        RelativeLayout blackBg = (RelativeLayout) view.findViewById(R.id.black_bg);
        blackBg.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvDesc = (TextView) view.findViewById(R.id.desc);
        TextView tvPrice = (TextView) view.findViewById(R.id.price);
        TextView tvPro = (TextView) view.findViewById(R.id.pro);
        rootLayout = (LinearLayout) view.findViewById(R.id.ll);
        // Runs right after rootLayout is assigned because coverTarget writes to that field when
        // the image arrives.
        loadImage();
        rootLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            //新手礼包被点击
            GIOAPI.track("NewUGiftClick");
            // The RedPacketDialog opens and this popup closes only when Gotologin returns true.
            // Otherwise the tap only records the event and the popup stays open.
            if(MainHttpTask.getInstance().Gotologin(getActivity())){
                DialogFragment newUserDialog = new RedPacketDialog();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                newUserDialog.show(fragmentManager, "tag");
                VdsAgent.showDialogFragment(newUserDialog, fragmentManager, "tag");
                dismiss();
            }
        });
        tvTitle.setText(title);
        tvDesc.setText(desc);
        tvPrice.setText(price);
        tvPro.setText(pro);

        ActivityInfo.endTraceFragment(NewAwardDialog.class.getName());
        return view;
    }



    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // Sizing is applied in onStart, when the dialog window exists. MATCH_PARENT on both sides,
        // a transparent background and zero decor padding let the layout cover the whole screen,
        // so black_bg works as the tappable backdrop.
        Window window = getDialog().getWindow();
        // 设置dialog的宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);


        // 设置dialog背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // super.show commits a fragment transaction, which can throw, for example after the host
        // has saved its state. Such an exception is printed and swallowed, so the popup is skipped
        // without crashing the caller, and VdsAgent is told only after a successful show.
        try {
            super.show(manager, tag);
            VdsAgent.showDialogFragment(this, manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This override and the ones below keep the super call between matching ActivityInfo start and
     * end calls.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
            ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
            super.onHiddenChanged(hidden);
            ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
}
    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
            super.onPause();
            ActivityInfo.endOnPauseFragment(getActivity(), this);
}
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
            super.onResume();
            ActivityInfo.endOnResumeFragment(getActivity(), this);
}
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
            super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
