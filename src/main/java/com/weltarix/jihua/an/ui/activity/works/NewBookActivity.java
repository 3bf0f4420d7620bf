/*
 * Runs a form screen that either creates a book or edits an existing one, depending on whether a
 * non-empty "book_id" intent extra is present. In edit mode, initData requests the book from the
 * server and initPageInfo fills the form from the parsed BookInfo. Text watchers, radio-button
 * callbacks and picker results all feed the shared form state (cid1, status, isReprint,
 * selectedLabel, coverUrl) and call checkInfoComplete to restyle the submit button. The cover
 * image is picked through PictureSelector and uploaded, but coverUrl is only set when a
 * RefreshCoverInfo event arrives. Submitting builds a ReaderParams JSON body and posts it, then
 * broadcasts CreateBookSuccess or UpdateBookSuccess and finishes.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.GlideUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.CreateBookSuccess;
import com.weltarix.jihua.an.eventbus.RefreshCoverInfo;
import com.weltarix.jihua.an.eventbus.UpdateBookSuccess;
import com.weltarix.jihua.an.model.BookInfo;
import com.weltarix.jihua.an.model.BookLabel;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.TagFlowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form activity shared by create and edit modes; bookId being empty or not selects the mode for
 * both loading and submitting.
 */
@Instrumented
public class NewBookActivity extends BaseActivity
{

