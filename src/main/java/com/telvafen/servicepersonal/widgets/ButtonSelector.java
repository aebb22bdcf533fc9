/*
 * Builds three-state backgrounds and text colors for views in code, as an alternative to XML
 * selectors. Each static background helper resolves color resource ids through the activity and
 * creates three rectangular GradientDrawables, one each for pressed, normal and disabled. It may
 * round their corners or add a border, then passes them to newSelector. newSelector orders them
 * into a StateListDrawable, which becomes the view background. setTextColorSelector maps the same
 * three states onto a TextView's text color through a ColorStateList. Every background helper
 * builds fresh drawables on each call, so no drawable is shared between views.
 */
package com.telvafen.servicepersonal.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

public class ButtonSelector {

	// 用于创建单一颜色的selector，不可用状态为半透明的同色
	public static void setCorner(Activity activity, View view, int hasCorner,
			int normalId) {

		// The instance exists only because newSelector is an instance method; it holds no state.
		ButtonSelector buttonSelector = new ButtonSelector();

		// normalId is a color resource id, and its color fills both the normal and the pressed
		// drawable, so pressing shows no change in this variant.
		int normalColor = activity.getResources().getColor(normalId);

		GradientDrawable normal = new GradientDrawable();
		normal.setShape(GradientDrawable.RECTANGLE);// 矩形
		normal.setColor(normalColor);// 填充颜色

		GradientDrawable select = new GradientDrawable();
		select.setShape(GradientDrawable.RECTANGLE);// 矩形
		select.setColor(normalColor);// 填充颜色

		GradientDrawable unable = new GradientDrawable();
		unable.setShape(GradientDrawable.RECTANGLE);// 矩形
		// The disabled look keeps the RGB of normalColor but sets alpha to (int)(0.314 * 255) = 80
		// of 255, about 31% opacity; for example, opaque red 0xFFFF0000 becomes 0x50FF0000.
		int alpha = (int) (0.314f * 255);
		// 用于实现半透明的不可用颜色
		unable.setColor(Color.argb(alpha, Color.red(normalColor),
				Color.green(normalColor), Color.blue(normalColor)));

		// hasCorner is a radius in pixels; 0 or any negative value, such as -1, leaves the corners
		// square.
		if (hasCorner > 0) {
			// 设置四个角的弧度
			normal.setCornerRadius(hasCorner);
			select.setCornerRadius(hasCorner);
			unable.setCornerRadius(hasCorner);
		}

		// newSelector orders the three drawables: pressed-while-enabled first, then enabled, and
		// every other state, including disabled, falls through to unable.
		StateListDrawable selectorDrawable = buttonSelector.newSelector(
				activity, normal, select, unable);
		view.setBackgroundDrawable(selectorDrawable);
	}

	/**
	 * 用于创建圆角的selector(首先得确保物件是圆角图形)
	 * 
	 * @param activity
	 * @param view
	 * @param cornerRadii
	 *            圆角数组 可以每个角设置不一样的大小
	 * @param normalId
	 *            普通颜色
	 * @param selectId
	 *            选中颜色
	 * @param unableId
	 *            不可用颜色
	 */
	public static void setCorner(Activity activity, View view,
			float[] cornerRadii, int normalId, int selectId, int unableId) {

		ButtonSelector buttonSelector = new ButtonSelector();

		// All three ids must be color resources; Resources.getColor throws NotFoundException for
		// an id that does not resolve.
		int normalColor = activity.getResources().getColor(normalId);
		int selectColor = activity.getResources().getColor(selectId);
		int unableColor = activity.getResources().getColor(unableId);

		GradientDrawable normal = new GradientDrawable();
		normal.setShape(GradientDrawable.RECTANGLE);// 矩形
		normal.setColor(normalColor);// 填充颜色

		GradientDrawable select = new GradientDrawable();
		select.setShape(GradientDrawable.RECTANGLE);// 矩形
		select.setColor(selectColor);// 填充颜色

		GradientDrawable unable = new GradientDrawable();
		unable.setShape(GradientDrawable.RECTANGLE);// 矩形
		unable.setColor(unableColor);// 填充颜色

		// 设置四个角的弧度
		normal.setCornerRadii(cornerRadii);
		// cornerRadii follows GradientDrawable.setCornerRadii: eight values, an x and y radius
		// each for top-left, top-right, bottom-right and bottom-left. The same array goes to all
		// three states, and unlike the int overloads it is applied with no check.
		select.setCornerRadii(cornerRadii);
		unable.setCornerRadii(cornerRadii);

		StateListDrawable selectorDrawable = buttonSelector.newSelector(
				activity, normal, select, unable);
		view.setBackgroundDrawable(selectorDrawable);
	}

