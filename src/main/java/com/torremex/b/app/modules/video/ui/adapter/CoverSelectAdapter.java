/*
 * Horizontal strip of video frame thumbnails in which one item is highlighted. Frames arrive one
 * at a time through addVideo into a list shared with the caller. Tapping an item that is not
 * selected reports its position to the listener and moves the highlight.
 */
package com.torremex.b.app.modules.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torremex.b.app.R;
import com.torremex.b.app.utils.videoextract.VideoEditInfo;
import com.torremex.core.utils.AppUtils;

import java.util.List;

public class CoverSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnCoverClickListener listener;
    /**
     * 选中项
     */
    private int selectedPosition = 0;

    /**
     * 数据
     */
    private List<VideoEditInfo> videos;

    public CoverSelectAdapter(Context context, List<VideoEditInfo> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setListener(OnCoverClickListener listener) {
        this.listener = listener;
    }

    public interface OnCoverClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cover_diy_card_view, parent, false);
        return new CoverViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CoverViewHolder holder = (CoverViewHolder) viewHolder;
        //加载缩略图
        Glide.with(context).load(videos.get(position).path)
                .into(holder.coverImage);
        // Holders are recycled, so the overlay must be hidden explicitly on every item that is not
        // selected.
        if (selectedPosition == position) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }
        // Five cards fit in the screen width minus 50 dp. On a 1080 px screen where 50 dp is 150
        // px, the width is (1080 - 150) / 5 = 186 px and the height is 186 × 0.61904764, truncated
        // to 115 px.
        holder.contentCard.getLayoutParams().width = (AppUtils.getScreenWidth(context) - AppUtils.dip2px(context, 50f)) / 5;
        holder.contentCard.getLayoutParams().height = (int) (holder.contentCard.getLayoutParams().width * 0.61904764f);

        holder.contentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the item that is already selected does nothing and sends no callback.
                if (selectedPosition == position) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
                selectedPosition = position;
                // Rebinds every item so the old highlight is cleared and the new one is drawn.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Appends to the shared list and notifies only the new last slot; the fifth frame, for
     * example, triggers notifyItemInserted(4).
     */
    public void addVideo(VideoEditInfo path) {
        videos.add(path);
        notifyItemInserted(videos.size() - 1);
    }

    class CoverViewHolder extends RecyclerView.ViewHolder {
        /**
         * 封面图片ImageView
         */
        private ImageView coverImage;
        /**
         * 画面选中显示view
         */
        private View selectedView;
        /**
         * cardView
         */
        private CardView contentCard;

        public CoverViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.imageView);
            selectedView = (View) view.findViewById(R.id.v_cover_diy_sel);
            contentCard = (CardView) view.findViewById(R.id.cv_content);
        }
    }
}