    @BindView(R.id.iv_cover)
    RelativeLayout ivCover;
    @BindView(R.id.iv_book_cover)
    RoundImageView iv_book_cover;
    @BindView(R.id.et_book_name)
    EditText etBookName;
    @BindView(R.id.tv_book_name_counter)
    TextView tvBookNameCounter;
    @BindView(R.id.rg_book_over)
    RadioGroup rgBookOver;
    @BindView(R.id.rb_book_over_yes)
    RadioButton rbBookOverYes;
    @BindView(R.id.rb_book_over_no)
    RadioButton rbBookOverNo;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.tv_class_hint)
    TextView tvClassHint;
    @BindView(R.id.tf_class)
    TagFlowLayout tfClass;
    @BindView(R.id.et_book_intro)
    EditText etBookIntro;
    @BindView(R.id.tv_book_intro_counter)
    TextView tvBookIntroCounter;
    @BindView(R.id.btn_create)
    Button btnCreate;

    /**
     * Set only from a RefreshCoverInfo event, never from a loaded book, so an edit sends "cover"
     * only after a new upload.
     */
    private String coverUrl;//封面的图片地址
    private String cid1;//图书分类
    /**
     * "1" means serializing and "2" means finished; stays null until a status radio is checked or
     * a book is loaded.
     */
    private String status;//连载状态
    /**
     * "1" when the reprint radio is checked, which also makes the author name required.
     */
    private String isReprint = "0";//是否转载
    private String tags;//标签
    /**
     * Non-empty value switches the screen to edit mode and makes the submit button call updateBook
     * instead of createNow.
     */
    private String bookId;//书籍id

    @BindView(R.id.rg_reprint)
    RadioGroup rgReprint;
    @BindView(R.id.rb_reprint_yes)
    RadioButton rbReprintYes;
    @BindView(R.id.rb_reprint_no)
    RadioButton rbReprintNo;
    @BindView(R.id.ll_author)
    LinearLayout ll_author;
    @BindView(R.id.et_author_name)
    EditText etAuthorName;
    @BindView(R.id.tv_author_counter)
    TextView tv_author_counter;
    @BindView(R.id.rl_author)
    RelativeLayout rl_author;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;
    @BindView(R.id.tv_label_hint)
    TextView tvLabelHint;
    @BindView(R.id.tf_label_grid)
    TagFlowLayout tfLabelGrid;
    @BindView(R.id.ll_cover)
    LinearLayout ll_cover;

    /**
     * Read by the base class before the layout is inflated; sets the title bar flags and the
     * create-mode title, which initPageInfo later replaces in edit mode.
     */
    @Override
    public int initContentView()
    {
        showTitleBar = true;
        showBackButton = true;
        titleRes = R.string.work_new_books;
        return R.layout.activity_new_book;
    }

    @Override
    public void initData()
    {
        // The extra decides the mode: with an id, the book is fetched and the form is prefilled;
        // without one, the form starts empty.
        bookId = intent.getStringExtra("book_id");
        if (!TextUtils.isEmpty(bookId))
            requestBookInfo(bookId);
    }

    /**
     * Parses the server JSON into a BookInfo and hands it to initPageInfo; a null parse result
     * leaves the form untouched.
     */
    @Override
    public void initInfo(String info)
    {
        // When gson is a Gson instance, parsing goes through GsonInstrumentation so the monitoring
        // SDK can observe it; otherwise gson.fromJson is called directly.
        BookInfo bookInfo = (BookInfo) (!(gson instanceof Gson) ? gson.fromJson(info, BookInfo.class)
                : GsonInstrumentation.fromJson(gson, info, BookInfo.class));
        if (bookInfo != null)
        {
            initPageInfo(bookInfo);
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView()
    {
        // Each watcher refreshes a "typed/limit" counter and re-runs the completeness check after
        // every edit, including text set by initPageInfo.
        etBookName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Counts UTF-16 chars, so "abc" shows "3/15"; the 15 shown is only a label and the
                // field's real limit comes from the layout.
                int lenAfter = s.toString().length();
                tvBookNameCounter.setText(String.format("%s/15", lenAfter + ""));

                checkInfoComplete();
            }
        });

        etBookIntro.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                int lenAfter = s.toString().length();
                tvBookIntroCounter.setText(String.format("%s/200", lenAfter + ""));

                checkInfoComplete();
            }
        });

        // Lets the intro box scroll its own text inside a scrolling parent.
        etBookIntro.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only when the text overflows the box is the parent stopped from intercepting, so
                // a short intro still lets the page scroll.
                if (canVerticalScroll(etBookIntro))
                {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        // Releasing on ACTION_UP hands scrolling back to the parent once the
                        // finger lifts.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText itself for cursor placement and
                // scrolling.
                return false;
            }
        });

        // Only re-runs the completeness check; the author counter is updated by the next watcher.
        etAuthorName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                checkInfoComplete();
            }
        });

        etAuthorName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                int lenAfter = s.toString().length();
                tv_author_counter.setText(String.format("%s/10", lenAfter + ""));

                checkInfoComplete();
            }
        });
    }

    /**
     * Every touch first goes through UIHelper.hideInputWhenTouchOtherView with the three text
     * fields before normal dispatch continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        List<View> list = new ArrayList<>();
        list.add(etAuthorName);
        list.add(etBookName);
        list.add(etBookIntro);
        UIHelper.hideInputWhenTouchOtherView(this, ev, list);
        return super.dispatchTouchEvent(ev);
    }

    //第一个像素点和最后一个像素点的问题。即index = 0和index = range - 1时的情况会被判定成不能滑动，所以这里稍作下调整就行了。
    private boolean canVerticalScroll(EditText editText)
    {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // With zero difference the content exactly fills the box and there is nothing to scroll.
        if (scrollDifference == 0)
            return false;

        // Example: layout height 500, view 300, paddings 10+10 gives extent 280 and difference
        // 220, so scrollY 0 passes by 0 < 219 and returns true. If the text is shorter, e.g.
        // difference -50, scrollY 0 fails both tests and returns false.
        return scrollY > 0 || scrollY < scrollDifference - 1;
    }

    /**
     * ButterKnife routes all four radio buttons here, including unchecks and the setChecked calls
     * made by initPageInfo.
     */
    @OnCheckedChanged({R.id.rb_book_over_yes, R.id.rb_book_over_no, R.id.rb_reprint_yes, R.id.rb_reprint_no})
    public void onCheckChange(CompoundButton compoundButton, boolean check)
    {
        // Only the newly checked button updates state; the uncheck of its partner in the group is
        // ignored apart from the final completeness check.
        if (check)
        {
            if (compoundButton.getId() == R.id.rb_reprint_yes)
            {
                isReprint = "1";
                // Each visibility change is mirrored to VdsAgent so the analytics SDK sees it; the
                // author row and its divider are toggled together.
                ll_author.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_author, View.VISIBLE);
                rl_author.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_author, View.VISIBLE);
            } else if (compoundButton.getId() == R.id.rb_reprint_no)
            {
                isReprint = "0";
                ll_author.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_author, View.GONE);
                rl_author.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_author, View.GONE);
            } else if (compoundButton.getId() == R.id.rb_book_over_yes)
            {
                status = "2";
            } else if (compoundButton.getId() == R.id.rb_book_over_no)
            {
                status = "1";
            }
        }
        checkInfoComplete();
    }

    /**
     * Dispatches the cover, class, label and submit clicks; each picker is sent the current
     * selection so it can show it.
     */
    @OnClick({R.id.btn_create, R.id.iv_cover, R.id.rl_class, R.id.rl_label})
    @SuppressLint("NonConstantResourceId")
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        switch (view.getId())
        {
            case R.id.iv_cover:
                // Opens the gallery for exactly one image, with no camera, crop or compression,
                // using the Glide-backed engine.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .setLanguage(Constants.ui_isSimple ? 0 : 1)// 设置语言
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                        .isPreviewImage(true)//是否可以预览
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .imageFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png")//拍照保存图片格式后缀
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(false)// 是否压缩
                        .synOrAsy(false)//同步true或异步false 压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>()
                        {
                            @Override
                            public void onResult(List<LocalMedia> result)
                            {
                                // An empty or null result changes nothing.
                                if (result != null && result.size() > 0)
                                {
                                    // The path is shown immediately via Glide, before any upload
                                    // finishes.
                                    String url = result.get(0).getPath();
                                    Glide.with(NewBookActivity.this).load(url).into(iv_book_cover);
                                    File file;
                                    //绝对路径直接建文件，否则按 Uri 解析
                                    if (url.startsWith("/"))
                                    {
                                        file = new File(url);
                                    } else
                                    {
                                        file = MyOpenCameraAlbum.uriToFile(Uri.parse(url), NewBookActivity.this);
                                    }
                                    // uriToFile may yield null, in which case nothing is uploaded
                                    // and the preview alone stays on screen.
                                    if (file != null)
                                    {
                                        // Uploads with type 3; the resulting cover address is
                                        // expected back through RefreshCoverInfo, which sets
                                        // coverUrl.
                                        MyOpenCameraAlbum.uploadImg(NewBookActivity.this, file, 3);
                                    }
                                }
                            }

                            @Override
                            public void onCancel()
                            {
                            }
                        });
                // Tracked when the picker is opened, whether or not an image is later chosen.
                GIOAPI.track("add_cover_updata_number");//增加封面事件
                break;
            case R.id.rl_class:
                // Request code 100 is matched in onActivityResult, which reads "class_id" and
                // "class_name" back.
                Intent intent = new Intent(this, BookClassActivity.class);
                intent.putExtra("selectClassId", cid1);
                intent.putExtra("selectClassName", selectClassName);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_label:
                //选择标签
                Intent intent1 = new Intent(this, BookLabelActivity.class);
                // selectedLabel may still be null here if no labels have been chosen or loaded.
                intent1.putParcelableArrayListExtra("selectLabel", selectedLabel);
                startActivityForResult(intent1, 200);
                break;
            case R.id.btn_create:
                // Ignores a second tap in quick succession so only one request is sent.
                if (DoubleUtils.isFastDoubleClick()) return;

                if (TextUtils.isEmpty(bookId))
                {
                    createNow();
                } else
                {
                    updateBook();
                }
                break;
        }
    }

    /**
     * Kept alongside cid1 so the class picker can show the current choice; both are cleared
     * together by the chip's delete button.
     */
    private String selectClassName;

    /**
     * Replaces any existing class chip with a single one, since a book has just one class.
     */
    private void addClassView(String className)
    {
        selectClassName = className;
        tvClassHint.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvClassHint, View.GONE);
        tfClass.removeAllViews();
        View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.item_create_book, null);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        TextView tvItem = inflate.findViewById(R.id.tv_item);
        tvItem.setSingleLine(true);
        tvItem.setText(className);
        View ivDelete = inflate.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v)
            {
                MethodInfo.onClickEventEnter(v, NewBookActivity.class);
                VdsAgent.onClick(this, v);
                tvClassHint.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvClassHint, View.VISIBLE);
                tfClass.removeAllViews();
                // Clearing cid1 makes checkInfoComplete fail, because a class is required.
                cid1 = "";
                selectClassName = "";
                checkInfoComplete();
                MethodInfo.onClickEventEnd();
            }
        });
        tfClass.addView(inflate);
    }

    /**
     * Holds the chosen labels; replaced wholesale by the label picker or by a loaded book, and
     * mutated by chip delete buttons.
     */
    private ArrayList<BookLabel> selectedLabel;

    /**
     * Appends one removable chip per label; unlike the class chip, earlier chips are kept, so
     * callers clear tfLabelGrid before rebuilding.
     */
    private void addSelectedLabelView(BookLabel bookLabel)
    {
        tvLabelHint.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvLabelHint, View.GONE);
        View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.item_create_book, null);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ImageUtil.dp2px(4);
        layoutParams.bottomMargin = ImageUtil.dp2px(4);
        layoutParams.rightMargin = ImageUtil.dp2px(8);
        inflate.setLayoutParams(layoutParams);
        TextView tvItem = inflate.findViewById(R.id.tv_item);
        tvItem.setSingleLine(true);
        tvItem.setText(bookLabel.title);
        View ivDelete = inflate.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v)
            {
                MethodInfo.onClickEventEnter(v, NewBookActivity.class);
                VdsAgent.onClick(this, v);
                // Removes both the chip and its entry from selectedLabel so the next submit or
                // picker launch reflects the deletion.
                tfLabelGrid.removeView(inflate);
                // List removal matches by equals, so it relies on BookLabel equality or on this
                // exact instance being in the list.
                selectedLabel.remove(bookLabel);
                if (selectedLabel.size() == 0)
                {
                    tvLabelHint.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvLabelHint, View.VISIBLE);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        tfLabelGrid.addView(inflate);
    }

    /**
     * Returns true only when the name, the intro, a status, a class and, for reprints, an author
     * are all present; cover and labels are optional.
     */
    private boolean checkInfoComplete()
    {
        // The button is restyled as disabled first, so every early return leaves it looking
        // disabled.
        btnCreateEnable(false);
        if (TextUtils.isEmpty(etBookName.getText().toString()))
            return false;

        if (TextUtils.isEmpty(etBookIntro.getText().toString()))
            return false;

        if (!rbBookOverNo.isChecked() && !rbBookOverYes.isChecked())
            return false;

        if (TextUtils.isEmpty(cid1))
            return false;

        if (rbReprintYes.isChecked())
        {
            if (TextUtils.isEmpty(etAuthorName.getText().toString()))
            {
                return false;
            }
        }

        // Only restyles the button; clicks are still accepted, which is why createNow and
        // updateBook run this check again.
        btnCreateEnable(true);


        return true;
    }

    /**
     * Changes only background and text colour, not the button's enabled flag; the disabled state
     * uses translucent white text.
     */
    public void btnCreateEnable(boolean isEnable)
    {
        if (isEnable)
        {
            btnCreate.setBackgroundResource(R.drawable.shape_btn_create_now);
            btnCreate.setTextColor(Color.parseColor("#ffffffff"));
        } else
        {
            btnCreate.setBackgroundResource(R.drawable.shape_btn_create_now_disable);
            btnCreate.setTextColor(Color.parseColor("#78ffffff"));
        }
    }

    /**
     * Delivered on the main thread, so the field is written on the same thread that later reads it
     * during submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoverInfo(RefreshCoverInfo event)
    {
        // An empty cover in the event keeps the previous value.
        if (!TextUtils.isEmpty(event.cover))
            coverUrl = event.cover;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change no state, but the completeness check below still runs.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 100:
                    if (data != null)
                    {
                        // The id is stored before the chip is built; addClassView records only the
                        // name.
                        cid1 = data.getStringExtra("class_id");
                        addClassView(data.getStringExtra("class_name"));
                    }
                    break;
                case 200:
                    //选择标签回来
                    if (data != null)
                    {
                        // The returned list replaces the old one entirely, and the chips are
                        // rebuilt from it.
                        selectedLabel = data.getParcelableArrayListExtra("selectLabel");
                        // Chips are rebuilt from the returned list; an empty list brings the hint back.
                        tfLabelGrid.removeAllViews();
                        if (!CollectionUtil.isEmpty(selectedLabel))
                        {
                            for (BookLabel label : selectedLabel)
                            {
                                addSelectedLabelView(label);
                            }
                        } else
                        {
                            tvLabelHint.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(tvLabelHint, View.VISIBLE);
                        }
                    }
                    break;
                case 300:
                    //从图库返回的图片，显示并上传
                    if (data != null)
                    {
                        // Request code 300 handles a plain image-picker result: preview first,
                        // then convert and upload like the PictureSelector path.
                        Uri uri = data.getData();
                        Glide.with(this).load(uri).into(iv_book_cover);
                        File file = MyOpenCameraAlbum.uriToFile(uri, this);
                        MyOpenCameraAlbum.uploadImg(this, file, 3);
                    }
                    break;
            }
        }
        // Runs for every result so the button style matches the possibly changed class selection.
        checkInfoComplete();
    }

    /**
     * Each lifecycle override wraps or follows the super call with ActivityInfo trace calls so the
     * monitoring SDK can time this screen.
     */
    @Override
    public void finish()
    {
        super.finish();
        ActivityInfo.finishActivity(NewBookActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        ActivityInfo.startTraceActivity(NewBookActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(NewBookActivity.class.getName());
    }

    @Override
    public void onPause()
    {
        ActivityInfo.pauseActivity(NewBookActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(NewBookActivity.class.getName());
    }

    @Override
    public void onRestart()
    {
        ActivityInfo.onReStartTrace(NewBookActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(NewBookActivity.class.getName());
    }

    @Override
    public void onResume()
    {
        ActivityInfo.resumeActivity(NewBookActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(NewBookActivity.class.getName());
    }

    @Override
    public void onStart()
    {
        ActivityInfo.onStartTrace(NewBookActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(NewBookActivity.class.getName());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    /**
     * Posts a new book; on failure the form stays open for another try.
     */
    private void createNow()
    {
        if (!checkInfoComplete())
        {
            MyToast.ToastError(this, this.getResources().getString(R.string.work_create_no_complete));
            return;
        }
        // The dialog covers the request and is dismissed in both callbacks.
        WaitDialog waitDialog = new WaitDialog(context, 0).ShowDialog(true);
        readerParams = new ReaderParams(this);
        readerParams.putExtraParams("name", etBookName.getText().toString().trim());
        readerParams.putExtraParams("description", etBookIntro.getText().toString().trim());
        if (!TextUtils.isEmpty(coverUrl))
        {
            readerParams.putExtraParams("cover", coverUrl);
        }
        if (!TextUtils.isEmpty(cid1))
        {
            readerParams.putExtraParams("cid1", cid1);
        }
        // status is non-null here because checkInfoComplete requires a checked status radio, and
        // checking one sets it.
        readerParams.putExtraParams("status", status);
        readerParams.putExtraParams("is_reprint", isReprint);
        if ("1".equals(isReprint))
        {
            readerParams.putExtraParams("author", etAuthorName.getText().toString().trim());
        }
        // Tags are sent only when at least one label is selected, as comma-joined ids.
        if (!CollectionUtil.isEmpty(selectedLabel))
        {
            tags = flatLabel(selectedLabel);
            readerParams.putExtraParams("tags", tags);
        }
        // Blocks further taps until the request fails; on success the activity finishes instead.
        btnCreate.setEnabled(false);
        String data = readerParams.generateParamsJson();
        HttpUtils.getInstance(NewBookActivity.this).sendRequestRequestParams("/creation/create-book", data, true, new HttpUtils.ResponseListener()
        {
            @Override
            public void onErrorResponse(String error)
            {
                waitDialog.ShowDialog(false);
                btnCreate.setEnabled(true);
                MyToast.ToastError(NewBookActivity.this, error);
            }

            @Override
            public void onResponse(String result)
            {
                waitDialog.ShowDialog(false);
                // Listeners of CreateBookSuccess are told before this screen closes.
                EventBus.getDefault().post(new CreateBookSuccess());
                NewBookActivity.this.finish();
            }
        });
    }

    /**
     * Joins label ids with commas and drops the trailing comma, e.g. ids 3 and 7 give "3,7," then
     * "3,7".
     */
    private String flatLabel(ArrayList<BookLabel> selectedLabel)
    {
        //标签分割
        StringBuilder stringBuilder = new StringBuilder(32);
        if (!CollectionUtil.isEmpty(selectedLabel))
        {
            for (BookLabel label : selectedLabel)
            {
                stringBuilder.append(label.id).append(",");
            }
        }
        // Requires a non-empty list: with none, length - 1 is -1 and substring throws; both
        // callers check emptiness first.
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }


    /**
     * Prefills the form for editing and switches title and button text to edit wording.
     */
    private void initPageInfo(BookInfo bookInfo)
    {
        titleView.setText(R.string.work_edit_book_title);
        btnCreate.setText(R.string.work_edit_book_btn);
        etBookName.setText(bookInfo.getName());
        etBookIntro.setText(bookInfo.getDescription());

        // status	1:连载中, 2:已完结
        if ("1".equals(bookInfo.getStatus()))
        {
            // Any status other than "1" is treated as finished ("2"); checking the radio also
            // fires onCheckChange, which sets the same value.
            rbBookOverNo.setChecked(true);
            status = "1";
        } else
        {
            rbBookOverYes.setChecked(true);
            status = "2";
        }
        // Any value other than "0" counts as a reprint, which reveals the author fields and fills
        // the author name.
        if ("0".equals(bookInfo.getIs_reprint()))
        {
            isReprint = "0";
            rbReprintNo.setChecked(true);
        } else
        {
            isReprint = "1";
            rbReprintYes.setChecked(true);
            etAuthorName.setText(bookInfo.getAuthor());
        }
        // A missing class leaves cid1 empty, so the form stays incomplete until one is picked.
        if (bookInfo.getCid1() != null)
        {
            tfClass.removeAllViews();
            cid1 = bookInfo.getCid1().getId();
            addClassView(bookInfo.getCid1().getValue());
        }
        // 设置图书标签
        if (!CollectionUtil.isEmpty(bookInfo.getTags()))
        {
            tfLabelGrid.removeAllViews();
            // A fresh list is built from the server tags so later chip deletions edit this list.
            selectedLabel = new ArrayList<>();
            for (BookInfo.TagsDTO tagsDTO : bookInfo.getTags())
            {
                BookLabel bookLabel = new BookLabel(tagsDTO.getId(), tagsDTO.getValue());
                selectedLabel.add(bookLabel);
                addSelectedLabelView(bookLabel);
            }
        }
        if (!TextUtils.isEmpty(bookInfo.getCover()))
        {
            // Only the preview is loaded; coverUrl is not set from the loaded book.
            GlideUtil.load(this, iv_book_cover, bookInfo.getCover());
        }
        // Forces the enabled style even if a required field came back empty; submit still
        // re-checks.
        btnCreateEnable(true);
    }

    /**
     * Fetches the book with only "book_id"; updateBook also adds "edit" = "1".
     */
    private void requestBookInfo(String bookId)
    {
        // A local ReaderParams is used here, leaving the readerParams field untouched.
        ReaderParams readerParams = new ReaderParams(context);
        readerParams.putExtraParams("book_id", bookId);
        String data = readerParams.generateParamsJson();
        // The reply goes to the base class's shared responseListener rather than an inline
        // listener.
        HttpUtils.getInstance(context).sendRequestRequestParams("/creation/update-book", data, true, responseListener);
    }

    //更新书籍信息
    private void updateBook()
    {
        // Same validation and parameters as createNow, plus "book_id" and "edit" = "1", and
        // without the wait dialog.
        if (!checkInfoComplete())
        {
            MyToast.ToastError(this, this.getResources().getString(R.string.work_create_no_complete));
            return;
        }
        readerParams = new ReaderParams(this);
        readerParams.putExtraParams("book_id", bookId);
        readerParams.putExtraParams("edit", "1");
        readerParams.putExtraParams("name", etBookName.getText().toString().trim());
        readerParams.putExtraParams("description", etBookIntro.getText().toString().trim());
        if (!TextUtils.isEmpty(coverUrl))
        {
            readerParams.putExtraParams("cover", coverUrl);
        }
        if (!TextUtils.isEmpty(cid1))
        {
            readerParams.putExtraParams("cid1", cid1);
        }
        readerParams.putExtraParams("status", status);
        readerParams.putExtraParams("is_reprint", isReprint);
        if ("1".equals(isReprint))
        {
            readerParams.putExtraParams("author", etAuthorName.getText().toString().trim());
        }
        if (!CollectionUtil.isEmpty(selectedLabel))
        {
            tags = flatLabel(selectedLabel);
            readerParams.putExtraParams("tags", tags);
        }
        // Re-enabled only on error; on success the activity finishes.
        btnCreate.setEnabled(false);
        String data = readerParams.generateParamsJson();
        HttpUtils.getInstance(NewBookActivity.this).sendRequestRequestParams("/creation/update-book", data, true, new HttpUtils.ResponseListener()
        {
            @Override
            public void onErrorResponse(String error)
            {
                btnCreate.setEnabled(true);
                MyToast.ToastError(NewBookActivity.this, error);
            }

            @Override
            public void onResponse(String result)
            {
                // Listeners of UpdateBookSuccess are told before this screen closes.
                EventBus.getDefault().post(new UpdateBookSuccess());
                NewBookActivity.this.finish();
            }
        });

    }
}
