/*
 * Shows a report dialog anchored at the bottom of the screen, where the user types a description
 * and, for some expose types, picks one reason from a grid loaded from /user/expose-reason-map,
 * then posts the report to /user/expose. newInstance puts the expose type, target id, name and
 * chapter id in the arguments bundle, and onCreate copies them into static fields that every other
 * method reads. onCreateView binds the views and wires the text watcher and the layout listener.
 * For types 1, 4, 5, 6, 8, 9 and 10 it also builds the reason grid and starts loading it. The text
 * watcher and the holder's click handler keep the submit label's alpha, the selected reason id and
 * the grid highlight in step, and submitReport checks the same conditions again before sending.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.ReportType;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Instrumented
public class ReportDialogFragment extends BaseReportDialogFragment {
    private static final String TAG = "ReportDialogFragment";

    /**
     * These four are static, so every instance shares them; each onCreate and each setter below
     * overwrites the values the other instances see.
     */
    private static int expose_type;
    private static String exposed_id;
    private static String exposed_name;
    private static String chapter_id;

    @BindView(R.id.ll_report_type)
    LinearLayout llReportType;
    @BindView(R.id.et_report_desc)
    EditText et_report_desc;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_percentage)
    TextView tv_percentage;

    @BindView(R.id.rv_report_type)
    RecyclerView rvReportType;
    /**
     * Also static. initView replaces it with a new empty list, and each expose-reason-map response
     * appends to the list that was current when its request was sent.
     */
    private static ArrayList<ReportType> reportTypes;
    private ReportTypeAdapter reportTypeAdapter;
    /**
     * Null before any tap and the empty string after a deselect. Every check uses
     * TextUtils.isEmpty, so both values count as no selection.
     */
    private String mSelectReportTypeId;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.nsc_content)
    LinearLayout nscContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    /**
     * This class applies the limit in two places: the counter label and the length check in
     * submitReport, which both use the trimmed text.
     */
    private int maxDescLength = 500;

    public int getExpose_type() {
        return expose_type;
    }

    /**
     * The assignment goes through this, but the field is static, so the new value applies to all
     * instances.
     */
    public void setExpose_type(int expose_type) {
        this.expose_type = expose_type;
    }

    public String getExposed_id() {
        return exposed_id;
    }

    public void setExposed_id(String exposed_id) {
        this.exposed_id = exposed_id;
    }

    public String getExposed_name() {
        return exposed_name;
    }

    public void setExposed_name(String exposed_name) {
        this.exposed_name = exposed_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getDialog() != null) {
            // A window feature has to be requested before the dialog's content is installed, which
            // happens only after onCreateView returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = null;
        if (!(inflater instanceof LayoutInflater)) {
            rootView = inflater.inflate(R.layout.dialog_report, container, false);
        } else {
            rootView = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_report,container, false);
        }
        // Binds the @BindView fields and the @OnClick handler; every field use below depends on
        // this call.
        ButterKnife.bind(this, rootView);

        et_report_desc.clearFocus();
        // The pattern is built as "0/500" and has no placeholder, so the argument is ignored and
        // the counter starts at 0/500.
        tv_percentage.setText(String.format("0/" + maxDescLength, 0));
        et_report_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit label is dimmed (alpha 7B) when the text is blank. Types 1, 8, 9 and
                // 10 also need a selected reason before it turns fully opaque, while the other
                // types only need non-blank text.
                if(TextUtils.isEmpty(editable) || (editable != null && editable.toString().trim().length() <= 0)){
                    tv_submit.setTextColor(Color.parseColor("#7BFF71A5"));
                }else{
                    if(expose_type == 1 || expose_type == 8 || expose_type == 9 || expose_type == 10){
                        if (!TextUtils.isEmpty(mSelectReportTypeId)) {
                            tv_submit.setTextColor(Color.parseColor("#FFFF71A5"));
                        }else{
                            tv_submit.setTextColor(Color.parseColor("#7BFF71A5"));
                        }
                    }else {
                        tv_submit.setTextColor(Color.parseColor("#FFFF71A5"));
                    }
                }
                // The counter shows the trimmed length, so typing "  hi  " shows 2/500, the same
                // length that submitReport compares with maxDescLength.
                int length = editable.toString().trim().length();
                tv_percentage.setText(String.format("%d/" + maxDescLength, length));
            }
        });
        // Runs on every layout pass of the tree, including the resize when the keyboard opens or
        // closes.
        et_report_desc.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Only these types get the reason grid. initView has to run before initData, because
        // initData captures the list and the adapter that initView creates.
        if (expose_type == 1 || expose_type == 8 || expose_type == 9 || expose_type == 10
                ||expose_type == 4 || expose_type == 5 || expose_type == 6) {
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Types 1, 8 and 9 fill the screen. Type 10 also shows the reason grid but uses the
        // content-height window.
        if(expose_type == 1 || expose_type == 8 ||  expose_type == 9){
            setWindowsHeight(1);
        }else {
            setWindowsHeight(0);
        }
    }

    /**
     * With fullScreen 0 the window is full width and as tall as its content, with immersive flags
     * set. Any other value fills the screen, colors the bars white through ImmersionBar and pushes
     * rl_dialog below the status bar, because fitsSystemWindows(false) lets content draw under it.
     * Both paths anchor the window at the bottom and use the AnimBottom animation. It is called
     * from onStart, after the dialog has a window.
     */
    public void setWindowsHeight(int fullScreen) {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if(fullScreen == 0){
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }else{
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(false)
                        .init();
                int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
                // These new params replace rl_dialog's params entirely, so the top margin is the
                // only margin it keeps.
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = statusBarHeight;
                rl_dialog.setLayoutParams(layoutParams);
            }
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
        }
    }


    @OnClick({R.id.tv_submit, R.id.iv_close, R.id.tv_desc, R.id.nsc_content, R.id.rv_report_type, R.id.et_report_desc, R.id.tv_type_desc, R.id.tv_percentage, R.id.rl_dialog_toolbar})
    public void OnClick(View view) {
        // Taps on areas outside the input clear its focus and hide the keyboard. Submit goes
        // through submitReport, which does its own validation.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_dialog_toolbar:
            case R.id.nsc_content:
            case R.id.tv_desc:
            case R.id.rv_report_type:
            case R.id.tv_type_desc:
            case R.id.tv_percentage:
                et_report_desc.clearFocus();
                hideKeyboard();
                break;
            case R.id.tv_submit:
                submitReport();
                break;
        }
    }


    /**
     * This is not an override, so it runs only when something calls it directly. It passes the
     * event and a list holding only the description field to UIHelper.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        List<View> views = new ArrayList<>();
        views.add(et_report_desc);
        UIHelper.hideInputWhenTouchOtherView(getActivity(), event, views);
    }

    // Scrolls the content up when the visible window area is smaller than the content plus the status bar.
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The 200 ms delay lets the keyboard resize settle before measuring. For example,
            // content of 1500 px plus a 60 px status bar against a visible frame 1200 px tall
            // scrolls by 360 px; when the content fits, the view scrolls back to 0.
            nscContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Rect r = new Rect();
                    if (getActivity() != null) {
                        // r receives the area of the window that is still visible
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        if (rlContent.getMeasuredHeight() + ImmersionBar.getStatusBarHeight(getActivity()) > r.bottom - r.top) {
                            nscContent.scrollTo(0, rlContent.getMeasuredHeight() + ImmersionBar.getStatusBarHeight(getActivity()) - (r.bottom - r.top));
                        } else {
                            nscContent.scrollTo(0, 0);
                        }
                    }
                }
            }, 200);
        }
    };

    /**
     * Shows the reason section and reports the visibility change to VdsAgent. It also replaces the
     * static list with a new empty one, which the adapter holds by reference, so later additions
     * appear after notifyDataSetChanged.
     */
    private void initView() {
        llReportType.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llReportType, View.VISIBLE);
        reportTypes = new ArrayList<>();
        reportTypeAdapter = new ReportTypeAdapter(reportTypes);
        // A three-column grid. Each cell gets 4 dp side insets and 8 dp top and bottom insets, so
        // neighboring cells sit 8 dp apart across and 16 dp apart down.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReportType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = ImageUtil.dp2px(4.0F);
                outRect.right = ImageUtil.dp2px(4.0F);
                outRect.top = ImageUtil.dp2px(8.0F);
                outRect.bottom = ImageUtil.dp2px(8.0F);
            }
        });
        rvReportType.setLayoutManager(layoutManager);
        rvReportType.setAdapter(reportTypeAdapter);
    }

    private void initData() {
        ReaderParams params = new ReaderParams(getActivity());
        final ArrayList<ReportType> targetTypes = reportTypes;
        final ReportTypeAdapter targetAdapter = reportTypeAdapter;
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams(
                "/user/expose-reason-map",
                params.generateParamsJson(),
                false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The response is read as a JSON array of ReportType and appended to the
                        // captured list, not swapped in.
                        Gson gson = HttpUtils.getGson();
                        Type type = new TypeToken<ArrayList<ReportType>>() {
                        }.getType();
                        targetTypes.addAll((Collection<? extends ReportType>) (!(gson instanceof Gson)
                                ? gson.fromJson(response, type)
                                : GsonInstrumentation.fromJson(gson, response, type)));
                        targetAdapter.notifyDataSetChanged();
                    }

                    // On failure nothing is added, so the grid stays empty. Types that need a
                    // reason then cannot pass the first check in submitReport, because no row can
                    // be tapped.
                    @Override
                    public void onErrorResponse(String errorMsg) {

                    }
                });
    }

    /**
     * The values travel in the arguments bundle, so the fragment keeps them when it is recreated;
     * onCreate later copies them into the static fields.
     */
    public static ReportDialogFragment newInstance(int expose_type, String exposed_id, String exposed_name, String chapter_id) {
        Bundle args = new Bundle();
        args.putInt("expose_type", expose_type);
        args.putString("exposed_id", exposed_id);
        args.putString("exposed_name", exposed_name);
        args.putString("chapter_id", chapter_id);
        ReportDialogFragment fragment = new ReportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the static fields keep whatever an earlier instance or setter left in
        // them.
        if (arguments != null) {
            expose_type = arguments.getInt("expose_type");
            exposed_id = arguments.getString("exposed_id");
            exposed_name = arguments.getString("exposed_name");
            chapter_id = arguments.getString("chapter_id");
        }
    }

    @Instrumented
    private class ReportTypeAdapter extends RecyclerView.Adapter<ReportTypeViewHolder> {
        private List<ReportType> reportTypeList;

        public ReportTypeAdapter(List<ReportType> reportTypeList) {
            this.reportTypeList = reportTypeList;
        }

        @NonNull
        @Override
        public ReportTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View inflate = null;
            if (!(inflater instanceof LayoutInflater)) {
                // Inflating with a null parent drops the item root's layout_* attributes, so
                // RecyclerView applies its default item params.
                inflate = inflater.inflate(R.layout.item_report_type, null);
            } else {
                inflate = XMLParseInstrumentation.inflate(inflater, R.layout.item_report_type, null);
            }
            return new ReportTypeViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ReportTypeViewHolder holder, int position) {
            ReportType reportType = reportTypeList.get(position);
            // The holder keeps the id so that its click handler knows which reason was tapped.
            holder.id = reportType.getId();
            // Every row whose id equals the selection gets the checked background and color.
            // Because clicks redraw the whole list, a row that was checked before goes back to
            // unchecked.
            if (holder.id.equals(mSelectReportTypeId)) {
                holder.ll_report_type.setBackgroundResource(R.drawable.shape_report_type_bg_checked);
                holder.tv_report_type.setTextColor(Color.parseColor("#FFFF71A5"));
            } else {
                holder.ll_report_type.setBackgroundResource(R.drawable.shape_report_type_bg_unchecked);
                holder.tv_report_type.setTextColor(Color.parseColor("#FF36354A"));
            }
            holder.title = reportType.getTitle();
            holder.tv_report_type.setText(reportType.getTitle());
        }

        @Override
        public int getItemCount() {
            return reportTypeList.size();
        }
    }

    /**
     * An inner class, so its click handler can change the fragment's selection and views directly.
     */
    public class ReportTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_report_type)
        LinearLayout ll_report_type;
        @BindView(R.id.tv_report_type)
        TextView tv_report_type;
        private String id;
        private String title;

        public ReportTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_report_type})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.ll_report_type:
                    // Tapping the selected reason clears the selection and dims submit. Tapping
                    // any other reason selects it, and submit turns fully opaque only if the
                    // description already has non-blank text.
                    if (id != null && id.equals(mSelectReportTypeId)) {
                        mSelectReportTypeId = "";
                        tv_submit.setTextColor(Color.parseColor("#7BFF71A5"));
                    }else{
                        mSelectReportTypeId = id;
                        if(!TextUtils.isEmpty(et_report_desc.getText()) && et_report_desc.getText().toString().trim().length() > 0){
                            tv_submit.setTextColor(Color.parseColor("#FFFF71A5"));
                        }else{
                            tv_submit.setTextColor(Color.parseColor("#7BFF71A5"));
                        }
                    }
                    // A full redraw moves the highlight from the old row to the new one.
                    reportTypeAdapter.notifyDataSetChanged();
                    et_report_desc.clearFocus();
                    hideKeyboard();
                    break;
            }
        }
    }

    /**
     * Treats the keyboard as open when the window's visible bottom is more than 100 dp above the
     * root's bottom. For example, at density 3 the threshold is 300 px, and a root bottom of 2400
     * with a visible bottom of 1600 gives 800, so it reports visible.
     */
    protected boolean isKeyboardVisible(View rootView) {
        final int keyboardHeight = 100;
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        final int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > keyboardHeight * dm.density;
    }

    private void hideKeyboard() {
        // Toggles only when the keyboard is judged open, because a toggle on a hidden keyboard
        // would show it.
        if(getActivity() != null && isKeyboardVisible(getActivity().getWindow().getDecorView())){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The keyboard is hidden and ImmersionBar released before super.onDismiss runs.
        hideKeyboard();
        ImmersionBar.destroy(this);
        super.onDismiss(dialog);
    }

    private void submitReport(){
        // When Gotologin returns false, submission stops with no validation and no request.
        if(!MainHttpTask.getInstance().Gotologin(getActivity())){
            return;
        }
        String desc = et_report_desc.getText().toString().trim();
        // Validation order: reason type first, then an empty description, then a description over
        // maxDescLength characters. Only the first failure is shown.
        if((expose_type == 1|| expose_type == 8 || expose_type == 9|| expose_type == 10)
                &&  TextUtils.isEmpty(mSelectReportTypeId)){
            MyToast.Toast(getActivity(), getResources().getString(R.string.report_type_not_checked), Gravity.CENTER);
            return;
        }
        if(TextUtils.isEmpty(desc)){
            MyToast.Toast(getActivity(), getResources().getString(R.string.report_reason),Gravity.CENTER);
            return;
        }else if(desc.length() > maxDescLength){
            MyToast.Toast(getActivity(), getResources().getString(R.string.report_too_long), Gravity.CENTER);
            return;
        }

        // Disabled so that repeated taps cannot send duplicate reports; both callbacks enable it
        // again.
        tv_submit.setEnabled(false);
        ReaderParams params = new ReaderParams(getActivity());
        params.putExtraParams("expose_type", expose_type);
        params.putExtraParams("exposed_id", exposed_id);
        params.putExtraParams("expose_desc", desc);
        // Types 4, 5 and 6 also show the grid, but reason_id is sent only for types 1, 8, 9 and
        // 10.
        if((expose_type == 1|| expose_type == 8 || expose_type == 9|| expose_type == 10)) {
            params.putExtraParams("reason_id", mSelectReportTypeId);
        }
        if(expose_type == 1){
            params.putExtraParams("exposed_name",exposed_name);
        } else if(expose_type == 4 || expose_type == 5|| expose_type == 6){
            // The chapter id is left out when it is null or the literal text "null".
            if(!(null == chapter_id || "null".equals(chapter_id))){
                params.putExtraParams("chapter_id",chapter_id);
            }
        }
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/user/expose", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // On success the text is cleared, a toast is shown, submit is enabled again and
                // the dialog is dismissed before tracking.
                et_report_desc.setText("");
                MyToast.Toast(getActivity(), BWNApplication.applicationContext.getResources().getString(R.string.report_success), Gravity.CENTER);
                tv_submit.setEnabled(true);
                dismiss();
                //跟踪数据
                String reportLabel = "ReportComment";
                // The label defaults to ReportComment. Type 1 gives ReportUser and types 4 to 6
                // give ReportProduct. For example, type 9 first tracks its own event and then
                // ReportSuccessNumber with ReportComment.
                switch (expose_type) {
                    case 1:
                        reportLabel = "ReportUser";
                        break;
                    case 8:
                    case 9:
                        //动态举报成功数
                        GIOAPI.track("dynamic_jubao_success");
                        break;
                    case 10:
                        //消息推送举报成功数
                        GIOAPI.track("message_push_jubao_success");
                        break;
                    case 4:
                    case 5:
                    case 6:
                        reportLabel = "ReportProduct";
                        break;

                }
                GIOAPI.track("ReportSuccessNumber", "ReportType", reportLabel);

            }

            @Override
            public void onErrorResponse(String errorMsg) {
                tv_submit.setEnabled(true);
            }
        });
    }
}