	// 在这里先设置的是圆角(@param hasCorner的大小)如果需要其它样式，自己修改
	public static void setSelector(Activity activity, View btn, int hasCorner,
			int normalId, int selectId, int unableId) {

		ButtonSelector sel = new ButtonSelector();

		int normalColor = activity.getResources().getColor(normalId);
		int selectColor = activity.getResources().getColor(selectId);
		int unableColor = activity.getResources().getColor(unableId);

		GradientDrawable normal = new GradientDrawable();
		normal.setShape(GradientDrawable.RECTANGLE);// 矩形
		normal.setColor(normalColor);// 填充颜色

		GradientDrawable select = new GradientDrawable();
		select.setShape(GradientDrawable.RECTANGLE);// 矩形
		select.setColor(selectColor);// 填充颜色

		GradientDrawable unable = new GradientDrawable();
		unable.setShape(GradientDrawable.RECTANGLE);// 矩形
		unable.setColor(unableColor);// 填充颜色

		if (hasCorner > 0) {
			// 设置四个角的弧度
			normal.setCornerRadius(hasCorner);
			select.setCornerRadius(hasCorner);
			unable.setCornerRadius(hasCorner);
		}

		StateListDrawable selectorDrawable = sel.newSelector(activity, normal,
				select, unable);

		// Replaces whatever background btn had before, including one set from XML.
		btn.setBackgroundDrawable(selectorDrawable);
	}

