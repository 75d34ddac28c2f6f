package com.galmebex.android.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    boolean expanded = false;
    
    public ExpandableHeightGridView(Context context) {
    	super(context);
    }
    
    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    public ExpandableHeightGridView(Context context, AttributeSet attrs,
    		int defStyle) {
    	super(context, attrs, defStyle);
    }
    
    public boolean isExpanded()
    {
    	return expanded;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	// When expanded, the grid measures all its rows instead of scrolling. The measured height
    	// is written into its layout params so the parent lays out the full grid.
    	if (isExpanded())
    	{
    		// Calculate entire height by providing a very large height hint.
    		// But do not use the highest 2 bits of this integer; those are
    		// reserved for the MeasureSpec mode.
    		int expandSpec = 0xFFFFFF;
    		
    		// Set the height based on the measured one
    		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(expandSpec, MeasureSpec.AT_MOST));
    		// The layout params must already be set here; a grid with no params would fail on the
    		// next line.
    		ViewGroup.LayoutParams params = getLayoutParams();
    		params.height = getMeasuredHeight();
    	}
    	else
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public void setExpanded(boolean expand)
    {
    	expanded = expand;
    }
}
