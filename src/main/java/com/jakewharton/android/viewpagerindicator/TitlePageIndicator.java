/*
 * Draws a strip of titles for a ViewPager and keeps it in step with the pager. setViewPager
 * registers the view as the pager's page-change listener, and the scroll callbacks store the
 * current page and offset. onDraw and titleBounds read those two values to slide the titles.
 * onMeasure takes its height from the text size and paddings, and drawing places at most three
 * titles, then the footer line and the indicator. setViewPager must run before setCurrentItem,
 * which uses the pager without checking it.
 */
package com.jakewharton.android.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the titles of the current page and its neighbours above a footer line, with a triangle or
 * an underline that marks the selected title. The pager's adapter gives the titles as a
 * TitleProvider. Tapping the left or right third of the view moves one page back or forward. Page
 * changes are passed on to the listener set with setOnPageChangeListener.
 */
public class TitlePageIndicator extends View implements PageIndicator {
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private TitleProvider mTitleProvider;
    /**
     * The page on the left of the current scroll; together with mCurrentOffset it gives the scroll
     * position, so page 2 with offset 0.3 means 30% of the way to page 3.
     */
    private int mCurrentPage;
    private float mCurrentOffset;
    /**
     * Last scroll state from the pager; onPageSelected uses it to tell a settled selection from
     * one in the middle of a swipe.
     */
    private int mScrollState;
    private final Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFooterLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFooterIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private FooterIndicatorStyle mFooterIndicatorStyle;
    /**
     * Height of the triangle or underline above the footer line; it is also half the triangle's
     * base.
     */
    private float mFooterIndicatorHeight;
    private float mFooterIndicatorUnderlinePadding;
    private float mFooterPadding;
    private float mFooterLineHeight;
    private float mTitlePadding;
    /**
     * Smallest gap kept between a title and the view's edge, and between neighbouring titles.
     */
    private float mClipPadding;
    private int mColorText;
    private int mColorSelected;
    private boolean mBoldText;

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.titlePageIndicatorStyle);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The package's own resources give the defaults; the style and the layout override them.
        final Resources res = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TitlePageIndicator, defStyle,
                Styles.Widget_TitlePageIndicator);
        mFooterLineHeight = a.getDimension(Styleable.TitlePageIndicator_footerLineHeight,
                res.getDimension(Dimens.default_title_indicator_footer_line_height));
        mFooterIndicatorStyle = FooterIndicatorStyle.fromValue(a.getInteger(Styleable.TitlePageIndicator_footerIndicatorStyle,
                res.getInteger(Integers.default_title_indicator_footer_indicator_style)));
        mFooterIndicatorHeight = a.getDimension(Styleable.TitlePageIndicator_footerIndicatorHeight,
                res.getDimension(Dimens.default_title_indicator_footer_indicator_height));
        mFooterIndicatorUnderlinePadding = a.getDimension(Styleable.TitlePageIndicator_footerIndicatorUnderlinePadding,
                res.getDimension(Dimens.default_title_indicator_footer_indicator_underline_padding));
        mFooterPadding = a.getDimension(Styleable.TitlePageIndicator_footerPadding,
                res.getDimension(Dimens.default_title_indicator_footer_padding));
        mTitlePadding = a.getDimension(Styleable.TitlePageIndicator_titlePadding,
                res.getDimension(Dimens.default_title_indicator_title_padding));
        mClipPadding = a.getDimension(Styleable.TitlePageIndicator_clipPadding,
                res.getDimension(Dimens.default_title_indicator_clip_padding));
        mColorSelected = a.getColor(Styleable.TitlePageIndicator_selectedColor,
                res.getColor(Colors.default_title_indicator_selected_color));
        mColorText = a.getColor(Styleable.TitlePageIndicator_textColor,
                res.getColor(Colors.default_title_indicator_text_color));
        mBoldText = a.getBoolean(Styleable.TitlePageIndicator_selectedBold,
                res.getBoolean(Bool.default_title_indicator_selected_bold));
        mPaintText.setTextSize(a.getDimension(Styleable.TitlePageIndicator_textSize,
                res.getDimension(Dimens.default_title_indicator_text_size)));
        int footerColor = a.getColor(Styleable.TitlePageIndicator_footerColor,
                res.getColor(Colors.default_title_indicator_footer_color));
        // The TypedArray must be recycled after reading, and nothing reads from a after this
        // point.
        a.recycle();

        // A null style from fromValue is replaced by None, because the switch in onDraw cannot
        // take null.
        if (mFooterIndicatorStyle == null)
            mFooterIndicatorStyle = FooterIndicatorStyle.None;
        mPaintFooterLine.setStyle(Paint.Style.FILL_AND_STROKE);
        // The footer line is a stroke centred on its y, so the stroke width is the line height.
        mPaintFooterLine.setStrokeWidth(mFooterLineHeight);
        mPaintFooterLine.setColor(footerColor);
        mPaintFooterIndicator.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFooterIndicator.setColor(footerColor);
    }

    /**
     * Binds the indicator to a pager whose adapter is a TitleProvider, and listens to its pages.
     */
    public void setViewPager(ViewPager view) {
        PagerAdapter adapter = view.getAdapter();
        // Both checks run before any field changes, so a rejected pager leaves the old binding as
        // it was.
        if (adapter == null)
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        if (!(adapter instanceof TitleProvider))
            throw new IllegalStateException("ViewPager adapter must implement TitleProvider to be used with TitlePageIndicator.");
        mViewPager = view;
        mTitleProvider = (TitleProvider) adapter;
        // This view takes the pager's listener slot; another listener goes through
        // setOnPageChangeListener instead, and the callbacks below forward to it.
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        invalidate();
    }

    /**
     * Moves the bound pager to the given page.
     */
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        // mCurrentPage is set at once so the strip redraws straight away; the pager's scroll
        // callbacks may then overwrite it.
        mCurrentPage = item;
        invalidate();
    }

    /**
     * The listener that receives the pager's page changes after the indicator.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored before forwarding, so onPageSelected sees the state of the current gesture.
        mScrollState = state;
        if (mListener != null)
            mListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called again and again while swiping: position is the page on the left, and
        // positionOffset runs from 0 toward 1 as the next page comes in.
        mCurrentPage = position;
        mCurrentOffset = positionOffset;
        invalidate();
        if (mListener != null)
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag or settle, onPageScrolled already moves the strip, so only a selection
        // made while idle sets the page and clears the offset here.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mCurrentOffset = 0;
            invalidate();
        }
        if (mListener != null)
            mListener.onPageSelected(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no pager or no pages the touch is not consumed.
        if (mViewPager == null || mViewPager.getAdapter().getCount() == 0)
            return false;
        // Only lifting the finger acts; returning true for the other events keeps the gesture
        // coming to this view, so ACTION_UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap on the left or right title moves one page that way.
            float third = getWidth() / 3f;
            int page = mViewPager.getCurrentItem();
            // On a 300-pixel view the thirds end at 100 and 200: lifting at x 80 on page 2 goes to
            // page 1, at x 250 to page 3, and at x 150 does nothing; the first and last pages do
            // not wrap.
            if (event.getX() < third && page > 0)
                setCurrentItem(page - 1);
            else if (event.getX() > getWidth() - third && page < mViewPager.getAdapter().getCount() - 1)
                setCurrentItem(page + 1);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as the parent gives it, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // With descent minus ascent 20, title padding 5, footer padding 4, line height 2 and
            // no vertical padding, this is 31; an indicator of height 8 adds 8 to make 39, and
            // ceil rounds any fraction up so nothing is cut off.
            height = mPaintText.descent() - mPaintText.ascent() + mTitlePadding + mFooterPadding + mFooterLineHeight
                    + getPaddingTop() + getPaddingBottom();
            if (mFooterIndicatorStyle != FooterIndicatorStyle.None)
                height += mFooterIndicatorHeight;
        }
        setMeasuredDimension(width, (int) Math.ceil(height));
    }

    /**
     * The bounds of one title: centred on its page, clipped to the nearer edge when it would leave
     * the view.
     */
    private RectF titleBounds(int index, String title) {
        float width = getWidth();
        float textWidth = mPaintText.measureText(title);
        // Pages sit one view width apart: with width 480, page 3 while mCurrentPage is 2 and the
        // offset is 0.25 centres at 240 + 0.75 × 480 = 600, past the right edge.
        float centre = width / 2f + (index - mCurrentPage - mCurrentOffset) * width;
        // Only left and right are used; top and bottom stay 0 because onDraw works out its own
        // baseline.
        RectF bounds = new RectF(centre - textWidth / 2f, 0, centre + textWidth / 2f, 0);
        float minLeft = getPaddingLeft() + mClipPadding;
        float maxRight = width - getPaddingRight() - mClipPadding;
        if (bounds.left < minLeft) {
            bounds.left = minLeft;
            bounds.right = minLeft + textWidth;
        }
        // The right-edge check runs second, so a title wider than the space ends flush right and
        // may pass the left limit.
        if (bounds.right > maxRight) {
            bounds.right = maxRight;
            bounds.left = maxRight - textWidth;
        }
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the footer, until a pager is bound.
        if (mViewPager == null || mTitleProvider == null)
            return;
        int count = mViewPager.getAdapter().getCount();
        if (count == 0)
            return;
        float width = getWidth();
        // The bottom of the content area; the footer line and indicator sit against it.
        float height = getHeight() - getPaddingBottom();
        // A title becomes the selected one once the swipe passes halfway: page 2 with offset 0.6
        // selects 3, and with offset 0.5 it is still 2.
        int selected = mCurrentOffset <= 0.5f ? mCurrentPage : mCurrentPage + 1;

        // The selected title and one neighbour on each side; a neighbour that would cover the
        // selected one is pushed out past the edge.
        RectF selectedBounds = titleBounds(selected, titleOf(selected));
        // ascent is negative, so subtracting it lowers the baseline by the text's height above it,
        // which puts the tops of the glyphs at top padding plus title padding.
        float baseline = getPaddingTop() + mTitlePadding - mPaintText.ascent();
        // At most three titles are drawn, with the range clamped to 0 and count - 1.
        for (int i = Math.max(0, selected - 1); i <= Math.min(count - 1, selected + 1); i++) {
            String title = titleOf(i);
            RectF bounds = i == selected ? selectedBounds : titleBounds(i, title);
            // With clip padding 10, if the selected title starts at 200 and the left neighbour
            // ends at 230, the neighbour moves 40 left and ends at 190; the right side mirrors
            // this.
            if (i < selected && bounds.right > selectedBounds.left - mClipPadding)
                bounds.offset(selectedBounds.left - mClipPadding - bounds.right, 0);
            else if (i > selected && bounds.left < selectedBounds.right + mClipPadding)
                bounds.offset(selectedBounds.right + mClipPadding - bounds.left, 0);
            // The paint is shared, so colour and bold are set again for every title, not just the
            // selected one.
            mPaintText.setColor(i == selected ? mColorSelected : mColorText);
            mPaintText.setFakeBoldText(i == selected && mBoldText);
            canvas.drawText(title, bounds.left, baseline, mPaintText);
        }

        // The stroke is centred on lineY, so putting it half the line height above height places
        // its bottom edge at height.
        float lineY = height - mFooterLineHeight / 2f;
        canvas.drawLine(0, lineY, width, lineY, mPaintFooterLine);
        // The indicator's top edge, mFooterIndicatorHeight above the footer line.
        float top = height - mFooterLineHeight - mFooterIndicatorHeight;
        switch (mFooterIndicatorStyle) {
            case Triangle:
                mPath.reset();
                // The triangle stays at the view's centre, where an unclipped selected title sits;
                // its apex is at top and its base is twice its height.
                mPath.moveTo(width / 2f, top);
                mPath.lineTo(width / 2f + mFooterIndicatorHeight, height - mFooterLineHeight);
                mPath.lineTo(width / 2f - mFooterIndicatorHeight, height - mFooterLineHeight);
                mPath.close();
                canvas.drawPath(mPath, mPaintFooterIndicator);
                break;
            case Underline:
                // The underline follows the selected title's bounds, widened by the underline
                // padding on each side.
                canvas.drawRect(selectedBounds.left - mFooterIndicatorUnderlinePadding, top,
                        selectedBounds.right + mFooterIndicatorUnderlinePadding, height - mFooterLineHeight, mPaintFooterIndicator);
                break;
            default:
                break;
        }
    }

    private String titleOf(int position) {
        // A position at or past the count, or a null title, gives an empty string, so measuring
        // and drawing never receive null.
        String title = position < mViewPager.getAdapter().getCount() ? mTitleProvider.getTitle(position) : null;
        return title != null ? title : "";
    }
}
