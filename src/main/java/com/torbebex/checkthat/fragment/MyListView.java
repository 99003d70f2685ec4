/*
 * Adds a pull-to-refresh header to a ListView. A header row is inflated, measured and pushed out
 * of sight with a negative top padding equal to its height. onScroll keeps firstVisibleItem
 * current, and onTouchEvent turns the vertical drag distance at the list top into transitions
 * between the done, pull, release and refreshing states. updateHeaderState redraws the arrow,
 * spinner, tip text and padding for each state. Lifting the finger past the threshold sets the
 * refreshing state and calls the Loadable's load(), and the header stays open until
 * onRefreshComplete. Touch handling does nothing until setOnRefreshListener has been called, and
 * every event still reaches ListView's own handling.
 */
package com.torbebex.checkthat.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Loadable;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
    private LayoutInflater inflater;

    private LinearLayout headerView;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;

    // 定义header view动画
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;

    // 用于保证startY的值在一个完整的touch事件中只被记录一次
    private boolean isDragging;

    private int headerWidth;
    private int headerHeight;

    /**
     * The Y position where the current drag began. All pull distances are currentY - startY.
     */
    private int startY;
    /**
     * 0 means the header row, added as the first header, is at the top, and only then can a drag
     * begin.
     */
    private int firstVisibleItem;
    private int state;
    /**
     * Set on entering release-to-refresh so that a later return to pull-to-refresh plays
     * reverseAnimation to flip the arrow back. It is cleared once used and on ACTION_UP.
     */
    private boolean shouldRotateBack;
    /**
     * setOnRefreshListener sets this even when it is given null.
     */
    private boolean hasRefreshListener;

    private Loadable refreshListener;

    /**
     * A state of STATE_UNKNOWN falls to updateHeaderState's default branch and changes nothing.
     */
    private static final int STATE_RELEASE_TO_REFRESH = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    private static final int STATE_DONE = 3;
    private static final int STATE_UNKNOWN = 4;

    public MyListView(final Context context) {
        super(context);
        init(context);
    }

    public MyListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        inflater = LayoutInflater.from(context);

        // The header is inflated without a parent, so it has no LayoutParams yet, and measureView
        // supplies defaults.
        headerView = (LinearLayout) inflater.inflate(R.layout.module_listrefresh_head, null);

        arrowImageView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headerView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
        // The header has not been laid out yet, so it is measured by hand. Without this,
        // getMeasuredHeight returns 0 and the padding below would not hide it.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerWidth = headerView.getMeasuredWidth();
        // A top padding of minus the header height, e.g. -60 for a 60 px header, moves its content
        // above the list's top edge until a pull reduces the padding.
        headerView.setPadding(0, headerHeight * -1, 0, 0);
        headerView.invalidate();

        Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

        // The header is added as non-selectable in the constructor, before any adapter can be set,
        // as older platform versions require for addHeaderView.
        addHeaderView(headerView, null, false);
        setOnScrollListener(this);

        // Turns the arrow 180 degrees about its centre over 250 ms. setFillAfter keeps it turned
        // until reverseAnimation undoes it in 200 ms.
        animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        state = STATE_DONE;
        hasRefreshListener = false;
    }

    // 计算headView的width及height值
    private void measureView(final View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 means UNSPECIFIED mode with size 0, so the child takes its natural
        // width. The height is likewise UNSPECIFIED unless a positive fixed height makes it exact.
        final int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        final int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * The pull and release cases leave the padding alone because onTouchEvent sets it from the
     * drag distance. Refreshing opens the padding to 0, and done hides the header again at
     * -headerHeight.
     */
    public void updateHeaderState() {
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(animation);

                tipsTextView.setText("松开刷新");

                Log.v("listview", "当前状态，松开刷新");
                break;
            case STATE_PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);

                // Only a return from release-to-refresh plays the reverse flip. Entering pull from
                // done shows the arrow unturned.
                if (shouldRotateBack) {
                    shouldRotateBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseAnimation);

                    tipsTextView.setText("下拉刷新");
                } else {
                    tipsTextView.setText("下拉刷新");
                }

                Log.v("listview", "当前状态，下拉刷新");

                break;
            case STATE_REFRESHING:
                headerView.setPadding(0, 0, 0, 0);

                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText("正在刷新...");
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                Log.v("listview", "当前状态,正在刷新...");
                break;
            case STATE_DONE:
                headerView.setPadding(0, headerHeight * -1, 0, 0);

                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.arrow_down);
                tipsTextView.setText("下拉刷新");
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                Log.v("listview", "当前状态，done");
                break;
            default:
                break;
        }
    }

    public void setAdapterAndUpdateTime(final BaseAdapter adapter) {
        // Stamps the current local time with the pattern yyyy年MM月dd日, two spaces, then HH:mm,
        // before setting the adapter. onRefreshComplete repeats the same format.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        final String date = sdf.format(new Date());
        lastUpdatedTextView.setText("最近更新:" + date);

        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(final Loadable loadListener) {
        refreshListener = loadListener;
        hasRefreshListener = true;
    }

    /**
     * This is the only way out of STATE_REFRESHING, because touch events skip that state. Call it
     * once the load finishes to hide the header and renew the time stamp.
     */
    public void onRefreshComplete() {
        state = STATE_DONE;

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        final String date = sdf.format(new Date());
        lastUpdatedTextView.setText("最近更新:" + date);

        updateHeaderState();
    }

    /**
     * With a null listener nothing runs, and the header stays in the refreshing state until
     * onRefreshComplete.
     */
    public void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.load();
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {}

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (hasRefreshListener) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (firstVisibleItem == 0) {
                        if (!isDragging) {
                            isDragging = true;
                            startY = (int) event.getY();
                            Log.v("listview", "在down时候记录当前位置");
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger while refreshing leaves the header open. The two checks
                    // below are sequential but never both fire, since the first moves the state to
                    // STATE_DONE.
                    if (state != STATE_REFRESHING && state != STATE_UNKNOWN) {
                        if (state == STATE_PULL_TO_REFRESH) {
                            state = STATE_DONE;
                            updateHeaderState();
                            Log.v("listview", "由下拉刷新状态，到done状态");
                        }
                        if (state == STATE_RELEASE_TO_REFRESH) {
                            state = STATE_REFRESHING;
                            updateHeaderState();
                            notifyRefresh();

                            Log.v("listview", "由松开刷新状态，到done状态");
                        }
                    }

                    isDragging = false;
                    shouldRotateBack = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int currentY = (int) event.getY();
                    // Lets a drag that began lower in the list start counting from where the list
                    // reached its top, not from the original touch.
                    if (!isDragging && firstVisibleItem == 0) {
                        Log.v("listview", "在move时候记录下位置");
                        isDragging = true;
                        startY = currentY;
                    }

                    // The checks below are sequential, not exclusive, so a state set by one is
                    // acted on by the next within the same move. For example, done becomes pull
                    // and then gets its padding in this same event.
                    if (state != STATE_REFRESHING && isDragging && state != STATE_UNKNOWN) {
                        if (state == STATE_RELEASE_TO_REFRESH) {
                            setSelection(0);

                            // The drag is divided by 3, so with headerHeight 60 a move of 150 px
                            // gives 50 < 60 and falls back to pull. A move of 0 or less, meaning
                            // the finger is back at or above startY, goes straight to done.
                            if ((currentY - startY) / 3 < headerHeight && (currentY - startY) > 0) {
                                state = STATE_PULL_TO_REFRESH;
                                updateHeaderState();
                                Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
                            } else if ((currentY - startY) <= 0) {
                                state = STATE_DONE;
                                updateHeaderState();
                                Log.v("listview", "由松开刷新状态转变到done状态");
                            }
                        }

                        if (state == STATE_PULL_TO_REFRESH) {
                            setSelection(0);

                            // This uses integer division: with headerHeight 60, dy 179 gives 59
                            // and stays in pull, while dy 180 gives 60 and flips to release.
                            if ((currentY - startY) / 3 >= headerHeight) {
                                state = STATE_RELEASE_TO_REFRESH;
                                shouldRotateBack = true;
                                updateHeaderState();
                                Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
                            } else if ((currentY - startY) <= 0) {
                                state = STATE_DONE;
                                updateHeaderState();
                                Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }

                        if (state == STATE_DONE) {
                            if ((currentY - startY) > 0) {
                                state = STATE_PULL_TO_REFRESH;
                                updateHeaderState();
                            }
                        }

                        if (state == STATE_PULL_TO_REFRESH) {
                            // Reveals a third of the drag: with headerHeight 60 and dy 90, the
                            // padding is -60 + 30 = -30, so half the header shows.
                            headerView.setPadding(0, headerHeight * -1 + (currentY - startY) / 3, 0, 0);
                        }

                        if (state == STATE_RELEASE_TO_REFRESH) {
                            // Past the threshold the padding turns positive, e.g. dy 240 gives 80
                            // - 60 = 20 px above the header content.
                            headerView.setPadding(0, (currentY - startY) / 3 - headerHeight, 0, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        return super.onTouchEvent(event);
    }
}
