/*
 * Shows picked media as a grid of thumbnails, with one trailing "add" cell while fewer than
 * selectMax items are held. getItemCount reserves the extra slot, getItemViewType marks the slot
 * at index list.size() as TYPE_CAMERA, and onBindViewHolder wires that cell to the add listener.
 * Every other cell gets a thumbnail, a duration badge, a delete button and an optional cover hint.
 * The delete button removes the item from the same list the adapter counts and passes that list to
 * the delete listener.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Instrumented
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on held items; once list.size() reaches it, getItemCount drops the add cell.
     */
    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private AdapterView.OnItemLongClickListener mItemLongClickListener;
    private onDeleteItemClickListener onDeleteItemClickListener;
    /**
     * Only when true does binding touch the cover hint, showing it on position 0 alone.
     */
    private boolean useCoverHints;///是否可以封面提示

    public  interface onDeleteItemClickListener {
        void onDeletePicClick(List<LocalMedia> list);
    }

    public  interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * The add listener must be non-null, because the add cell calls it without a check.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Ignores NO_POSITION and out-of-range positions. notifyItemRangeChanged rebinds every later
     * item because binding reads the bound position, for example for the cover hint. With 3 items,
     * delete(0) removes index 0 and rebinds positions 0 to 1. Unlike the delete button, it does
     * not call the delete listener.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the caller's list reference and sends no notification, so the caller must refresh the
     * adapter. A null list makes getItemCount throw, although getData tolerates it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * Removes without notifying RecyclerView, so the caller must issue the matching notify call.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * The slot one past the last media item is the add cell. With 3 items, position 3 is the add
     * cell.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @NotNull
    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = this.mInflater;
        // For any non-null inflater the instanceof test holds, so inflation goes through
        // XMLParseInstrumentation. attachToRoot is false because RecyclerView attaches the view
        // itself.
        View view = !(mInflater instanceof LayoutInflater)
                ? mInflater.inflate(R.layout.gv_filter_image, parent, false)
                : XMLParseInstrumentation.inflate(mInflater, R.layout.gv_filter_image, parent, false);
        return new GridImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final GridImageAdapter.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.addButton.setVisibility(View.VISIBLE);
            // Clears any thumbnail left from an earlier use of this recycled holder.
            holder.imageView.setImageDrawable(null);
            holder.imageView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                mOnAddPicClickListener.onAddPicClick();
            });
            // INVISIBLE rather than GONE keeps the delete button's space in the layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // Reads the position at click time, not the bound one, because earlier deletions
                // may have shifted this item.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                    if (onDeleteItemClickListener != null) {
                        onDeleteItemClickListener.onDeletePicClick(list);
                    }
                }
            });
            // With no media or an empty path, the pending Glide request is cleared so a late load
            // cannot fill this recycled holder. The early return skips the click and cover-hint
            // wiring.
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                Glide.with(holder.itemView.getContext()).clear(holder.imageView);
                holder.imageView.setImageDrawable(null);
                holder.durationText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.durationText, View.GONE);
                return;
            }
            int mimeType = media.getChooseModel();
            final String path;
            // Cut only uses the cut path. Compressed, with or without a cut, uses the compressed
            // path. Anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            long duration = media.getDuration();
            // The duration badge shows for video MIME types. Audio below forces it visible and
            // swaps in the audio icon.
            int durationVisibility = PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE;
            holder.durationText.setVisibility(durationVisibility);
            VdsAgent.onSetViewVisibility(holder.durationText, durationVisibility);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.durationText, View.VISIBLE);
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.durationText.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only an untouched content path is parsed to a Uri. Cut or compressed paths are
                // loaded as plain strings.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.mipmap.defaultimg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            }

            // Click listeners are attached only if they were set before this bind.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    // Passes a null parent and uses the adapter position as both position and id.
                    // Returning true consumes the long press.
                    mItemLongClickListener.onItemLongClick(null, v, adapterPosition, adapterPosition);
                    return true;
                });
            }
            if (useCoverHints) {
                if (position == 0) {
                    holder.coverHintText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.coverHintText, View.VISIBLE);
                } else {
                    holder.coverHintText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.coverHintText, View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 items give 5 cells and 9 items give 9.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Looks up its views by id in gv_filter_image. The add cell and media cells share this layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imageView;
        ImageView deleteButton;
        ImageView addButton;
        TextView durationText;
        TextView coverHintText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundImageView) itemView.findViewById(R.id.fiv);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_del);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            addButton = (ImageView) itemView.findViewById(R.id.iv_add);
            coverHintText = (TextView) itemView.findViewById(R.id.tv_cover_hint);
        }
    }

    /**
     * After a button delete, the listener receives the adapter's live list with the item already
     * removed.
     */
    public void setOnDeleteItemClickListener(onDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    public void setUseCoverHints(boolean useCoverHints) {
        this.useCoverHints = useCoverHints;
    }

    public onDeleteItemClickListener getOnDeleteItemClickListener() {
        return onDeleteItemClickListener;
    }


    public boolean isUseCoverHints() {
        return useCoverHints;
    }

}
