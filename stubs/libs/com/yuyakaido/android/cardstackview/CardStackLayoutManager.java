// Stand-in for CardStackView's CardStackLayoutManager: lays the adapter's items from the current
// top position on as a stack (the top card full size, up to visibleCount - 1 smaller ones under
// it), lets the top card be dragged sideways and swiped off, and tells the CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    private int topPosition;
    private int appearedPosition = -1;
    private float dragX;
    private float dragY;
    private boolean swiping;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    /** None is the only choice here: cards lie straight under the top one. */
    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /** Used by the stack directions other than None, which this stand-in doesn't have. */
    public void setTranslationInterval(float translationInterval) {
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /** AutomaticAndManual is the only method here. */
    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    /** For the overlay views the stand-in doesn't draw. */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        appearedPosition = -1;
        dragX = 0;
        dragY = 0;
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int end = Math.min(topPosition + visibleCount, state.getItemCount());
        // The deepest card first, so the top card is the last child and is drawn over the rest.
        for (int position = end - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            float scale = 1f - depth * (1f - scaleInterval);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(depth == 0 ? dragX : 0);
            card.setTranslationY(depth == 0 ? dragY : 0);
            card.setRotation(depth == 0 ? rotation() : 0);
        }
        if (topPosition < state.getItemCount() && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            View top = getChildAt(getChildCount() - 1);
            int position = topPosition;
            // Told after the layout pass, so the listener may change the adapter.
            postOnAnimation(() -> listener.onCardAppeared(top, position));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (swiping) return 0;
        dragX -= dx;
        followDrag();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (swiping) return 0;
        dragY -= dy;
        followDrag();
        return dy;
    }

    /** When a drag ends, the card leaves if it went past the threshold, else it goes back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || swiping || (dragX == 0 && dragY == 0)) return;
        Direction direction = dragDirection();
        if (ratio() >= swipeThreshold && directions.contains(direction)) {
            swipeOff(direction, Duration.Normal.duration, new DecelerateInterpolator());
            return;
        }
        View top = topCard();
        dragX = 0;
        dragY = 0;
        if (top == null) return;
        top.animate().translationX(0).translationY(0).rotation(0)
                .setDuration(Duration.Normal.duration).setInterpolator(new DecelerateInterpolator())
                .withEndAction(listener::onCardCanceled);
    }

    void swipe() {
        if (swiping) return;
        swipeOff(swipeAnimationSetting.direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
    }

    private void swipeOff(Direction direction, int duration, Interpolator interpolator) {
        View top = topCard();
        if (top == null) return;
        swiping = true;
        int position = topPosition;
        float side = direction == Direction.Left ? -1f : 1f;
        top.animate().translationX(side * getWidth() * 1.5f).rotation(side * maxDegree)
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    swiping = false;
                    dragX = 0;
                    dragY = 0;
                    topPosition = position + 1;
                    listener.onCardSwiped(direction);
                    listener.onCardDisappeared(top, position);
                    requestLayout();
                });
    }

    private void followDrag() {
        View top = topCard();
        if (top == null) return;
        top.setTranslationX(dragX);
        top.setTranslationY(dragY);
        top.setRotation(rotation());
        listener.onCardDragging(dragDirection(), ratio());
    }

    private View topCard() {
        return topPosition < getItemCount() && getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private Direction dragDirection() {
        return dragX < 0 ? Direction.Left : Direction.Right;
    }

    private float ratio() {
        return getWidth() == 0 ? 0f : Math.min(1f, Math.abs(dragX) / getWidth());
    }

    private float rotation() {
        return maxDegree * Math.max(-1f, Math.min(1f, getWidth() == 0 ? 0f : dragX / getWidth()));
    }
}
