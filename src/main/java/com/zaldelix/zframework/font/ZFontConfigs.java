package com.zaldelix.zframework.font;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.EnumMap;
import java.util.Map;

/**
 * The font config sets that the engine draws its fonts with, by font.
 */
public class ZFontConfigs {

    public static final int gray = Color.GRAY;

    public enum FONT { BIG, SMALL }

    public static final Map<FONT, FontConfigSet> configs = new EnumMap<FONT, FontConfigSet>(FONT.class);

    public static void redefineConfig(FONT font, FontConfigSet set) {
        configs.put(font, set);
    }

    public static class FontConfigSet {
        public final ZFontConfig[] configs;

        public FontConfigSet(ZFontConfig... configs) {
            this.configs = configs;
        }
    }

    /**
     * Each generate*Paint call makes its paint from the fields as they are at that call.
     */
    public static class ZFontConfig {
        public float size;
        public float o_top, o_bottom, o_xTotal;
        public boolean bold;
        public float charoff, lineoff, spacewidth;

        public Paint backgroundPaint = null;
        public Paint strokePaint = null;
        public Paint letterPaint = null;

        public void generateBackgroundPaint() {
            backgroundPaint = textPaint(Color.TRANSPARENT);
        }

        /**
         * An outline of the given width, with a shadow of the given radius and offset.
         */
        public void generateStrokePaint(int color, float width, float shadowRadius, float shadowDx, float shadowDy) {
            strokePaint = textPaint(color);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(width);
            strokePaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
        }

        public void generateLetterPaint(int color) {
            letterPaint = textPaint(color);
        }

        private Paint textPaint(int color) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setTextSize(size);
            paint.setFakeBoldText(bold);
            return paint;
        }
    }
}