	/**
	 *  影响角的四个参数
        <corners 
        android:topLeftRadius="10dip" 
        android:topRightRadius="10dip" 
        android:bottomLeftRadius="10dip" 
        android:bottomRightRadius="10dip"/> 
 
        会影响左右上右的四个参数
        <padding 
        android:top="10dip" 
        android:buttom="10dip" 
        android:left="10dip" 
        android:right="10dip" 
         /> 
         
        android:shape="line" 画线
        <stroke 边线
        android:width="0.5dp"   宽度
        android:color="#cccccc" /> 颜色
        
        
        android:shape 跟指在里面添加元素的形状 包括
        	rectangle（矩形 ）
    		oval（椭圆）
    		line（线）
    		ring（圆环）
        圆角:只有在 android:shape="rectangle" 的情况生效.如：
        	<!--设置圆角--> 
    		    <corners 
    		        android:radius="10dip" /> 
    使用 android:radius 属性前面说了只有在android:shap
    e = "rectangle" 时才有效。这个属性对应有四个属性：
    	 bottomLeftRadius,bottomRightRadius,topLeftRadius,topRightRadius 
    	(左下角，右下角，左上角，右上角 )， 
    使用 android:radius="10dip" 相当于四个角都设置为10dp 大小。
    	也可以分别使用
    		  <corners android:topRightRadius="10dip" />   // 右上角的角度为10
    		  <corners android:topRightRadius="10dip"  android:topLeftRadius="10dip" />      // 上面两个角都为10
    	只有四个独立属性都同时设置了才会起作用。
        

	 * @param hasCorner
	 *            -1代表不需要圆角 大于0代表圆角数字
	 * @param normalId
	 *            正常状态的颜色
	 * @param selectId
	 *            按下状态的颜色
	 * @param unableId
	 *            不可用状态的颜色
	 * @param strokeId
	 *            边线的颜色
	 * @param stroke
	 *            边线的宽度
	 * */
	public static void setStrokeSelector(Activity activity, View view,
			int hasCorner, int normalId, int selectId, int unableId,
			int strokeId, int stroke) {

		ButtonSelector buttonSelector = new ButtonSelector();

		int normalColor = activity.getResources().getColor(normalId);
		int selectColor = activity.getResources().getColor(selectId);
		int unableColor = activity.getResources().getColor(unableId);

		GradientDrawable normal = new GradientDrawable();
		normal.setShape(GradientDrawable.RECTANGLE);// 矩形
		normal.setColor(normalColor);// 填充颜色
		// A strokeId of 0 means no border. Otherwise the same border color and the same stroke
		// width in pixels go on all three states, so only the fill differs between pressed, normal
		// and disabled.
		if (strokeId != 0) {
			// 设置边框
			normal.setStroke(stroke,
					activity.getResources().getColor(strokeId));
		}

		GradientDrawable select = new GradientDrawable();
		select.setShape(GradientDrawable.RECTANGLE);// 矩形
		select.setColor(selectColor);// 填充颜色
		if (strokeId != 0) {
			// 设置边框
			select.setStroke(stroke,
					activity.getResources().getColor(strokeId));
		}

		GradientDrawable unable = new GradientDrawable();
		unable.setShape(GradientDrawable.RECTANGLE);// 矩形
		unable.setColor(unableColor);// 填充颜色
		if (strokeId != 0) {
			// 设置边框
			unable.setStroke(stroke,
					activity.getResources().getColor(strokeId));
		}

		if (hasCorner > 0) {
			// 设置四个角的弧度
			normal.setCornerRadius(hasCorner);
			select.setCornerRadius(hasCorner);
			unable.setCornerRadius(hasCorner);
		}

		StateListDrawable selectorDrawable = buttonSelector.newSelector(
				activity, normal, select, unable);
		view.setBackgroundDrawable(selectorDrawable);
	}

	/**
	 * Like the single-border overload, but the pressed state gets its own border color from
	 * selectStrokeId, and the disabled state takes its border from normalStrokeId.
	 */
	public static void setStrokeSelector(Activity activity, View view,
			int hasCorner, int normalId, int selectId, int unableId,
			int normalStrokeId, int selectStrokeId, int stroke) {

		ButtonSelector buttonSelector = new ButtonSelector();

		int normalColor = activity.getResources().getColor(normalId);
		int selectColor = activity.getResources().getColor(selectId);
		int unableColor = activity.getResources().getColor(unableId);

		GradientDrawable normal = new GradientDrawable();
		normal.setShape(GradientDrawable.RECTANGLE);// 矩形
		normal.setColor(normalColor);// 填充颜色
		// Each border is checked on its own: an id of 0 skips the stroke for that state only. The
		// disabled state's check at the third drawable is again on normalStrokeId.
		if (normalStrokeId != 0) {
			// 设置边框
			normal.setStroke(stroke, activity.getResources().getColor(
					normalStrokeId));
		}

		GradientDrawable select = new GradientDrawable();
		select.setShape(GradientDrawable.RECTANGLE);// 矩形
		select.setColor(selectColor);// 填充颜色
		if (selectStrokeId != 0) {
			// 设置边框
			select.setStroke(stroke, activity.getResources().getColor(
					selectStrokeId));
		}

		GradientDrawable unable = new GradientDrawable();
		unable.setShape(GradientDrawable.RECTANGLE);// 矩形
		unable.setColor(unableColor);// 填充颜色
		if (normalStrokeId != 0) {
			// 设置边框
			unable.setStroke(stroke, activity.getResources().getColor(
					normalStrokeId));
		}

		if (hasCorner > 0) {
			// 设置四个角的弧度
			normal.setCornerRadius(hasCorner);
			select.setCornerRadius(hasCorner);
			unable.setCornerRadius(hasCorner);
		}

		StateListDrawable selectorDrawable = buttonSelector.newSelector(
				activity, normal, select, unable);
		view.setBackgroundDrawable(selectorDrawable);
	}

