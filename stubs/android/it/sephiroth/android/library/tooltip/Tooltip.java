/*
 * Stand-in for Target Tooltip (it.sephiroth.android.library.targettooltip), which is not served
 * here: make() builds a popup with the text, styled by the last withStyleId style (a dark rounded
 * box when the style sets no background), with an arrow under it, shown above the anchor after the
 * show delay. A touch inside or outside closes it as the close policy says, once the activate delay
 * has passed; it closes by itself after the policy's timeout, and floats up and down while shown.
 */
package it.sephiroth.android.library.tooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public enum Gravity {
        TOP
    }

    public static class ClosePolicy {
        boolean insideClose;
        boolean insideConsume;
        boolean outsideClose;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        /**
         * The consume flag is ignored in this stub, unlike the library, where it decides whether
         * the outside touch is consumed; here the touch interceptor always consumes an outside
         * touch.
         */
        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            return this;
        }
    }

    public static class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder(8, 400);

        final int radius;
        final long duration;

        AnimationBuilder(int radius, long duration) {
            this.radius = radius;
            this.duration = duration;
        }
    }

    public static class Builder {
        final int id;
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long closeTimeout;
        long activateDelay;
        int styleId;
        long showDelay;
        CharSequence text;
        int maxWidth;
        boolean arrow;
        boolean overlay;
        AnimationBuilder floating;

        public Builder(int id) {
            this.id = id;
        }

        /**
         * The gravity is ignored here: the popup always goes above the anchor, whereas the library
         * places it on the side that the gravity names.
         */
        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long timeoutMillis) {
            closePolicy = policy;
            closeTimeout = timeoutMillis;
            return this;
        }

        public Builder activateDelay(long millis) {
            activateDelay = millis;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder showDelay(long millis) {
            showDelay = millis;
            return this;
        }

        public Builder text(Resources resources, int textRes) {
            text = resources.getText(textRes);
            return this;
        }

        public Builder maxWidth(int pixels) {
            maxWidth = pixels;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        /** Accepted for the callers; this tooltip draws no overlay on the anchor. */
        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            floating = animation;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static class TooltipView {
        private final Context context;
        private final Builder builder;
        private PopupWindow popup;
        private long shownAt;

        TooltipView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        public void show() {
            if (builder.anchor == null) {
                return;
            }
            builder.anchor.postDelayed(this::showNow, builder.showDelay);
        }

        public void hide() {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        private void showNow() {
            View anchor = builder.anchor;
            if (anchor.getWindowToken() == null) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            TextView textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            if (textView.getBackground() == null) {
                GradientDrawable box = new GradientDrawable();
                box.setColor(0xE6333333);
                box.setCornerRadius(6 * density);
                textView.setBackground(box);
                textView.setTextColor(Color.WHITE);
                int pad = (int) (8 * density);
                textView.setPadding(pad, pad, pad, pad);
            }
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(textView);
            if (builder.arrow) {
                content.addView(new Arrow(context), new LinearLayout.LayoutParams((int) (16 * density), (int) (8 * density)));
                ((LinearLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity = android.view.Gravity.CENTER_HORIZONTAL;
            }
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(builder.closePolicy.outsideClose);
            popup.setTouchInterceptor((v, event) -> {
                boolean active = SystemClock.uptimeMillis() - shownAt >= builder.activateDelay;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (active) {
                        hide();
                    }
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN && active && builder.closePolicy.insideClose) {
                    hide();
                    return builder.closePolicy.insideConsume;
                }
                return false;
            });
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int x = location[0] + anchor.getWidth() / 2 - content.getMeasuredWidth() / 2;
            int y = location[1] - content.getMeasuredHeight();
            popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
            shownAt = SystemClock.uptimeMillis();
            if (builder.floating != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, -builder.floating.radius);
                animator.setDuration(builder.floating.duration);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                popup.setOnDismissListener(animator::cancel);
            }
            if (builder.closeTimeout > 0) {
                anchor.postDelayed(this::hide, builder.closeTimeout);
            }
        }
    }

    private static class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context) {
            super(context);
            paint.setColor(0xE6333333);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() / 2f, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
