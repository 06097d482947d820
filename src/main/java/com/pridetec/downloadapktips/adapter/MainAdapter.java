/*
 * Shows a list of Article items in a RecyclerView. Each row is inflated from item_article and
 * shows the article's title, a VIP label only for articles that are not free, and an image loaded
 * by Picasso with a progress placeholder. A click on a row goes to an optional OnItemClickListener
 * with the row's position and the whole backing list, so the receiver looks the article up itself.
 */
package com.pridetec.downloadapktips.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetec.downloadapktips.R;
import com.pridetec.downloadapktips.model.Article;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference, not copied, so later changes to it show in the rows only
     * after the adapter is notified.
     */
    private final ArrayList<Article> mArticleList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<Article> mArticle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public MainAdapter(Context context, ArrayList<Article> articleList) {
        mContext = context;
        mArticleList = articleList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_article, parent, false);
        return new MainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        Article currentItem = mArticleList.get(position);
        holder.mTitle.setText(currentItem.getmTitle());
        holder.mVip.setVisibility(currentItem.isFree() ? View.GONE : View.VISIBLE);
        // fit() sizes the image to the ImageView's measured bounds and centerCrop fills them by
        // cropping the overflow; the placeholder shows until the image arrives.
        Picasso.get()
                .load(currentItem.getmImageURL())
                .placeholder(R.drawable.progress_animation)
                .fit()
                .centerCrop()
                .into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        return mArticleList.size();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        TextView mTitle, mVip;

        public MainViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image_article);
            mTitle = itemView.findViewById(R.id.text_title_article);
            mVip = itemView.findViewById(R.id.text_vip);

            itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, so it
                // stays right after items move; NO_POSITION means the row is being removed or the
                // layout is pending, and such a click is dropped.
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(position, mArticleList);
                }
            });
        }
    }
}