	/**
	 * Each of the three states has its own border color, and all share the width stroke. An id of
	 * 0 leaves that one state without a border.
	 */
	public static void setStrokeSelector(Activity activity, View view,
			int hasCorner, int normalId, int selectId, int unableId,
			int normalStrokeId, int selectStrokeId, int unableStrokeId,
			int stroke) {
		ButtonSelector buttonSelector = new ButtonSelector();

		int normalColor = activity.getResources().getColor(normalId);
		int selectColor = activity.getResources().getColor(selectId);
		int unableColor = activity.getResources().getColor(unableId);

		GradientDrawable normal = new GradientDrawable();
		normal.setShape(GradientDrawable.RECTANGLE);// 矩形
		normal.setColor(normalColor);// 填充颜色
		if (normalStrokeId != 0) {
			// 设置边框
			normal.setStroke(stroke, activity.getResources().getColor(
					normalStrokeId));
		}

		GradientDrawable select = new GradientDrawable();
		select.setShape(GradientDrawable.RECTANGLE);// 矩形
		select.setColor(selectColor);// 填充颜色
		if (selectStrokeId != 0) {
			// 设置边框
			select.setStroke(stroke, activity.getResources().getColor(
					selectStrokeId));
		}

		GradientDrawable unable = new GradientDrawable();
		unable.setShape(GradientDrawable.RECTANGLE);// 矩形
		unable.setColor(unableColor);// 填充颜色
		if (unableStrokeId != 0) {
			// 设置边框
			unable.setStroke(stroke, activity.getResources().getColor(
					unableStrokeId));
		}

		if (hasCorner > 0) {
			// 设置四个角的弧度
			normal.setCornerRadius(hasCorner);
			select.setCornerRadius(hasCorner);
			unable.setCornerRadius(hasCorner);
		}

		StateListDrawable selectorDrawable = buttonSelector.newSelector(
				activity, normal, select, unable);
		view.setBackgroundDrawable(selectorDrawable);
	}

	/**
	 * StateListDrawable uses the first entry whose state set matches the view's current states, so
	 * the order of the addState calls is the rule. The empty set matches every state, so it must
	 * come last or it would hide the pressed and enabled entries.
	 */
	public StateListDrawable newSelector(Context context, Drawable idNormal,
			Drawable idPressed, Drawable idUnable) {
		StateListDrawable bg = new StateListDrawable();
		Drawable normal = idNormal == null ? null : idNormal;
		Drawable pressed = idPressed == null ? null : idPressed;
		Drawable unable = idUnable == null ? null : idUnable;

		bg.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, pressed);
		bg.addState(new int[] { android.R.attr.state_enabled }, normal);
		// The empty state array is the default entry; it is reached when the view is not enabled.
		bg.addState(new int[] {}, unable);
		return bg;
	}

	/**
	 * Text colors use the same three state sets and order as newSelector, so a view styled by both
	 * changes text and fill together.
	 */
	public static void setTextColorSelector(Activity activity, TextView btn,
			int normalId, int selectId, int unableId) {
		int normalColor = activity.getResources().getColor(normalId);
		int selectColor = activity.getResources().getColor(selectId);
		int unableColor = activity.getResources().getColor(unableId);

		int[][] states = new int[][] {
		// 按下
		new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled },
			// 可用
			new int[] { android.R.attr.state_enabled },
			// 不可用
			new int[] {} };
		// colors is parallel to states: index 0 is pressed, 1 is enabled, 2 is the default.
		// ColorStateList also takes the first matching row, so both arrays must keep this order
		// and length.
		int[] colors = new int[] { selectColor,// 按下
				normalColor,// 可用
				unableColor };// 不可用

		ColorStateList colorList = new ColorStateList(states, colors);
		btn.setTextColor(colorList);
	}

}
