/*
 * Draws an on/off switch from bitmaps on top of CheckBox, keeping its own checked flag that
 * isChecked returns. init fits the background bitmaps to a 2:1 box and a square thumb, and sets
 * the thumb's travel range. A touch ends either as a tap, which runs performClick, or as a drag
 * released on one side. Both paths call startAnimation, which moves thumbX every 16 ms through the
 * Handler until it reaches an end. setChecked then runs after 10 ms, snaps the thumb, swaps the
 * background and notifies both listeners.
 */
package com.draroza.app_manage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.draroza.app_manage.R;

@SuppressLint("AppCompatCustomView")
public class SwitchButton extends CheckBox {
	/**
	 * 1000 / 60 is integer division, so this holds 16.0, the same 16 ms delay postToHandler uses
	 * between frames.
	 */
	private final static float ANIMATION_FRAME_DURATION = 1000 / 60;

	/**
	 * 背景图
	 */
	private Bitmap onBitmap;
	private Bitmap offBitmap;

	/**
	 * 滑块
	 */
	private Bitmap thumbBitmap;
	private Bitmap thumbPressedBitmap;

	private Bitmap currentThumbBitmap;
	private Bitmap currentBgBitmap;

	private Paint paint;
	/**
	 * Layer opacity applied in onDraw: 255 when enabled, 85 (one third) when disabled.
	 */
	private int alpha = 255;

	/**
	 * 整个控件的宽和高
	 */
	private float viewWidth;
	private float viewHeight;

	/**
	 * 滑块的宽
	 */
	private float thumbWidth;

	/**
	 * 滑块的坐标
	 */
	private float thumbX;

	/**
	 * 滑块的滑动区间 : 右边的最大滑动距离和左边的最大滑动距离
	 */
	private float maxThumbX;
	private float minThumbX;

	/**
	 * Starts true, so init first draws the on background with the thumb at maxThumbX.
	 */
	private boolean checked = true;
	/**
	 * Message code the handler checks before running the Runnable carried in the message.
	 */
	private static final int TOGGLE_POSITION = 1000;

	/**
	 * 点击事件的监听
	 */
	private ClickRunnable clickRunnable;

	/**
	 * 通知是否选中的监听
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener;
	private CompoundButton.OnCheckedChangeListener widgetCheckedListener;

	/**
	 * Whole-view rectangle used as the alpha layer's bounds in onDraw.
	 */
	private RectF bounds;
	/**
	 * Set while listeners run, so a setChecked called from inside a listener updates state but
	 * does not notify again.
	 */
	private boolean notifying;
	/**
	 * State to animate to when a drag is released: the current state at ACTION_DOWN, then updated
	 * on each ACTION_MOVE.
	 */
	private boolean pendingCheck;
	/**
	 * Thumb position at ACTION_DOWN; each move adds the finger offset to it.
	 */
	private float pressStartX;

	private float downX, downY;

