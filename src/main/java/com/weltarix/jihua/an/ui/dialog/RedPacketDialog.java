/*
 * Shows a full-screen red-packet dialog whose text and card background come from a POST to
 * "/user/new-user-award". onCreateView inflates the layout, looks up the text views and wires two
 * taps: the dark background only dismisses, while the card posts a ToStore event and then
 * dismisses. It then starts the request: success fills four text views and loads the card image
 * through Glide into a shared target, and failure shows a toast and closes the dialog. onStart
 * stretches the window to fill the screen with a transparent background. The lifecycle overrides
 * each wrap their super call in matching ActivityInfo start/end calls.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.net.ErrorResponse;
import com.ralvovio.library.net.HttpClient;
import com.ralvovio.library.net.HttpParams;
import com.ralvovio.library.net.NetWorkCallback;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.model.RedPacket;
import com.weltarix.jihua.an.ui.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class RedPacketDialog extends DialogFragment {

    /**
     * Filled in onCreateView and written from the network success callback, so they must be
     * assigned before initData() runs.
     */
    TextView titleView,descView,priceView,proView;
    private LinearLayout ll;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each ActivityInfo start/end pair brackets exactly the super call it measures.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(RedPacketDialog.class.getName());
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_red_packet, container);
        } else {
            // Inflation goes through XMLParseInstrumentation so the layout parse is traced.
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_red_packet, container);
        }
        ((ConstraintLayout) view.findViewById(R.id.black_bg)).setOnClickListener(view1 -> {
            // VdsAgent.lambdaOnClick records the tap before the dialog handles it.
            VdsAgent.lambdaOnClick(view1);
            dismiss();
        });
        titleView = view.findViewById(R.id.title);
        descView = view.findViewById(R.id.desc);
        priceView = view.findViewById(R.id.price);
        proView = view.findViewById(R.id.pro);
        ll = view.findViewById(R.id.ll);
        // Tapping the card forwards a ToStore event carrying 4 to EventBus subscribers and then
        // closes the dialog.
        ll.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EventBus.getDefault().post(new ToStore(4));
            dismiss();
        });
        // Runs after all view lookups, because the response callback writes directly into those
        // fields.
        initData();
        ActivityInfo.endTraceFragment(RedPacketDialog.class.getName());
        return view;
    }

    private void initData() {
        // The response body is parsed as a RedPacket; the empty HttpParams means the request
        // carries no extra parameters.
        HttpClient.post("/user/new-user-award", new HttpParams(), new NetWorkCallback<RedPacket>() {
            @Override
            public boolean onSuccess(String tag, RedPacket response) {
                titleView.setText(response.title);
                descView.setText(response.desc);
                priceView.setText(response.award);
                proView.setText(response.extra_desc);
                // The image is loaded only after the text is set, and only on success, so a failed
                // request never starts a Glide load.
                loadImage(response);
                return false;
            }

            @Override
            public boolean onFailure(String tag, ErrorResponse error) {
                // Any failure, whatever the ErrorResponse holds, shows the same fixed error toast
                // and closes the dialog.
                MyToast.ToastError(getActivity(), "您已经领取过红包");
                dismiss();
                return false;
            }
        }, RedPacket.class);
    }

    /**
     * A single field-held target, so each call to loadImage reuses it; Glide clears an earlier
     * request on the same target when a new one starts.
     */
    SimpleTarget<Drawable> backgroundTarget=new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // The downloaded drawable becomes the card's background instead of being shown in an
            // ImageView.
            ll.setBackground(resource);
        }
    };
    private void loadImage(RedPacket response) {
        // The response can arrive after the fragment has been detached, and Glide.with(this) needs
        // an attached fragment, so the load is skipped then.
        if (getContext()==null){
            return;
        }
        Glide.with(this).load(response.red_packet_open_url).into(backgroundTarget);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // getDialog() holds a dialog here because the fragment is shown as a dialog; its window
        // attributes take effect only after super.onStart().
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both directions lets the layout's black_bg cover the whole screen, so a
        // tap anywhere outside the card reaches the dismiss listener.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent background and zero decor padding remove the default dialog frame, leaving
        // only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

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
        // Same ActivityInfo bracketing as the other lifecycle overrides, here passing the
        // visibility flag along.
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
