// Stand-in for the Skeleton library's SkeletonAdapter (not served): a list of placeholder rows, itemCount copies of
// the layout given, tinted with the shimmer colour. The shimmer's motion (angle, duration) is kept but not animated.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public class SkeletonAdapter extends RecyclerView.Adapter<SkeletonAdapter.ShimmerViewHolder> {
    private int itemCount;
    private int layoutReference;
    private int color;
    private boolean shimmer;
    private int shimmerDuration;
    private int shimmerAngle;

    public static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ShimmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutReference, parent, false);
        // With shimmer on, the Skeleton library wraps each row in its ShimmerLayout, which paints
        // this colour as a moving highlight; here the colour only fills the row's background.
        if (shimmer) row.setBackgroundColor(color);
        return new ShimmerViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ShimmerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setLayoutReference(int layoutReference) {
        this.layoutReference = layoutReference;
    }

    public void setShimmerColor(int color) {
        this.color = color;
    }

    public void shimmer(boolean shimmer) {
        this.shimmer = shimmer;
    }

    public void setShimmerDuration(int shimmerDuration) {
        this.shimmerDuration = shimmerDuration;
    }

    public void setShimmerAngle(int shimmerAngle) {
        this.shimmerAngle = shimmerAngle;
    }
}