	/**
	 * Runs the Runnable in msg.obj for TOGGLE_POSITION messages; messages with any other code, or
	 * with a null obj, are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == TOGGLE_POSITION) {
				Runnable r = (Runnable) msg.obj;
				if (r != null) {
					r.run();
				}
			}
		}
	};

	public SwitchButton(Context context) {
		this(context, null);
	}

	/**
	 * Sets the checked state after a short delay
	 */
	private void setCheckedDelayed(final boolean checked) {
		// Running setChecked as its own posted task, 10 ms later, keeps listener callbacks out of
		// the animation step that reached the end.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setChecked(checked);
			}
		}, 10);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing both bitmaps inside one alpha layer fades the whole switch when disabled.
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
		canvas.drawBitmap(currentBgBitmap, 0, 0, paint);// Draw the background
		canvas.drawBitmap(currentThumbBitmap, thumbX, 0, paint);// Cursor
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is fixed to the background bitmap's size, whatever the parent's measure specs
		// ask for.
		setMeasuredDimension((int) viewWidth, (int) viewHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		float deltaX = Math.abs(x - downX);
		float deltaY = Math.abs(y - downY);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			ViewParent parent = getParent();
			if (parent != null) {
				// Stops a scrolling parent from taking over the gesture while the thumb is dragged
				// horizontally.
				parent.requestDisallowInterceptTouchEvent(true);
			}
			downX = x;
			downY = y;
			currentThumbBitmap = thumbPressedBitmap;
			pressStartX = checked ? maxThumbX : minThumbX;
			// A press held without a drag settles back on the current state.
			pendingCheck = checked;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example with a 70 px range: starting at 0 and moving the finger 50 px gives 50;
			// moving it 100 px is clamped to 70.
			thumbX = pressStartX + event.getX() - downX;
			if (thumbX >= maxThumbX) {
				thumbX = maxThumbX;
			}
			if (thumbX <= minThumbX) {
				thumbX = minThumbX;
			}
			// Checked if the thumb's centre is past the view's centre; with 140 x 70 bitmaps the
			// threshold is 35, so a thumb at 50 counts as checked.
			pendingCheck = thumbX > (viewWidth / 2 - thumbWidth / 2);
			
			break;
		case MotionEvent.ACTION_UP:
			currentThumbBitmap = thumbBitmap;

			float time = event.getEventTime() - event.getDownTime();

			// A tap is under touchSlop on both axes and shorter than tapTimeout. Its click is
			// posted so that it runs after this event; performClick is called directly only if
			// posting fails.
			if (deltaY < touchSlop && deltaX < touchSlop && time < tapTimeout) {
				if (clickRunnable == null) {
					clickRunnable = new ClickRunnable();
				}
				if (!post(clickRunnable)) {
					performClick();
				}
			} else {
				startAnimation(pendingCheck);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A gesture taken away mid-drag returns the thumb to the current state.
			currentThumbBitmap = thumbBitmap;
			startAnimation(checked);
			break;
		}
		invalidate();
		// The thumb logic above runs whether or not the view is enabled; the returned value
		// decides whether the gesture is consumed.
		return isEnabled();
	}

	/**
	 * Animates the switch to the opposite state
	 */
	@Override
	public boolean performClick() {
		// The checked state changes only when the animation reaches an end, not here.
		startAnimation(!checked);
		return true;
	}

	/**
	 * Sets the current state, and update UI, notify listeners
	 */
	@Override
	public void setChecked(boolean checked) {
		if (this.checked != checked) {// Only when the state changes, to update the UI
			this.checked = checked;
			// The thumb snaps to the end for the new state, so the next drag or animation starts
			// from there.
			thumbX = checked ? maxThumbX : minThumbX;
			currentBgBitmap = checked ? onBitmap : offBitmap;
			invalidate();

			// Avoid notifying again while listeners are running
			if (notifying) {
				return;
			}
			notifying = true;

			if (checkedListener != null) {
				checkedListener.onCheckedChanged(this, this.checked);
			}
			if (widgetCheckedListener != null) {
				widgetCheckedListener.onCheckedChanged(this, this.checked);
			}
			notifying = false;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The value is stored before super so that the next draw uses it.
		alpha = enabled ? 255 : 85;
		super.setEnabled(enabled);
	}

	@Override
	public void setOnCheckedChangeListener(
			CompoundButton.OnCheckedChangeListener listener) {
		checkedListener = listener;
	}

	/**
	 * A second, package-private listener, notified after the public one.
	 */
	void setOnCheckedChangeWidgetListener(
			CompoundButton.OnCheckedChangeListener listener) {
		widgetCheckedListener = listener;
	}

	@Override
	public void toggle() {
		// Unlike performClick, toggling changes the state at once, without animating.
		setChecked(!checked);
	}

	private void stepAnimation() {
		// Each frame moves the thumb by velocity * 16 / 1000. At density 2, thumbSpeed is 700
		// px/s, so the thumb moves 11.2 px per frame.
		animPosition += animVelocity * ANIMATION_FRAME_DURATION / 1000;
		// A step can overshoot an end, so the position is clamped. Clearing animating makes the
		// frame already posted by AnimationRunnable return without stepping.
		if (animPosition <= minThumbX) {
			endAnimation();
			animPosition = minThumbX;
			setCheckedDelayed(false);
		} else if (animPosition >= maxThumbX) {
			endAnimation();
			animPosition = maxThumbX;
			setCheckedDelayed(true);
		}
		thumbX = animPosition;

		invalidate();
	}

	private boolean animating;
	private float animPosition;
	private float animVelocity;
	private float thumbSpeed;

	private void startAnimation(boolean toChecked) {
		animating = true;

		// The sign of the velocity picks the direction: positive moves toward maxThumbX (checked).
		animVelocity = toChecked ? thumbSpeed : -thumbSpeed;
		animPosition = thumbX;
		// The first step runs at once, on the calling thread; later steps come from the handler.
		new AnimationRunnable().run();
	}

	private void endAnimation() {
		animating = false;
	}

	/**
	 * Steps the thumb and reposts itself every 16 ms until endAnimation clears the animating flag.
	 */
	private final class AnimationRunnable implements Runnable {

		@Override
		public void run() {
			if (!animating) {
				return;
			}

			stepAnimation();
			postToHandler(this);
		}
	}

	// Posts the runnable to run again after one frame (16 ms)
	public void postToHandler(Runnable r) {
		Message msg = new Message();
		msg.what = TOGGLE_POSITION;
		msg.obj = r;
		handler.sendMessageDelayed(msg, 16);
	}

	// Performs the click after the touch event has been handled
	private class ClickRunnable implements Runnable {
		@Override
		public void run() {
			performClick();
		}
	}

	/**
	 * A touch is a tap only if it is shorter than tapTimeout and moves less than touchSlop on both
	 * axes; both are set in init.
	 */
	private int tapTimeout;
	private int touchSlop;

	public SwitchButton(Context context, AttributeSet attrs) {
		// Uses the platform checkbox style as the default style.
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	private void init(Context context, AttributeSet attrs) {
		paint = new Paint();
		paint.setColor(Color.WHITE);// 白色

		Resources resources = context.getResources();
		// 整个控件的宽和高
		int bmWidth = 0;
		int bmHeight = 0;
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.SwitchButton);
		bmWidth = array.getDimensionPixelSize(R.styleable.SwitchButton_bmWidth, 0);
		bmHeight = array.getDimensionPixelSize(R.styleable.SwitchButton_bmHeight, 0);

		array.recycle();

		// Missing or non-positive sizes fall back to 140 x 70 px; otherwise the larger side
		// shrinks to reach 2:1, so 200 x 80 becomes 160 x 80 and 100 x 80 becomes 100 x 50.
		if (bmWidth <= 0 || bmHeight <= 0) {// no width && height
			bmWidth = 140;
			bmHeight = 70;
		} else {// have width * height
			if (bmWidth / (bmHeight * 1.0f) > 2) {// width > height * 2
				bmWidth = (int) (bmHeight * 2.0f);
			} else if (bmWidth / (bmHeight * 1.0f) < 2) {// width < height * 2
				bmHeight = (int) (bmWidth / 2.0f);
			}
		}

		// 	Get the timeout period and the interval between the slide use ViewConfiguration
		tapTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// Create a Bitmap

		// The switch on
		onBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_btn_bg_green);
		// 	Cursor
		thumbBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_btn_pressed);
		// 	Cursor pressed
		thumbPressedBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_btn_pressed);

		// When switch off
		offBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_btn_bg_white);
		onBitmap = Bitmap.createScaledBitmap(onBitmap, bmWidth, bmHeight, true);
		offBitmap = Bitmap.createScaledBitmap(offBitmap, bmWidth, bmHeight, true);
		// The thumb is a square of the bitmap height, so with 140 x 70 it is 70 px wide and
		// maxThumbX is 140 - 70 = 70.
		thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, bmHeight, bmHeight, true);
		thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, bmHeight,
				bmHeight, true);

		currentThumbBitmap = thumbBitmap;
		currentBgBitmap = checked ? onBitmap : offBitmap;

		viewWidth = onBitmap.getWidth();
		viewHeight = onBitmap.getHeight();

		thumbWidth = thumbBitmap.getWidth();

		minThumbX = 0;
		maxThumbX = viewWidth - thumbWidth;

		thumbX = checked ? maxThumbX : minThumbX;

		// Rounded to whole px per second; at 700 px/s a 70 px travel takes 7 frames.
		thumbSpeed = (int) (350 * resources.getDisplayMetrics().density + 0.5f);

		bounds = new RectF(0, 0, viewWidth, viewHeight);
	}

	/**
	 * init runs after super, so all bitmaps and sizes are ready before the first measure or draw.
	 */
	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
}
